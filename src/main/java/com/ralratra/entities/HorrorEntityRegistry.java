/*
 * Creates and registers the two custom entity types under the ralratra namespace when the class
 * loads, then attaches their default attribute sets when register() is called. Because register()
 * reads both fields, the static block has always run first, so the types exist before their
 * attributes are registered.
 */
package com.ralratra.entities;

import com.ralratra.RalraTra;

import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public class HorrorEntityRegistry {

    public static final class_1299<StalkerEntity> STALKER;
    public static final class_1299<MistakeEntity> MISTAKE;

    static {
        // The same ralratra:stalker id names the registry entry and the key handed to the builder;
        // the mistake entry below follows the same pattern with its own id, size values and
        // constructor.
        STALKER = class_2378.method_10230(
                class_7923.field_41177,
                class_2960.method_60655("ralratra", "stalker"),
                class_1299.class_1300.method_5903(StalkerEntity::new, class_1311.field_17715)
                        .method_17687(0.6f, 1.8f)
                        .method_5905(class_5321.method_29179(class_7924.field_41266, class_2960.method_60655("ralratra", "stalker")))
        );

        MISTAKE = class_2378.method_10230(
                class_7923.field_41177,
                class_2960.method_60655("ralratra", "mistake"),
                class_1299.class_1300.method_5903(MistakeEntity::new, class_1311.field_17715)
                        .method_17687(1.5f, 5.0f)
                        .method_5905(class_5321.method_29179(class_7924.field_41266, class_2960.method_60655("ralratra", "mistake")))
        );
    }

    public static void register() {
        RalraTra.LOGGER.info("Registering Horror entities...");
        // Pairs each type with the attribute builder from its own class's createAttributes().
        FabricDefaultAttributeRegistry.register(STALKER, StalkerEntity.createAttributes());
        FabricDefaultAttributeRegistry.register(MISTAKE, MistakeEntity.createAttributes());
    }
}
