// Stand-in for Minecraft's Scoreboard (class_269): teams by name and the team of each score holder.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_269 {
    private final Map<String, class_268> teams = new HashMap<>();
    private final Map<String, class_268> teamsByScoreHolder = new HashMap<>();

    public class_268 method_1153(String name) {
        return teams.get(name);
    }

    public class_268 method_1171(String name) {
        if (teams.containsKey(name)) throw new IllegalArgumentException("A team with the name '" + name + "' already exists!");
        class_268 team = new class_268(name);
        teams.put(name, team);
        return team;
    }

    public boolean method_1172(String scoreHolder, class_268 team) {
        class_268 old = teamsByScoreHolder.put(scoreHolder, team);
        if (old != null) old.players.remove(scoreHolder);
        team.players.add(scoreHolder);
        return true;
    }
}
