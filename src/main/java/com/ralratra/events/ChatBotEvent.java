/*
 * Answers fixed chat phrases with delayed replies from a fake player name. Some replies also play
 * a sound, deal damage, kick the player, broadcast a line, or spawn a stalker behind the speaker.
 * Every action is timed on one daemon scheduler thread and then handed to the server thread
 * through its execute call, so game state is only changed there. Messages are lower-cased and
 * trimmed before an exact match, and replies arrive 2.5 seconds after the message. A shared flag
 * allows one chat-spawned stalker at a time.
 */
package com.ralratra.events;

import com.ralratra.entities.HorrorEntityRegistry;
import com.ralratra.entities.StalkerEntity;
import com.ralratra.network.ScaryEyesPayload;
import com.ralratra.sounds.HorrorSounds;

import java.util.Random;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import net.fabricmc.fabric.api.message.v1.ServerMessageEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3419;
import net.minecraft.class_3730;

public class ChatBotEvent {

    /**
     * A single thread, so scheduled tasks fire one at a time.
     */
    private static final ScheduledExecutorService SCHEDULER = Executors.newSingleThreadScheduledExecutor(task -> {
        Thread thread = new Thread(task);
        thread.setDaemon(true); // keeps no process alive once the server has stopped
        return thread;
    });
    private static final Random RANDOM = new Random();
    /**
     * Gray prefix that makes broadcast lines look like a player's chat message.
     */
    private static final String BOT_NAME = "§7<XD_lolsiesxX> ";

    /**
     * Set when a chat stalker is scheduled, and cleared when it is despawned or fails to be
     * created.
     */
    private static boolean stalkerFromChatActive = false;

    public static void register() {
        ServerMessageEvents.CHAT_MESSAGE.register((message, sender, params) -> {
            // Lower-casing and trimming means "  Hello? " matches "hello?", but punctuation must
            // still match, so "weirdo" without the period does nothing.
            String msg = message.method_46291().getString().toLowerCase().trim();
            handleMessage(msg, sender);
        });
    }

    /**
     * Each branch compares the whole normalized message, and unmatched messages do nothing.
     */
    private static void handleMessage(String msg, class_3222 player) {
        class_3218 world = player.method_51469();

        if (msg.equals("hello?")) {
            delayedReply(player, world, "get out", 0);

        } else if (msg.equals("null")) {
            delayedReply(player, world, "died.", 0);

        } else if (msg.equals("where are you?")) {
            delayedReply(player, world, "behind you.", 0);
            // The check-and-set stops repeated "where are you?" messages from queueing more
            // stalkers until the current one is gone.
            if (!stalkerFromChatActive) {
                stalkerFromChatActive = true;
                // Spawn the stalker as the bot's reply arrives
                SCHEDULER.schedule(() -> world.method_8503().execute(() ->
                        spawnChatStalker(player, world)
                ), 2500, TimeUnit.MILLISECONDS);
            }

        } else if (msg.equals("why are you doing this?")) {
            delayedReply(player, world, "revenge.", 0);

        } else if (msg.equals("stop")) {
            delayedReply(player, world, "no.", 0);

        } else if (msg.equals("you're scary")) {
            delayedReply(player, world, "i know.", 0);
            class_3414[] ambients = {
                    HorrorSounds.HORROR_AMBIENT1, HorrorSounds.HORROR_AMBIENT2,
                    HorrorSounds.HORROR_AMBIENT3, HorrorSounds.HORROR_AMBIENT4,
                    HorrorSounds.HORROR_AMBIENT5
            };
            // The sound is picked when the message arrives and played 2.5 seconds later at the
            // player's position at that moment.
            class_3414 chosen = ambients[RANDOM.nextInt(ambients.length)];
            SCHEDULER.schedule(() -> world.method_8503().execute(() ->
                    world.method_8396(null, player.method_24515(), chosen,
                            class_3419.field_15250, 2.0f, 1.0f)
            ), 2500, TimeUnit.MILLISECONDS);

        } else if (msg.equals("leave")) {
            delayedReply(player, world, "okay", 0);
            // 1 second after the reply: kick
            SCHEDULER.schedule(() -> world.method_8503().execute(() ->
                    player.field_13987.method_52396(class_2561.method_43470("just kidding"))
            ), 3500, TimeUnit.MILLISECONDS);

        } else if (msg.equals("you're a freak") || msg.equals("you are a freak")) {
            delayedReply(player, world, "says who?", 0);
            // 600ms more: trolls the player (server broadcast)
            SCHEDULER.schedule(() -> world.method_8503().execute(() ->
                    world.method_8503().method_3760().method_43514(
                            class_2561.method_43470(BOT_NAME + player.method_5477().getString() + "."),
                            false
                    )
            ), 3100, TimeUnit.MILLISECONDS);

        } else if (msg.equals("death")) {
            // 4.0 damage points is two hearts.
            delayedReply(player, world, "for you.", 0);
            // Hurt the player as the reply arrives
            SCHEDULER.schedule(() -> world.method_8503().execute(() ->
                    player.method_64397(world, world.method_48963().method_48830(), 4.0f)
            ), 2500, TimeUnit.MILLISECONDS);

        } else if (msg.equals("weirdo.")) {
            delayedReply(player, world, "look in the mirror first.", 0);

        } else if (msg.equals("2015")) {
            delayedReply(player, world, "...", 0);
            // Fires 5.5 seconds after the message, 3 seconds after the "..." reply; the kick is
            // scheduled from inside it, so it lands 2 seconds later, at 7.5 seconds.
            SCHEDULER.schedule(() -> world.method_8503().execute(() -> {
                ServerPlayNetworking.send(player, new ScaryEyesPayload(40, ScaryEyesPayload.TYPE_SCARY));
                world.method_8396(null, player.method_24515(), HorrorSounds.HORROR_JUMPSCARE,
                        class_3419.field_15250, 2.0f, 0.8f);
                SCHEDULER.schedule(() -> world.method_8503().execute(() ->
                        player.field_13987.method_52396(class_2561.method_43470("we're not talking about that year."))
                ), 2, TimeUnit.SECONDS);
            }), 5500, TimeUnit.MILLISECONDS);

        } else if (msg.equals("you're a nobody") || msg.equals("you are a nobody")) {
            delayedReply(player, world, "better than nothing like you.", 0);
        }
    }

    /** Sends bot chat reply after 2.5 seconds + extraDelayMs. */
    private static void delayedReply(class_3222 player, class_3218 world, String text, long extraDelayMs) {
        // Every caller passes 0, so replies arrive 2.5 seconds after the message; the broadcast
        // goes to the whole server, not only the sender.
        SCHEDULER.schedule(() -> world.method_8503().execute(() ->
                world.method_8503().method_3760().method_43514(
                        class_2561.method_43470(BOT_NAME + text),
                        false
                )
        ), 2500 + extraDelayMs, TimeUnit.MILLISECONDS);
    }

    /**
     * Places a stalker 8 blocks behind where the player faces at spawn time, turns it toward the
     * player and removes it 5 seconds later.
     */
    private static void spawnChatStalker(class_3222 player, class_3218 world) {
        // Spawn approx 8 blocks directly behind the player
        // Adding 180 turns the facing direction round. Yaw 0 puts the spawn at about x, z - 8.
        float yawRad = (float) Math.toRadians(player.method_36454() + 180);
        // Yaw 90 gives yawRad of 270 degrees: sin is -1 and cos is 0, so the spawn lands at x + 8,
        // z.
        double bx = player.method_23317() - Math.sin(yawRad) * 8.0;
        double bz = player.method_23321() + Math.cos(yawRad) * 8.0;
        // Snapped to a block position at the player's height.
        class_2338 spawnPos = class_2338.method_49637(bx, player.method_23318(), bz);

        StalkerEntity stalker = HorrorEntityRegistry.STALKER.method_5883(world, class_3730.field_16471);
        if (stalker == null) {
            // Reset flag so next "where are you?" can try again
            stalkerFromChatActive = false;
            return;
        }
        double dx = player.method_23317() - spawnPos.method_10263();
        double dz = player.method_23321() - spawnPos.method_10260();
        // Turns the stalker from its block toward the player: for a spawn 8 blocks on the -z side,
        // dz is 8 and dx is about 0, atan2 gives 90, and minus 90 gives yaw 0, which faces +z
        // toward the player.
        float spawnYaw = (float) Math.toDegrees(Math.atan2(dz, dx)) - 90f;
        // The 0.5 offsets centre it in the block.
        stalker.method_5808(
                spawnPos.method_10263() + 0.5, spawnPos.method_10264(), spawnPos.method_10260() + 0.5,
                spawnYaw, 0f);
        stalker.setChatSpawned(true);
        world.method_8649(stalker);

        // Despawn after 5 seconds
        SCHEDULER.schedule(() -> world.method_8503().execute(() -> {
            if (!stalker.method_31481()) {
                stalker.method_31472();
            }
            stalkerFromChatActive = false;
        }), 5, TimeUnit.SECONDS);
    }

    /** Returns true if a ChatBot response stalker is currently active (avoids duplicates). */
    public static boolean isStalkerFromChatActive() {
        return stalkerFromChatActive;
    }
}
