/*
 * Places a Stalker on the terrain surface 20 blocks directly behind a player, who is either given
 * or picked at random from those online, and turns it to face them. Nothing spawns while
 * ChatBotEvent reports its own stalker active, so this path adds none while that one is out.
 */
package com.ralratra.events;

import com.ralratra.entities.HorrorEntityRegistry;
import com.ralratra.entities.StalkerEntity;

import java.util.List;
import java.util.Random;

import net.minecraft.class_2338;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3730;
import net.minecraft.server.MinecraftServer;

/**
 * Puts a Stalker on the surface 20 blocks behind a player, staring at them.
 */
public class StalkerSpawnEvent {

    private static final Random RNG = new Random();
    private static final double DISTANCE = 20.0;

    public static void triggerOnRandomPlayer(MinecraftServer server) {
        List<class_3222> players = server.method_3760().method_14571();
        // Returning on an empty list matters, since nextInt(0) would throw.
        if (players.isEmpty()) return;
        triggerOnPlayer(players.get(RNG.nextInt(players.size())));
    }

    public static void triggerOnPlayer(class_3222 player) {
        // The chat bot's stalker is already out
        if (ChatBotEvent.isStalkerFromChatActive()) return;

        class_3218 world = player.method_51469();
        // Behind the player, reckoned as ChatBotEvent does
        float yawRad = (float) Math.toRadians(player.method_36454() + 180);
        // The look direction for a yaw is (-sin, cos), and adding 180 reverses it, so these lines
        // step 20 blocks away from where the player looks. At yaw 0 the player faces +z, sin(180°)
        // is 0 and cos(180°) is -1, so bz = z - 20.
        double bx = player.method_23317() - Math.sin(yawRad) * DISTANCE;
        double bz = player.method_23321() + Math.cos(yawRad) * DISTANCE;
        class_2338 spawnPos = world.method_8598(class_2902.class_2903.field_13203,
                class_2338.method_49637(bx, player.method_23318(), bz));

        StalkerEntity stalker = HorrorEntityRegistry.STALKER.method_5883(world, class_3730.field_16467);
        if (stalker == null) return;
        // Facing the player
        double dx = player.method_23317() - spawnPos.method_10263();
        double dz = player.method_23321() - spawnPos.method_10260();
        // atan2 measures the heading toward the player from +x, and subtracting 90 turns it into a
        // yaw where 0 faces +z. With the player due +z of the spawn, dx = 0 and dz > 0 give 90° -
        // 90 = 0.
        float spawnYaw = (float) Math.toDegrees(Math.atan2(dz, dx)) - 90f;
        stalker.method_5808(
                spawnPos.method_10263() + 0.5, spawnPos.method_10264(), spawnPos.method_10260() + 0.5,
                spawnYaw, 0f);
        world.method_8649(stalker);
    }
}
