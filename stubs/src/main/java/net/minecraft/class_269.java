// Stand-in for the game's Scoreboard (class_269): objectives in display slots, scores and teams.
package net.minecraft;

import java.util.Collection;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_269 {
    private final Map<class_8646, class_266> slots = new EnumMap<>(class_8646.class);
    private final Map<class_9015, Map<class_266, class_9013>> scores = new LinkedHashMap<>();
    private final Map<String, class_268> teams = new HashMap<>();

    /** The objective shown in the slot, or null. */
    public class_266 method_1189(class_8646 slot) {
        return slots.get(slot);
    }

    /** Every score holder. */
    public Collection<class_9015> method_1178() {
        return scores.keySet();
    }

    /** The holder's score on the objective, or null. */
    public class_9013 method_55430(class_9015 holder, class_266 objective) {
        Map<class_266, class_9013> holderScores = scores.get(holder);
        return holderScores == null ? null : holderScores.get(objective);
    }

    /** The team of the holder with that name, or null. */
    public class_268 method_1164(String name) {
        return teams.get(name);
    }

    public void setObjectiveSlot(class_8646 slot, class_266 objective) {
        slots.put(slot, objective);
    }

    public void setScore(class_9015 holder, class_266 objective, int score) {
        scores.computeIfAbsent(holder, h -> new HashMap<>()).put(objective, new class_9013(score));
    }

    public void addToTeam(String holderName, class_268 team) {
        teams.put(holderName, team);
    }
}
