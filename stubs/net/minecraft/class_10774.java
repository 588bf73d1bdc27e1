// Stand-in for Minecraft's EntityCollisionHandler (intermediary class_10774).
package net.minecraft;

public final class class_10774 {
}
