// Stand-in for Minecraft's EffectCommand (intermediary class_3043): effect give <player> <effect>, effect clear <player>.
package net.minecraft;

import java.util.Collection;
import java.util.List;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.fabricmc.loader.Loader;

public class class_3043 {

    /**
     * Sets no permission requirement, unlike Minecraft, which needs level 2.
     */
    public static void method_13224(CommandDispatcher<class_2168> dispatcher) {
        ArgumentType<class_2960> effect = reader -> class_2960.method_60654(reader.readUnquotedString());
        dispatcher.register(class_2170.method_9247("effect")
            .then(class_2170.method_9247("give").then(class_2170.method_9244("targets", class_2186.method_9305())
                .then(class_2170.method_9244("effect", effect).executes(context -> method_13227(context.getSource(),
                    targets(context), new class_6880.class_6883<>(context.getArgument("effect", class_2960.class)), null, 0, true)))))
            .then(class_2170.method_9247("clear").then(class_2170.method_9244("targets", class_2186.method_9305())
                .executes(context -> method_13230(context.getSource(), targets(context))))));
    }

    private static List<class_3222> targets(CommandContext<class_2168> context) throws CommandSyntaxException {
        return List.of(class_2186.method_9315(context, "targets"));
    }

    /**
     * Reports success for every target whatever happens, where Minecraft counts only targets the
     * effect was applied to and fails when none.
     */
    private static int method_13227(class_2168 source, Collection<? extends class_1297> targets, class_6880<?> effect,
                                    Integer seconds, int amplifier, boolean showParticles) {
        Loader.inject("method_13227", source, targets, effect, seconds, amplifier, showParticles);
        source.method_9226(() -> class_2561.method_43470("Applied effect " + effect.comp_349() + " to " + targets.size() + " target(s)"), true);
        return targets.size();
    }

    private static int method_13230(class_2168 source, Collection<? extends class_1297> targets) {
        Loader.inject("method_13230", source, targets);
        source.method_9226(() -> class_2561.method_43470("Removed every effect from " + targets.size() + " target(s)"), true);
        return targets.size();
    }
}
