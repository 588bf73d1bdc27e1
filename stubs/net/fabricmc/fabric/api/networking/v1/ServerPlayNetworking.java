// Stand-in for Fabric API's ServerPlayNetworking: encodes the payload to bytes and hands the decoded copy to the client.
package net.fabricmc.fabric.api.networking.v1;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public final class ServerPlayNetworking {

    @SuppressWarnings("unchecked")
    public static void send(class_3222 player, class_8710 payload) {
        class_9139<class_9129, class_8710> codec =
            (class_9139<class_9129, class_8710>) PayloadTypeRegistry.playS2C().get(payload.method_56479().comp_2242());
        if (codec == null) throw new IllegalArgumentException("Payload " + payload.method_56479().comp_2242() + " is not registered");
        class_9129 buf = new class_9129();
        codec.encode(buf, payload);
        class_8710 copy = codec.decode(buf);
        class_310 client = class_310.method_1551();
        // Only the player this process's client plays as has a connection that receives it.
        if (client != null && client.serverPlayer() == player) ClientPlayNetworking.receive(copy);
    }
}
