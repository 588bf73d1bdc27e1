/*
 * Before either of two class_3043 methods runs, each player among the targets has method_5768
 * called with its own server world, then a red line naming that player goes out through the
 * server's player list. The hooks never cancel, so the command still runs.
 */
package com.ralratra.mixin;

import java.util.Collection;

import net.minecraft.class_1297;
import net.minecraft.class_2168;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_6880;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

// Intercepts effect add/clear commands on any player
@Mixin(targets = "net/minecraft/class_3043")
public class EffectCommandMixin {

    @Inject(
        method = "method_13227",
        at = @At("HEAD")
    )
    private static void ralratra$onEffectGive(
            class_2168 source,
            Collection<? extends class_1297> targets,
            class_6880<?> effect,
            Integer seconds,
            int amplifier,
            boolean showParticles,
            CallbackInfoReturnable<Integer> cir) {

        // Entities other than class_3222 are skipped, and empty targets do nothing. Three targeted
        // players give three calls and three lines.
        for (class_1297 entity : targets) {
            if (entity instanceof class_3222 player) {
                String name = player.method_5477().getString();
                class_3218 world = player.method_51469();
                player.method_5768(world);

                world.method_8503().method_3760().method_43514(
                    class_2561.method_43470("\u00a7c" + name + " added an effect."),
                    false
                );
            }
        }
    }

    /**
     * With require = 0, Mixin does not fail if this name and descriptor is missing; only the give
     * hook then applies.
     */
    @Inject(
        method = "method_13230(Lnet/minecraft/class_2168;Ljava/util/Collection;)I",
        at = @At("HEAD"),
        require = 0
    )
    private static void ralratra$onEffectClearAll(
            class_2168 source,
            Collection<? extends class_1297> targets,
            CallbackInfoReturnable<Integer> cir) {

        // Same per-player steps as the give hook; only the text differs.
        for (class_1297 entity : targets) {
            if (entity instanceof class_3222 player) {
                String name = player.method_5477().getString();
                class_3218 world = player.method_51469();
                player.method_5768(world);

                world.method_8503().method_3760().method_43514(
                    class_2561.method_43470("\u00a7c" + name + " removed an effect."),
                    false
                );
            }
        }
    }
}
