// Stand-in for Minecraft's World (intermediary class_1937): the blocks, entities and time of one world.
package net.minecraft;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.server.MinecraftServer;

public abstract class class_1937 implements class_1922 {

    public static final class_5321<class_1937> field_25179 =
        class_5321.method_29179(class_7924.field_41223, class_2960.method_60656("overworld"));

    private final MinecraftServer server;
    private final class_5321<class_1937> key;
    /** A flat world is grass below y=64 wherever nothing was set; any other world is void. */
    private final boolean flat;
    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    private final Map<class_2338, class_2586> blockEntities = new HashMap<>();
    final List<class_1297> entities = new CopyOnWriteArrayList<>();
    private final class_5819 random = new class_5819();
    private final class_8109 damageSources = new class_8109();
    long timeOfDay;

    protected class_1937(MinecraftServer server, class_5321<class_1937> key, boolean flat) {
        this.server = server;
        this.key = key;
        this.flat = flat;
    }

    public boolean method_8608() {
        return false;
    }

    public MinecraftServer method_8503() {
        return server;
    }

    public class_5321<class_1937> method_27983() {
        return key;
    }

    public class_5819 method_8409() {
        return random;
    }

    public class_8109 method_48963() {
        return damageSources;
    }

    public long method_8532() {
        return timeOfDay;
    }

    @Override
    public class_2680 method_8320(class_2338 pos) {
        class_2680 state = blocks.get(pos);
        if (state != null) return state;
        return (flat && pos.y() < 64 ? class_2246.field_10219 : class_2246.field_10124).method_9564();
    }

    /**
     * Always returns true at any height, whereas Minecraft returns false outside the build limits
     * or when the state does not change.
     */
    public boolean method_8501(class_2338 pos, class_2680 state) {
        blocks.put(pos, state);
        class_2586 blockEntity = state.method_26204().method_10123(pos, state);
        if (blockEntity == null) blockEntities.remove(pos);
        else blockEntities.put(pos, blockEntity);
        return true;
    }

    public class_2586 method_8321(class_2338 pos) {
        return blockEntities.get(pos);
    }

    /** The first free position above the highest non-air block of the column. */
    public class_2338 method_8598(class_2902.class_2903 type, class_2338 pos) {
        // The heightmap type is ignored; in Minecraft it decides which blocks count as the top.
        for (int y = 319; y >= -64; y--) {
            if (!method_8320(new class_2338(pos.x(), y, pos.z())).method_26215()) return new class_2338(pos.x(), y + 1, pos.z());
        }
        return new class_2338(pos.x(), -64, pos.z());
    }

    /**
     * Volume, pitch, category and except are ignored; Minecraft sends the sound to nearby players
     * other than except.
     */
    public void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        MinecraftServer.print("[sound] " + sound.comp_3319() + " at " + pos);
        class_310 client = class_310.method_1551();
        if (client != null && client.serverPlayer() != null && client.serverPlayer().world == this) class_1144.check(sound.comp_3319());
    }

    public boolean method_8649(class_1297 entity) {
        entity.world = this;
        entities.add(entity);
        return true;
    }

    public List<class_3222> method_18456() {
        return entities.stream().filter(e -> e instanceof class_3222 && !e.method_31481()).map(e -> (class_3222) e).toList();
    }

    /** The nearest player within maxDistance (any distance when negative). */
    public class_1657 method_18460(class_1297 entity, double maxDistance) {
        class_1657 closest = null;
        double best = maxDistance < 0 ? Double.MAX_VALUE : maxDistance * maxDistance;
        for (class_3222 player : method_18456()) {
            double distance = player.method_5858(entity);
            if (distance <= best) {
                best = distance;
                closest = player;
            }
        }
        return closest;
    }
}
