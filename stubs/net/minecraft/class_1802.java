// Stand-in for Minecraft's Items (intermediary class_1802).
package net.minecraft;

public class class_1802 {
    public static final class_1792 field_8360 = class_2378.method_10230(class_7923.field_41178,
        class_2960.method_60656("written_book"), new class_1792(new class_1792.class_1793()));
}
