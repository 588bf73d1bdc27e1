package com.ralratra.network;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

// sends the camera shake trigger to the client
public record CameraShakePayload() implements class_8710 {

    /**
     * The channel id is ralratra:camera_shake. Both sides must register the same id and codec, or
     * the packet cannot be decoded.
     */
    public static final class_8710.class_9154<CameraShakePayload> ID =
            new class_8710.class_9154(class_2960.method_60655("ralratra", "camera_shake"));

    // empty codec since there's no data to send, just the trigger itself
    public static final class_9139<class_9129, CameraShakePayload> CODEC = class_9139.method_56438(
            (payload, buf) -> {},
            buf -> new CameraShakePayload()
    );

    /**
     * Returns the shared ID, tying every instance to the channel and codec registered under it.
     */
    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() { return ID; }
}
