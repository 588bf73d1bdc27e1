// Stand-in for Minecraft's MapColor (intermediary class_3620).
package net.minecraft;

public final class class_3620 {
    public static final class_3620 field_16014 = new class_3620();
    public static final class_3620 field_16022 = new class_3620();
    public static final class_3620 field_15994 = new class_3620();
}
