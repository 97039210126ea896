package nortero.corrosylva.screen.techtree;

import net.minecraft.class_124;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_3218;

/**
 * Defines what rewards are given when a tech is unlocked
 */
public interface TechReward {
    /**
     * Every factory reward here works on the player given. Particles appear only when the player
     * is in a server world.
     */
    void apply(class_1657 player);

    /**
     * Create a reward that gives items to the player by dropping them at their feet
     */
    static TechReward giveItems(class_1799... items) {
        return player -> {
            for (class_1799 item : items) {
                // Each stack is copied before spawning, so the stacks captured by the reward are
                // reused unchanged on every apply.
                class_1542 itemEntity = new class_1542(
                        player.method_37908(),
                        player.method_23317(),
                        player.method_23318() + 0.5,
                        player.method_23321(),
                        item.method_7972()
                );
                // No pickup delay - immediately available
                itemEntity.method_6982(0);
                // Give it a small upward velocity
                itemEntity.method_18800(0.0, 0.1, 0.0);
                // Items are dropped into the world, not inserted into the inventory. They still
                // spawn when the inventory is full.
                player.method_37908().method_8649(itemEntity);
            }
            player.method_7353(
                    class_2561.method_43470("Items dropped at your feet!")
                            .method_27692(class_124.field_1060),
                    false
            );
            // The message and particles fire even when no items were passed.
            spawnRewardParticles(player);
        };
    }

    /**
     * Create a reward that sends a message
     */
    static TechReward giveMessage(String message) {
        return player -> {
            player.method_7353(
                    class_2561.method_43470(message).method_27692(class_124.field_1065),
                    false
            );
            spawnRewardParticles(player);
        };
    }

    /**
     * Create a reward that adds research points
     */
    static TechReward addResearchPoints(int amount) {
        return player -> {
            TechTreeData data = TechTreeData.getOrCreate(player);
            // The data is immutable, so a new instance is built and attached. Changing the old one
            // would not persist. A negative amount takes points away, down to 0.
            TechTreeData newData = data.withAdditionalResearchPoints(amount);
            player.setAttached(TechTreeData.ATTACHMENT, newData);
            player.method_7353(
                    class_2561.method_43470("Gained " + amount + " Research Points!")
                            .method_27692(class_124.field_1075),
                    false
            );
            spawnRewardParticles(player);
        };
    }

    /**
     * Combine multiple rewards
     */
    static TechReward combined(TechReward... rewards) {
        return player -> {
            for (TechReward reward : rewards) {
                // Rewards run in the order given, so each one sees the attachment state left by
                // the ones before it.
                reward.apply(player);
            }
        };
    }

    /**
     * Spawn particles around the player as visual feedback
     */
    private static void spawnRewardParticles(class_1657 player) {
        // Particles are spawned only on the server side. On the client this does nothing.
        if (player.method_37908() instanceof class_3218 serverWorld) {
            serverWorld.method_14199(
                    class_2398.field_11211,
                    player.method_23317(),
                    player.method_23318() + 1.5,
                    player.method_23321(),
                    20,  // count
                    0.5, 0.5, 0.5,  // spread
                    0.1  // speed
            );
        }
    }
}
