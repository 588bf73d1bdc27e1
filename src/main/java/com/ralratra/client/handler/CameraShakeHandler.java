package com.ralratra.client.handler;

import java.util.Random;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_310;
import net.minecraft.class_746;

/**
 * Jolts the player's view for 20 client ticks (~1s), fading toward the end.
 */
@Environment(EnvType.CLIENT)
public class CameraShakeHandler {

    private static final int DURATION = 20; // ticks
    private static final float MAX_JOLT = 2.0f; // degrees
    private static final Random RANDOM = new Random();

    private static int ticksLeft = 0;

    // Hooked once, when the class loads (the first trigger)
    static {
        ClientTickEvents.END_CLIENT_TICK.register(CameraShakeHandler::tick);
    }

    /**
     * A trigger during a shake restarts it at full strength.
     */
    public static void trigger() {
        ticksLeft = DURATION;
    }

    /**
     * The count runs down even with no player, so a shake never outlasts its 20 ticks.
     */
    private static void tick(class_310 client) {
        if (ticksLeft <= 0) return;
        // Full strength on the first tick, 1/20 of it on the last
        float strength = MAX_JOLT * ticksLeft / DURATION;
        ticksLeft--;

        class_746 player = client.field_1724;
        if (player == null) return;
        player.method_36456(player.method_36454() + jolt(strength));
        // Pitch stays within straight up and straight down
        player.method_36457(Math.max(-90f, Math.min(90f, player.method_36455() + jolt(strength))));
    }

    private static float jolt(float strength) {
        return (RANDOM.nextFloat() * 2 - 1) * strength;
    }
}
