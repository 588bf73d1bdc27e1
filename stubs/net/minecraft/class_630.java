// Stand-in for Minecraft's ModelPart (intermediary class_630).
package net.minecraft;

public final class class_630 {
}
