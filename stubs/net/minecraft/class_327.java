// Stand-in for Minecraft's TextRenderer (intermediary class_327).
package net.minecraft;

public final class class_327 {
}
