/*
 * Implements a large pursuing mob with a limited lifespan. Its AI goals move it toward the nearest
 * player within 128 blocks, and every server tick it checks all players for one inside 2.5 blocks.
 * A caught player receives a scary-eyes packet, two sounds and damage equal to their max health,
 * after which the mob removes itself. If the lifetime runs out first, it sends a weaker overlay
 * and sound to players within 128 blocks and removes itself. The despawnTriggered flag lets only
 * one of these two endings run.
 */
package com.ralratra.entities;

import com.ralratra.network.ScaryEyesPayload;
import com.ralratra.sounds.HorrorSounds;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1352;
import net.minecraft.class_1361;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3419;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

/**
 * THE MISTAKE — a massive multi-limbed abomination.
 *
 * Chases the nearest player. A player it reaches gets the scary-eyes overlay,
 * jumpscare sounds and damage equal to their max health.
 * Despawns on its own after a randomized lifetime of 40-60 seconds.
 */
public class MistakeEntity extends class_1308 {

    private int ticksAlive = 0;
    /**
     * Lifetimes are in ticks: 800 to 1200 at 20 ticks per second is the 40-60 second window.
     */
    private static final int MIN_LIFETIME = 800;
    private static final int MAX_LIFETIME = 1200; // randomized per spawn (40-60 sec)
    private final int lifetime;
    private boolean despawnTriggered = false;
    /**
     * Squared so it can be compared with the squared distance directly: 2.5 blocks gives 6.25.
     */
    private static final double CATCH_DISTANCE_SQ = 2.5 * 2.5;

    /** Set when the Mistake catches a player; cleared again if the player survives. */
    public static volatile String pendingDeathPlayerName = null;

    public MistakeEntity(class_1299<? extends MistakeEntity> type, class_1937 world) {
        super(type, world);
        this.method_5875(false);
        // The random offset is bounded by the 400-tick gap between the two limits, so each spawn
        // picks its own lifetime.
        this.lifetime = MIN_LIFETIME + world.method_8409().method_43048(MAX_LIFETIME - MIN_LIFETIME);
    }

    public static class_5132.class_5133 createAttributes() {
        return class_1308.method_26828()
                .method_26868(class_5134.field_23716, 100.0)
                .method_26868(class_5134.field_23719, 0.3)
                .method_26868(class_5134.field_23717, 128.0)
                .method_26868(class_5134.field_23718, 1.0);
    }

    /**
     * Registers the chase goal at priority 1 and a look-at-player goal with a 128-block range at
     * priority 2.
     */
    protected void method_5959() {
        this.field_6201.method_6277(1, new ChasePlayerGoal(this));
        this.field_6201.method_6277(2, new class_1361(this, class_1657.class, 128.0f));
    }

    @Override
    public void method_5773() {
        super.method_5773();
        ticksAlive++;

        // Catch the first player that comes within reach
        if (!this.method_73183().method_8608() && this.method_73183() instanceof class_3218 serverWorld) {
            // Players are checked in list order, so the first one within reach is caught, not
            // necessarily the closest; the return skips the lifetime check because the mob has
            // already been removed.
            for (class_3222 player : serverWorld.method_18456()) {
                double distSq = player.method_5858(this);
                if (distSq <= CATCH_DISTANCE_SQ) {
                    catchPlayer(serverWorld, player);
                    return;
                }
            }
        }

        // despawnTriggered keeps the despawn from running twice or after a catch.
        if (ticksAlive >= lifetime && !despawnTriggered) {
            despawnTriggered = true;
            triggerDespawn();
        }
    }

    private void catchPlayer(class_3218 world, class_3222 player) {
        // Guards against a second catch, or a catch after the lifetime despawn has started.
        if (despawnTriggered) return;
        despawnTriggered = true;

        ServerPlayNetworking.send(player, new ScaryEyesPayload(40, ScaryEyesPayload.TYPE_SCARY));
        world.method_8396(null, player.method_24515(), HorrorSounds.CAVE1,
                class_3419.field_15250, 2.0f, 0.5f);
        world.method_8396(null, player.method_24515(), HorrorSounds.HORROR_JUMPSCARE,
                class_3419.field_15250, 2.0f, 0.8f);

        // Set before the damage call so the name is already filled in while that call runs.
        pendingDeathPlayerName = player.method_5477().getString();
        // Deals damage equal to the player's own maximum health.
        player.method_64397(world, world.method_48963().method_48830(), player.method_6063());

        // If the player survived, the name is cleared, so it only stays set after a catch that
        // killed.
        if (!player.method_29504()) pendingDeathPlayerName = null;

        this.method_31472();
    }

    private void triggerDespawn() {
        if (this.method_73183() instanceof class_3218 serverWorld) {
            serverWorld.method_18456().forEach(serverPlayer -> {
                // 16384 is 128 squared, so only players within 128 blocks get the parting overlay
                // and sound, with a payload value of 20 instead of 40 and a quieter sound than on
                // a catch.
                if (serverPlayer.method_5858(this) < 16384.0) {
                    ServerPlayNetworking.send(serverPlayer, new ScaryEyesPayload(20, ScaryEyesPayload.TYPE_SCARY));
                    serverWorld.method_8396(null, serverPlayer.method_24515(),
                            HorrorSounds.CAVE1, class_3419.field_15250, 1.5f, 0.7f);
                }
            });
        }
        // Removal happens even when the world is not a server world.
        this.method_31472();
    }

    public boolean method_17326() {
        return true;
    }

    public boolean method_5810() {
        return false;
    }

    protected boolean isDisallowedInPeaceful() {
        return false;
    }

    // ── AI: chase the nearest player ─────────────────────────────────────────

    private static class ChasePlayerGoal extends class_1352 {

        /**
         * The target is picked once when the goal starts and is kept until that player dies; it is
         * not re-picked while the goal keeps running.
         */
        private final MistakeEntity entity;
        private class_1657 target;

        ChasePlayerGoal(MistakeEntity entity) {
            this.entity = entity;
        }

        public boolean method_6264() {
            // Takes the player nearest to the mob within 128 blocks; if no player is in range, the
            // goal does not start.
            this.target = entity.method_73183().method_18460(entity, 128.0);
            return this.target != null;
        }

        public boolean method_6266() {
            return this.target != null && this.target.method_5805();
        }

        public void method_6268() {
            if (this.target == null || !this.target.method_5805()) return;

            // Each tick re-issues a path to the target at speed factor 1.0 and turns the head
            // toward it, so the chase follows a moving player.
            entity.method_5942().method_6335(this.target, 1.0);
            entity.method_5988().method_6226(this.target, 30.0f, 30.0f);
        }
    }
}
