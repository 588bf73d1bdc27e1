/*
 * Sets up the client side of the mod. It registers renderers for the two mod entities, draws two
 * overlays on every HUD frame and hands packet handling to HorrorClientPackets. A client tick
 * handler reads the master volume about once a second. When the volume is below 0.1, it sets it
 * back to full, saves the options, plays the dlyv sound and starts the scary-eyes flashing.
 */
package com.ralratra.client;

import com.ralratra.client.network.HorrorClientPackets;
import com.ralratra.client.overlay.HorrorOverlayRenderer;
import com.ralratra.client.overlay.ScaryEyesRenderer;
import com.ralratra.client.renderer.MistakeEntityRenderer;
import com.ralratra.client.renderer.StalkerEntityRenderer;
import com.ralratra.entities.HorrorEntityRegistry;
import com.ralratra.sounds.HorrorSounds;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1109;
import net.minecraft.class_3419;

@Environment(EnvType.CLIENT)
public class RalraTraClient implements ClientModInitializer {

    /**
     * The check runs on every 20th tick, about once a second at 20 ticks per second.
     */
    private static final int VOLUME_CHECK_INTERVAL = 20; // ticks ~1s
    /**
     * Only the tick lambda of this instance uses this counter.
     */
    private int volumeCheckTimer = 0;

    @Override
    public void onInitializeClient() {

        EntityRendererRegistry.register(
            HorrorEntityRegistry.STALKER,
            StalkerEntityRenderer::new
        );
        EntityRendererRegistry.register(
            HorrorEntityRegistry.MISTAKE,
            MistakeEntityRenderer::new
        );

        // Overlay + scary-eye flashes — fires every HUD frame
        HudRenderCallback.EVENT.register((context, tickCounter) -> {
            HorrorOverlayRenderer.renderOverlay(context, tickCounter);
            ScaryEyesRenderer.renderOverlay(context, tickCounter);
        });

        // dlyv scare trigger — watches for player muting their volume
        ClientTickEvents.END_CLIENT_TICK.register(mc -> {
            // No check runs while there is no player or world, such as on the title screen, and
            // these ticks do not advance the counter.
            if (mc.field_1724 == null || mc.field_1687 == null) return;
            if (mc.field_1690 == null) return;

            volumeCheckTimer++;
            if (volumeCheckTimer < VOLUME_CHECK_INTERVAL) return;
            volumeCheckTimer = 0;

            double masterVol = mc.field_1690.method_45578(class_3419.field_15250).method_41753();
            // The master volume is a fraction from 0 to 1. A value of 0.05 triggers the scare,
            // while 0.1 does not.
            if (masterVol < 0.1) {
                // They tried to mute — force it back and scare them
                mc.field_1690.method_45578(class_3419.field_15250).method_41748(1.0);
                // The options are written out so the restored volume is kept, not only held in
                // memory.
                mc.field_1690.method_1640();

                // Play the dlyv sound at full volume
                if (mc.method_1483() != null) {
                    mc.method_1483().method_4873(
                        class_1109.method_4757(
                            HorrorSounds.DLYV_JUMPSCARE, 1.0f, 1.0f
                        )
                    );
                }

                // Trigger scary eyes
                ScaryEyesRenderer.showFlashing(6, 5, 300, 200);
            }
        });

        HorrorClientPackets.register();
    }
}
