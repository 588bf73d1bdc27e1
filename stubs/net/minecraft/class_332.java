// Stand-in for Minecraft's DrawContext (intermediary class_332): a 427x240 HUD that records its draw calls.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.pipeline.RenderPipeline;

/**
 * Draws nothing, unlike the game: each call is logged as text, and the window is fixed at 427 by
 * 240.
 */
public class class_332 {

    final List<String> calls = new ArrayList<>();

    public int method_51421() {
        return 427;
    }

    public int method_51443() {
        return 240;
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        calls.add(String.format("fill %d %d %d %d #%08X", x1, y1, x2, y2, color));
    }

    public void method_25300(class_327 textRenderer, String text, int centerX, int y, int color) {
        calls.add(String.format("text \"%s\" %d %d #%08X", text, centerX, y, color));
    }

    public void method_25290(RenderPipeline pipeline, class_2960 texture, int x, int y, float u, float v,
                             int width, int height, int textureWidth, int textureHeight) {
        class_310.checkTexture(texture);
        calls.add(String.format("texture %s %d %d %dx%d", texture, x, y, width, height));
    }
}
