/*
 * Carries an empty signal on ralratra:dlyv. Only the packet's arrival matters.
 */
package com.ralratra.network;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record DlyvPayload() implements class_8710 {
    public static final class_8710.class_9154<DlyvPayload> ID =
            new class_8710.class_9154(class_2960.method_60655("ralratra", "dlyv"));

    /**
     * Writes nothing and builds a fresh instance on read without consuming any bytes.
     */
    public static final class_9139<class_9129, DlyvPayload> CODEC = class_9139.method_56438(
            (payload, buf) -> {},
            buf -> new DlyvPayload()
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() { return ID; }
}
