/*
 * Drives the horror commands and the chat passcode through the host. Chat and commands go in
 * through server.chat and server.command, and each check reads the lines the host prints. Steve is
 * unlocked once for the whole class, while the passcode test uses a newly joined player so it sees
 * the locked state.
 */
package com.ralratra;

import static org.junit.jupiter.api.Assertions.*;

import com.ralratra.client.screen.HorrorConfigScreen;
import com.ralratra.config.HorrorConfig;
import java.util.List;
import net.minecraft.class_3222;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class HorrorCommandsTest extends HostTest {

    @BeforeAll
    static void unlockSteve() {
        // Unlocks Steve before any test, since every other test issues horror commands as him.
        server.chat(steve, "1987");
    }

    @BeforeEach
    void forgetOutput() {
        // Drops output left by setup or earlier tests so each assertion starts from nothing.
        printed();
    }

    /** Alex joins locked, so this test does not depend on the order of the others. */
    @Test
    void passcodeGuardsChatAndUnlocksHorror() {
        class_3222 alex = server.join("Alex");
        server.command(alex, "horror speed");
        assertTrue(printed().contains("[to Alex] Unknown command: horror"));
        server.chat(alex, "1234");
        // Sound lines printed for a wrong guess are filtered out; only the reply is checked.
        assertEquals(List.of("[to Alex] Incorrect passcode."),
            printed().stream().filter(l -> !l.startsWith("[sound]")).toList());
        // Five digits or a non-digit are not treated as guesses and appear as ordinary chat, while
        // the spaces around 1987 on the next try are ignored.
        server.chat(alex, "12345");
        server.chat(alex, "12a4");
        assertEquals(List.of("[chat] <Alex> 12345", "[chat] <Alex> 12a4"), printed());
        server.chat(alex, " 1987 ");
        assertEquals(List.of("[to Alex] Correct passcode."), printed());
        // Once unlocked, even a four-digit message is ordinary chat with no reply.
        server.chat(alex, "1234");
        assertEquals(List.of("[chat] <Alex> 1234"), printed());
        server.command(alex, "horror speed");
        assertTrue(printed().get(0).startsWith("[to Alex] Event speed: level "));
    }

    @Test
    void speedShowsSetsAndRefusesOutOfRange() {
        server.command(steve, "horror speed");
        assertEquals(List.of("[to Steve] Event speed: level 2 (~9-13 min) [default]"), printed());
        server.command(steve, "horror speed 40");
        assertEquals(List.of("[to Steve] Event speed: level 40 (~42s)"), printed());
        assertEquals(40, HorrorConfig.getEventSpeedLevel());
        // 0 and 101 fall outside the accepted range, so the level stays 40 and nothing about speed
        // is printed.
        server.command(steve, "horror speed 0");
        server.command(steve, "horror speed 101");
        assertEquals(40, HorrorConfig.getEventSpeedLevel());
        assertFalse(printed().stream().anyMatch(l -> l.contains("Event speed")));
    }

    @Test
    void configOpensTheScreenOnTheClient() {
        server.command(steve, "horror config");
        // The screen appears only after a tick, so the check follows one.
        server.tick();
        assertInstanceOf(HorrorConfigScreen.class, server.client().field_1755);
    }

    @Test
    void payloadCommandsReachTheClient() {
        for (String c : List.of("jumpscare", "shake", "dlyv", "renderdistance")) {
            // Only renderdistance takes an extra number, 4, which the last assertion reads back
            // through server.client().
            server.command(steve, "horror " + c + " Steve" + (c.startsWith("r") ? " 4" : ""));
            server.tick();
        }
        List<String> out = printed();
        assertTrue(out.contains("[client sound] minecraft:ambient.cave"));
        assertTrue(out.stream().anyMatch(l -> l.startsWith("[camera]")));
        assertTrue(out.contains("[client sound] ralratra:dlyv_jumpscare"));
        assertEquals(4, server.client().field_1690.method_42503().method_41753());
    }
}
