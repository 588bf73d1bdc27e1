// Stand-in for Minecraft's MinecraftServer: one thread, 20 ticks a second; its worlds, players, chat and commands.
package net.minecraft.server;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.message.v1.ServerMessageEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_2168;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3324;
import net.minecraft.class_3730;
import net.minecraft.class_5321;
import net.minecraft.class_5454;
import net.minecraft.class_7471;

public class MinecraftServer {

    private static final DecimalFormat NUMBER = new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.ROOT));

    private final Map<class_5321<class_1937>, class_3218> worlds = new LinkedHashMap<>();
    private final class_3324 playerManager = new class_3324();
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
    private final class_310 client;

    public MinecraftServer(class_310 client) {
        this.client = client;
        worlds.put(class_1937.field_25179, new class_3218(this, class_1937.field_25179, true));
    }

    /** Prints one host line, § formatting codes stripped. */
    public static void print(String line) {
        System.out.println(line.replaceAll("§.", ""));
    }

    public static String xyz(double x, double y, double z) {
        return NUMBER.format(x) + " " + NUMBER.format(y) + " " + NUMBER.format(z);
    }

    public class_3324 method_3760() {
        return playerManager;
    }

    public Iterable<class_3218> method_3738() {
        // This returns a copy, unlike the game's live view, so a world opened during a tick is
        // first ticked on the next one.
        return List.copyOf(worlds.values());
    }

    /** The world of the key; a key with data/<ns>/dimension/<path>.json opens as an empty void world. */
    public class_3218 method_3847(class_5321<class_1937> key) {
        // The game returns null for worlds it did not load; here a dimension JSON resource makes
        // one on first request, and without one this returns null and stores nothing.
        return worlds.computeIfAbsent(key, k -> getClass().getClassLoader().getResource(
            "data/" + k.method_29177().namespace() + "/dimension/" + k.method_29177().path() + ".json") == null
            ? null : new class_3218(this, k, false));
    }

    public CommandDispatcher<class_2168> dispatcher() {
        return dispatcher;
    }

    public class_310 client() {
        return client;
    }

    /** Queues a task for the start of the next tick; safe from any thread. */
    public void execute(Runnable task) {
        // Tasks are always queued, even on the server thread, where the game's executor runs the
        // task at once.
        tasks.add(task);
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) tick();
    }

    public void tick() {
        for (Runnable task; (task = tasks.poll()) != null; ) task.run();
        for (class_3218 world : method_3738()) world.method_18765(() -> true);
        // Only END_SERVER_TICK fires here; the game also fires START_SERVER_TICK before the worlds
        // tick.
        for (ServerTickEvents.EndTick listener : ServerTickEvents.END_SERVER_TICK.listeners()) listener.onEndTick(this);
        client.tick();
    }

    public class_3222 join(String name) {
        class_3218 overworld = method_3847(class_1937.field_25179);
        class_3222 player = new class_3222(overworld, name);
        player.method_5808(0.5, 64, 0.5, 0, 0);
        overworld.method_8649(player);
        playerManager.method_14571().add(player);
        if (client.serverPlayer() == null) client.connect(player);
        for (ServerPlayConnectionEvents.Join listener : ServerPlayConnectionEvents.JOIN.listeners()) {
            listener.onPlayReady(player.field_13987, null, this);
        }
        return player;
    }

    public void chat(class_3222 sender, String text) {
        class_7471 message = new class_7471(class_2561.method_43470(text));
        for (ServerMessageEvents.AllowChatMessage listener : ServerMessageEvents.ALLOW_CHAT_MESSAGE.listeners()) {
            if (!listener.allowChatMessage(message, sender, null)) return;
        }
        playerManager.method_43514(class_2561.method_43470("<" + sender.method_5477().getString() + "> " + text), false);
        for (ServerMessageEvents.ChatMessage listener : ServerMessageEvents.CHAT_MESSAGE.listeners()) {
            listener.onChatMessage(message, sender, null);
        }
    }

    public void command(class_3222 player, String command) {
        try {
            dispatcher.execute(command, new class_2168(this, player));
        } catch (CommandSyntaxException e) {
            player.method_7353(class_2561.method_43470(e.getMessage()), false);
        }
    }

    /** The player breaks the block: it becomes air, then the break event runs with the old state. */
    public void breakBlock(class_3222 player, class_2338 pos) {
        class_3218 world = player.method_51469();
        class_2680 old = world.method_8320(pos);
        var blockEntity = world.method_8321(pos);
        // No BEFORE listeners are asked, so nothing can cancel the break, as Fabric's flow allows.
        world.method_8501(pos, class_2246.field_10124.method_9564());
        for (PlayerBlockBreakEvents.After listener : PlayerBlockBreakEvents.AFTER.listeners()) {
            listener.afterBlockBreak(world, player, pos, old, blockEntity);
        }
    }

    /** Spawns an entity of the type beside the player, and the player kills it. */
    public class_1297 kill(class_3222 player, class_1299<?> type) {
        class_3218 world = player.method_51469();
        class_1297 entity = type.method_5883(world, class_3730.field_16462);
        entity.method_5808(player.method_23317() + 1, player.method_23318(), player.method_23321(), 0, 0);
        world.method_8649(entity);
        ((class_1309) entity).method_64397(world, world.method_48963().method_48802(player), Float.MAX_VALUE);
        return entity;
    }

    public void respawn(class_3222 player) {
        // The same entity is healed and moved here, while the game replaces it with a new player
        // entity.
        player.method_6033(player.method_6063());
        player.method_61275(new class_5454(method_3847(class_1937.field_25179), new class_243(0.5, 64, 0.5), class_243.field_1353,
            0, 0, class_5454.field_52245));
    }
}
