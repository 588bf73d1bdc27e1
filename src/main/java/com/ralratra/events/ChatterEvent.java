/*
 * Broadcasts one of the four fixed lines, picked uniformly at random, to every player on the
 * server, prefixed with the bot's name so it reads like a chat message.
 */
package com.ralratra.events;

import java.util.Random;

import net.minecraft.class_2561;
import net.minecraft.server.MinecraftServer;

/**
 * The chat bot speaks up unasked, to everyone.
 */
public class ChatterEvent {

    private static final Random RNG = new Random();
    private static final String BOT_NAME = "§7<XD_lolsiesxX> ";

    private static final String[] LINES = {
        "i can see you.",
        "don't turn around.",
        "you're not alone here.",
        "it's getting closer."
    };

    public static void trigger(MinecraftServer server) {
        String line = LINES[RNG.nextInt(LINES.length)];
        server.method_3760().method_43514(class_2561.method_43470(BOT_NAME + line), false);
    }
}
