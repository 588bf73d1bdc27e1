// Stand-in for Minecraft's LookAtEntityGoal (intermediary class_1361).
package net.minecraft;

import java.util.Comparator;

public class class_1361 extends class_1352 {

    private final class_1308 mob;
    private final Class<? extends class_1309> targetType;
    private final float range;
    private class_1297 target;

    public class_1361(class_1308 mob, Class<? extends class_1309> targetType, float range) {
        this.mob = mob;
        this.targetType = targetType;
        this.range = range;
    }

    /**
     * Starts whenever a matching entity is in range, without the random start chance of
     * Minecraft's goal.
     */
    @Override
    public boolean method_6264() {
        target = mob.world.entities.stream()
            .filter(e -> e != mob && targetType.isInstance(e) && inRange(e))
            .min(Comparator.comparingDouble(mob::method_5858)).orElse(null);
        return target != null;
    }

    /**
     * Continues while the target stays in range, with no random look-time limit as in Minecraft.
     */
    @Override
    public boolean method_6266() {
        return inRange(target);
    }

    @Override
    public void method_6268() {
        mob.method_5988().method_6226(target, 10.0f, 40.0f);
    }

    private boolean inRange(class_1297 entity) {
        return entity.method_5805() && entity.world == mob.world && entity.method_5858(mob) <= range * range;
    }
}
