/*
 * Checks on a booted host that the mod's payload types, sounds, entities and blocks are registered
 * with the right values, that effect give and clear each leave Steve dead with a death and a chat
 * line, and how event speed levels map to delay ranges in ticks.
 */
package com.ralratra;

import static org.junit.jupiter.api.Assertions.*;

import com.ralratra.config.HorrorConfig;
import com.ralratra.entities.HorrorEntityRegistry;
import java.util.List;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

class BootTest extends HostTest {
    static class_2960 id(String path) {
        return class_2960.method_60655("ralratra", path);
    }

    @Test
    void contentIsInPlaceAfterBoot() {
        // Each path must resolve to a registered server-to-client payload type; the path doubles
        // as the failure message.
        for (String p : "overlay jumpscare scary_eyes render_distance open_config camera_shake dlyv inverted_mouse".split(" "))
            assertNotNull(PayloadTypeRegistry.playS2C().get(id(p)), p);
        for (String s : "horror_jumpscare horror_ambient1 horror_ambient2 horror_ambient3 horror_ambient4 horror_ambient5 why cave1 cave2 cave5 dlyv_jumpscare".split(" "))
            assertNotNull(class_7923.field_41172.method_10223(id(s)), s);
        class_3218 w = steve.method_51469();
        var stalker = HorrorEntityRegistry.STALKER.method_5883(w, class_3730.field_16467);
        // Health 20 and speed 0 match StalkerEntity.createAttributes.
        assertEquals(20f, stalker.method_6063());
        assertEquals(0.0, stalker.method_45325(class_5134.field_23719));
        assertEquals(100f, HorrorEntityRegistry.MISTAKE.method_5883(w, class_3730.field_16467).method_6032());
        assertSame(HorrorEntityRegistry.STALKER, class_7923.field_41177.method_10223(id("stalker")));
        assertSame(HorrorEntityRegistry.MISTAKE, class_7923.field_41177.method_10223(id("mistake")));
        for (String b : List.of("enter", "return", "sanctuary")) {
            class_2248 block = class_7923.field_41175.method_10223(id("world_teleporter_" + b));
            assertNotNull(block, b);
            // Each teleporter must also have an item whose block is that very block instance.
            assertSame(block, ((class_1747) class_7923.field_41178.method_10223(id("world_teleporter_" + b))).method_7711());
        }
    }

    @Test
    void effectGiveAndClearKillAndBroadcast() {
        printed();
        // A respawn follows each command, so the next one starts from a living player.
        server.command(steve, "effect give Steve minecraft:speed");
        assertTrue(steve.method_29504());
        assertTrue(printed().containsAll(List.of("[death] Steve", "[chat] Steve added an effect.")));
        server.respawn(steve);
        server.command(steve, "effect clear Steve");
        assertTrue(steve.method_29504());
        assertTrue(printed().containsAll(List.of("[death] Steve", "[chat] Steve removed an effect.")));
        server.respawn(steve);
    }

    @Test
    void delayTablesAndLabel() {
        // Each row is level, min delay, max delay in ticks. Levels 0 and 101 are expected to give
        // the same values as 1 and 100, and level 10 gives 1200 for both.
        int[][] rows = { { 0, 12000, 18000 }, { 1, 12000, 18000 }, { 10, 1200, 1200 }, { 11, 1188, 1238 },
                { 100, 120, 200 }, { 101, 120, 200 } };
        for (int[] r : rows) {
            HorrorConfig.setEventSpeedLevel(r[0]);
            assertEquals(r[1], HorrorConfig.getMinDelay(), "min " + r[0]);
            assertEquals(r[2], HorrorConfig.getMaxDelay(), "max " + r[0]);
        }
        HorrorConfig.setEventSpeedLevel(2);
        // coloredLabel formats the level it is given, so labelling 40 leaves the stored level at
        // 2.
        assertEquals("§4§lEvent speed: level 40 §7(~42s)", HorrorConfig.coloredLabel(40));
        assertEquals(2, HorrorConfig.getEventSpeedLevel());
    }
}
