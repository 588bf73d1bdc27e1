package com.ralratra.blocks;

import com.ralratra.events.DarknessOverworldEvent;
import com.ralratra.events.SanctuaryEvent;

import net.minecraft.class_10774;
import net.minecraft.class_1297;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3726;
import net.minecraft.class_4970;

/**
 * Teleporter block without collision.
 *
 * DARKNESS_RETURN — a player walking into it is returned from the Darkness.
 *
 * SANCTUARY_RETURN — a player walking into it is returned from the Sanctuary.
 *
 * ENTER — has no effect when touched.
 */
public class WorldTeleporterBlock extends class_2248 {

    /**
     * Chooses what happens when a player walks into the block. A new constant does nothing until
     * the switch in method_9548 gets a case for it.
     */
    public enum TeleporterType {
        DARKNESS_RETURN,
        SANCTUARY_RETURN,
        ENTER
    }

    private final TeleporterType type;

    public WorldTeleporterBlock(class_4970.class_2251 settings, TeleporterType type) {
        super(settings);
        this.type = type;
    }

    /** Maps a return flag to DARKNESS_RETURN, otherwise ENTER. */
    public WorldTeleporterBlock(class_4970.class_2251 settings, boolean isReturnTeleporter) {
        super(settings);
        this.type = isReturnTeleporter ? TeleporterType.DARKNESS_RETURN : TeleporterType.ENTER;
    }

    @Override
    public class_265 method_9549(class_2680 state, class_1922 world,
                                 class_2338 pos, class_3726 context) {
        // The empty collision shape lets players walk into the block, which is what triggers
        // method_9548. A solid shape would stop them at the face.
        return class_259.method_1073();
    }

    @Override
    protected void method_9548(class_2680 state, class_1937 world, class_2338 pos,
                               class_1297 entity, class_10774 handler,
                               boolean firstCollision) {
        // Teleports are handled only on the server. The client-side call returns here.
        if (world.method_8608()) return;
        if (!(entity instanceof class_3222 player)) return;
        // The return handlers need the server world, so other world types are skipped.
        if (!(world instanceof class_3218 serverWorld)) return;

        // firstCollision is not checked, so the return handler runs on every call while the player
        // overlaps the block.
        switch (type) {
            case DARKNESS_RETURN   -> DarknessOverworldEvent.returnFromDarkness(player, serverWorld);
            case SANCTUARY_RETURN  -> SanctuaryEvent.returnFromSanctuary(player, serverWorld);
            case ENTER             -> { /* no effect */ }
        }
    }
}
