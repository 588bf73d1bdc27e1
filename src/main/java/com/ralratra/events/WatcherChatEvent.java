package com.ralratra.events;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/**
 * A player who stands on one block for a minute is told they are watched. Once per standing:
 * only moving to another block starts the count again.
 */
public class WatcherChatEvent {

    private static final int WATCH_TICKS = 1200; // 1 min

    /** The world and block each player stood on at the last tick. */
    private static final Map<UUID, List<Object>> lastPositions = new HashMap<>();
    private static final Map<UUID, Integer> stillTicks = new HashMap<>();

    public static void tick(MinecraftServer server) {
        for (class_3222 player : server.method_3760().method_14571()) {
            UUID id = player.method_5667();
            // A teleport to the same block of another world is a move too
            List<Object> pos = List.of(player.method_51469().method_27983(), player.method_24515());
            // The tick a player arrives on a block counts as the first one there
            int ticks = pos.equals(lastPositions.put(id, pos)) ? stillTicks.getOrDefault(id, 0) + 1 : 1;
            stillTicks.put(id, ticks);
            if (ticks == WATCH_TICKS) {
                player.method_7353(class_2561.method_43470(
                        "§8<???> i'm watching you, " + player.method_5477().getString() + "."), false);
            }
        }
    }
}
