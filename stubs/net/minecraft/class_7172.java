// Stand-in for Minecraft's SimpleOption (intermediary class_7172).
package net.minecraft;

import java.util.Objects;

import net.minecraft.server.MinecraftServer;

public class class_7172<T> {

    private final String key;
    private T value;

    public class_7172(String key, T value) {
        this.key = key;
        this.value = value;
    }

    public T method_41753() {
        return value;
    }

    /**
     * Values are not validated as in the game, and each change is printed.
     */
    public void method_41748(T value) {
        if (Objects.equals(this.value, value)) return;
        this.value = value;
        MinecraftServer.print("[options] " + key + " = " + value);
    }
}
