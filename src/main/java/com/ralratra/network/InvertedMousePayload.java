/*
 * Carries one boolean on the ralratra:inverted_mouse channel as the record's only component.
 */
package com.ralratra.network;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

// sends the inverted mouse state to the client
public record InvertedMousePayload(boolean inverted) implements class_8710 {

    public static final class_8710.class_9154<InvertedMousePayload> ID =
            new class_8710.class_9154(class_2960.method_60655("ralratra", "inverted_mouse"));

    /**
     * Writes exactly one boolean and reads exactly one, so true encodes and decodes back as
     * InvertedMousePayload(true). Both sides must share this layout.
     */
    public static final class_9139<class_9129, InvertedMousePayload> CODEC = class_9139.method_56438(
            (payload, buf) -> buf.method_52964(payload.inverted()),
            buf -> new InvertedMousePayload(buf.readBoolean())
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() { return ID; }
}
