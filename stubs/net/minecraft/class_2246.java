// Stand-in for Minecraft's Blocks (intermediary class_2246): the vanilla blocks the mod and the host use.
package net.minecraft;

public class class_2246 {

    public static final class_2248 field_10124 = register("air", new class_2248(settings()));
    public static final class_2248 field_10219 = register("grass_block", new class_2248(settings()));
    public static final class_2248 field_10445 = register("cobblestone", new class_2248(settings()));
    public static final class_2248 field_9987 = register("bedrock", new class_2248(settings()));
    public static final class_2248 field_10171 = register("glowstone", new class_2248(settings()));
    /**
     * Gets no block entity here, unlike Minecraft, where a bed creates one.
     */
    public static final class_2248 field_10120 = register("white_bed", new class_2244(settings()));
    public static final class_2248 field_10034 = register("chest", new class_2248(settings()) {
        @Override
        public class_2586 method_10123(class_2338 pos, class_2680 state) {
            return new class_2595();
        }
    });
    public static final class_2248 field_10161 = register("oak_planks", new class_2248(settings()));
    public static final class_2248 field_9975 = register("spruce_planks", new class_2248(settings()));
    public static final class_2248 field_10148 = register("birch_planks", new class_2248(settings()));
    public static final class_2248 field_10334 = register("jungle_planks", new class_2248(settings()));
    public static final class_2248 field_10218 = register("acacia_planks", new class_2248(settings()));
    public static final class_2248 field_10075 = register("dark_oak_planks", new class_2248(settings()));
    public static final class_2248 field_37577 = register("mangrove_planks", new class_2248(settings()));
    public static final class_2248 field_42751 = register("cherry_planks", new class_2248(settings()));
    public static final class_2248 field_40294 = register("bamboo_planks", new class_2248(settings()));
    public static final class_2248 field_22126 = register("crimson_planks", new class_2248(settings()));
    public static final class_2248 field_22127 = register("warped_planks", new class_2248(settings()));

    /**
     * Each block gets bare default settings, with none of Minecraft's hardness, sounds or other
     * properties.
     */
    private static class_4970.class_2251 settings() {
        return class_4970.class_2251.method_9637();
    }

    private static class_2248 register(String name, class_2248 block) {
        return class_2378.method_10230(class_7923.field_41175, class_2960.method_60656(name), block);
    }
}
