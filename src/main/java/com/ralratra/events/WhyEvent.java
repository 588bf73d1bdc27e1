/*
 * Plays the why sound at the player's block, with a null first argument so no nearby player is
 * left out, then sends that player the how-dare eyes for 40 ticks, 2 seconds.
 */
package com.ralratra.events;

import com.ralratra.network.ScaryEyesPayload;
import com.ralratra.sounds.HorrorSounds;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_3222;
import net.minecraft.class_3419;

// "why" at the player, with the how-dare eyes
public class WhyEvent {

    public static void trigger(class_3222 player) {
        player.method_51469().method_8396(null, player.method_24515(), HorrorSounds.WHY,
                class_3419.field_15250, 1.0f, 1.0f);
        ServerPlayNetworking.send(player, new ScaryEyesPayload(40, ScaryEyesPayload.TYPE_HOW_DARE));
    }
}
