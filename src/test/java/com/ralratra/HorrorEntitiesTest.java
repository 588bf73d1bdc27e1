/*
 * Triggers the mod's horror events in Steve's current world and checks what each prints and
 * spawns: the cross-shaped block trigger, the chasing mistake, the stalker, the curse reaction,
 * standing still, chatter and a random time. Before each test every class_1308 entity is removed,
 * Steve is respawned, one tick runs and output is cleared. That way a test sees only its own
 * spawns and lines. Helpers list live entities by their ralratra id, move a player at y 64 and
 * count printed lines containing a text.
 */
package com.ralratra;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralratra.events.ChatterEvent;
import com.ralratra.events.DarknessOverworldEvent;
import com.ralratra.events.MistakeChaseEvent;
import com.ralratra.events.RandomTimeEvent;
import com.ralratra.events.StalkerSpawnEvent;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class HorrorEntitiesTest extends HostTest {

    static class_3218 world() {
        return steve.method_51469();
    }

    /**
     * Entities for which method_31481 is true are left out, so removed ones do not count, and the
     * id must match exactly, e.g. ralratra:stalker.
     */
    static List<class_1297> all(String type) {
        return ((List<class_1297>) world().method_27909()).stream()
            .filter(e -> !e.method_31481() && e.method_5864().toString().equals("ralratra:" + type)).toList();
    }

    static void tp(class_3222 p, double x, double z) {
        p.method_61275(new class_5454(world(), new class_243(x, 64, z), class_243.field_1353, 0, 0, class_5454.field_52245));
    }

    static long count(List<String> lines, String part) {
        return lines.stream().filter(l -> l.contains(part)).count();
    }

    @BeforeEach
    void reset() {
        for (class_1297 e : world().method_27909()) if (e instanceof class_1308) e.method_31472();
        server.respawn(steve);
        server.tick();
        printed();
    }

    /**
     * Breaks the block at 5 y 5 and expects the same number of why sounds, mistakes and stalkers.
     * Entities persist within a test, so an expected 1 also proves no earlier break spawned any.
     */
    static void breakAndCount(int y, int reactions) {
        server.breakBlock(steve, new class_2338(5, y, 5));
        assertEquals(reactions, count(printed(), "[sound] ralratra:why at"));
        assertEquals(reactions, all("mistake").size());
        assertEquals(reactions, all("stalker").size());
    }

    @Test
    void breakingACrossCentreBringsWhyTheMistakeAndAStalker() {
        class_2680 plank = class_2246.field_10161.method_9564();
        for (int x = 2; x < 9; x++) world().method_8501(new class_2338(x, 66, 5), plank);
        breakAndCount(66, 0); // a row with no column
        for (int i = 0; i < 4; i++) world().method_8501(new class_2338(5, 64 + i, 5), plank);
        breakAndCount(64, 0); // the column's foot: no arms at its height
        // Puts back the column's foot broken just before.
        world().method_8501(new class_2338(5, 64, 5), plank);
        for (int x = 2; x < 9; x++) world().method_8501(new class_2338(x, 65, 5), plank);
        breakAndCount(66, 0); // a plank wall
        world().method_8501(new class_2338(5, 66, 5), plank);
        // Leaves the column at x 5 from y 64 to 67 crossed by the row at y 66 from x 2 to 8.
        // Breaking 5 66 5 now breaks the centre of a cross and brings one reaction.
        for (int x = 2; x < 9; x++) if (x != 5) world().method_8501(new class_2338(x, 65, 5), class_2246.field_10124.method_9564());
        breakAndCount(66, 1);
    }

    @Test
    void theMistakeCatchesAndKillsAPlayerWhoStandsStill() {
        // The mistake must appear about 24 blocks from Steve, give or take 1.
        MistakeChaseEvent.trigger(steve);
        class_1297 m = all("mistake").get(0);
        assertEquals(24, Math.sqrt(m.method_5858(steve)), 1);
        // Ticks with Steve standing still until the mistake is removed, for at most 200 ticks.
        for (int i = 0; i < 200 && !m.method_31481(); i++) server.tick();
        double d = Math.sqrt(m.method_5858(steve));
        assertTrue(d > 2.1 && d <= 2.5, "caught at " + d);
        assertTrue(steve.method_29504());
        List<String> out = printed();
        assertTrue(count(out, "eyes_run") > 0 && count(out, "eyes_scary") > 0); // HUD lines repeat as frames change
        for (String s : List.of("[sound] ralratra:cave1", "[sound] ralratra:horror_jumpscare",
                "[chat] Steve didn't want to run and died to Mistake.")) {
            // Each sound and the death message must appear exactly once, unlike the repeating eye
            // HUD lines.
            assertEquals(1, count(out, s), s);
        }
        server.respawn(steve);
        // A second death through method_5768 after respawning must not print the Mistake message
        // again.
        steve.method_5768(world());
        assertEquals(0, count(printed(), "died to Mistake"));
    }

    @Test
    void aMistakeThatCatchesNobodyDespawnsWithEyesForPlayersWithin128() {
        // Alex stands at 500 500, far beyond 128 blocks, so he must get no cave sound.
        tp(server.join("Alex"), 500, 500);
        MistakeChaseEvent.trigger(steve);
        class_1297 m = all("mistake").get(0);
        int t = 0;
        // Moves Steve 30 blocks ahead on x every tick; the loop ends when the mistake is removed
        // or after 1300 ticks, and removal must come between tick 800 and 1199.
        for (; !m.method_31481() && t < 1300; t++) {
            tp(steve, m.method_23317() + 30, m.method_23321()); // always out of reach
            server.tick();
        }
        assertTrue(t >= 800 && t < 1200, "despawned after " + t);
        List<String> out = printed();
        assertTrue(count(out, "eyes_scary") > 0);
        assertEquals(1, count(out, "[sound] ralratra:cave1 at")); // Steve's, none for Alex
        assertFalse(steve.method_29504());
    }

    @Test
    void aStalkerVanishesWhenApproachedAndAfter600Ticks() {
        // The plank at 0 64 -20 is the surface the stalker stands on, which gives its y of 65.
        world().method_8501(new class_2338(0, 64, -20), class_2246.field_10161.method_9564());
        StalkerSpawnEvent.triggerOnPlayer(steve);
        class_1297 s = all("stalker").get(0);
        // 20 behind a player at 0.5 0.5 facing +z, on the surface
        assertEquals("0.5 65 -19.5", MinecraftServer.xyz(s.method_23317(), s.method_23318(), s.method_23321()));
        // At z -12.5 Steve is about 7 blocks from the stalker at -19.5 and it stays; at -14 he is
        // about 5.6 away and it vanishes.
        tp(steve, 0.5, -12.5);
        server.tick();
        assertFalse(s.method_31481());
        tp(steve, 0.5, -14);
        server.tick();
        assertTrue(s.method_31481());
        StalkerSpawnEvent.triggerOnPlayer(steve);
        s = all("stalker").get(0);
        // A fresh stalker with Steve kept away survives 599 ticks and is gone on the 600th.
        server.tick(599);
        assertFalse(s.method_31481());
        server.tick();
        assertTrue(s.method_31481());
    }

    @Test
    void cursingInvertsTheMouseFor600Ticks() {
        // Plain chat brings neither the warning nor an options change.
        server.chat(steve, "hello there");
        server.tick();
        assertTrue(printed().stream().noneMatch(l -> l.contains("mouth") || l.startsWith("[options]")));
        server.chat(steve, "Damn!");
        server.tick(599);
        List<String> out = printed();
        assertTrue(out.contains("[to Steve] <XD_lolsiesxX> watch your mouth."));
        // The inversion is set exactly once and is still on after 599 ticks; the next tick turns
        // it off.
        assertEquals(List.of("[options] invertYMouse = true"), out.stream().filter(l -> l.startsWith("[options]")).toList());
        server.tick();
        assertTrue(printed().contains("[options] invertYMouse = false"));
    }

    @Test
    void standingStillAMinuteBringsTheWatcherOnce() {
        String line = "[to Steve] <???> i'm watching you, Steve.";
        tp(steve, 3.5, 3.5);
        server.tick(600);
        // The 600 still ticks at 3.5 3.5 are discarded by moving one block, so the line needs 1200
        // ticks at the new spot.
        tp(steve, 4.5, 3.5); // moving starts the count again
        server.tick(1199);
        assertFalse(printed().contains(line));
        server.tick();
        assertTrue(printed().contains(line));
        // The line is sent once and not again in the following ticks.
        server.tick(5);
        assertFalse(printed().contains(line));
        steve.method_61275(new class_5454(server.method_3847(DarknessOverworldEvent.DARKNESS_WORLD_KEY),
            new class_243(4.5, 64, 3.5), class_243.field_1353, 0, 0, class_5454.field_52245));
        server.tick(1200); // the same block in another world is another block
        assertTrue(printed().contains(line));
    }

    @Test
    void chatterSpeaksOneOfItsLinesInTheBotsVoice() {
        Set<String> lines = new HashSet<>();
        // Each trigger must print exactly one chat line in XD_lolsiesxX's voice, and 40 tries must
        // give at least two different lines.
        for (int i = 0; i < 40; i++) {
            ChatterEvent.trigger(server);
            List<String> out = printed();
            assertEquals(1, out.size());
            assertTrue(out.get(0).matches("\\[chat\\] <XD_lolsiesxX> \\S.*"), out.get(0));
            lines.addAll(out);
        }
        assertTrue(lines.size() > 1);
    }

    @Test
    void randomTimeSetsANewTimeOfDay() {
        long before = world().method_8532();
        RandomTimeEvent.trigger(server);
        assertNotEquals(before, world().method_8532());
        // The new time must differ from the old one and stay below 24000.
        assertTrue(world().method_8532() < 24000);
    }
}
