package com.ralratra.client.overlay;

import com.ralratra.network.ScaryEyesPayload;

import java.util.Random;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10799;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_9779;

/**
 * Draws one eye texture over the whole screen. Steady and flashing share the same timing: a
 * steady show is a single flash that lasts the whole duration.
 */
@Environment(EnvType.CLIENT)
public class ScaryEyesRenderer {

    private static final Random RANDOM = new Random();

    // null when nothing is showing
    private static class_2960 texture = null;
    private static long startTime;
    private static int flashes, onMs, offMs;

    /**
     * 20 ticks a second, so each tick lasts 50 ms.
     */
    public static void show(int durationTicks, int type) {
        showFlashing(type, 1, durationTicks * 50, 0);
    }

    /**
     * A new call replaces the eyes showing. For example, (TYPE_RUN, 3, 200, 100) shows the run eyes
     * for 200 ms, hides them for 100 ms, three times: 900 ms in all.
     */
    public static void showFlashing(int type, int count, int on, int off) {
        if (type == ScaryEyesPayload.TYPE_RANDOM) type = ScaryEyesPayload.TYPE_RUN + RANDOM.nextInt(5);
        texture = textureFor(type);
        startTime = System.currentTimeMillis();
        flashes = count;
        onMs = on;
        offMs = off;
    }

    public static void renderOverlay(class_332 ctx, class_9779 tickCounter) {
        if (texture == null) return;
        long elapsed = System.currentTimeMillis() - startTime;
        int period = onMs + offMs;
        // Checked before the modulo, so a zero period simply ends the show
        if (elapsed >= (long) flashes * period) {
            texture = null;
            return;
        }
        if (elapsed % period >= onMs) return; // off phase
        int w = ctx.method_51421();
        int h = ctx.method_51443();
        ctx.method_25290(class_10799.field_56883, texture, 0, 0, 0f, 0f, w, h, w, h);
    }

    /**
     * An unknown type has no texture, so nothing shows.
     */
    private static class_2960 textureFor(int type) {
        String name = switch (type) {
            case ScaryEyesPayload.TYPE_RUN -> "eyes_run";
            case ScaryEyesPayload.TYPE_SCARY -> "eyes_scary";
            case ScaryEyesPayload.TYPE_HOW_DARE -> "eyes_how_dare";
            case ScaryEyesPayload.TYPE_TOO_LATE -> "eyes_too_late";
            case ScaryEyesPayload.TYPE_LOOK_AT_ME -> "eyes_look_at_me";
            case 6 -> "dlyv"; // the dlyv scare; ScaryEyesPayload has no constant for it
            default -> null;
        };
        return name == null ? null : class_2960.method_60655("ralratra", "textures/gui/" + name + ".png");
    }
}
