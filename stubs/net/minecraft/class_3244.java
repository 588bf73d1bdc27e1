// Stand-in for Minecraft's ServerPlayNetworkHandler (intermediary class_3244).
package net.minecraft;

import net.minecraft.server.MinecraftServer;

/**
 * Disconnecting prints a line and removes the player from the player list; no packet is sent.
 */
public class class_3244 {

    public final class_3222 field_14140;

    public class_3244(class_3222 player) {
        this.field_14140 = player;
    }

    public void method_52396(class_2561 reason) {
        MinecraftServer.print("[kick] " + field_14140.name + ": " + reason.getString());
        field_14140.method_51469().method_8503().method_3760().method_14611(field_14140);
        field_14140.method_31472();
    }
}
