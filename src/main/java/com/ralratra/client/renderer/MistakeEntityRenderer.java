/*
 * Draws MistakeEntity with a class_572 model built from layer class_5602.field_27577 and a fixed
 * texture. method_4042 scales the pose by 2.5 on every axis before the model is drawn.
 * method_55269 returns a fresh class_10034 on each call.
 */
package com.ralratra.client.renderer;

import com.ralratra.entities.MistakeEntity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10034;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_5602;
import net.minecraft.class_5617;
import net.minecraft.class_572;
import net.minecraft.class_909;

/**
 * Renders the Mistake entity with its own texture, scaled up.
 */
@Environment(EnvType.CLIENT)
public class MistakeEntityRenderer
        extends class_909<MistakeEntity, class_10034, class_572<class_10034>> {

    private static final class_2960 TEXTURE =
            class_2960.method_60655("ralratra", "textures/entity/mistake.png");

    public MistakeEntityRenderer(class_5617.class_5618 ctx) {
        // The 0.5f given to super is overridden, because field_4673 is assigned 1.5f straight
        // afterwards.
        super(ctx, new class_572<>(ctx.method_32167(class_5602.field_27577)), 0.5f);
        this.field_4673 = 1.5f;  // shadow size
    }

    @Override
    public class_10034 method_55269() {
        return new class_10034();
    }

    @Override
    protected void method_4042(class_10034 state, class_4587 ms) {
        // Make the entity larger
        ms.method_22905(2.5f, 2.5f, 2.5f);
    }

    @Override
    public class_2960 method_3885(class_10034 state) {
        // The same static texture is returned whatever the state holds.
        return TEXTURE;
    }
}
