// Stand-in for Minecraft's ServerWorld (intermediary class_3218).
package net.minecraft;

import java.util.List;
import java.util.function.BooleanSupplier;

import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {

    public class_3218(MinecraftServer server, class_5321<class_1937> key, boolean flat) {
        super(server, key, flat);
    }

    public Iterable<class_1297> method_27909() {
        return entities;
    }

    public void method_29199(long timeOfDay) {
        this.timeOfDay = timeOfDay;
    }

    /** One world tick: time, the entities, then each player touching the blocks at its feet and head. */
    public void method_18765(BooleanSupplier shouldKeepTicking) {
        // Always advances the time of day; Minecraft does so only while the daylight-cycle game
        // rule is on.
        timeOfDay++;
        for (class_1297 entity : entities) {
            if (!entity.method_31481()) entity.method_5773();
        }
        entities.removeIf(class_1297::method_31481);
        for (class_3222 player : method_18456()) {
            for (class_2338 pos : List.of(player.method_24515(), player.method_24515().method_10084())) {
                class_2680 state = method_8320(pos);
                if (!state.method_26215()) state.method_26204().method_9548(state, this, pos, player, new class_10774(), true);
            }
        }
    }
}
