// Stand-in for Minecraft's SoundEvents (intermediary class_3417).
package net.minecraft;

public class class_3417 {
    public static final class_6880.class_6883<class_3414> field_14564 = new class_6880.class_6883<>(class_2378.method_10230(
        class_7923.field_41172, class_2960.method_60656("ambient.cave"), class_3414.method_47908(class_2960.method_60656("ambient.cave"))));
}
