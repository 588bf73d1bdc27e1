// Stand-in for the game's start: boots through the loader, joins a player, then runs the server at
// 20 ticks a second and takes one console line before each tick.
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.locks.LockSupport;

import net.fabricmc.loader.Loader;
import net.minecraft.class_1297;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2595;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3419;
import net.minecraft.class_4185;
import net.minecraft.class_5454;
import net.minecraft.class_7923;
import net.minecraft.class_9302;
import net.minecraft.class_9334;

public final class Main {

    private final MinecraftServer server;
    private class_3222 player;

    private Main(MinecraftServer server, class_3222 player) {
        this.server = server;
        this.player = player;
    }

    /**
     * Unlike the game's entry point, which parses options and starts a dedicated server, the only
     * argument read here is the first player's name, which defaults to Steve.
     */
    public static void main(String[] args) {
        MinecraftServer server = Loader.boot();
        Main console = new Main(server, server.join(args.length > 0 ? args[0] : "Steve"));
        BlockingQueue<String> lines = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))) {
                for (String line; (line = in.readLine()) != null; ) lines.add(line);
            } catch (IOException e) {
                MinecraftServer.print("[console] " + e);
            }
            lines.add("stop");
        });
        reader.setDaemon(true);
        reader.start();
        long next = System.nanoTime();
        for (String line; (line = lines.poll()) == null || console.run(line.trim()); ) {
            server.tick();
            next = Math.max(next + 50_000_000L, System.nanoTime() - 50_000_000L);
            LockSupport.parkNanos(next - System.nanoTime());
        }
    }

    /** Runs one console line; false on stop. A line that is no verb is chat, or a command after '/'. */
    private boolean run(String line) {
        String[] w = line.split(" +");
        class_3218 world = player.method_51469();
        try {
            switch (w[0] + "/" + w.length) {
                case "stop/1" -> { return false; }
                case "tick/2" -> server.tick(Integer.parseInt(w[1]));
                case "tp/4" -> player.method_61275(new class_5454(world, new class_243(num(w[1]), num(w[2]), num(w[3])),
                    class_243.field_1353, player.method_36454(), player.method_36455(), class_5454.field_52245));
                case "look/3" -> {
                    player.method_36456((float) num(w[1]));
                    player.method_36457((float) num(w[2]));
                    if (server.client().serverPlayer() == player) {
                        server.client().field_1724.method_36456(player.method_36454());
                        server.client().field_1724.method_36457(player.method_36455());
                    }
                }
                case "place/5" -> world.method_8501(pos(w), class_7923.field_41175.method_10223(class_2960.method_60654(w[4])).method_9564());
                case "break/4" -> server.breakBlock(player, pos(w));
                case "kill/2" -> server.kill(player, class_7923.field_41177.method_10223(class_2960.method_60654(w[1])));
                case "volume/2" -> server.client().field_1690.method_45578(class_3419.field_15250).method_41748(num(w[1]));
                case "click/2" -> ((class_4185) server.client().field_1755.children().get(Integer.parseInt(w[1]))).method_25306();
                case "join/2" -> server.join(w[1]);
                case "as/2" -> player = java.util.Objects.requireNonNull(server.method_3760().method_14566(w[1]), "no player " + w[1]);
                case "respawn/1" -> server.respawn(player);
                case "where/1" -> MinecraftServer.print("[where] " + player.method_5477().getString() + " in "
                    + world.method_27983().method_29177() + " at " + MinecraftServer.xyz(player.method_23317(), player.method_23318(),
                    player.method_23321()) + ", health " + player.method_6032() + "/" + player.method_6063());
                case "block/4" -> MinecraftServer.print("[block] " + world.method_8320(pos(w)) + items(world, pos(w)));
                case "entities/1" -> {
                    for (class_1297 entity : world.method_27909()) {
                        if (entity == player) continue;
                        MinecraftServer.print("[entity] " + entity.method_5864() + " at " + MinecraftServer.xyz(entity.method_23317(),
                            entity.method_23318(), entity.method_23321()) + ", " + Math.round(Math.sqrt(entity.method_5858(player)) * 10) / 10.0 + " blocks away");
                    }
                }
                default -> {
                    if (line.startsWith("/")) server.command(player, line.substring(1));
                    else if (!line.isEmpty()) server.chat(player, line);
                }
            }
        } catch (RuntimeException e) {
            MinecraftServer.print("[console] " + e);
        }
        return true;
    }

    private static double num(String s) {
        return Double.parseDouble(s);
    }

    private static class_2338 pos(String[] w) {
        return class_2338.method_49637(num(w[1]), num(w[2]), num(w[3]));
    }

    /** A chest's items, with the title, author and page count of a written book. */
    private static String items(class_3218 world, class_2338 pos) {
        if (!(world.method_8321(pos) instanceof class_2595 chest)) return "";
        StringBuilder text = new StringBuilder();
        for (int slot = 0; slot < 27; slot++) {
            class_1799 stack = chest.method_5438(slot);
            if (stack == null) continue;
            text.append("; slot ").append(slot).append(": ").append(stack.method_7909());
            class_9302 book = stack.method_57824(class_9334.field_49606);
            if (book != null) {
                text.append(" \"").append(book.title().raw()).append("\" by ").append(book.author())
                    .append(", ").append(book.comp_2422().size()).append(" pages");
            }
        }
        return text.toString();
    }
}
