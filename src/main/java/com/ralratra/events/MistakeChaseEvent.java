/*
 * Spawns a Mistake on the terrain surface at a random point 24 blocks from the player, then sends
 * that player flashing run eyes.
 */
package com.ralratra.events;

import com.ralratra.entities.HorrorEntityRegistry;
import com.ralratra.entities.MistakeEntity;
import com.ralratra.network.ScaryEyesPayload;

import java.util.Random;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2338;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3730;

/**
 * Lets the Mistake loose 24 blocks from the player and flashes "run" at them.
 */
public class MistakeChaseEvent {

    private static final Random RNG = new Random();
    private static final double DISTANCE = 24.0;

    public static void trigger(class_3222 player) {
        class_3218 world = player.method_51469();
        // Random angle, then moved to the surface
        double angle = RNG.nextDouble() * 2 * Math.PI;
        // The angle picks a point on a circle of radius 24 around the player, and the heightmap
        // lookup lifts that column's block position to the surface, so the player's own height
        // matters little.
        class_2338 pos = world.method_8598(class_2902.class_2903.field_13203,
                class_2338.method_49637(
                        player.method_23317() + Math.cos(angle) * DISTANCE,
                        player.method_23318(),
                        player.method_23321() + Math.sin(angle) * DISTANCE));

        MistakeEntity mistake = HorrorEntityRegistry.MISTAKE.method_5883(world, class_3730.field_16467);
        // If the entity cannot be created, the method returns before spawning, and no eyes are
        // sent either.
        if (mistake == null) return;
        mistake.method_5808(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5, 0f, 0f);
        world.method_8649(mistake);

        // Three flashes of 200 ms on and 100 ms off, 900 ms in all.
        ServerPlayNetworking.send(player, ScaryEyesPayload.flashing(ScaryEyesPayload.TYPE_RUN, 3, 200, 100));
    }
}
