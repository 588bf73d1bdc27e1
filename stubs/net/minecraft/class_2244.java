// Stand-in for Minecraft's BedBlock (intermediary class_2244).
package net.minecraft;

public class class_2244 extends class_2248 {

    public static final class_2769<class_2742> field_9967 = new class_2769<>("part");
    public static final class_2769<class_2350> field_11177 = new class_2769<>("facing");

    public class_2244(class_4970.class_2251 settings) {
        super(settings);
    }
}
