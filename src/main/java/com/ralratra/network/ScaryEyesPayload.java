/*
 * Describes an eyes overlay of one texture type, shown either for a tick count or as flashes with
 * on and off times in milliseconds. All six components are sent on ralratra:scary_eyes.
 */
package com.ralratra.network;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

// shows the scary eyes texture on screen for the given duration
public record ScaryEyesPayload(int durationTicks, int textureType, boolean flashing, int flashes, int onMs, int offMs) implements class_8710 {

    public static final int TYPE_RANDOM      = 0;
    public static final int TYPE_RUN         = 1;
    public static final int TYPE_SCARY       = 2;
    public static final int TYPE_HOW_DARE    = 3;
    public static final int TYPE_TOO_LATE    = 4;
    public static final int TYPE_LOOK_AT_ME  = 5;

    /**
     * Steady form: flashing is false and the three flash fields are zero.
     */
    public ScaryEyesPayload(int durationTicks, int textureType) {
        this(durationTicks, textureType, false, 0, 0, 0);
    }

    /**
     * Flashing form: durationTicks is zero, so flashing(TYPE_RUN, 3, 200, 100) gives (0, 1, true,
     * 3, 200, 100).
     */
    public static ScaryEyesPayload flashing(int textureType, int flashes, int onMs, int offMs) {
        return new ScaryEyesPayload(0, textureType, true, flashes, onMs, offMs);
    }

    public static final class_8710.class_9154<ScaryEyesPayload> ID =
            new class_8710.class_9154(class_2960.method_60655("ralratra", "scary_eyes"));

    /**
     * Writes components in declaration order, and Java evaluates constructor arguments left to
     * right, so each read lands in its matching component. textureType is sent as any int,
     * unchecked against the TYPE constants.
     */
    public static final class_9139<class_9129, ScaryEyesPayload> CODEC = class_9139.method_56438(
            (payload, buf) -> { buf.method_10804(payload.durationTicks()); buf.method_10804(payload.textureType()); buf.method_52964(payload.flashing()); buf.method_10804(payload.flashes()); buf.method_10804(payload.onMs()); buf.method_10804(payload.offMs()); },
            buf -> new ScaryEyesPayload(buf.method_10816(), buf.method_10816(), buf.readBoolean(), buf.method_10816(), buf.method_10816(), buf.method_10816())
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() { return ID; }
}
