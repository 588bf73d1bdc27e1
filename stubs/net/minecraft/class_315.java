// Stand-in for Minecraft's GameOptions (intermediary class_315), kept in memory.
package net.minecraft;

import java.util.EnumMap;
import java.util.Map;

public class class_315 {

    private final Map<class_3419, class_7172<Double>> volumes = new EnumMap<>(class_3419.class);
    private final class_7172<Integer> viewDistance = new class_7172<>("renderDistance", 12);
    private final class_7172<Boolean> invertYMouse = new class_7172<>("invertYMouse", false);

    public class_7172<Double> method_45578(class_3419 category) {
        return volumes.computeIfAbsent(category, c -> new class_7172<>("soundCategory_" + c.name, 1.0));
    }

    public class_7172<Integer> method_42503() {
        return viewDistance;
    }

    public class_7172<Boolean> method_42438() {
        return invertYMouse;
    }

    /** write(): the stand-in has no options file; the values live in memory only. */
    public void method_1640() {
    }
}
