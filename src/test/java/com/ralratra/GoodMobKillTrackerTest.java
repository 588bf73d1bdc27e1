/*
 * Checks the kill tracker: kills of the four listed entity types add nothing. Each kill of
 * class_1299.field_6085 raises the count, prints a warning at set milestones, and steps up the
 * event multiplier and the extra-monster count bracket by bracket.
 */
package com.ralratra;

import static org.junit.jupiter.api.Assertions.*;

import com.ralratra.events.GoodMobKillTracker;
import java.util.List;
import net.minecraft.class_1299;
import net.minecraft.class_3222;
import org.junit.jupiter.api.Test;

class GoodMobKillTrackerTest extends HostTest {
    @Test
    void wolfFoxPolarBearAndZombieCountNothing() {
        for (var t : List.of(class_1299.field_6055, class_1299.field_17943, class_1299.field_6042, class_1299.field_6051))
            server.kill(steve, t);
        assertEquals(0, GoodMobKillTracker.getKillCount(steve));
    }

    @Test
    void cowKillsWarnAtMilestonesAndScaleByBracket() {
        class_3222 alex = server.join("Alex");
        int[] edges = { 5, 10, 20, 30, 50 };
        float[] mult = { 1, 1.5f, 2, 3, 4, 5 };
        int[] extra = { 0, 1, 2, 4, 6, 10 };
        printed();
        // b is the bracket index and moves up on the kill equal to the next edge. So kills 1 to 4
        // are bracket 0 (x1, 0 extra), kill 5 enters bracket 1 (x1.5, 1 extra), and kill 50
        // reaches the last (x5, 10 extra), which kill 51 keeps.
        for (int n = 1, b = 0; n <= 51; n++) {
            server.kill(alex, class_1299.field_6085);
            boolean edge = b < 5 && n == edges[b];
            if (edge) b++;
            List<String> warn = printed().stream().filter(l -> l.startsWith("[to Alex]")).toList();
            assertEquals(edge ? List.of("[to Alex] [!] " + n + " innocent lives taken. They won't forget.") : List.of(), warn, "kill " + n);
            assertEquals(mult[b], GoodMobKillTracker.getEventMultiplier(alex), "kill " + n);
            assertEquals(extra[b], GoodMobKillTracker.extraMonstersToSpawn(alex), "kill " + n);
        }
    }
}
