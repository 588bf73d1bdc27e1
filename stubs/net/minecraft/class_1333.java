// Stand-in for Minecraft's LookControl (intermediary class_1333): turns the mob toward what it was told to look at.
package net.minecraft;

public class class_1333 {

    private final class_1308 mob;
    private class_1297 target;
    private float maxYawChange, maxPitchChange;

    public class_1333(class_1308 mob) {
        this.mob = mob;
    }

    public void method_6226(class_1297 target, float maxYawChange, float maxPitchChange) {
        this.target = target;
        this.maxYawChange = maxYawChange;
        this.maxPitchChange = maxPitchChange;
    }

    public void method_6231() {
        if (target == null) return;
        double dx = target.x - mob.x, dy = target.y - mob.y, dz = target.z - mob.z;
        mob.yaw = turn(mob.yaw, (float) Math.toDegrees(Math.atan2(dz, dx)) - 90f, maxYawChange);
        mob.pitch = turn(mob.pitch, (float) -Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz))), maxPitchChange);
        // Aims for one tick and turns the whole yaw; Minecraft's control aims for two ticks and
        // turns the head yaw.
        target = null;
    }

    private static float turn(float from, float to, float max) {
        float delta = ((to - from) % 360 + 540) % 360 - 180;
        return from + Math.max(-max, Math.min(max, delta));
    }
}
