/*
 * Holds one player's tech-tree progress: unlocked ids, research points and the most recently
 * unlocked id. It is stored as a persistent player attachment encoded by CODEC. Each with* method
 * returns a new instance, or this one when nothing changes, and the result only takes effect once
 * written back through save or setAttached. canUnlockTech tests an entry against ownership,
 * parents, points and inventory. consumeRequiredItems removes the items, separately from the point
 * deduction in withTechUnlocked.
 */
package nortero.corrosylva.screen.techtree;

import nortero.corrosylva.Corrosylva;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.HashSet;
import java.util.Set;
import java.util.stream.Collectors;

import net.fabricmc.fabric.api.attachment.v1.AttachmentRegistry;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2960;

/**
 * Player-specific tech tree data that persists with the player
 */
public class TechTreeData {
    /**
     * Writes ids as strings, points as an int and the last tech as a string, with "" standing for
     * none. On reading, any id that maps to null is filtered out, so one bad entry drops only that
     * tech.
     */
    private static final Codec<TechTreeData> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Codec.STRING.listOf().fieldOf("unlockedTechs").forGetter(data -> {
                Corrosylva.LOGGER.info("CODEC: Serializing {} techs", data.unlockedTechs.size());
                return data.unlockedTechs.stream().map(class_2960::toString).collect(Collectors.toList());
            }),
            Codec.INT.fieldOf("researchPoints").forGetter(data -> {
                Corrosylva.LOGGER.info("CODEC: Serializing RP: {}", data.researchPoints);
                return data.researchPoints;
            }),
            Codec.STRING.optionalFieldOf("lastUnlockedTech", "")
                    .forGetter(data -> data.lastUnlockedTech != null ? data.lastUnlockedTech.toString() : "")
    ).apply(instance, (techs, rp, lastTech) -> {
        Corrosylva.LOGGER.info("CODEC: Deserializing {} techs, {} RP", techs.size(), rp);
        Set<class_2960> techSet = techs.stream()
                .map(class_2960::method_12829)
                .filter(id -> id != null)
                .collect(Collectors.toSet());
        // A stored "" or an absent field restores a null last tech. A non-empty string that maps
        // to null also yields null.
        class_2960 last = lastTech.isEmpty() ? null : class_2960.method_12829(lastTech);
        return new TechTreeData(techSet, rp, last);
    }));

    /**
     * Registered as persistent with CODEC, so the data is encoded with the player under the
     * corrosylva tech_tree_data identifier.
     */
    public static final AttachmentType<TechTreeData> ATTACHMENT = AttachmentRegistry.createPersistent(
            class_2960.method_60655("corrosylva", "tech_tree_data"),
            CODEC
    );

    private final Set<class_2960> unlockedTechs;
    private final int researchPoints;
    private final class_2960 lastUnlockedTech; // Track which tech was most recently unlocked

    public TechTreeData() {
        // A new player starts with no techs, 100 points and no last tech; getOrCreate uses this as
        // its factory.
        this(new HashSet<>(), 100, null);
        Corrosylva.LOGGER.info("Created NEW TechTreeData with 100 RP");
    }

    // Private constructor for immutable updates
    private TechTreeData(Set<class_2960> unlockedTechs, int researchPoints, class_2960 lastUnlockedTech) {
        // Copies the set so that fromSync and the codec callers keep no handle on this instance's
        // contents.
        this.unlockedTechs = new HashSet<>(unlockedTechs);
        this.researchPoints = researchPoints;
        this.lastUnlockedTech = lastUnlockedTech;
    }

    public static TechTreeData getOrCreate(class_1657 player) {
        Corrosylva.LOGGER.info("getOrCreate for player: {} (UUID: {})", player.method_5477().getString(), player.method_5667());
        // Returns the attached instance if present, otherwise one built by the no-arg constructor.
        TechTreeData data = player.getAttachedOrCreate(ATTACHMENT, TechTreeData::new);
        Corrosylva.LOGGER.info("Retrieved data: {} techs unlocked, {} RP", data.unlockedTechs.size(), data.researchPoints);
        return data;
    }

    /**
     * Create a NEW instance with a tech unlocked (immutable)
     */
    public TechTreeData withTechUnlocked(class_2960 techId, int cost) {
        // Parents and items are not checked here; canUnlockTech covers those. With 100 points and
        // cost 30 the result has 70 points and techId as last tech. With 20 points, or an already
        // unlocked id, the same instance comes back, so comparing references tells whether
        // anything changed.
        if (!this.unlockedTechs.contains(techId) && this.researchPoints >= cost) {
            Set<class_2960> newTechs = new HashSet<>(this.unlockedTechs);
            newTechs.add(techId);
            Corrosylva.LOGGER.info("Creating NEW TechTreeData: unlocking {}, RP: {} -> {}",
                    techId, this.researchPoints, this.researchPoints - cost);
            return new TechTreeData(newTechs, this.researchPoints - cost, techId);
        }
        Corrosylva.LOGGER.info("Cannot unlock tech {} - already unlocked or insufficient RP", techId);
        return this; // Return unchanged if can't unlock
    }

    /**
     * Create a NEW instance with research points set (immutable)
     */
    public TechTreeData withResearchPoints(int amount) {
        Corrosylva.LOGGER.info("Creating NEW TechTreeData with RP set to {}", amount);
        // Negative input is clamped: an amount of -5 stores 0.
        return new TechTreeData(this.unlockedTechs, Math.max(0, amount), this.lastUnlockedTech);
    }

    /**
     * Create a NEW instance with research points added (immutable)
     */
    public TechTreeData withAdditionalResearchPoints(int amount) {
        Corrosylva.LOGGER.info("Creating NEW TechTreeData with +{} RP (was {})", amount, this.researchPoints);
        // The sum is clamped at zero: 30 points plus -50 gives 0, not -20.
        return new TechTreeData(this.unlockedTechs, Math.max(0, this.researchPoints + amount), this.lastUnlockedTech);
    }

    // Old mutating methods; they only log a warning since the data is immutable
    public boolean unlockTech(class_2960 techId, int cost) {
        Corrosylva.LOGGER.warn("OLD unlockTech called - this doesn't work with immutable data!");
        return false;
    }

    public boolean isTechUnlocked(class_2960 techId) {
        return unlockedTechs.contains(techId);
    }

    /**
     * Checks run in this order and the first failure returns false: already unlocked, every parent
     * unlocked, enough points, then inventory. The ownership check uses techId while parents and
     * cost come from node, so both must describe the same tech.
     */
    public boolean canUnlockTech(class_2960 techId, TechNode node, class_1657 player) {
        if (isTechUnlocked(techId)) return false;

        // Check parent requirements
        for (class_2960 parentId : node.getParents()) {
            if (!isTechUnlocked(parentId)) return false;
        }

        // Check research points
        if (researchPoints < node.getCost()) return false;

        // Check item requirements
        return hasRequiredItems(player, node);
    }

    public boolean hasRequiredItems(class_1657 player, TechNode node) {
        for (class_1799 required : node.getRequiredItems()) {
            if (!hasItemInInventory(player, required)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Counts across slots: a need of 10 is met by matching stacks of 6 and 4. Only slots passing
     * both comparisons with required count toward it. A required count of zero still needs one
     * matching slot, because the test runs only after a match.
     */
    private boolean hasItemInInventory(class_1657 player, class_1799 required) {
        int remainingCount = required.method_7947();

        for (int i = 0; i < player.method_31548().method_5439(); i++) {
            class_1799 slot = player.method_31548().method_5438(i);
            if (class_1799.method_7984(slot, required) && class_1799.method_31577(slot, required)) {
                remainingCount -= slot.method_7947();
                if (remainingCount <= 0) {
                    return true; // We have enough
                }
            }
        }
        return false;
    }

    /**
     * Removes matching items in slot order without checking the total first. Needing 10 with
     * matching slots of 6 then 8 takes all 6 and then 4 of the 8. If fewer are held it removes
     * what it finds and returns normally, so hasRequiredItems must pass beforehand.
     */
    public static void consumeRequiredItems(class_1657 player, TechNode node) {
        for (class_1799 required : node.getRequiredItems()) {
            int remainingCount = required.method_7947();

            for (int i = 0; i < player.method_31548().method_5439() && remainingCount > 0; i++) {
                class_1799 slot = player.method_31548().method_5438(i);
                if (class_1799.method_7984(slot, required) && class_1799.method_31577(slot, required)) {
                    // Never takes more than the slot holds or more than is still owed.
                    int toRemove = Math.min(remainingCount, slot.method_7947());
                    slot.method_7934(toRemove);
                    remainingCount -= toRemove;
                }
            }
        }
    }

    public int getResearchPoints() {
        return researchPoints;
    }

    public void addResearchPoints(int amount) {
        Corrosylva.LOGGER.warn("addResearchPoints called - use withAdditionalResearchPoints instead!");
    }

    public void setResearchPoints(int amount) {
        Corrosylva.LOGGER.warn("setResearchPoints called - use withResearchPoints instead!");
    }

    public Set<class_2960> getUnlockedTechs() {
        return new HashSet<>(unlockedTechs);
    }

    public class_2960 getLastUnlockedTech() {
        return lastUnlockedTech;
    }

    /**
     * Save this data back to the player's attachment
     */
    public void save(class_1657 player) {
        Corrosylva.LOGGER.info("Saving TechTreeData for {}: {} techs, {} RP",
                player.method_5477().getString(), unlockedTechs.size(), researchPoints);
        player.setAttached(ATTACHMENT, this);
    }
    /**
     * Create an instance from synced values (separate from the attachment)
     */
    public static TechTreeData fromSync(Set<class_2960> unlockedTechs, int researchPoints, class_2960 lastUnlockedTech) {
        // Unlike withResearchPoints, this does not clamp the points. The set is still copied by
        // the constructor.
        return new TechTreeData(unlockedTechs, researchPoints, lastUnlockedTech);
    }
}
