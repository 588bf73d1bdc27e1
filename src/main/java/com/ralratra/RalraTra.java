/*
 * Sets up the server side of the horror mod when it loads. It registers eight server-to-client
 * payload types, then sounds, entities, blocks, commands and several event handlers, and hooks
 * death, chat, server-start, join and tick events. Two pieces of static state are shared with
 * other classes: MistakeEntity.pendingDeathPlayerName, which is read and cleared here, and
 * PasscodeManager's unlock state, which is reset each time a server starts. Chat that looks like a
 * passcode is taken out of normal chat and checked.
 */
package com.ralratra;

import com.ralratra.blocks.HorrorBlockRegistry;
import com.ralratra.commands.HorrorCommands;
import com.ralratra.commands.PasscodeManager;
import com.ralratra.entities.HorrorEntityRegistry;
import com.ralratra.entities.MistakeEntity;
import com.ralratra.events.ChatBotEvent;
import com.ralratra.events.CrossStructureEvent;
import com.ralratra.events.CurseResponseEvent;
import com.ralratra.events.GoodMobKillTracker;
import com.ralratra.events.HorrorEventScheduler;
import com.ralratra.events.WatcherChatEvent;
import com.ralratra.network.CameraShakePayload;
import com.ralratra.network.DlyvPayload;
import com.ralratra.network.InvertedMousePayload;
import com.ralratra.network.JumpscarePayload;
import com.ralratra.network.OpenConfigPayload;
import com.ralratra.network.OverlayPayload;
import com.ralratra.network.RenderDistancePayload;
import com.ralratra.network.ScaryEyesPayload;
import com.ralratra.sounds.HorrorSounds;

import java.util.Random;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.message.v1.ServerMessageEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3419;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RalraTra implements ModInitializer {

    public static final String MOD_ID = "ralratra";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * Shared by the chat handler to pick a wrong-passcode sound and to vary its pitch.
     */
    private static final Random RNG = new Random();

    @Override
    public void onInitialize() {
        LOGGER.info("Horror Mod initializing...");

        // Each payload ID is paired with its codec for the play phase, server to client, so these
        // packets can be encoded when sent to clients.
        PayloadTypeRegistry.playS2C().register(OverlayPayload.ID,        OverlayPayload.CODEC);
        PayloadTypeRegistry.playS2C().register(JumpscarePayload.ID,      JumpscarePayload.CODEC);
        PayloadTypeRegistry.playS2C().register(ScaryEyesPayload.ID,      ScaryEyesPayload.CODEC);
        PayloadTypeRegistry.playS2C().register(RenderDistancePayload.ID, RenderDistancePayload.CODEC);
        PayloadTypeRegistry.playS2C().register(OpenConfigPayload.ID,     OpenConfigPayload.CODEC);
        PayloadTypeRegistry.playS2C().register(CameraShakePayload.ID,    CameraShakePayload.CODEC);
        PayloadTypeRegistry.playS2C().register(DlyvPayload.ID,           DlyvPayload.CODEC);
        PayloadTypeRegistry.playS2C().register(InvertedMousePayload.ID,  InvertedMousePayload.CODEC);

        // Sounds are registered before the other registries and handlers, which use the
        // HorrorSounds fields.
        HorrorSounds.register();
        HorrorEntityRegistry.register();
        HorrorBlockRegistry.register();
        HorrorCommands.register();
        CurseResponseEvent.register();
        ChatBotEvent.register();
        GoodMobKillTracker.register();
        CrossStructureEvent.register();

        // Announce the death of the player Mistake marked
        ServerLivingEntityEvents.AFTER_DEATH.register((entity, damageSource) -> {
            if (!(entity instanceof class_3222 player)) return;
            // A single shared name, so only one marked player can be pending at a time.
            String name = MistakeEntity.pendingDeathPlayerName;
            if (name == null) return;
            // Matching is by display-name string, and the field is cleared before the broadcast,
            // so the message goes out at most once for each marking.
            if (!name.equals(player.method_5477().getString())) return;
            MistakeEntity.pendingDeathPlayerName = null;
            player.method_51469().method_8503().method_3760()
                .method_43514(class_2561.method_43470("§c" + name + " didn't want to run and died to Mistake."), false);
        });

        // Passcode chat interception
        ServerMessageEvents.ALLOW_CHAT_MESSAGE.register((message, sender, params) -> {
            // Trimming lets " 1234 " count as a four-digit attempt.
            String typed = message.method_46291().getString().trim();
            // Only players who are still locked, and only messages of exactly four digits, are
            // treated as attempts; "12345" or "12a4" pass through as normal chat.
            if (!PasscodeManager.isUnlocked(sender.method_5667()) && typed.matches("\\d{4}")) {
                if (PasscodeManager.tryUnlock(sender.method_5667(), typed)) {
                    sender.method_7353(class_2561.method_43470("§aCorrect passcode."), false);
                } else {
                    sender.method_7353(class_2561.method_43470("§cIncorrect passcode."), false);
                    // Incorrect passcode: light horror sounds only
                    class_3414[] wrong = {
                        HorrorSounds.CAVE5,
                        HorrorSounds.HORROR_AMBIENT2,
                    };
                    // Volume is 0.6 and pitch falls between 0.9 and 1.1; the sound plays at the
                    // sender's block position.
                    sender.method_51469().method_8396(null, sender.method_24515(),
                        wrong[RNG.nextInt(wrong.length)],
                        class_3419.field_15250, 0.6f, 0.9f + RNG.nextFloat() * 0.2f);
                }
                // Both right and wrong attempts are cancelled, so a passcode never reaches other
                // players' chat.
                return false;
            }
            return true;
        });

        ServerLifecycleEvents.SERVER_STARTED.register(server -> {
            LOGGER.info("Horror Mod active on server.");
            // Unlocks do not carry over from one server start to the next.
            PasscodeManager.clearAll();
        });

        // Re-sync the joining player through the player manager on the server thread
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            // The work is queued with server.execute instead of running inside the join callback.
            server.execute(() -> server.method_3760()
                .method_14576(handler.field_14140));
        });

        // Order within each tick: the scheduler, then the watcher chat, then
        // CurseResponseEvent.tick for each element of server.method_3738().
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            HorrorEventScheduler.tick(server);
            WatcherChatEvent.tick(server);
            server.method_3738().forEach(CurseResponseEvent::tick);
        });
    }
}
