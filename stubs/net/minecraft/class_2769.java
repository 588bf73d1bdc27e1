// Stand-in for Minecraft's block state Property (intermediary class_2769).
package net.minecraft;

public record class_2769<T extends Comparable<T>>(String name) {
}
