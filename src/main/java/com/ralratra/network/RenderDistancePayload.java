/*
 * Carries one int distance on the ralratra:render_distance channel.
 */
package com.ralratra.network;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

// sends a render distance override to the client
public record RenderDistancePayload(int distance) implements class_8710 {

    public static final class_8710.class_9154<RenderDistancePayload> ID =
            new class_8710.class_9154(class_2960.method_60655("ralratra", "render_distance"));

    /**
     * Encodes the single component with class_9135.field_48550 and passes the decoded int to the
     * canonical constructor. No range is checked, so zero or negative values pass unchanged.
     */
    public static final class_9139<class_9129, RenderDistancePayload> CODEC = class_9139.method_56434(
            class_9135.field_48550,
            RenderDistancePayload::distance,
            RenderDistancePayload::new
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() { return ID; }
}
