// Stand-in for Minecraft's MinecraftClient (intermediary class_310): the singleplayer client of one server player.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.server.MinecraftServer;

public class class_310 {

    private static class_310 instance;

    public class_746 field_1724;
    public class_638 field_1687;
    public final class_315 field_1690 = new class_315();
    public final class_327 field_1772 = new class_327();
    public class_437 field_1755;
    private final class_1144 soundManager = new class_1144();
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    private final Map<class_1299<?>, class_909<?, ?, ?>> renderers = new HashMap<>();
    private final Set<class_1297> rendered = new HashSet<>();
    private class_3222 serverPlayer;
    private List<String> lastHud = List.of();
    private float lastYaw, lastPitch;

    public class_310() {
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    public class_1144 method_1483() {
        return soundManager;
    }

    /**
     * Always queues the task until the next tick, whereas Minecraft runs it at once when called on
     * the client thread outside a task.
     */
    public void execute(Runnable task) {
        tasks.add(task);
    }

    /**
     * Initializes a new screen at a fixed 427 by 240 and never calls removed() on the old one,
     * unlike Minecraft, which uses the scaled window size.
     */
    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) screen.method_25423(this, 427, 240);
        else MinecraftServer.print("[screen] (closed)");
    }

    /** Joins the client to the world as the given server player. */
    public void connect(class_3222 player) {
        serverPlayer = player;
        field_1687 = new class_638();
        field_1724 = new class_746(field_1687, player.name);
        field_1724.method_5808(player.x, player.y, player.z, player.yaw, player.pitch);
        lastYaw = player.yaw;
        lastPitch = player.pitch;
    }

    public class_3222 serverPlayer() {
        return serverPlayer;
    }

    public void tick() {
        for (Runnable task; (task = tasks.poll()) != null; ) task.run();
        for (ClientTickEvents.EndTick listener : ClientTickEvents.END_CLIENT_TICK.listeners()) listener.onEndTick(this);
        if (field_1724 == null) return;
        class_746 player = field_1724;
        player.method_5808(serverPlayer.x, serverPlayer.y, serverPlayer.z, player.yaw, player.pitch);
        if (player.yaw != lastYaw || player.pitch != lastPitch) {
            lastYaw = player.yaw;
            lastPitch = player.pitch;
            MinecraftServer.print(String.format(java.util.Locale.ROOT, "[camera] %.2f %.2f", lastYaw, lastPitch));
        }
        drawHud();
        renderEntities();
    }

    private void drawHud() {
        class_332 context = new class_332();
        for (HudRenderCallback listener : HudRenderCallback.EVENT.listeners()) listener.onHudRender(context, new class_9779());
        if (context.calls.equals(lastHud)) return;
        lastHud = context.calls;
        if (lastHud.isEmpty()) MinecraftServer.print("[hud] (empty)");
        for (String call : lastHud) MinecraftServer.print("[hud] " + call);
    }

    private void renderEntities() {
        for (class_1297 entity : new ArrayList<>(serverPlayer.world.entities)) {
            class_5617<?> factory = EntityRendererRegistry.get(entity.method_5864());
            if (factory == null || entity.method_31481()) continue;
            class_909<?, ?, ?> renderer = renderers.computeIfAbsent(entity.method_5864(),
                type -> (class_909<?, ?, ?>) factory.create(new class_5617.class_5618()));
            String frame = renderer.render(entity);
            if (rendered.add(entity)) MinecraftServer.print("[render] " + entity.method_5864() + " " + frame);
        }
        rendered.removeIf(class_1297::method_31481);
    }

    /** Warns when a texture is not among the assets. */
    static void checkTexture(class_2960 id) {
        if (class_310.class.getClassLoader().getResource("assets/" + id.namespace() + "/" + id.path()) == null) {
            MinecraftServer.print("[warn] missing texture " + id);
        }
    }
}
