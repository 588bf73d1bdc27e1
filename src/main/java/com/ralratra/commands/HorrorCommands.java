/*
 * Registers the /horror command tree on the server. The speed branch reads or sets the event speed
 * level through HorrorConfig, and the other branches each send one payload: config goes to the
 * caller, while jumpscare, shake, dlyv and renderdistance go to a named player. Every send goes
 * through send, which also reports back to the command source, and tellSpeed reports the level.
 * The requires check guards the root, so no branch is reachable by a player PasscodeManager has
 * not unlocked.
 */
package com.ralratra.commands;

import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.ralratra.config.HorrorConfig;
import com.ralratra.network.CameraShakePayload;
import com.ralratra.network.DlyvPayload;
import com.ralratra.network.JumpscarePayload;
import com.ralratra.network.OpenConfigPayload;
import com.ralratra.network.RenderDistancePayload;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2186;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_8710;

/**
 * The /horror tree. Its requires hides the whole tree from anyone who has not entered the
 * passcode, so for them the command does not exist.
 */
public class HorrorCommands {

    public static void register() {
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> dispatcher.register(
            class_2170.method_9247("horror")
                .requires(src -> {
                    // A source with no player behind it gets null here and fails the check, so the
                    // tree is closed to it as well.
                    class_3222 p = src.method_44023();
                    return p != null && PasscodeManager.isUnlocked(p.method_5667());
                })
                .then(class_2170.method_9247("speed")
                    .executes(ctx -> tellSpeed(ctx.getSource()))
                    .then(class_2170.method_9244("level", IntegerArgumentType.integer(1, 100))
                        .executes(ctx -> {
                            // The parser already limits the level to 1..100, so this can set
                            // levels above 10, which the config screen's cycling never reaches.
                            HorrorConfig.setEventSpeedLevel(IntegerArgumentType.getInteger(ctx, "level"));
                            return tellSpeed(ctx.getSource());
                        })))
                .then(class_2170.method_9247("config")
                    .executes(ctx -> send(ctx.getSource(), ctx.getSource().method_9207(),
                        new OpenConfigPayload(), "the config screen")))
                .then(toPlayer("jumpscare", new JumpscarePayload(), "a jumpscare"))
                .then(toPlayer("shake", new CameraShakePayload(), "a camera shake"))
                .then(toPlayer("dlyv", new DlyvPayload(), "dlyv"))
                .then(class_2170.method_9247("renderdistance")
                    .then(class_2170.method_9244("player", class_2186.method_9305())
                        .then(class_2170.method_9244("chunks", IntegerArgumentType.integer(2, 32))
                            .executes(ctx -> {
                                // The parser limits chunks to 2..32 before this runs; the number
                                // travels in the payload to the target's client.
                                int chunks = IntegerArgumentType.getInteger(ctx, "chunks");
                                return send(ctx.getSource(), class_2186.method_9315(ctx, "player"),
                                    new RenderDistancePayload(chunks), "render distance " + chunks);
                            }))))
        ));
    }

    /** /horror <name> <player>: sends one field-less payload to that player. */
    private static LiteralArgumentBuilder<class_2168> toPlayer(String name, class_8710 payload, String what) {
        // The same payload object passed in is sent on every run of this node, so it carries
        // nothing that changes between sends.
        return class_2170.method_9247(name)
            .then(class_2170.method_9244("player", class_2186.method_9305())
                .executes(ctx -> send(ctx.getSource(), class_2186.method_9315(ctx, "player"), payload, what)));
    }

    /**
     * Only the source sees the label; returning 1 counts as one success for the dispatcher.
     */
    private static int tellSpeed(class_2168 source) {
        String label = HorrorConfig.coloredLabel(HorrorConfig.getEventSpeedLevel());
        source.method_9226(() -> class_2561.method_43470(label), false);
        return 1;
    }

    /**
     * The payload goes out before the source is told, and the false argument keeps the feedback
     * from being broadcast to other operators.
     */
    private static int send(class_2168 source, class_3222 target, class_8710 payload, String what) {
        ServerPlayNetworking.send(target, payload);
        String name = target.method_5477().getString();
        source.method_9226(() -> class_2561.method_43470("§7Sent " + what + " to " + name + "."), false);
        return 1;
    }
}
