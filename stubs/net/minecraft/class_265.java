// Stand-in for Minecraft's VoxelShape (intermediary class_265).
package net.minecraft;

public final class class_265 {
}
