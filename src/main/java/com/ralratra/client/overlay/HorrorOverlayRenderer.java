package com.ralratra.client.overlay;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_9779;

/**
 * Holds one message at a time; a new showMessage replaces the one showing.
 */
@Environment(EnvType.CLIENT)
public class HorrorOverlayRenderer {

    private static String message = null;
    private static long endTime = 0;

    public static void showMessage(String text, int durationMs) {
        message = text;
        endTime = System.currentTimeMillis() + durationMs;
    }

    /**
     * Darkens the whole screen and centres the message in red, with shadow. The message is
     * cleared on the first frame after its time is up.
     */
    public static void renderOverlay(class_332 ctx, class_9779 tickCounter) {
        if (message == null) return;
        if (System.currentTimeMillis() >= endTime) {
            message = null;
            return;
        }
        int w = ctx.method_51421();
        int h = ctx.method_51443();
        ctx.method_25294(0, 0, w, h, 0x88000000);
        ctx.method_25300(class_310.method_1551().field_1772, message, w / 2, h / 2, 0xFFFF0000);
    }
}
