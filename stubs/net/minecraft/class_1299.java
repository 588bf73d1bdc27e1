// Stand-in for Minecraft's EntityType (intermediary class_1299), its Builder (class_1300) and EntityFactory (class_4049).
package net.minecraft;

public class class_1299<T extends class_1297> {

    public static final class_1299<class_1657> field_6097 = vanilla("player", null);
    /**
     * Cow, wolf, fox and polar bear all build the same class_1429 here, where Minecraft has a
     * class for each.
     */
    public static final class_1299<class_1429> field_6085 = vanilla("cow", class_1429::new);
    public static final class_1299<class_1429> field_6055 = vanilla("wolf", class_1429::new);
    public static final class_1299<class_1429> field_17943 = vanilla("fox", class_1429::new);
    public static final class_1299<class_1429> field_6042 = vanilla("polar_bear", class_1429::new);
    public static final class_1299<class_1642> field_6051 = vanilla("zombie", class_1642::new);

    private final class_4049<T> factory;
    private final class_5321<class_1299<?>> key;

    private class_1299(class_4049<T> factory, class_5321<class_1299<?>> key) {
        this.factory = factory;
        this.key = key;
    }

    private static <T extends class_1297> class_1299<T> vanilla(String name, class_4049<T> factory) {
        class_2960 id = class_2960.method_60656(name);
        return class_2378.method_10230(class_7923.field_41177, id,
            class_1300.method_5903(factory, class_1311.field_17715).method_5905(class_5321.method_29179(class_7924.field_41266, id)));
    }

    public T method_5883(class_1937 world, class_3730 reason) {
        // The player type has a null factory here, so this throws for it, where Minecraft gives
        // null.
        return factory.create(this, world);
    }

    @Override
    public String toString() {
        return key.method_29177().toString();
    }

    public interface class_4049<T extends class_1297> {
        T create(class_1299<T> type, class_1937 world);
    }

    public static class class_1300<T extends class_1297> {

        private final class_4049<T> factory;

        private class_1300(class_4049<T> factory) {
            this.factory = factory;
        }

        public static <T extends class_1297> class_1300<T> method_5903(class_4049<T> factory, class_1311 group) {
            return new class_1300<>(factory);
        }

        /** The host has no collision boxes, so the size is not kept. */
        public class_1300<T> method_17687(float width, float height) {
            return this;
        }

        public class_1299<T> method_5905(class_5321<class_1299<?>> key) {
            return new class_1299<>(factory, key);
        }
    }
}
