// Stand-in for Minecraft's Direction (intermediary class_2350).
package net.minecraft;

public enum class_2350 {
    field_11043;

    @Override
    public String toString() {
        return "north";
    }
}
