package com.ralratra.events;

import com.ralratra.RalraTra;
import com.ralratra.blocks.HorrorBlockRegistry;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5321;
import net.minecraft.class_5454;
import net.minecraft.class_7924;

/**
 * Sanctuary Dimension Teleportation Event
 * A quiet glowstone platform with a way back, reached at once.
 */
public class SanctuaryEvent {

    /** Keyed by player UUID, apart from the Darkness ones. */
    private static final Map<UUID, class_243> playerReturnPositions = new HashMap<>();
    private static final Map<UUID, class_5321<class_1937>> playerReturnDimensions = new HashMap<>();

    // Sanctuary world key
    public static final class_5321<class_1937> SANCTUARY_WORLD_KEY = class_5321.method_29179(
        class_7924.field_41223,
        class_2960.method_60655("ralratra", "sanctuary")
    );

    private static final int FLOOR_Y = 63;
    private static final int HALF_SIZE = 4; // 9x9 floor

    public static void teleportToSanctuary(class_3222 player) {
        // Save position and dimension
        playerReturnPositions.put(player.method_5667(), new class_243(
            player.method_23317(), player.method_23318(), player.method_23321()));
        playerReturnDimensions.put(player.method_5667(), player.method_51469().method_27983());

        class_3218 sanctuary = player.method_51469().method_8503().method_3847(SANCTUARY_WORLD_KEY);
        if (sanctuary == null) {
            RalraTra.LOGGER.error("Sanctuary world not found!");
            return;
        }

        // Glowstone floor centred on 0,0
        for (int x = -HALF_SIZE; x <= HALF_SIZE; x++) {
            for (int z = -HALF_SIZE; z <= HALF_SIZE; z++) {
                sanctuary.method_8501(new class_2338(x, FLOOR_Y, z), class_2246.field_10171.method_9564());
            }
        }
        // 2-high return teleporter on the floor's south side
        class_2338 teleportBase = new class_2338(0, FLOOR_Y + 1, 4);
        sanctuary.method_8501(teleportBase, HorrorBlockRegistry.WORLD_TELEPORTER_SANCTUARY.method_9564());
        sanctuary.method_8501(teleportBase.method_10084(), HorrorBlockRegistry.WORLD_TELEPORTER_SANCTUARY.method_9564());

        player.method_61275(new class_5454(
            sanctuary,
            new class_243(0.5, FLOOR_Y + 1, 0.5),
            class_243.field_1353,
            player.method_36454(),
            player.method_36455(),
            class_5454.field_52245
        ));
    }

    /**
     * Return player from the Sanctuary to their original location
     */
    public static void returnFromSanctuary(class_3222 player, class_3218 currentWorld) {
        // Removed up front, so walking into the teleporter again does nothing
        class_243 returnPos = playerReturnPositions.remove(player.method_5667());
        class_5321<class_1937> returnDim = playerReturnDimensions.remove(player.method_5667());
        if (returnPos == null) return;

        class_3218 returnWorld = currentWorld.method_8503().method_3847(returnDim);
        if (returnWorld == null) return;

        player.method_61275(new class_5454(
            returnWorld,
            returnPos,
            class_243.field_1353,
            player.method_36454(),
            player.method_36455(),
            class_5454.field_52245
        ));
    }
}
