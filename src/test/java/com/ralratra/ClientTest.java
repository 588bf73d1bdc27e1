/*
 * Sends each server-to-client payload to Steve and checks what the host's client prints: hud
 * draws, sounds, option changes, screen contents and camera moves. The helpers either send and
 * tick, or run for real milliseconds and filter the printed lines. The BeforeEach hook clears both
 * overlays first, so nothing shown by an earlier test leaks in.
 */
package com.ralratra;

import static org.junit.jupiter.api.Assertions.*;

import com.ralratra.config.HorrorConfig;
import com.ralratra.entities.HorrorEntityRegistry;
import com.ralratra.network.*;
import com.ralratra.sounds.HorrorSounds;
import java.util.*;
import java.util.stream.*;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.*;
import org.junit.jupiter.api.*;

class ClientTest extends HostTest {
    /**
     * 427x240 is the screen size the hud reports, also seen in the fill lines, and E is the line
     * expected once a frame draws nothing.
     */
    static final String T = "[hud] texture ralratra:textures/gui/", WH = ".png 0 0 427x240", E = "[hud] (empty)",
            DLYV = "[client sound] ralratra:dlyv_jumpscare";

    /**
     * Returns everything printed since the last read, including output from these ticks.
     */
    static List<String> send(class_8710 p, int ticks) {
        ServerPlayNetworking.send(steve, p);
        server.tick(ticks);
        return printed();
    }

    /**
     * Runs for real time, since overlay and eyes timing uses the wall clock rather than ticks.
     */
    static List<String> hud(long ms) throws Exception {
        runFor(ms);
        return printed().stream().filter(l -> l.startsWith("[hud]")).toList();
    }

    static class_7172<Double> master() {
        return server.client().field_1690.method_45578(class_3419.field_15250);
    }

    static long count(List<String> out, String prefix) {
        return out.stream().filter(l -> l.startsWith(prefix)).count();
    }

    static void spawn() {
        class_3218 w = steve.method_51469();
        for (class_1299<?> t : List.of(HorrorEntityRegistry.STALKER, HorrorEntityRegistry.MISTAKE)) {
            class_1297 e = t.method_5883(w, class_3730.field_16467);
            e.method_5808(0, 64, 300, 0, 0);
            w.method_8649(e);
        }
        server.tick();
    }

    @BeforeEach
    void clear() {
        // Zero durations expire on the first frame: the overlay's end time is already reached, and
        // eyes of 0 ticks have flashes × period = 0.
        send(new OverlayPayload("", 0), 0);
        send(new ScaryEyesPayload(0, 1), 1);
    }

    @Test
    void overlayShowsForItsDuration() throws Exception {
        assertEquals(List.of("[hud] fill 0 0 427 240 #88000000", "[hud] text \"Boo\" 213 120 #FFFF0000"),
                send(new OverlayPayload("Boo", 300), 1));
        // The tests expect an unchanged frame to add no lines, so a steady image appears once and
        // its end appears as E.
        assertEquals(List.of(), hud(100));
        assertEquals(List.of(E), hud(400));
    }

    @Test
    void eyesShowSteadily() throws Exception {
        assertEquals(List.of(T + "eyes_scary" + WH), send(new ScaryEyesPayload(6, 2), 1));
        assertEquals(List.of(), hud(250));
        // 6 ticks is 300 ms, so the eyes are still up at 250 ms and gone by 500 ms.
        assertEquals(List.of(E), hud(250));
    }

    @Test
    void eyesFlashOnAndOff() throws Exception {
        send(ScaryEyesPayload.flashing(4, 2, 150, 150), 0);
        String on = T + "eyes_too_late" + WH;
        // With 150 ms on and 150 off, twice, the eyes show at 0, hide at 150, show at 300 and end
        // at 600, all within 800.
        assertEquals(List.of(on, E, on, E), hud(800));
    }

    @Test
    void typeZeroPicksEachOfOneToFive() {
        Set<String> seen = new HashSet<>();
        // Type 0 draws TYPE_RUN plus nextInt(5), so 60 tries are expected to hit all five, and
        // dlyv never appears.
        for (int i = 0; i < 60; i++, clear()) seen.addAll(send(new ScaryEyesPayload(1, 0), 1));
        assertEquals(Stream.of("run", "scary", "how_dare", "too_late", "look_at_me")
                .map(n -> T + "eyes_" + n + WH).collect(Collectors.toSet()), seen);
    }

    @Test
    void jumpscarePlaysCaveSoundAndRedFlash() {
        assertTrue(send(new JumpscarePayload(), 1).containsAll(List.of("[client sound] minecraft:ambient.cave",
                "[hud] fill 0 0 427 240 #88000000", "[hud] text \"!!!!\" 213 120 #FFFF0000")));
    }

    @Test
    void renderDistanceAndInvertedMouseSetOptions() {
        send(new RenderDistancePayload(4), 0);
        assertEquals(List.of("[options] renderDistance = 4", "[options] invertYMouse = true"),
                send(new InvertedMousePayload(true), 1));
    }

    @Test
    void dlyvRaisesLowVolumePlaysAndFlashesType6() {
        // Only these two points are checked: 0.12 is raised to 1.0 and 0.5 is left as it was.
        master().method_41748(0.12);
        List<String> out = send(new DlyvPayload(), 1);
        assertEquals(1.0, master().method_41753());
        assertTrue(out.containsAll(List.of(DLYV, T + "dlyv" + WH)), out.toString());
        master().method_41748(0.5);
        send(new DlyvPayload(), 1);
        assertEquals(0.5, master().method_41753());
    }

    @Test
    void shakeMovesViewFor20Ticks() {
        // 30 ticks pass, but the shake moves the camera on only 20 of them, one per tick of its
        // duration.
        assertEquals(20, count(send(new CameraShakePayload(), 30), "[camera]"));
    }

    @Test
    void configScreenCyclesAndDoneCloses() {
        HorrorConfig.setEventSpeedLevel(9);
        ServerPlayNetworking.send(steve, new OpenConfigPayload());
        server.tick();
        // Child 0 is the speed button and child 1 is Done: from 9 the button goes to 10, then
        // wraps to 1, and Done closes the screen.
        for (int i : new int[] {0, 0, 1}) ((class_4185) server.client().field_1755.children().get(i)).method_25306();
        String s = "[screen] Horror Mod Config: Event speed: level ";
        assertEquals(List.of(s + "9 (~1-1.5 min) | Done", s + "10 (~1 min) | Done", s + "1 (~10-15 min) | Done", "[screen] (closed)"), printed());
        assertNull(server.client().field_1755);
    }

    @Test
    void watcherRestoresMutedVolume() {
        // No payload is sent here, yet within 20 ticks a master volume of 0.05 is raised to 1.0
        // along with the dlyv scare.
        master().method_41748(0.05);
        server.tick(20);
        List<String> out = printed();
        assertEquals(1.0, master().method_41753());
        assertTrue(out.containsAll(List.of(DLYV, T + "dlyv" + WH)), out.toString());
    }

    @Test
    void renderersUseOwnTextures() {
        spawn();
        assertTrue(printed().containsAll(List.of("[render] ralratra:stalker ralratra:textures/entity/stalker.png 1.0 0.5",
                "[render] ralratra:mistake ralratra:textures/entity/mistake.png 2.5 1.5")));
    }

    // The host finds every sound the mod registers and every texture it names.
    @Test
    void everySoundAndTextureIsFound() throws Exception {
        for (var f : HorrorSounds.class.getFields())
            if (f.get(null) instanceof class_3414 s) server.client().method_1483().method_4873(class_1109.method_4757(s, 1, 1));
        // Types 1 to 6 cover the five eye textures and dlyv, so six texture lines are expected.
        for (int t = 1; t < 7; t++) {
            ServerPlayNetworking.send(steve, new ScaryEyesPayload(1, t));
            server.tick();
        }
        spawn();
        List<String> out = printed();
        assertEquals(List.of(), out.stream().filter(l -> l.startsWith("[warn]")).toList());
        // Eleven matches the sound ids listed in BootTest.
        assertEquals(11, count(out, "[client sound] ralratra:"));
        assertEquals(6, count(out, T));
        assertEquals(2, count(out, "[render]"));
    }
}
