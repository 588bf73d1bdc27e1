/*
 * Drives timed horror effects from a per-tick call. tick counts ticks while any player is online
 * and compares the counter with one absolute deadline per effect. When a deadline is reached, it
 * is pushed forward by a random span and the effect fires. Most spans shrink as the highest kill
 * multiplier among online players grows. Each effect goes to every player or is handed to another
 * event class, and all counters and deadlines are static and shared across the server.
 */
package com.ralratra.events;

import com.ralratra.config.HorrorConfig;
import com.ralratra.network.OverlayPayload;
import com.ralratra.sounds.HorrorSounds;

import java.util.List;
import java.util.Random;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1299;
import net.minecraft.class_1642;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3419;
import net.minecraft.class_3730;
import net.minecraft.server.MinecraftServer;

public class HorrorEventScheduler {

    private static final Random RNG = new Random();
    /**
     * Counts only ticks with at least one player online. Every deadline below is measured in this
     * counter, so time with the server empty does not bring events closer.
     */
    private static int ticks = 0;

    // Independent timers for each event type
    private static int overlayNext   = 2400;   // 2 min
    private static int stalkerNext   = 4800;   // 4 min
    private static int mistakeNext   = 9600;   // 8 min
    private static int ambientNext   = 6000;   // 5 min
    private static int dimensionNext = 12000;  // 10 min
    private static int nightNext     = 600;    // 30 sec
    private static int chatterNext   = 7200;   // 6 min
    private static int whyNext       = 6000;   // 5 min
    private static int randomTimeNext= 8400;   // 7 min

    // Horror overlay messages shown on screen
    private static final String[] OVERLAY_MSGS = {
        "you can't escape",
        "it's not fair",
        "leave me alone",
        "leave this place"
    };

    /**
     * Returns a value in [min, max - 1]; for example, rng(6000, 12000) gives 6000 to 11999. When
     * max <= min the bound is clamped to 1, so the result is always min.
     */
    private static int rng(int min, int max) {
        return min + RNG.nextInt(Math.max(1, max - min));
    }

    public static void tick(MinecraftServer server) {
        if (server.method_3760().method_14571().isEmpty()) return;
        ticks++;

        // Use highest kill multiplier among all online players to speed up all events
        float killMult = maxKillMult(server);
        // Config delays are divided by the multiplier and then floored. With a multiplier of 5 and
        // a configured minimum of 1200, minD becomes 240; a result below 40 is raised to 40.
        int minD = Math.max(40,  (int)(HorrorConfig.getMinDelay() / killMult));
        int maxD = Math.max(80,  (int)(HorrorConfig.getMaxDelay() / killMult));

        // Each check is independent, so several effects can fire in the same tick. The deadline is
        // moved before the effect runs.
        if (ticks >= overlayNext)  { overlayNext  = ticks + rng(minD,     maxD);     doOverlay(server); }
        if (ticks >= stalkerNext)  { stalkerNext  = ticks + rng(minD * 2, maxD * 2); StalkerSpawnEvent.triggerOnRandomPlayer(server); }
        if (ticks >= mistakeNext)  { mistakeNext  = ticks + rng(minD * 5, maxD * 6); doMistake(server); }
        // Ambient sound spacing is fixed at 6000..11999 ticks and ignores kills.
        if (ticks >= ambientNext)  { ambientNext  = ticks + rng(6000, 12000);        doAmbient(server); }
        if (ticks >= dimensionNext){
            // Scale dimension teleport too — more kills = more frequent void/darkness
            int dimMin = Math.max(3600, (int)(12000 / killMult));
            int dimMax = Math.max(7200, (int)(24000 / killMult));
            dimensionNext = ticks + rng(dimMin, dimMax);
            doDimensionTeleport(server);
        }
        // Night spawns are polled every 600 ticks, and doNightSpawns decides for each player
        // whether it is night.
        if (ticks >= nightNext)    { nightNext    = ticks + 600;                     doNightSpawns(server); }
        if (ticks >= chatterNext)  { chatterNext  = ticks + rng(minD * 3, maxD * 4); ChatterEvent.trigger(server); }
        if (ticks >= whyNext)      { whyNext      = ticks + rng(minD * 2, maxD * 3); doWhy(server); }
        if (ticks >= randomTimeNext){ randomTimeNext = ticks +rng(minD*4, maxD*5); RandomTimeEvent.trigger(server); }
    }

    /** Gets the highest kill multiplier among all online players */
    private static float maxKillMult(MinecraftServer server) {
        // Starts at 1, so with no kills the delays are unchanged. Only the largest player value
        // counts, so one player with many kills speeds up events for everyone.
        float m = 1f;
        for (class_3222 p : server.method_3760().method_14571()) {
            float v = GoodMobKillTracker.getEventMultiplier(p);
            if (v > m) m = v;
        }
        return m;
    }

    private static void doOverlay(MinecraftServer server) {
        List<class_3222> players = server.method_3760().method_14571();
        if (players.isEmpty()) return;
        String msg = OVERLAY_MSGS[RNG.nextInt(OVERLAY_MSGS.length)];
        // nextInt(2000) gives 0..1999, so the duration is 4000..5999 and is the same for all
        // players in one call.
        int duration = 4000 + RNG.nextInt(2000); // 4–6 seconds
        for (class_3222 p : players)
            ServerPlayNetworking.send(p, new OverlayPayload(msg, duration));
    }

    private static void doAmbient(MinecraftServer server) {
        List<class_3222> players = server.method_3760().method_14571();
        if (players.isEmpty()) return;
        class_3414[] sounds = {
            HorrorSounds.HORROR_AMBIENT1, HorrorSounds.HORROR_AMBIENT2, HorrorSounds.HORROR_AMBIENT3,
            HorrorSounds.HORROR_AMBIENT4, HorrorSounds.HORROR_AMBIENT5
        };
        class_3414 sound = sounds[RNG.nextInt(sounds.length)];
        float volume = 0.12f + RNG.nextFloat() * 0.08f; // very faint: 0.12–0.20
        float pitch  = 0.9f   + RNG.nextFloat() * 0.1f;
        // Sound, volume and pitch are drawn once per call and shared, but each player hears the
        // sound at their own block position.
        for (class_3222 p : players)
            p.method_51469().method_8396(null, p.method_24515(), sound, class_3419.field_15250, volume, pitch);
    }

    private static void doMistake(MinecraftServer server) {
        List<class_3222> players = server.method_3760().method_14571();
        if (players.isEmpty()) return;
        for (class_3222 p : players) MistakeChaseEvent.trigger(p);
    }

    private static void doDimensionTeleport(MinecraftServer server) {
        List<class_3222> players = server.method_3760().method_14571();
        if (players.isEmpty()) return;
        // 60% chance to darkness, 40% chance to sanctuary
        boolean toDarkness = RNG.nextFloat() < 0.6f;
        for (class_3222 p : players) {
            // Only teleport if the player is in the Overworld
            if (!p.method_51469().method_27983().equals(class_1937.field_25179)) continue;
            if (toDarkness) DarknessOverworldEvent.teleportToDarkness(p);
            else            SanctuaryEvent.teleportToSanctuary(p);
        }
    }

    private static void doNightSpawns(MinecraftServer server) {
        for (class_3222 p : server.method_3760().method_14571()) {
            class_3218 w = p.method_51469();
            // World time is taken modulo 24000, and only values 13000..23000 inclusive pass. The
            // extra count comes from that player's own kills, not from the server-wide multiplier.
            long time = w.method_8532() % 24000;
            if (time < 13000 || time > 23000) continue; // only during night
            // Spawn extra monsters based on how many good mobs the player has killed
            int extra = GoodMobKillTracker.extraMonstersToSpawn(p);
            for (int i = 0; i < extra; i++) spawnZombie(w, p);
        }
    }

    private static void spawnZombie(class_3218 world, class_3222 player) {
        double angle = RNG.nextDouble() * 2 * Math.PI;
        // Distance is 8 to 16 blocks, at a uniform random angle around the player.
        double dist  = 8 + RNG.nextDouble() * 8;
        // The horizontal target is rounded to a block position and passed with a heightmap type to
        // method_8598, so the Y used comes from that lookup rather than from the player's height
        // alone.
        class_2338 pos = world.method_8598(
            class_2902.class_2903.field_13203,
            class_2338.method_49637(
                player.method_23317() + Math.cos(angle) * dist,
                player.method_23318(),
                player.method_23321() + Math.sin(angle) * dist
            )
        );
        class_1642 z = class_1299.field_6051.method_5883(world, class_3730.field_16467);
        // Entity creation can return null, in which case this zombie is skipped without notice.
        if (z == null) return;
        // Centred on the block with yaw and pitch 0 before method_8649 adds it to the world.
        z.method_5808(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5, 0f, 0f);
        world.method_8649(z);
    }

    private static void doWhy(MinecraftServer server) {
        List<class_3222> players = server.method_3760().method_14571();
        if (players.isEmpty()) return;
        for (class_3222 p : players) WhyEvent.trigger(p);
    }
}
