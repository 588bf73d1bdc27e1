/*
 * Registers eleven sound events under the ralratra namespace as static constants. Registration
 * happens in the field initializers, which run in declaration order when the class is first
 * initialized.
 */
package com.ralratra.sounds;

import com.ralratra.RalraTra;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_7923;

public class HorrorSounds {

    // jumpscare
    public static final class_3414 HORROR_JUMPSCARE = register("horror_jumpscare");

    // ambient / jumpscare flavour sounds
    public static final class_3414 HORROR_AMBIENT1  = register("horror_ambient1");
    public static final class_3414 HORROR_AMBIENT2  = register("horror_ambient2");
    public static final class_3414 HORROR_AMBIENT3  = register("horror_ambient3");
    public static final class_3414 HORROR_AMBIENT4  = register("horror_ambient4");
    public static final class_3414 HORROR_AMBIENT5  = register("horror_ambient5");
    public static final class_3414 WHY              = register("why");
    public static final class_3414 CAVE1            = register("cave1");
    public static final class_3414 CAVE2            = register("cave2");
    public static final class_3414 CAVE5            = register("cave5");
    public static final class_3414 DLYV_JUMPSCARE   = register("dlyv_jumpscare");

    /**
     * Each name becomes the id ralratra:<name>, so "cave1" registers as ralratra:cave1.
     */
    private static class_3414 register(String name) {
        class_2960 id = class_2960.method_60655("ralratra", name);
        // Builds the sound value from the same id it is registered under. The registry in
        // class_7923.field_41172 receives it, and the registered value becomes the constant.
        return class_2378.method_10230(class_7923.field_41172, id, class_3414.method_47908(id));
    }

    /**
     * Only logs a line, but calling it forces class initialization. If that has not happened yet,
     * every register(String) initializer above runs first.
     */
    public static void register() {
        RalraTra.LOGGER.info("Registering Horror sounds...");
    }
}
