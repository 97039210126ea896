package nortero.corrosylva.event;

import nortero.corrosylva.world.NetherAccessState;

import java.util.HashSet;
import java.util.Set;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_124;
import net.minecraft.class_1269;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

/**
 * Handles Nether Key requirements for opening portals and lighting fires near
 * portals.
 * Without a Nether Key, players cannot create Nether portals or light fires
 * near them.
 */
public class NetherPortalHandler {
    /**
     * Shared across all worlds and all players; entries leave only once the position stops being
     * fire.
     */
    private static final Set<class_2338> processedFirePositions = new HashSet<>();
    private static int tickCounter = 0;

    public static void register() {
        // Block flint and steel usage on obsidian if no key
        UseBlockCallback.EVENT.register((player, world, hand, hitResult) -> {
            // Logic runs only server-side; PASS lets other handlers and the default use go on.
            if (world.field_9236)
                return class_1269.field_5811;

            if (player instanceof class_3222 serverPlayer) {
                // Only flint and steel or fire charges are restricted
                if (player.method_5998(hand).method_7909() == class_1802.field_8884
                        || player.method_5998(hand).method_7909() == class_1802.field_8814) {

                    NetherAccessState accessState = NetherAccessState.getOrCreate(serverPlayer.method_5682());
                    // Key holders are never restricted by this handler.
                    if (accessState.hasNetherAccess(serverPlayer.method_5667())) {
                        return class_1269.field_5811;
                    }

                    class_2338 clickedPos = hitResult.method_17777();
                    class_2338 targetPos = clickedPos.method_10093(hitResult.method_17780());
                    class_2680 clickedState = world.method_8320(clickedPos);

                    // If we are placing fire near existing portal or obsidian
                    if (isNearNetherPortalOrObsidian(world, targetPos) || isNearNetherPortalOrObsidian(world, clickedPos)) {
                        serverPlayer.method_7353(
                                class_2561.method_43470(
                                        "You cannot light fire near a Nether portal without a Nether Key!").method_27692(class_124.field_1061),
                                true);
                        // FAIL stops the item's use, so no fire is placed and the item is not used
                        // up.
                        return class_1269.field_5814;
                    }

                    // If we clicked an obsidian block directly (starting a portal)
                    if (clickedState.method_26204() == class_2246.field_10540) {
                        // Clicking lone obsidian is allowed; only obsidian that passes the frame
                        // check is blocked.
                        if (isPartOfPortalFrame(world, clickedPos)) {
                            serverPlayer.method_7353(
                                    class_2561.method_43470(
                                            "You cannot create a Nether portal without a Nether Key!").method_27692(class_124.field_1061),
                                    true);
                            return class_1269.field_5814;
                        }
                    }
                }
            }

            return class_1269.field_5811;
        });

        // Extinguish fire near portals around players without a Nether Key
        ServerTickEvents.END_WORLD_TICK.register(world -> {
            if (world instanceof class_3218 serverWorld) {
                // One counter is shared by all worlds, so with several dimensions each scans less
                // regularly than every 5 of its own ticks.
                tickCounter++;
                // Only scan every 5 ticks
                if (tickCounter % 5 != 0) {
                    return;
                }

                // Forget positions that are no longer fire
                processedFirePositions.removeIf(pos -> serverWorld.method_8320(pos).method_26204()
                        != class_2246.field_10036);

                // Access state is per server, not per world, so a key works in every dimension.
                for (class_3222 player : serverWorld.method_18456()) {
                    NetherAccessState accessState = NetherAccessState.getOrCreate(serverWorld.method_8503());
                    if (accessState.hasNetherAccess(player.method_5667())) {
                        continue;
                    }

                    class_2338 playerPos = player.method_24515();
                    // Each player scans a 21x21x21 cube (9,261 positions), and every fire found
                    // there runs the nearby check in addition.
                    for (int x = -10; x <= 10; x++) {
                        for (int y = -10; y <= 10; y++) {
                            for (int z = -10; z <= 10; z++) {
                                class_2338 checkPos = playerPos.method_10069(x, y, z);
                                if (!processedFirePositions.contains(checkPos)) {
                                    class_2680 state = serverWorld.method_8320(checkPos);
                                    if (state.method_26204() == class_2246.field_10036
                                            && isNearNetherPortalOrObsidian(serverWorld, checkPos)) {
                                        // Fire is replaced with air, not put out by the
                                        // fire-block's own logic.
                                        serverWorld.method_8501(checkPos, class_2246.field_10124.method_9564());
                                        player.method_7353(
                                                class_2561.method_43470(
                                                        "The fire extinguishes mysteriously... You need a Nether Key!").method_27692(class_124.field_1061),
                                                true);
                                        // Remembered so the same fire is not reported twice while
                                        // it stays fire.
                                        processedFirePositions.add(checkPos);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Checks if a position is near a Nether portal block or obsidian.
     */
    private static boolean isNearNetherPortalOrObsidian(class_1937 world, class_2338 pos) {
        // Checks a 5x5x5 cube around the position, and each obsidian found runs the frame check in
        // addition.
        for (int x = -2; x <= 2; x++) {
            for (int y = -2; y <= 2; y++) {
                for (int z = -2; z <= 2; z++) {
                    class_2338 checkPos = pos.method_10069(x, y, z);
                    class_2680 state = world.method_8320(checkPos);

                    // Check for Nether portal block
                    if (state.method_26204() == class_2246.field_10316) {
                        return true;
                    }

                    // Check for obsidian in a portal frame pattern
                    if (state.method_26204() == class_2246.field_10540) {
                        // Check if this forms part of a portal frame
                        if (isPartOfPortalFrame(world, checkPos)) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Checks if an obsidian block is part of a portal frame structure.
     */
    private static boolean isPartOfPortalFrame(class_1937 world, class_2338 pos) {
        // Check both horizontal axes for portal frame patterns
        for (class_2350.class_2351 axis : new class_2350.class_2351[] { class_2350.class_2351.field_11048, class_2350.class_2351.field_11051 }) {
            if (checkPortalFrameInAxis(world, pos, axis)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Checks for a portal frame pattern in a specific axis.
     */
    private static boolean checkPortalFrameInAxis(class_1937 world, class_2338 pos, class_2350.class_2351 axis) {
        // Look for obsidian frame pattern
        class_2350 perpendicularDirection = axis == class_2350.class_2351.field_11048 ? class_2350.field_11043 : class_2350.field_11034;

        int obsidianCount = 0;
        int airCount = 0;

        // Check a 9x9 region around the position
        for (int height = -4; height <= 4; height++) {
            for (int width = -4; width <= 4; width++) {
                // Samples a vertical 9x9 plane; with the X axis it runs north-south and otherwise
                // east-west.
                class_2338 checkPos = pos.method_10079(class_2350.field_11036, height).method_10079(perpendicularDirection, width);
                class_2680 state = world.method_8320(checkPos);

                // Any mix of 10 obsidian and 6 air inside the plane passes, whether or not it
                // forms a real frame.
                if (state.method_26204() == class_2246.field_10540) {
                    obsidianCount++;
                } else if (state.method_26215()) {
                    airCount++;
                }
            }
        }

        // A portal frame should have significant obsidian and internal air space
        // At least 10 obsidian and at least 6 air
        return obsidianCount >= 10 && airCount >= 6;
    }
}
