package com.ralratra;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import net.fabricmc.loader.Loader;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.BeforeAll;

/**
 * Boots the mod through the stand-in loader and joins Steve, as the start does, once per test
 * class (surefire runs each class in its own JVM), and records the lines the host prints.
 */
public abstract class HostTest {

    private static final ByteArrayOutputStream OUT = new ByteArrayOutputStream();

    protected static MinecraftServer server;
    protected static class_3222 steve;

    @BeforeAll
    static void boot() {
        System.setOut(new PrintStream(OUT, true, StandardCharsets.UTF_8));
        server = Loader.boot();
        steve = server.join("Steve");
    }

    /** The lines printed since the last call. */
    protected static synchronized List<String> printed() {
        List<String> lines = OUT.toString(StandardCharsets.UTF_8).lines().toList();
        OUT.reset();
        return lines;
    }

    /** Runs the server in real time, 20 ticks a second, for the mod's timer threads. */
    protected static void runFor(long millis) throws InterruptedException {
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; Thread.sleep(50)) {
            server.tick();
        }
    }
}
