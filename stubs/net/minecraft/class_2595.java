// Stand-in for Minecraft's ChestBlockEntity (intermediary class_2595): 27 slots.
package net.minecraft;

public class class_2595 extends class_2586 {

    /**
     * Empty slots are null, not Minecraft's ItemStack.EMPTY.
     */
    private final class_1799[] stacks = new class_1799[27];

    public void method_5447(int slot, class_1799 stack) {
        stacks[slot] = stack;
    }

    public class_1799 method_5438(int slot) {
        return stacks[slot];
    }
}
