package com.ralratra.events;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.fabricmc.fabric.api.message.v1.ServerMessageEvents;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

/**
 * Cursing in chat inverts the sender's mouse for 30 seconds.
 */
public class CurseResponseEvent {

    private static final Set<String> CURSE_WORDS = Set.of("damn", "hell", "crap", "shit", "fuck");
    private static final int CURSE_TICKS = 600; // 30 sec

    /** Ticks left by UUID. Counted down only while the player is in a ticking world. */
    private static final Map<UUID, Integer> cursedPlayers = new HashMap<>();

    public static void register() {
        ServerMessageEvents.CHAT_MESSAGE.register((message, sender, params) -> {
            // Whole words only, so "hello?" and "shell" stay clean
            for (String word : message.method_46291().getString().toLowerCase().split("[^a-z]+")) {
                if (CURSE_WORDS.contains(word)) {
                    sender.method_7353(class_2561.method_43470("§7<XD_lolsiesxX> watch your mouth."), false);
                    InvertedMouseEvent.trigger(sender);
                    // Cursing again restarts the full time
                    cursedPlayers.put(sender.method_5667(), CURSE_TICKS);
                    return;
                }
            }
        });
    }

    public static void tick(class_3218 world) {
        for (class_3222 player : world.method_18456()) {
            Integer left = cursedPlayers.get(player.method_5667());
            if (left == null) continue;
            if (left > 1) {
                cursedPlayers.put(player.method_5667(), left - 1);
            } else {
                cursedPlayers.remove(player.method_5667());
                InvertedMouseEvent.restore(player);
            }
        }
    }
}
