// Stand-in for Minecraft's AbstractBlock (intermediary class_4970) and its Settings (class_4970$class_2251).
package net.minecraft;

import java.util.function.ToIntFunction;

public abstract class class_4970 {

    protected class_4970(class_2251 settings) {
    }

    protected class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return class_259.method_1077();
    }

    /** Called by the world for a player whose feet or head are inside this block. */
    protected void method_9548(class_2680 state, class_1937 world, class_2338 pos, class_1297 entity,
                               class_10774 handler, boolean firstCollision) {
    }

    /** The host keeps no physics, so the settings only have to chain. */
    public static class class_2251 {

        public static class_2251 method_9637() {
            return new class_2251();
        }

        public class_2251 method_63500(class_5321<class_2248> key) {
            return this;
        }

        public class_2251 method_31710(class_3620 color) {
            return this;
        }

        public class_2251 method_9629(float hardness, float resistance) {
            return this;
        }

        public class_2251 method_45477() {
            return this;
        }

        public class_2251 method_9631(ToIntFunction<class_2680> luminance) {
            return this;
        }
    }
}
