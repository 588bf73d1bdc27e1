// Stand-in for Minecraft's MessageType (intermediary class_2556), for its Parameters type.
package net.minecraft;

public class class_2556 {
    public static final class class_7602 {
    }
}
