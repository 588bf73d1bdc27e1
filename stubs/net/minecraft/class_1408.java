// Stand-in for Minecraft's EntityNavigation (intermediary class_1408): walks straight to where the target stood.
package net.minecraft;

public class class_1408 {

    private final class_1308 mob;
    private class_243 destination;
    private double speed;

    public class_1408(class_1308 mob) {
        this.mob = mob;
    }

    /**
     * Always returns true and records the target's current spot, where Minecraft finds a path
     * around blocks and can return false.
     */
    public boolean method_6335(class_1297 target, double speed) {
        this.destination = new class_243(target.x, target.y, target.z);
        this.speed = speed;
        return true;
    }

    public void method_6360() {
        if (destination == null) return;
        double dx = destination.field_1352 - mob.x, dy = destination.field_1351 - mob.y, dz = destination.field_1350 - mob.z;
        double distance = Math.sqrt(dx * dx + dy * dy + dz * dz);
        double step = speed * mob.method_45325(class_5134.field_23719);
        if (distance <= step) {
            mob.method_5808(destination.field_1352, destination.field_1351, destination.field_1350, mob.yaw, mob.pitch);
            destination = null;
        } else {
            double f = step / distance;
            mob.method_5808(mob.x + dx * f, mob.y + dy * f, mob.z + dz * f, mob.yaw, mob.pitch);
        }
    }
}
