// Stand-in for Fabric Loader: reads fabric.mod.json, registers the mixins' HEAD injectors, runs the
// entrypoints and starts the server.
package net.fabricmc.loader;

import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.minecraft.class_2170;
import net.minecraft.class_3043;
import net.minecraft.class_310;
import net.minecraft.server.MinecraftServer;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

public final class Loader {

    private static final Map<String, List<Method>> INJECTORS = new HashMap<>();

    public static MinecraftServer boot() {
        try {
            JsonObject mod = json("fabric.mod.json");
            for (JsonElement config : mod.getAsJsonArray("mixins")) registerMixins(json(config.getAsString()));
            class_310 client = new class_310();
            JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
            for (JsonElement name : entrypoints.getAsJsonArray("main")) ((ModInitializer) create(name)).onInitialize();
            for (JsonElement name : entrypoints.getAsJsonArray("client")) ((ClientModInitializer) create(name)).onInitializeClient();
            MinecraftServer server = new MinecraftServer(client);
            class_3043.method_13224(server.dispatcher());
            for (CommandRegistrationCallback callback : CommandRegistrationCallback.EVENT.listeners()) {
                // Command callbacks get null for the registry access, which Fabric supplies as a
                // real object.
                callback.register(server.dispatcher(), null, class_2170.class_5364.field_25421);
            }
            for (ServerLifecycleEvents.ServerStarted listener : ServerLifecycleEvents.SERVER_STARTED.listeners()) {
                listener.onServerStarted(server);
            }
            return server;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the injectors registered for a stand-in method, with its arguments and a CallbackInfoReturnable. */
    public static void inject(String method, Object... args) {
        Object[] withCallback = Arrays.copyOf(args, args.length + 1);
        // The callback is always cancellable and nothing reads it afterwards, so cancelling or
        // setting a return value never stops the caller, unlike Mixin.
        withCallback[args.length] = new CallbackInfoReturnable<>(method, true);
        for (Method injector : INJECTORS.getOrDefault(method, List.of())) {
            try {
                injector.invoke(null, withCallback);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static void registerMixins(JsonObject config) throws ClassNotFoundException {
        String pkg = config.get("package").getAsString();
        for (String side : List.of("mixins", "client", "server")) {
            if (!config.has(side)) continue;
            for (JsonElement name : config.getAsJsonArray(side)) {
                for (Method method : Class.forName(pkg + "." + name.getAsString()).getDeclaredMethods()) {
                    Inject inject = method.getAnnotation(Inject.class);
                    // Only HEAD injectors are kept, keyed by target name without descriptor, so
                    // overloads share them.
                    if (inject == null || !inject.at()[0].value().equals("HEAD")) continue;
                    method.setAccessible(true);
                    for (String target : inject.method()) {
                        INJECTORS.computeIfAbsent(target.split("\\(")[0], k -> new ArrayList<>()).add(method);
                    }
                }
            }
        }
    }

    private static Object create(JsonElement className) throws ReflectiveOperationException {
        return Class.forName(className.getAsString()).getDeclaredConstructor().newInstance();
    }

    private static JsonObject json(String resource) {
        return JsonParser.parseReader(new InputStreamReader(
            Loader.class.getClassLoader().getResourceAsStream(resource), StandardCharsets.UTF_8)).getAsJsonObject();
    }
}
