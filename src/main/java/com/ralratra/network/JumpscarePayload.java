package com.ralratra.network;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

// sends a jumpscare trigger to the client
public record JumpscarePayload() implements class_8710 {

    /**
     * The id ralratra:jumpscare must match on both sides. The codec below returns one shared
     * instance, which only works while the record has no fields.
     */
    public static final class_8710.class_9154<JumpscarePayload> ID =
            new class_8710.class_9154(class_2960.method_60655("ralratra", "jumpscare"));

    // empty codec since there's no data to send, just the trigger itself
    public static final class_9139<class_9129, JumpscarePayload> CODEC = class_9139.method_56431(new JumpscarePayload());

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() { return ID; }
}
