/*
 * Carries a message string and an int duration on the ralratra:overlay channel.
 */
package com.ralratra.network;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record OverlayPayload(String message, int duration) implements class_8710 {

    public static final class_8710.class_9154<OverlayPayload> ID =
            new class_8710.class_9154(class_2960.method_60655("ralratra", "overlay"));

    /**
     * Encodes message, then duration, with the two class_9135 codecs in that order, and rebuilds
     * the record through its canonical constructor. Swapping the pairs would change the wire
     * layout.
     */
    public static final class_9139<class_9129, OverlayPayload> CODEC = class_9139.method_56435(
            class_9135.field_48554, OverlayPayload::message,
            class_9135.field_49675, OverlayPayload::duration,
            OverlayPayload::new
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() { return ID; }
}
