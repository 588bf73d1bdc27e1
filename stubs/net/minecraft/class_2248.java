// Stand-in for Minecraft's Block (intermediary class_2248).
package net.minecraft;

import java.util.Map;

public class class_2248 extends class_4970 {

    private final class_2680 defaultState = new class_2680(this, Map.of());

    public class_2248(class_4970.class_2251 settings) {
        super(settings);
    }

    public class_2680 method_9564() {
        return defaultState;
    }

    /** BlockEntityProvider.createBlockEntity: null for blocks without one. */
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return null;
    }

    /**
     * Gives the bare id, where Minecraft prints Block{id}.
     */
    @Override
    public String toString() {
        return String.valueOf(class_7923.field_41175.method_10221(this));
    }
}
