// Stand-in for Minecraft's EntityAttributes (intermediary class_5134).
package net.minecraft;

/**
 * Entries are made directly here, not registered in a registry as in the game.
 */
public class class_5134 {
    public static final class_6880<class_1320> field_23716 = new class_6880.class_6883<>(new class_1320(20.0));
    public static final class_6880<class_1320> field_23719 = new class_6880.class_6883<>(new class_1320(0.7));
    public static final class_6880<class_1320> field_23717 = new class_6880.class_6883<>(new class_1320(32.0));
    public static final class_6880<class_1320> field_23718 = new class_6880.class_6883<>(new class_1320(0.0));
}
