/*
 * Registers one client receiver for each of eight server payload types, and each receiver hands
 * its work to the client through context.client().execute. The receivers keep no state of their
 * own. They drive HorrorOverlayRenderer, ScaryEyesRenderer and CameraShakeHandler, or change
 * values in the client's field_1690 options. Two handlers, DLYV and inverted mouse, call
 * method_1640 after changing an option. The render distance handler never calls it.
 */
package com.ralratra.client.network;

import com.ralratra.client.handler.CameraShakeHandler;
import com.ralratra.client.overlay.HorrorOverlayRenderer;
import com.ralratra.client.overlay.ScaryEyesRenderer;
import com.ralratra.client.screen.HorrorConfigScreen;
import com.ralratra.network.CameraShakePayload;
import com.ralratra.network.DlyvPayload;
import com.ralratra.network.InvertedMousePayload;
import com.ralratra.network.JumpscarePayload;
import com.ralratra.network.OpenConfigPayload;
import com.ralratra.network.OverlayPayload;
import com.ralratra.network.RenderDistancePayload;
import com.ralratra.network.ScaryEyesPayload;
import com.ralratra.sounds.HorrorSounds;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1109;
import net.minecraft.class_310;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

/**
 * Registers all client-side networking receivers.
 * This is the server->client packet handler.
 */
@Environment(EnvType.CLIENT)
public class HorrorClientPackets {

    public static void register() {

        // Overlay message
        ClientPlayNetworking.registerGlobalReceiver(OverlayPayload.ID, (payload, context) -> {
            // Message and duration are copied out before execute, so the queued task holds plain
            // values rather than the payload.
            String message = payload.message();
            int duration = payload.duration();

            context.client().execute(() ->
                    HorrorOverlayRenderer.showMessage(message, duration)
            );
        });

        // Jumpscare - sound + overlay flash
        ClientPlayNetworking.registerGlobalReceiver(JumpscarePayload.ID, (payload, context) -> {
            // The sound plays only when method_1483() returns non-null, but the overlay flash
            // below is shown in either case.
            context.client().execute(() -> {
                class_310 client = context.client();

                // Play a scare sound locally
                if (client.method_1483() != null) {
                    client.method_1483().method_4873(
                            class_1109.method_4757(
                                    class_3417.field_14564.comp_349(),
                                    0.5F, 5.0F
                            )
                    );
                }

                // Show a brief red flash using the overlay system
                HorrorOverlayRenderer.showMessage("§c§l§k!!!!", 1500);
            });
        });

        // Scary eyes - show eye texture
        ClientPlayNetworking.registerGlobalReceiver(ScaryEyesPayload.ID, (payload, context) -> {
            context.client().execute(() -> {
                // The flag picks which payload fields are used. Flashing uses textureType,
                // flashes, onMs and offMs, and the other branch uses only durationTicks and
                // textureType. Note that show takes the duration first and the texture second.
                if (payload.flashing()) {
                    ScaryEyesRenderer.showFlashing(payload.textureType(), payload.flashes(), payload.onMs(), payload.offMs());
                } else {
                    ScaryEyesRenderer.show(payload.durationTicks(), payload.textureType());
                }
            });
        });

        // Render distance change - sets the client view distance to the sent value
        ClientPlayNetworking.registerGlobalReceiver(RenderDistancePayload.ID, (payload, context) -> {
            // Any int the server sends is passed through unchanged, with no clamping here.
            int distance = payload.distance();
            context.client().execute(() -> {
                class_310 client = context.client();
                // With no options object the change is dropped silently rather than retried.
                if (client.field_1690 != null) {
                    // Set render distance directly via the game options (not saved)
                    client.field_1690.method_42503().method_41748(distance);
                }
            });
        });

        // Open mod config screen
        ClientPlayNetworking.registerGlobalReceiver(OpenConfigPayload.ID, (payload, context) ->
                context.client().execute(() ->
                        context.client().method_1507(new HorrorConfigScreen())
                )
        );

        // Camera shake
        ClientPlayNetworking.registerGlobalReceiver(CameraShakePayload.ID, (payload, context) ->
                context.client().execute(CameraShakeHandler::trigger)
        );

        // DLYV Jumpscare
        ClientPlayNetworking.registerGlobalReceiver(DlyvPayload.ID, (payload, context) -> {
            context.client().execute(() -> {
                class_310 client = context.client();
                // An early return here also skips the sound and the eyes, not just the volume
                // change.
                if (client.field_1690 == null) return;
                
                // Raise a near-muted master volume to full before playing the sound
                double currentVolume = client.field_1690.method_45578(class_3419.field_15250).method_41753();
                // For example, a master volume of 0.10 becomes 1.0 and method_1640 runs. A volume
                // of 0.15 or above is left as it is, and nothing is written.
                if (currentVolume < 0.15) {
                    client.field_1690.method_45578(class_3419.field_15250).method_41748(1.0);
                    client.field_1690.method_1640();
                }
                
                // The volume change above happens before the sound starts, so a raised volume
                // already applies to this sound.
                if (client.method_1483() != null) {
                    client.method_1483().method_4873(
                            class_1109.method_4757(
                                    HorrorSounds.DLYV_JUMPSCARE,
                                    1.0F, 1.0F
                            )
                    );
                }
                
                // Fixed arguments in the order used at the flashing call above: texture type 6, 5
                // flashes, 300 ms on and 200 ms off. That is about 2.5 s if each flash is one on
                // period plus one off period.
                ScaryEyesRenderer.showFlashing(6, 5, 300, 200);
            });
        });

        // Toggles inverted mouse look on the client dynamically
        ClientPlayNetworking.registerGlobalReceiver(
                InvertedMousePayload.ID,
                (payload, context) -> context.client().execute(() -> {

                    class_310 client = context.client();
                    if (client.field_1690 == null) return;

                    // The payload's boolean is written as is, so this one payload type both turns
                    // inversion on and turns it off. method_1640 then runs every time, unlike the
                    // volume path.
                    client.field_1690.method_42438().method_41748(payload.inverted());
                    client.field_1690.method_1640();

        }));
    }
}
