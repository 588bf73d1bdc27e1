/*
 * Holds one global event-speed level and turns it into tick delays and a chat label. The setter
 * clamps the level to 1..100. The delay getters read it from two lookup tables for levels up to 10
 * and from a linear formula above that. The label reuses the same delays to print a timing hint.
 * All state is the single static field, so every caller shares it.
 */
package com.ralratra.config;

/**
 * Simple in-memory event speed setting.
 * eventSpeedLevel: 1 = very slow, 10 = very fast; values up to 100 are accepted.
 *
 * All delays are measured in server ticks (20 per second).
 */
public class HorrorConfig {

    private static int eventSpeedLevel = 2;

    public static int getEventSpeedLevel() { return eventSpeedLevel; }

    public static void setEventSpeedLevel(int v) {
        // Clamps any input, so 0 or -5 become 1 and 250 becomes 100; the getters only ever see
        // 1..100 through this setter.
        eventSpeedLevel = Math.max(1, Math.min(100, v));
    }

    /** Minimum ticks between events. */
    public static int getMinDelay() {
        // Index 0 pads the table so each level 1-10 reads its own entry.
        int[] base = {
            0, 12000, 10800, 8400, 7200, 6000, 3600, 2400, 2400, 1200, 1200
        };
        if (eventSpeedLevel <= 10) return base[eventSpeedLevel];
        // Above level 10 each step removes 12 ticks from 1200: level 20 gives 1080, and level 100
        // gives 120, which is above the floor of 100.
        return Math.max(100, 1200 - (eventSpeedLevel - 10) * 12);
    }

    /** Maximum ticks between events. */
    public static int getMaxDelay() {
        int[] base = {
            0, 18000, 15600, 13200, 10800, 8400, 7200, 4800, 2400, 1800, 1200
        };
        if (eventSpeedLevel <= 10) return base[eventSpeedLevel];
        // Above level 10 the maximum is the minimum plus 50, but at least 200: level 20 gives
        // 1130, and level 100 gives max(200, 170) = 200.
        return Math.max(200, getMinDelay() + 50);
    }

    /**
     * Levels 1-3 are green, 4-5 yellow, 6-7 gold, 8 red, 9 dark red, and 10 or above bold dark
     * red, using Minecraft section-sign formatting codes.
     */
    public static String coloredLabel(int level) {
        String color;
        if (level <= 3) color = "§a";
        else if (level <= 5) color = "§e";
        else if (level <= 7) color = "§6";
        else if (level == 8) color = "§c";
        else if (level == 9) color = "§4";
        else if (level == 10) color = "§4§l";
        else color = "§4§l";
        return color + "Event speed: level " + level + getTimingNote(level);
    }

    private static String getTimingNote(int level) {
        if (level == 1) return " §7(~10-15 min)";
        if (level == 2) return " §7(~9-13 min) [default]";
        if (level == 3) return " §7(~7-11 min)";
        if (level == 4) return " §7(~6-9 min)";
        if (level == 5) return " §7(~5-7 min)";
        if (level == 6) return " §7(~3-6 min)";
        if (level == 7) return " §7(~2-4 min)";
        if (level == 8) return " §7(~2 min)";
        if (level == 9) return " §7(~1-1.5 min)";
        if (level == 10) return " §7(~1 min)";
        // Above level 10 the hint is computed: level 40 gives 1200 - 360 = 840 ticks, 840 / 20 =
        // 42, shown as ~42s.
        int minDelay = getMinDelay(level);
        int secs = minDelay / 20;
        return " §7(~" + secs + "s)";
    }

    private static int getMinDelay(int level) {
        if (level <= 10) {
            // Temporarily swaps the shared level so the table lookup in getMinDelay() can be
            // reused, then restores it before returning.
            int saved = eventSpeedLevel;
            eventSpeedLevel = level;
            int result = getMinDelay();
            eventSpeedLevel = saved;
            return result;
        }
        // Same formula as getMinDelay() above level 10, applied to the given level instead of the
        // stored one.
        return Math.max(100, 1200 - (level - 10) * 12);
    }
}
