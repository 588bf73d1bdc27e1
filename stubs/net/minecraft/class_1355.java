// Stand-in for Minecraft's GoalSelector (intermediary class_1355): starts, continues, ticks and stops goals by priority.
package net.minecraft;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class class_1355 {

    private record Entry(int priority, class_1352 goal) { }

    private final List<Entry> goals = new ArrayList<>();
    private final Set<class_1352> running = new HashSet<>();

    public void method_6277(int priority, class_1352 goal) {
        goals.add(new Entry(priority, goal));
        goals.sort(Comparator.comparingInt(Entry::priority));
    }

    /**
     * Every goal that can start runs at once; Minecraft's selector lets higher priorities pre-empt
     * goals sharing a control.
     */
    public void method_6275() {
        for (Entry entry : goals) {
            class_1352 goal = entry.goal();
            if (running.contains(goal)) {
                if (!goal.method_6266()) {
                    goal.method_6270();
                    running.remove(goal);
                    continue;
                }
            } else if (goal.method_6264()) {
                goal.method_6269();
                running.add(goal);
            } else {
                continue;
            }
            goal.method_6268();
        }
    }
}
