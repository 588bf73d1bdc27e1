package com.ralratra.client.screen;

import com.ralratra.config.HorrorConfig;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_4185;
import net.minecraft.class_437;

/**
 * One button cycles the event speed, a second one closes the screen.
 */
@Environment(EnvType.CLIENT)
public class HorrorConfigScreen extends class_437 {

    public HorrorConfigScreen() {
        super(class_2561.method_43470("Horror Mod Config"));
    }

    @Override
    protected void method_25426() {
        int x = this.field_22789 / 2 - 100;
        int y = this.field_22790 / 2;

        // Each press steps one level up; 10, or anything above it, goes back to 1
        method_37063(class_4185.method_46430(label(), button -> {
            int level = HorrorConfig.getEventSpeedLevel();
            HorrorConfig.setEventSpeedLevel(level >= 10 ? 1 : level + 1);
            button.method_25355(label());
        }).method_46434(x, y - 24, 200, 20).method_46431());

        method_37063(class_4185.method_46430(class_2561.method_43470("Done"), button -> method_25419())
                .method_46434(x, y + 4, 200, 20).method_46431());
    }

    private static class_2561 label() {
        return class_2561.method_43470(HorrorConfig.coloredLabel(HorrorConfig.getEventSpeedLevel()));
    }
}
