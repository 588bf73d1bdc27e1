/*
 * Draws StalkerEntity with the same model layer as the Mistake renderer, at normal size and with
 * its own texture. method_62366 lets super fill the render state from the entity, then overwrites
 * four fields with zero or false. As a result, those values from the entity never reach the model.
 */
package com.ralratra.client.renderer;

import com.ralratra.entities.StalkerEntity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10034;
import net.minecraft.class_2960;
import net.minecraft.class_5602;
import net.minecraft.class_5617;
import net.minecraft.class_572;
import net.minecraft.class_909;

/**
 * Renders the Stalker entity with its own texture.
 */
@Environment(EnvType.CLIENT)
public class StalkerEntityRenderer
        extends class_909<StalkerEntity, class_10034, class_572<class_10034>> {

    private static final class_2960 TEXTURE =
            class_2960.method_60655("ralratra", "textures/entity/stalker.png");

    public StalkerEntityRenderer(class_5617.class_5618 ctx) {
        super(ctx, new class_572<>(ctx.method_32167(class_5602.field_27577)), 0.5f);
    }

    @Override
    public class_10034 method_55269() {
        return new class_10034();
    }

    @Override
    public void method_62366(
            StalkerEntity entity,
            class_10034 state,
            float tickProgress
    ) {
        // Super must run first, because it fills the state and would otherwise overwrite the
        // resets below.
        super.method_62366(entity, state, tickProgress);

        // Reset these render state values every frame
        state.field_63604 = 0f;
        state.field_53410 = false;
        
        // These two floats are zeroed together with the fields above, on every call, whatever the
        // entity's values were.
        state.field_53450 = 0f;
        state.field_53451 = 0f;
    }

    @Override
    public class_2960 method_3885(class_10034 state) {
        return TEXTURE;
    }

}
