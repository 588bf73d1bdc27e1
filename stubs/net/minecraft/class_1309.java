// Stand-in for Minecraft's LivingEntity (intermediary class_1309): health, damage and death.
package net.minecraft;

import net.fabricmc.fabric.api.entity.event.v1.ServerEntityCombatEvents;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.minecraft.server.MinecraftServer;

public abstract class class_1309 extends class_1297 {

    private float health;

    protected class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
        health = method_6063();
    }

    public double method_45325(class_6880<class_1320> attribute) {
        return class_5135.method_26873(method_5864()).method_26864(attribute);
    }

    public float method_6063() {
        return (float) method_45325(class_5134.field_23716);
    }

    public float method_6032() {
        return health;
    }

    public void method_6033(float health) {
        this.health = health;
    }

    public boolean method_29504() {
        return health <= 0;
    }

    @Override
    public boolean method_5805() {
        return super.method_5805() && !method_29504();
    }

    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        if (method_29504() || method_5655()) return false;
        // Takes the full amount off, with no armor, resistance or hurt cooldown as in Minecraft.
        health = Math.max(0, health - amount);
        if (health == 0) method_6078(source);
        return true;
    }

    /** Kills whatever the health or invulnerability. */
    public void method_5768(class_3218 world) {
        if (method_29504()) return;
        health = 0;
        method_6078(world.method_48963().method_48830());
    }

    /** onDeath: the death events; anything but a player is then removed. */
    public void method_6078(class_1282 source) {
        MinecraftServer.print("[death] " + method_5477().getString());
        if (source.method_5529() != null) {
            for (ServerEntityCombatEvents.AfterKilledOtherEntity listener : ServerEntityCombatEvents.AFTER_KILLED_OTHER_ENTITY.listeners()) {
                listener.afterKilledOtherEntity((class_3218) world, source.method_5529(), this, source);
            }
        }
        for (ServerLivingEntityEvents.AfterDeath listener : ServerLivingEntityEvents.AFTER_DEATH.listeners()) {
            listener.afterDeath(this, source);
        }
        // Removed at once, where Minecraft keeps a dying entity for its death animation first.
        if (!(this instanceof class_1657)) method_31472();
    }
}
