// Stand-in for Minecraft's Screen (intermediary class_437).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.server.MinecraftServer;

/**
 * Opening the screen, and each change to a child's message, prints the title and the children's
 * messages instead of drawing them as the game does.
 */
public abstract class class_437 {

    protected final class_2561 field_22785;
    public int field_22789;
    public int field_22790;
    protected class_327 field_22793;
    protected class_310 field_22787;
    private final List<class_339> children = new ArrayList<>();

    protected class_437(class_2561 title) {
        this.field_22785 = title;
    }

    public void method_25423(class_310 client, int width, int height) {
        field_22787 = client;
        field_22793 = client.field_1772;
        field_22789 = width;
        field_22790 = height;
        children.clear();
        method_25426();
        show();
    }

    protected void method_25426() {
    }

    protected <T extends class_339> T method_37063(T child) {
        children.add(child);
        child.screen = this;
        return child;
    }

    public List<class_339> children() {
        return children;
    }

    public void method_25419() {
        field_22787.method_1507(null);
    }

    void show() {
        MinecraftServer.print("[screen] " + field_22785.getString() + ": "
            + children.stream().map(c -> c.method_25369().getString()).collect(Collectors.joining(" | ")));
    }
}
