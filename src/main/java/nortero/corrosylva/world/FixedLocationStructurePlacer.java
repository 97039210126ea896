/*
 * On each server world load, checks the world's dimension key and, for the one key it accepts,
 * places a structure template once at fixed coordinates. A per-world saved-data object records
 * whether placement succeeded, and later loads read that flag and skip the work. The flag is only
 * set after placement reports success, so a missing template or a thrown exception leaves it false
 * and the next load tries again.
 */
package nortero.corrosylva.world;

import nortero.corrosylva.Corrosylva;

import java.util.Optional;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerWorldEvents;
import net.minecraft.class_18;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2415;
import net.minecraft.class_2470;
import net.minecraft.class_2487;
import net.minecraft.class_26;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3485;
import net.minecraft.class_3492;
import net.minecraft.class_3499;
import net.minecraft.class_7225;

/**
 * Places structures at fixed coordinates when world loads.
 * This ensures quest structures appear at exact locations every time.
 */
public class FixedLocationStructurePlacer {

    /**
     * Every call adds another load listener, so this should run once during initialisation.
     */
    public static void register() {
        ServerWorldEvents.LOAD.register((server, world) -> {
            // Only place in the overworld
            if (world.method_27983() == class_1937.field_25179) {
                placeQuestStructures(world);
            }
        });
    }

    /**
     * The state is fetched per world, so the placed flag lives in that world's saved data and is
     * checked again on every load.
     */
    private static void placeQuestStructures(class_3218 world) {
        // Get persistent state to track what we've already placed
        StructurePlacementState state = StructurePlacementState.getOrCreate(world);

        // Place Chapter 1 structure if not already placed
        if (!state.hasPlacedChapter1()) {
            boolean success = placeChapter1(world);
            // Only a successful placement sets the flag, so a failed attempt is retried on the
            // next world load rather than recorded as done.
            if (success) {
                state.setChapter1Placed(true);
                // The coordinates in this message are typed separately from targetPos, so both
                // must change together.
                Corrosylva.LOGGER.info("Placed Corroded Archive at (800, 70, -600)");
            }
        }
    }

    private static boolean placeChapter1(class_3218 world) {
        // These are the same coordinates as chapter 1 in QuestProgressionState.CHAPTER_LOCATIONS,
        // so the structure and the quest objective stay in step only while the two match.
        class_2338 targetPos = new class_2338(800, 70, -600);

        // Place the Corroded Archive
        return placeStructure(world, "corrosylva:corroded_archive", targetPos);
    }

    /**
     * Looks the template up by its namespaced id and places it with its origin at pos, returning
     * false when the lookup comes back empty or when anything throws, including a malformed id
     * string.
     */
    private static boolean placeStructure(class_3218 world, String structureName, class_2338 pos) {
        try {
            class_3485 templateManager = world.method_14183();
            class_2960 structureId = class_2960.method_60654(structureName);

            Optional<class_3499> templateOptional = templateManager.method_15094(structureId);

            if (templateOptional.isEmpty()) {
                Corrosylva.LOGGER.error("Structure template not found: " + structureName);
                return false;
            }

            class_3499 template = templateOptional.get();

            // The settings are built from constant values, so the template is placed the same way
            // on every attempt.
            class_3492 placementData = new class_3492()
                    .method_15123(class_2470.field_11467)
                    .method_15125(class_2415.field_11302)
                    .method_15133(false);

            // Place the structure at exact coordinates
            template.method_15172(world, pos, pos, placementData, world.method_8409(), 2);
            // Reached only if the placement call returned without throwing.
            return true;

        } catch (Exception e) {
            Corrosylva.LOGGER.error("Error placing structure " + structureName + ": " + e.getMessage());
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Persistent state to track which structures were already placed
     */
    public static class StructurePlacementState extends class_18 {
        /**
         * Each of the five flags is saved under its own key, but only chapters 1 and 2 have
         * accessors here.
         */
        private boolean chapter1Placed = false;
        private boolean chapter2Placed = false;
        private boolean chapter3Placed = false;
        private boolean chapter4Placed = false;
        private boolean chapter5Placed = false;

        /**
         * Returns the object stored under "quest_structure_placement", decoding it with fromNbt if
         * it is already saved, or building a fresh one with every flag false.
         */
        public static StructurePlacementState getOrCreate(class_3218 world) {
            class_26 manager = world.method_17983();
            return manager.method_17924(
                    new class_18.class_8645<>(
                            StructurePlacementState::new,
                            StructurePlacementState::fromNbt,
                            null
                    ),
                    "quest_structure_placement"
            );
        }

        /**
         * A compound that lacks one of these keys yields false for that flag, so a partial or
         * empty compound loads as not yet placed.
         */
        public static StructurePlacementState fromNbt(class_2487 nbt, class_7225.class_7874 registryLookup) {
            StructurePlacementState state = new StructurePlacementState();
            state.chapter1Placed = nbt.method_10577("chapter1Placed");
            state.chapter2Placed = nbt.method_10577("chapter2Placed");
            state.chapter3Placed = nbt.method_10577("chapter3Placed");
            state.chapter4Placed = nbt.method_10577("chapter4Placed");
            state.chapter5Placed = nbt.method_10577("chapter5Placed");
            return state;
        }

        @Override
        public class_2487 method_75(class_2487 nbt, class_7225.class_7874 registryLookup) {
            nbt.method_10556("chapter1Placed", chapter1Placed);
            nbt.method_10556("chapter2Placed", chapter2Placed);
            nbt.method_10556("chapter3Placed", chapter3Placed);
            nbt.method_10556("chapter4Placed", chapter4Placed);
            nbt.method_10556("chapter5Placed", chapter5Placed);
            return nbt;
        }

        public boolean hasPlacedChapter1() { return chapter1Placed; }
        /**
         * Marking the data dirty after the change is what gets the new flag written on the next
         * save.
         */
        public void setChapter1Placed(boolean placed) {
            this.chapter1Placed = placed;
            method_80();
        }

        public boolean hasPlacedChapter2() { return chapter2Placed; }
        public void setChapter2Placed(boolean placed) {
            this.chapter2Placed = placed;
            method_80();
        }
    }
}
