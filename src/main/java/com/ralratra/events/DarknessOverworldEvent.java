/*
 * Moves a server player into the ralratra:darkness world and back again. teleportToDarkness saves
 * the player's coordinates and dimension in two maps keyed by UUID and sends a client payload.
 * After a 400 ms delay on a daemon thread, it hands the work back to the server's own executor.
 * That task rebuilds a walled room around the fixed spawn point, builds a small house with a chest
 * and book inside it, and moves the player there. returnFromDarkness uses up the two map entries
 * to put the player back, and clears the invulnerable flag set on the way in.
 */
package com.ralratra.events;

import com.ralratra.RalraTra;
import com.ralratra.blocks.HorrorBlockRegistry;
import com.ralratra.network.ScaryEyesPayload;
import com.ralratra.sounds.HorrorSounds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2244;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2595;
import net.minecraft.class_2680;
import net.minecraft.class_2742;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3419;
import net.minecraft.class_5321;
import net.minecraft.class_5454;
import net.minecraft.class_7924;
import net.minecraft.class_9262;
import net.minecraft.class_9302;
import net.minecraft.class_9334;

/**
 * Darkness Overworld Dimension Teleportation Event
 * Teleports the player to a custom Darkness dimension
 */
public class DarknessOverworldEvent {

    /**
     * One daemon thread only waits out delays. The scheduled task never edits the world from this
     * thread; it resubmits its body to the server executor.
     */
    private static final ScheduledExecutorService SCHEDULER = Executors.newSingleThreadScheduledExecutor(task -> {
        Thread thread = new Thread(task);
        thread.setDaemon(true); // keeps no process alive once the server has stopped
        return thread;
    });
    /**
     * Filled by teleportToDarkness and emptied by returnFromDarkness. Both maps are written and
     * removed together, so a player normally has both entries or neither. A second teleport before
     * returning replaces the stored values.
     */
    private static final Map<UUID, class_243> playerReturnPositions = new HashMap<>();
    private static final Map<UUID, class_5321<class_1937>> playerReturnDimensions = new HashMap<>();

    // Darkness world key
    public static final class_5321<class_1937> DARKNESS_WORLD_KEY = class_5321.method_29179(
        class_7924.field_41223,
        class_2960.method_60655("ralratra", "darkness")
    );

    // Spawn position is fixed in center of the darkness area
    private static final int SPAWN_X = 0;
    /**
     * With SPAWN_Y at 2, the room's two floor layers land at Y 1 and Y 0, the open interior starts
     * at Y 2, and the ceiling sits at Y 22.
     */
    private static final int SPAWN_Y = 2;
    private static final int SPAWN_Z = 0;

    /**
     * The return data is captured now, before the delay, so it holds where the player stood when
     * the event fired, not where they are 400 ms later.
     */
    public static void teleportToDarkness(class_3222 player) {
        // Save position and dimension
        playerReturnPositions.put(player.method_5667(), new class_243(
            player.method_23317(), player.method_23318(), player.method_23321()));
        playerReturnDimensions.put(player.method_5667(),
            player.method_51469().method_27983());

        // Kept for the lambda: the delayed task reaches the server through this world rather than
        // through the player.
        class_3218 currentWorld = player.method_51469();

        // The payload goes out immediately, so the client effect starts during the 400 ms wait
        // before the move.
        ServerPlayNetworking.send(player, new ScaryEyesPayload(8, ScaryEyesPayload.TYPE_SCARY));

        // After 400ms, teleport to the Darkness dimension
        SCHEDULER.schedule(() -> {
            // Runs the body on the server executor, so the block edits and the teleport happen on
            // the server thread rather than on the scheduler thread.
            currentWorld.method_8503().execute(() -> {
                class_3218 darkness = currentWorld.method_8503().method_3847(DARKNESS_WORLD_KEY);
                // If the dimension is not loaded, nothing is built or moved, but the return
                // entries saved above stay in the maps.
                if (darkness == null) {
                    RalraTra.LOGGER.error("Darkness world not found!");
                    return;
                }

                // Build the closed area in the darkness world
                class_2338 spawnPos = new class_2338(SPAWN_X, SPAWN_Y, SPAWN_Z);
                // The whole room is rewritten on every teleport, so anything changed there earlier
                // is reset before arrival.
                buildDarknessArea(darkness, spawnPos);

                // Teleport the player
                player.method_5684(true); // invulnerable while in the darkness

                // Place player at the center of the area
                class_5454 target = new class_5454(
                    darkness,
                    new class_243(spawnPos.method_10263() + 0.5, spawnPos.method_10264() + 1.0, spawnPos.method_10260() + 0.5),
                    class_243.field_1353,
                    player.method_36454(),
                    player.method_36455(),
                    class_5454.field_52245
                );
                // The destination works out to (0.5, 3.0, 0.5): the centre of the spawn block, one
                // block up, keeping the player's current yaw and pitch.
                player.method_61275(target);

                // Play spooky sound
                darkness.method_8396(null, new class_2338(SPAWN_X, SPAWN_Y, SPAWN_Z),
                    HorrorSounds.CAVE2,
                    class_3419.field_15250, 1.5f, 0.7f);
            });
        }, 400, TimeUnit.MILLISECONDS);
    }

    /**
     * Build the closed area in the Darkness dimension:
     * - Cobblestone floor over bedrock, bedrock ceiling and walls
     * - Small cobblestone house with the return teleporter, a bed and a chest
     */
    private static void buildDarknessArea(class_3218 world, class_2338 center) {
        // halfW is the distance from the centre to the wall plane on X and Z, so the shell runs
        // from -20 to +20 and the open interior from -19 to +19.
        int halfW = 20; // 41x41 footprint area
        // The interior spans relative Y 0 to 19. The ceiling sits at relative Y 20, and the walls
        // run from Y 0 through 20 to meet it.
        int height = 20; // interior height

        // Clear everything first - interior space for player
        for (int x = -halfW + 1; x <= halfW - 1; x++) {
            for (int z = -halfW + 1; z <= halfW - 1; z++) {
                for (int y = 0; y <= height - 1; y++) {
                    world.method_8501(center.method_10069(x, y, z),
                        class_2246.field_10124.method_9564()); // Air
                }
            }
        }

        // Floor: cobblestone on top, bedrock below
        for (int x = -halfW; x <= halfW; x++) {
            for (int z = -halfW; z <= halfW; z++) {
                // Top floor layer at y=-1 (below the player)
                world.method_8501(center.method_10069(x, -1, z),
                        class_2246.field_10445.method_9564()); // Top floor
                // Bedrock layer below
                world.method_8501(center.method_10069(x, -2, z),
                        class_2246.field_9987.method_9564()); // Deeper floor
            }
        }

        // Ceiling
        for (int x = -halfW; x <= halfW; x++) {
            for (int z = -halfW; z <= halfW; z++) {
                world.method_8501(center.method_10069(x, height, z),
                        class_2246.field_9987.method_9564());
            }
        }

        // Walls (1 block thick each side)
        // West & East walls
        for (int z = -halfW; z <= halfW; z++) {
            // Y runs up to height inclusive, so the walls close against the ceiling layer. Corner
            // columns are written by both wall loops with the same block.
            for (int y = 0; y <= height; y++) {
                world.method_8501(center.method_10069(-halfW, y, z),
                        class_2246.field_9987.method_9564());
                world.method_8501(center.method_10069(halfW, y, z),
                        class_2246.field_9987.method_9564());
            }
        }

        // North & South walls
        for (int x = -halfW; x <= halfW; x++) {
            for (int y = 0; y <= height; y++) {
                world.method_8501(center.method_10069(x, y, -halfW),
                        class_2246.field_9987.method_9564());
                world.method_8501(center.method_10069(x, y, halfW),
                        class_2246.field_9987.method_9564());
            }
        }

        // Build cabin in the center area
        class_2338 houseOrigin = center.method_10069(-3, 0, 3);
        // An origin of (-3, 0, 3) from the centre puts the 7 x 7 house at X -3..3 and Z 3..9, well
        // inside the walls at ±20. Its Z 3 side, where the door is cut, faces the spawn point.
        buildHouse(world, houseOrigin);
    }

    /**
     * Builds from origin through origin + 6 on X and Z. The shell is laid down first, then the
     * door, teleporter, light, bed and chest are placed over it, so each later write replaces a
     * block the loop set.
     */
    private static void buildHouse(class_3218 world, class_2338 origin) {
        // A size of 7 gives perimeter indices 0 and 6, a 5 x 5 interior from 1 to 5, and size / 2
        // = 3 as the middle column for the door and the teleporter.
        int size = 7;

        // Floor, walls and roof
        for (int x = 0; x < size; x++) {
            for (int z = 0; z < size; z++) {
                world.method_8501(origin.method_10069(x, -1, z),
                        class_2246.field_10445.method_9564()); // Cobblestone floor
                world.method_8501(origin.method_10069(x, -2, z),
                        class_2246.field_9987.method_9564()); // Floor base

                // Y 0..3 is the wall height. Each column is chosen by whether X or Z lies on the
                // perimeter, and non-perimeter columns are set to air even though the outer room
                // build already cleared them.
                for (int y = 0; y < 4; y++) { // 4 blocks tall walls
                    class_2338 pos = origin.method_10069(x, y, z);
                    boolean isWall = x == 0 || x == size - 1 || z == 0 || z == size - 1;
                    world.method_8501(pos, isWall ?
                            class_2246.field_10445.method_9564() : // Cobblestone walls
                            class_2246.field_10124.method_9564()); // Air interior
                }

                // The roof at relative Y 4 covers every column, including the one above the door
                // gap cut below.
                world.method_8501(origin.method_10069(x, 4, z),
                        class_2246.field_10445.method_9564());
            }
        }

        // Door on north side (2 blocks tall)
        class_2338 doorPos = origin.method_10069(size / 2, 0, 0);
        world.method_8501(doorPos, class_2246.field_10124.method_9564()); // Air - door opening
        world.method_8501(doorPos.method_10084(), class_2246.field_10124.method_9564()); // Air

        // Build teleporter pillar on opposite side from entrance
        class_2338 teleportBase = origin.method_10069(size / 2, 0, size - 2);
        world.method_8501(teleportBase, HorrorBlockRegistry.WORLD_TELEPORTER_RETURN.method_9564());
        world.method_8501(teleportBase.method_10084(), HorrorBlockRegistry.WORLD_TELEPORTER_RETURN.method_9564());
        // Glowstone above the teleporter
        world.method_8501(teleportBase.method_10086(2), class_2246.field_10171.method_9564());

        // Bed east of the teleporter
        class_2338 bedFoot = teleportBase.method_10089(2);
        world.method_8501(bedFoot, class_2246.field_10120.method_9564()
                .method_11657(class_2244.field_9967, class_2742.field_12557)
                .method_11657(class_2244.field_11177, class_2350.field_11043)); // Facing north
        world.method_8501(bedFoot.method_10095(), class_2246.field_10120.method_9564()
                .method_11657(class_2244.field_9967, class_2742.field_12560)
                .method_11657(class_2244.field_11177, class_2350.field_11043)); // Facing north

        // Regular chest with journal inside
        class_2338 chestPos = origin.method_10069(2, 0, 2);
        world.method_8501(chestPos, class_2246.field_10034.method_9564()); // Regular chest
        class_2586 blockEntity = world.method_8321(chestPos);
        if (blockEntity instanceof class_2595 chest) {
            // The book goes into slot 0 and is the only item put in the chest.
            chest.method_5447(0, createDarknessBook());
        }
    }

    /**
     * Creates the written journal placed in the chest
     */
    private static class_1799 createDarknessBook() {
        // Builds the item in memory. The order of the page list is the order of pages in the book,
        // and each entry is wrapped with method_57137 before it is added.
        class_1799 book = new class_1799(class_1802.field_8360);

        List<class_9262<class_2561>> pages = new ArrayList<>();

        pages.add(class_9262.method_57137(
            class_2561.method_43470("I woke up here.\nI don't know how long I've been down here.\nThe walls are cold cobblestone.\nThere's no sky above me.")));

        pages.add(class_9262.method_57137(
            class_2561.method_43470("")));

        pages.add(class_9262.method_57137(
            class_2561.method_43470("Something is watching me.\nI can feel its eyes.\nEverytime I turn around, there is nothing.\nBut when I look away...")));

        pages.add(class_9262.method_57137(
            class_2561.method_43470("")));

        pages.add(class_9262.method_57137(
            class_2561.method_43470("")));

        pages.add(class_9262.method_57137(
            class_2561.method_43470("")));

        pages.add(class_9262.method_57137(
            class_2561.method_43470("")));

        pages.add(class_9262.method_57137(
            class_2561.method_43470("")));

        pages.add(class_9262.method_57137(
            class_2561.method_43470("")));

        pages.add(class_9262.method_57137(
            class_2561.method_43470("HELP ME\nTHEY'RE BREAKING IN\nI CAN HEAR IT AT THE DOOR\nIT'S ALMOST THROUGH")));

        // All page data reaches the item only through this one component, set after the list is
        // complete, together with the title, the author string "???", 0 and true.
        book.method_57379(class_9334.field_49606, new class_9302(
            class_9262.method_57137("Darkness Journal"),
            "???",
            0,
            pages,
            true
        ));

        return book;
    }

    /**
     * Return player from Darkness dimension to their original location
     */
    public static void returnFromDarkness(class_3222 player, class_3218 currentWorld) {
        // Both entries are removed before any check, so the stored data is used once. A second
        // call, or a call for a player who never went in, finds nothing and returns at the null
        // check.
        class_243 returnPos = playerReturnPositions.remove(player.method_5667());
        class_5321<class_1937> returnDim = playerReturnDimensions.remove(player.method_5667());

        // With no saved position, the method returns without moving the player and without
        // clearing invulnerability.
        if (returnPos == null) return;

        // A missing dimension entry falls back to the class_3218.field_25179 key instead of
        // aborting.
        class_3218 returnWorld = currentWorld.method_8503().method_3847(
            returnDim != null ? returnDim : class_3218.field_25179);
        // If the target world is not loaded, the entries are already gone, so the player stays
        // where they are and a later call has nothing to retry with.
        if (returnWorld == null) return;

        class_5454 target = new class_5454(
            returnWorld,
            returnPos,
            class_243.field_1353,
            player.method_36454(),
            player.method_36455(),
            class_5454.field_52245
        );
        player.method_61275(target);
        // Invulnerability is cleared only after the teleport call, undoing the flag set in
        // teleportToDarkness.
        player.method_5684(false);
    }
}
