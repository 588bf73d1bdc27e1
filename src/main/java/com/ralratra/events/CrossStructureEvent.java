package com.ralratra.events;

import com.ralratra.RalraTra;

import java.util.Set;

import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_3222;

/**
 * Detects when a player destroys a cross structure made of planks.
 *
 * Cross shape: at least 3 planks in the vertical column through the broken block,
 * and at least 6 planks along the horizontal lines through it (X and Z combined), with no plank
 * diagonally above or below it, as a wall would have.
 * Any broken block that is part of a cross triggers the reactions.
 */
public class CrossStructureEvent {

    /**
     * The broken block and every counted neighbour must be one of these blocks.
     */
    private static final Set<class_2248> CROSS_PLANKS = Set.of(
            class_2246.field_10161, class_2246.field_9975, class_2246.field_10148,
            class_2246.field_10334, class_2246.field_10218, class_2246.field_10075,
            class_2246.field_37577, class_2246.field_42751, class_2246.field_40294,
            class_2246.field_22126, class_2246.field_22127
    );

    /** Maximum span to search in each direction. */
    private static final int CROSS_RANGE = 5;

    public static void register() {
        PlayerBlockBreakEvents.AFTER.register((world, player, pos, state, entity) -> {
            if (world.method_8608()) return;
            // This checks the state the block had before breaking. The event runs after the break,
            // so the broken position itself usually no longer counts in the scans below.
            if (!CROSS_PLANKS.contains(state.method_26204())) return;
            if (isCrossBlock(world, pos)) {
                RalraTra.LOGGER.info("Cross structure destroyed at " + pos
                        + " by " + player.method_5477().getString());
                class_3222 serverPlayer = (class_3222) player;
                WhyEvent.trigger(serverPlayer);
                MistakeChaseEvent.trigger(serverPlayer);
                StalkerSpawnEvent.triggerOnPlayer(serverPlayer);
            }
        });
    }

    /**
     * Checks whether {@code brokenPos} is part of a cross.
     * Requirements:
     *   - at least 3 planks in the vertical column (depth)
     *   - at least 6 planks along the X and Z lines combined (span)
     *   - no plank diagonally above or below it along X or Z (the lines are one block wide)
     */
    private static boolean isCrossBlock(class_1937 world, class_2338 brokenPos) {
        int verticalCount = 0;
        int horizontalCount = 0;
        int totalHorizontal = 0;

        // One block wide: a plank wall or house has planks diagonal to the broken block
        for (int y = -1; y <= 1; y += 2) {
            for (int side = -1; side <= 1; side += 2) {
                if (CROSS_PLANKS.contains(world.method_8320(brokenPos.method_10069(side, y, 0)).method_26204())
                        || CROSS_PLANKS.contains(world.method_8320(brokenPos.method_10069(0, y, side)).method_26204())) {
                    return false;
                }
            }
        }

        // Vertical depth
        for (int y = -CROSS_RANGE; y <= CROSS_RANGE; y++) {
            class_2338 check = brokenPos.method_10069(0, y, 0);
            if (CROSS_PLANKS.contains(world.method_8320(check).method_26204())) {
                verticalCount++;
            }
        }

        // North-South span (walking along Z)
        for (int z = -CROSS_RANGE; z <= CROSS_RANGE; z++) {
            class_2338 check = brokenPos.method_10069(0, 0, z);
            if (CROSS_PLANKS.contains(world.method_8320(check).method_26204())) {
                horizontalCount++;
                totalHorizontal++;
            }
        }

        // East-West span (walking along X)
        for (int x = -CROSS_RANGE; x <= CROSS_RANGE; x++) {
            class_2338 check = brokenPos.method_10069(x, 0, 0);
            if (CROSS_PLANKS.contains(world.method_8320(check).method_26204())) {
                horizontalCount++;
                totalHorizontal++;
            }
        }

        // The two horizontal counters always rise together. A column of 3 plus three blocks on
        // each side along X passes (3, 6).
        return verticalCount >= 3 && horizontalCount >= 6 && totalHorizontal >= 6;
    }
}
