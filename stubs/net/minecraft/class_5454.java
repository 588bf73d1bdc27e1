// Stand-in for Minecraft's TeleportTarget (intermediary class_5454).
package net.minecraft;

public record class_5454(class_3218 comp_2820, class_243 position, class_243 comp_2822, float comp_2823,
                         float comp_2824, class_5454.class_9823 transition) {

    public static final class_9823 field_52245 = entity -> { };

    /** PostDimensionTransition: runs after the entity has arrived. */
    public interface class_9823 {
        void onTransition(class_1297 entity);
    }
}
