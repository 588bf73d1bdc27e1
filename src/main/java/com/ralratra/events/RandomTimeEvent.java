/*
 * Sets the overworld's time to a uniform value from 0 to 23999 ticks, anywhere in one day, and
 * logs it; a server without an overworld is left alone.
 */
package com.ralratra.events;

import com.ralratra.RalraTra;

import java.util.Random;

import net.minecraft.class_1937;
import net.minecraft.class_3218;
import net.minecraft.server.MinecraftServer;

// Jumps the overworld to a random time of day
public class RandomTimeEvent {

    private static final Random RNG = new Random();

    public static void trigger(MinecraftServer server) {
        class_3218 overworld = server.method_3847(class_1937.field_25179);
        if (overworld == null) return;
        int time = RNG.nextInt(24000);
        overworld.method_29199(time);
        RalraTra.LOGGER.info("Time of day set to " + time);
    }
}
