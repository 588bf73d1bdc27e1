// Stand-in for Minecraft's ServerPlayerEntity (intermediary class_3222).
package net.minecraft;

import net.minecraft.server.MinecraftServer;

/**
 * Messages are printed to the console rather than sent to the client as packets, which is what the
 * game does.
 */
public class class_3222 extends class_1657 {

    public final class_3244 field_13987 = new class_3244(this);

    public class_3222(class_3218 world, String name) {
        super(world, name);
    }

    public class_3218 method_51469() {
        return (class_3218) world;
    }

    public void method_7353(class_2561 message, boolean overlay) {
        MinecraftServer.print("[to " + name + "] " + message.getString());
    }

    public class_3222 method_61275(class_5454 target) {
        world.entities.remove(this);
        target.comp_2820().method_8649(this);
        method_5808(target.position().field_1352, target.position().field_1351, target.position().field_1350,
            target.comp_2823(), target.comp_2824());
        MinecraftServer.print("[teleport] " + name + " -> " + target.comp_2820().method_27983().method_29177() + " "
            + MinecraftServer.xyz(x, y, z));
        target.transition().onTransition(this);
        return this;
    }
}
