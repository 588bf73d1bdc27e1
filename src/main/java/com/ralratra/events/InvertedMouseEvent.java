package com.ralratra.events;

import com.ralratra.network.InvertedMousePayload;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_3222;

/**
 * Trigger and restore send the same payload with true or false; nothing here restores
 * automatically.
 */
public class InvertedMouseEvent {

    /**
     * Send payload to client telling it the mouse should be inverted.
     */
    public static void trigger(class_3222 player) {
        ServerPlayNetworking.send(player, new InvertedMousePayload(true));
    }

    /**
     * Restore normal controls.
     */
    public static void restore(class_3222 player) {
        ServerPlayNetworking.send(player, new InvertedMousePayload(false));
    }
}
