// Stand-in for Minecraft's BipedEntityModel (intermediary class_572).
package net.minecraft;

public class class_572<S> {
    public class_572(class_630 root) {
    }
}
