/*
 * Tests the event scheduler along one timeline shared by all tests. now holds the scheduler tick
 * reached so far, and until advances the server to an absolute tick. seen merges printed lines,
 * the entity ids in Steve's world and whether the world time jumped. Each test builds on the state
 * the one before left, including the kills the tracker has counted.
 */
package com.ralratra;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/** One timeline: the scheduler's counters are static, so the tests run in name order. */
@TestMethodOrder(MethodOrderer.MethodName.class)
class HorrorEventSchedulerTest extends HostTest {

    static int now; // scheduler ticks (ticks with a player online)
    /**
     * Set by until when the world time moved by something other than the ticks that were run.
     */
    static boolean timeJumped;

    static void until(int tick) {
        // Expected time if nothing jumps is the current time plus the ticks to run, e.g. time
        // 13000 at now 0 with until(600) expects 13600.
        long time = steve.method_51469().method_8532() + tick - now;
        server.tick(tick - now);
        now = tick;
        timeJumped = time != steve.method_51469().method_8532();
    }

    static List<String> seen() {
        List<class_1297> all = (List<class_1297>) steve.method_51469().method_27909();
        return java.util.stream.Stream.of(printed().stream(), all.stream().map(e -> "[entity] " + e.method_5864()),
            java.util.stream.Stream.of("[time jumped] " + timeJumped)).flatMap(s -> s).toList();
    }

    static long zombies() {
        return seen().stream().filter("[entity] minecraft:zombie"::equals).count();
    }

    static void kill(int cows) {
        for (int i = 0; i < cows; i++) server.kill(steve, class_1299.field_6085);
    }

    @Test
    void a_nobodyOnlineCountsNoTicks() {
        // Steve leaves the player list, so 2400 ticks pass with nobody online and now stays 0.
        server.method_3760().method_14611(steve);
        printed();
        server.tick(2400);
        assertEquals(List.of(), printed());
        server.method_3760().method_14571().add(steve); // the overlay must still wait 2400 ticks (c_)
    }

    @Test
    void b_nightSpawnsNeedNightAndFiveKills() {
        kill(4);
        // 13000 makes it night, but four kills are one short of five, so no zombie comes by tick
        // 600.
        steve.method_51469().method_29199(13000);
        until(600);
        assertEquals(0, zombies());
        kill(1);
        until(1200);
        assertEquals(1, zombies());
        steve.method_51469().method_29199(22401); // 23001 at the next check: day
        until(1800);
        // The zombie from tick 1200 is still counted, but no second one comes by day.
        assertEquals(1, zombies());
    }

    @Test
    void c_eachTimerFiresAtItsFirstTickAndKillsShortenDelays() {
        // Five kills are left from b_, so 45 more make 50.
        kill(45); // 50 kills: every kill-scaled delay is divided by 5
        Object[][] events = {
            {2400, "[hud] text"}, {4800, "[entity] ralratra:stalker"},
            {6000, "[sound] ralratra:horror_ambient", "[sound] ralratra:why", "eyes_how_dare"},
            {7200, "[chat] <XD_lolsiesxX>"}, {8400, "[time jumped] true"}, {9600, "[entity] ralratra:mistake", "eyes_run"}};
        for (Object[] e : events) {
            // Each event is checked one tick before its tick to show it is absent, then at its
            // tick to show it is there.
            until((int) e[0] - 1);
            String before = String.join("\n", seen());
            until((int) e[0]);
            String at = String.join("\n", seen());
            for (int i = 1; i < e.length; i++) {
                assertFalse(before.contains((String) e[i]), e[i] + " early");
                assertTrue(at.contains((String) e[i]), e[i] + " missing");
            }
        }
        // why again by 6000 + 3 * 3120; with no kills not before 6000 + 2 * 10800
        until(15360);
        assertTrue(String.join("\n", seen()).contains("[sound] ralratra:why"));
    }
}
