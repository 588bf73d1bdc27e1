package com.ralratra.events;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.entity.event.v1.ServerEntityCombatEvents;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1429;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

/**
 * Tracks how many good/neutral mobs each player has killed.
 * More kills = more frequent and more intense horror events.
 */
public class GoodMobKillTracker {

    /**
     * In-memory counts by UUID. Nothing here resets or removes them.
     */
    private static final Map<UUID, Integer> killCounts = new HashMap<>();

    // Milestones: at each kill count the player gets a warning message
    private static final int[] MILESTONES = { 5, 10, 20, 30, 50 };

    public static void register() {
        // ServerEntityCombatEvents.AFTER_KILLED_OTHER_ENTITY fires after ANY kill
        ServerEntityCombatEvents.AFTER_KILLED_OTHER_ENTITY.register(new ServerEntityCombatEvents.AfterKilledOtherEntity() {
            @Override
            public void afterKilledOtherEntity(class_3218 world, class_1297 attacker, class_1309 killed,
                    class_1282 damageSource) {
                // Only track if attacker is a player
                if (!(attacker instanceof class_3222 player))
                    return;

                // Only passive mobs count (animals, not monsters)
                if (!isGoodMob(killed))
                    return;

                UUID id = player.method_5667();
                int count = killCounts.getOrDefault(id, 0) + 1;
                killCounts.put(id, count);

                // Send escalating warning messages at milestones
                for (int milestone : MILESTONES) {
                    // Fires only on an exact match, so each milestone warns once per player, and
                    // kills beyond 50 bring no further messages.
                    if (count == milestone) {
                        player.method_7353(
                                class_2561.method_43470("§c[!] " + count + " innocent lives taken. They won't forget."),
                                false);
                        break;
                    }
                }
            }
        });
    }

    /**
     * Returns true for animals, except wolves, foxes and polar bears
     */
    private static boolean isGoodMob(class_1309 entity) {
        // Only instances of class_1429 count. Wolves, foxes and polar bears are excluded by entity
        // type.
        return entity instanceof class_1429 && // animals
                entity.method_5864() != class_1299.field_6055 && // wolf
                entity.method_5864() != class_1299.field_17943 && // fox
                entity.method_5864() != class_1299.field_6042; // polar bear
    }

    /**
     * Get current kill count for a player
     */
    public static int getKillCount(class_3222 player) {
        return killCounts.getOrDefault(player.method_5667(), 0);
    }

    /**
     * Returns a multiplier (1.0–5.0) scaling horror event frequency based on kills.
     * 0–4 kills: x1.0 (normal)
     * 5–9 kills: x1.5
     * 10–19 kills: x2.0
     * 20–29 kills: x3.0
     * 30–49 kills: x4.0
     * 50+ kills: x5.0
     */
    public static float getEventMultiplier(class_3222 player) {
        // These thresholds match MILESTONES; keep them in step when either changes.
        int kills = getKillCount(player);
        if (kills < 5)
            return 1.0f;
        if (kills < 10)
            return 1.5f;
        if (kills < 20)
            return 2.0f;
        if (kills < 30)
            return 3.0f;
        if (kills < 50)
            return 4.0f;
        return 5.0f;
    }

    /**
     * How many extra zombies to spawn at night based on kill count.
     * 0–4: +0 | 5–9: +1 | 10–19: +2 | 20–29: +4 | 30–49: +6 | 50+: +10
     */
    public static int extraMonstersToSpawn(class_3222 player) {
        // Same thresholds as getEventMultiplier, so both scale together.
        int kills = getKillCount(player);
        if (kills < 5)
            return 0;
        if (kills < 10)
            return 1;
        if (kills < 20)
            return 2;
        if (kills < 30)
            return 4;
        if (kills < 50)
            return 6;
        return 10;
    }
}
