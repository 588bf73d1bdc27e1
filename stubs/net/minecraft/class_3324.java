// Stand-in for Minecraft's PlayerManager (intermediary class_3324).
package net.minecraft;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.server.MinecraftServer;

public class class_3324 {

    private final List<class_3222> players = new CopyOnWriteArrayList<>();

    public List<class_3222> method_14571() {
        return players;
    }

    public class_3222 method_14566(String name) {
        return players.stream().filter(p -> p.name.equals(name)).findFirst().orElse(null);
    }

    public void method_43514(class_2561 message, boolean overlay) {
        MinecraftServer.print("[chat] " + message.getString());
    }

    /** sendCommandTree: there is no network client here to send the tree to. */
    public void method_14576(class_3222 player) {
    }

    public void method_14611(class_3222 player) {
        players.remove(player);
    }
}
