/*
 * Checks both custom dimensions end to end. Each round-trip test sends Steve in through the event
 * class and reads the teleport line the host prints. It then compares block states at fixed
 * positions with the expected layout and walks Steve back through the return teleporter. Helper w
 * turns a short name into a world key, tp places a player in a named world, and blocks checks
 * groups of four strings. The last test checks that Steve stays where he is in the sanctuary while
 * Alex, left in the overworld, ends up elsewhere.
 */
package com.ralratra;

import static org.junit.jupiter.api.Assertions.*;

import com.ralratra.events.DarknessOverworldEvent;
import com.ralratra.events.SanctuaryEvent;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

class DimensionsTest extends HostTest {
    /**
     * Only the name overworld is looked up in the minecraft namespace; any other name, e.g.
     * darkness, becomes the key ralratra:darkness.
     */
    static class_3218 w(String p) {
        return server.method_3847(class_5321.method_29179(class_7924.field_41223,
            class_2960.method_60655(p.equals("overworld") ? "minecraft" : "ralratra", p)));
    }

    static void tp(class_3222 p, String w, double y, double z) {
        p.method_61275(new class_5454(w(w), new class_243(w.equals("overworld") ? 3.5 : 0.5, y, z),
            class_243.field_1353, 0, 0, class_5454.field_52245));
    }

    static void blocks(String w, String... s) {
        // Reads the strings four at a time as x, y, z and the expected toString of the state
        // there; a count that is not a multiple of four throws ArrayIndexOutOfBoundsException on
        // the last group.
        for (int i = 0; i < s.length; i += 4)
            assertEquals(s[i + 3], w(w).method_8320(new class_2338(Integer.parseInt(s[i]),
                Integer.parseInt(s[i + 1]), Integer.parseInt(s[i + 2]))).toString());
    }

    /** Walks into the return teleporter twice: back to the saved place, then nothing. */
    static void walkBack(String w, double y, double z) {
        tp(steve, w, y, z);
        server.tick();
        // 3.5 64 7.5 is the spot every round-trip test teleports from before entering, so the
        // teleporter must return Steve there.
        assertTrue(printed().contains("[teleport] Steve -> minecraft:overworld 3.5 64 7.5"));
        assertFalse(steve.method_5655());
        tp(steve, w, y, z);
        server.tick();
        assertSame(w(w), steve.method_51469());
    }

    @Test
    void darknessRoundTrip() throws Exception {
        tp(steve, "overworld", 64, 7.5);
        // Discards earlier output so the next checks see only lines from the event.
        printed();
        DarknessOverworldEvent.teleportToDarkness(steve);
        server.tick();
        assertTrue(printed().stream().anyMatch(l -> l.startsWith("[hud] texture ralratra:textures/gui/eyes_")));
        // The arrival line is checked only after 600 ms of real time, ticking 20 times a second,
        // so timer-driven steps get to run first.
        runFor(600);
        assertTrue(printed().contains("[teleport] Steve -> ralratra:darkness 0.5 3 0.5"));
        assertTrue(steve.method_5655());
        String b = "minecraft:bedrock", t = "ralratra:world_teleporter_return";
        // Expected layout: cobblestone under the arrival spot, bedrock 20 blocks out on each side
        // at y 5 and above at y 22, a two-high return teleporter at 0 2 8 and 0 3 8 under
        // glowstone, and a bed whose foot is at 2 2 8.
        blocks("darkness", "0", "1", "0", "minecraft:cobblestone", "20", "5", "0", b, "-20", "5", "0", b,
            "0", "5", "20", b, "0", "5", "-20", b, "0", "22", "0", b, "0", "2", "8", t, "0", "3", "8", t,
            "0", "4", "8", "minecraft:glowstone", "2", "2", "8", "minecraft:white_bed[part=foot,facing=north]",
            "2", "2", "7", "minecraft:white_bed[part=head,facing=north]");
        // The journal is the item in slot 0 of the block entity at -1 2 5, cast to class_2595.
        class_9302 book = ((class_2595) w("darkness").method_8321(new class_2338(-1, 2, 5)))
            .method_5438(0).method_57824(class_9334.field_49606);
        assertEquals("Darkness Journal", book.title().raw());
        assertEquals("???", book.author());
        assertEquals(10, book.comp_2422().size());
        // y 2 and z 8.5 (with x 0.5 from tp) put Steve inside the return teleporter block at 0 2
        // 8.
        walkBack("darkness", 2, 8.5);
    }

    @Test
    void sanctuaryRoundTrip() {
        tp(steve, "overworld", 64, 7.5);
        SanctuaryEvent.teleportToSanctuary(steve);
        server.tick();
        assertTrue(printed().contains("[teleport] Steve -> ralratra:sanctuary 0.5 64 0.5"));
        assertFalse(steve.method_5655());
        String g = "minecraft:glowstone", t = "ralratra:world_teleporter_sanctuary";
        blocks("sanctuary", "-4", "63", "-4", g, "4", "63", "4", g, "0", "63", "0", g,
            "0", "64", "4", t, "0", "65", "4", t, "0", "64", "0", "minecraft:air");
        // y 64 and z 4.5 stand Steve in the teleporter block at 0 64 4.
        walkBack("sanctuary", 64, 4.5);
    }

    @Test
    void schedulerMovesOnlyOverworldPlayers() throws Exception {
        class_3222 alex = server.join("Alex");
        tp(steve, "sanctuary", 100, 0.5);
        server.tick(12000);
        runFor(600);
        // Alex stayed in the overworld during the run and is expected to have been moved out of
        // it.
        assertNotSame(w("overworld"), alex.method_51469());
        assertSame(w("sanctuary"), steve.method_51469());
        // Steve's y staying 100 shows he was not moved within the sanctuary either.
        assertEquals(100, steve.method_23318());
    }
}
