package com.ralratra.entities;

import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1361;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

/**
 * THE STALKER — stands still and stares at the nearest player.
 *
 * Vanishes when a player comes within 6 blocks or after 30 seconds. A chat-spawned one
 * ignores both; ChatBotEvent removes it after 5 s.
 */
public class StalkerEntity extends class_1308 {

    private static final int LIFETIME = 600;
    /** 6 blocks, squared to compare with method_5858. */
    private static final double VANISH_DISTANCE_SQ = 6.0 * 6.0;

    private int ticksAlive = 0;
    private boolean chatSpawned = false;

    public StalkerEntity(class_1299<? extends StalkerEntity> type, class_1937 world) {
        super(type, world);
    }

    public static class_5132.class_5133 createAttributes() {
        // Speed 0: it never walks
        return class_1308.method_26828()
                .method_26868(class_5134.field_23716, 20.0)
                .method_26868(class_5134.field_23719, 0.0)
                .method_26868(class_5134.field_23717, 64.0);
    }

    protected void method_5959() {
        this.field_6201.method_6277(1, new class_1361(this, class_1657.class, 64.0f));
    }

    public void setChatSpawned(boolean chatSpawned) {
        this.chatSpawned = chatSpawned;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (this.method_73183().method_8608() || !(this.method_73183() instanceof class_3218 serverWorld)) return;
        ticksAlive++;
        if (chatSpawned) return;

        if (ticksAlive >= LIFETIME) {
            this.method_31472();
            return;
        }
        // Gone the moment anyone gets close
        for (class_3222 player : serverWorld.method_18456()) {
            if (player.method_5858(this) < VANISH_DISTANCE_SQ) {
                this.method_31472();
                return;
            }
        }
    }

    public boolean method_17326() {
        return true;
    }

    public boolean method_5810() {
        return false;
    }
}
