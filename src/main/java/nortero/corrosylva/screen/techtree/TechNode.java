/*
 * Holds one tech-tree entry: its id, text, UI position, point cost, icon, prerequisite ids, reward
 * to apply and required item stacks. No field changes after construction. The parent set and the
 * item list are copied on the way in and again by their getters, so a caller's collection and the
 * node's own never share membership. The icon and the stacks inside the list are kept as the
 * objects passed in.
 */
package nortero.corrosylva.screen.techtree;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.class_1799;
import net.minecraft.class_2960;

/**
 * Represents a single node in the tech tree
 */
public class TechNode {
    private final class_2960 id;
    private final String name;
    private final String description;
    private final int x; // X position in the tech tree UI
    private final int y; // Y position in the tech tree UI
    private final int cost; // Research point cost
    private final class_1799 icon; // Icon to display
    private final Set<class_2960> parents; // Parent techs required
    private final TechReward reward; // What happens when unlocked
    private final List<class_1799> requiredItems; // Items required to unlock

    /**
     * Convenience form for nodes with no item requirement.
     */
    public TechNode(class_2960 id, String name, String description, int x, int y,
                    int cost, class_1799 icon, Set<class_2960> parents, TechReward reward) {
        // Passes an empty list, so hasRequiredItems finds nothing to check and succeeds for such a
        // node.
        this(id, name, description, x, y, cost, icon, parents, reward, new ArrayList<>());
    }

    public TechNode(class_2960 id, String name, String description, int x, int y,
                    int cost, class_1799 icon, Set<class_2960> parents, TechReward reward,
                    List<class_1799> requiredItems) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.x = x;
        this.y = y;
        this.cost = cost;
        this.icon = icon;
        // A null parents set becomes empty, meaning the node has no prerequisites.
        this.parents = parents != null ? new HashSet<>(parents) : new HashSet<>();
        this.reward = reward;
        // A null list likewise means no items are required.
        this.requiredItems = requiredItems != null ? new ArrayList<>(requiredItems) : new ArrayList<>();
    }

    public class_2960 getId() { return id; }
    public String getName() { return name; }
    public String getDescription() { return description; }
    public int getX() { return x; }
    public int getY() { return y; }
    public int getCost() { return cost; }
    public class_1799 getIcon() { return icon; }
    /**
     * Each call returns a new set, so adding to the result leaves the node's prerequisites
     * unchanged.
     */
    public Set<class_2960> getParents() { return new HashSet<>(parents); }
    public TechReward getReward() { return reward; }
    public List<class_1799> getRequiredItems() { return new ArrayList<>(requiredItems); }

}
