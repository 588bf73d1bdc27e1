/*
 * Feeds chat lines from two players to the chat bot and checks its delayed replies, the kick of
 * Alex, the 4 points of damage to Steve and where its Stalker appears. It then checks that
 * StalkerSpawnEvent adds nothing while that Stalker lives, and spawns again once it is gone.
 */
package com.ralratra;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralratra.events.StalkerSpawnEvent;
import java.util.List;
import net.minecraft.class_1297;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;

class ChatBotTest extends HostTest {

    static List<class_1297> stalkers() {
        return ((List<class_1297>) steve.method_51469().method_27909()).stream()
            .filter(e -> e.method_5864().toString().equals("ralratra:stalker")).toList();
    }

    @Test
    void botAnswersItsWordsAfterTwoAndAHalfSeconds() throws Exception {
        var alex = server.join("Alex");
        steve.method_36456(45);
        server.chat(steve, "where are you?");
        server.chat(alex, "leave");
        server.chat(steve, "death");
        server.chat(steve, "hi there");
        // Nothing from the bot and no damage by 2 s; by 4.5 s all replies have arrived.
        runFor(2000);
        assertTrue(printed().stream().noneMatch(l -> l.contains("XD_")));
        assertEquals(20f, steve.method_6032());
        runFor(2500);
        String bot = "[chat] <XD_lolsiesxX> ";
        assertEquals(List.of(bot + "behind you.", bot + "okay", bot + "for you.", "[kick] Alex: just kidding"),
            printed().stream().filter(l -> l.contains("XD_") || l.startsWith("[kick]")).toList());
        assertEquals(16f, steve.method_6032());
        // 8 blocks behind a player at 0.5 0.5 facing yaw 45 (toward -x +z)
        class_1297 s = stalkers().get(0);
        // At yaw 45, 8 blocks behind is x = 0.5 + 8·sin45 ≈ 6.16 and z = 0.5 - 8·cos45 ≈ -5.16.
        // Those fall in blocks 6 and -6, centred at 6.5 and -5.5.
        assertEquals("6.5 64 -5.5", MinecraftServer.xyz(s.method_23317(), s.method_23318(), s.method_23321()));
        StalkerSpawnEvent.triggerOnPlayer(steve);
        // Steve stands 2 blocks from it, inside the 6-block vanish range, yet a chat-spawned
        // Stalker ignores distance, so the count stays at one.
        steve.method_5808(6.5, 64, -3.5, 45, 0); // too near for any but the chat's stalker
        server.tick();
        assertEquals(1, stalkers().size());
        // Within these 4 s the chat Stalker is removed, so the next trigger succeeds.
        runFor(4000);
        assertTrue(stalkers().isEmpty());
        StalkerSpawnEvent.triggerOnPlayer(steve);
        assertEquals(1, stalkers().size());
    }
}
