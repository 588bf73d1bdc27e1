/*
 * Registers three teleporter blocks and one block item for each under the mod's namespace. The
 * blocks are registered by static field initializers, so they go into the block registry when the
 * class is first used. Calling register() therefore puts the blocks in first and then the items
 * that point to them. The three blocks differ only in map colour, the constant returned by their
 * state function, and the TeleporterType passed to WorldTeleporterBlock.
 */
package com.ralratra.blocks;

import com.ralratra.RalraTra;

import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3620;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public class HorrorBlockRegistry {

    /**
     * Each ID is used four times: for the block's registry key, its block registry entry, the
     * item's key and its item registry entry.
     */
    private static final class_2960 ID_ENTER =
        class_2960.method_60655(RalraTra.MOD_ID, "world_teleporter_enter");
    private static final class_2960 ID_RETURN =
        class_2960.method_60655(RalraTra.MOD_ID, "world_teleporter_return");
    private static final class_2960 ID_SANCTUARY_RETURN =
        class_2960.method_60655(RalraTra.MOD_ID, "world_teleporter_sanctuary");

    // Enter teleporter — has no effect when stepped on
    public static final WorldTeleporterBlock WORLD_TELEPORTER_ENTER = class_2378.method_10230(
        class_7923.field_41175, ID_ENTER,
        new WorldTeleporterBlock(
            class_4970.class_2251.method_9637()
                .method_63500(class_5321.method_29179(class_7924.field_41254, ID_ENTER))
                .method_31710(class_3620.field_16014)
                .method_9629(-1.0f, 3_600_000.0f)
                .method_45477()
                .method_9631(state -> 7),
            WorldTeleporterBlock.TeleporterType.ENTER
        )
    );

    // Return teleporter — sends the player back from the Darkness
    public static final WorldTeleporterBlock WORLD_TELEPORTER_RETURN = class_2378.method_10230(
        class_7923.field_41175, ID_RETURN,
        new WorldTeleporterBlock(
            class_4970.class_2251.method_9637()
                .method_63500(class_5321.method_29179(class_7924.field_41254, ID_RETURN))
                .method_31710(class_3620.field_16022)
                .method_9629(-1.0f, 3_600_000.0f)
                .method_45477()
                .method_9631(state -> 10),
            WorldTeleporterBlock.TeleporterType.DARKNESS_RETURN
        )
    );

    // Sanctuary return teleporter
    public static final WorldTeleporterBlock WORLD_TELEPORTER_SANCTUARY = class_2378.method_10230(
        class_7923.field_41175, ID_SANCTUARY_RETURN,
        new WorldTeleporterBlock(
            class_4970.class_2251.method_9637()
                .method_63500(class_5321.method_29179(class_7924.field_41254, ID_SANCTUARY_RETURN))
                .method_31710(class_3620.field_15994)
                .method_9629(-1.0f, 3_600_000.0f)
                .method_45477()
                .method_9631(state -> 10),
            WorldTeleporterBlock.TeleporterType.SANCTUARY_RETURN
        )
    );

    /**
     * The first call loads the class, which runs the block registrations above before any item
     * line runs. It must be called only once, because registering an ID a second time in the same
     * registry fails.
     */
    public static void register() {
        RalraTra.LOGGER.info("Registering Horror blocks...");

        // Each item is registered under its block's ID, so block and item share one name, e.g.
        // ralratra:world_teleporter_enter.
        class_2378.method_10230(class_7923.field_41178, ID_ENTER, new class_1747(WORLD_TELEPORTER_ENTER,
            new class_1792.class_1793().method_63686(class_5321.method_29179(class_7924.field_41197, ID_ENTER))));
        class_2378.method_10230(class_7923.field_41178, ID_RETURN, new class_1747(WORLD_TELEPORTER_RETURN,
            new class_1792.class_1793().method_63686(class_5321.method_29179(class_7924.field_41197, ID_RETURN))));
        class_2378.method_10230(class_7923.field_41178, ID_SANCTUARY_RETURN, new class_1747(WORLD_TELEPORTER_SANCTUARY,
            new class_1792.class_1793().method_63686(class_5321.method_29179(class_7924.field_41197, ID_SANCTUARY_RETURN))));
    }
}
