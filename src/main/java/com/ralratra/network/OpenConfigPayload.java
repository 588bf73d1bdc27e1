/*
 * Fieldless trigger on the ralratra:open_config channel.
 */
package com.ralratra.network;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

// sends a request to open the config screen
public record OpenConfigPayload() implements class_8710 {

    public static final class_8710.class_9154<OpenConfigPayload> ID =
            new class_8710.class_9154(class_2960.method_60655("ralratra", "open_config"));

    /**
     * method_56431 writes nothing and returns this one shared instance on every decode. That holds
     * only while the record has no components.
     */
    public static final class_9139<class_9129, OpenConfigPayload> CODEC = class_9139.method_56431(new OpenConfigPayload());

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() { return ID; }
}
