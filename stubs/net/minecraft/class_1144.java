// Stand-in for Minecraft's SoundManager (intermediary class_1144): plays by id, checking assets/<ns>/sounds.json.
package net.minecraft;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import net.minecraft.server.MinecraftServer;

public class class_1144 {

    private static final Map<String, JsonObject> SOUNDS = new HashMap<>();

    public void method_4873(class_1109 sound) {
        MinecraftServer.print("[client sound] " + sound.sound().comp_3319());
        check(sound.sound().comp_3319());
    }

    /** Warns when a sound is not in its namespace's sounds.json (vanilla's own assets stand outside the stand-in). */
    static synchronized void check(class_2960 id) {
        if (id.namespace().equals("minecraft")) return;
        JsonObject sounds = SOUNDS.computeIfAbsent(id.namespace(), ns -> {
            try (InputStream in = class_1144.class.getClassLoader().getResourceAsStream("assets/" + ns + "/sounds.json")) {
                return in == null ? new JsonObject() : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            } catch (java.io.IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
        });
        if (!sounds.has(id.path())) MinecraftServer.print("[warn] unknown sound " + id);
    }
}
