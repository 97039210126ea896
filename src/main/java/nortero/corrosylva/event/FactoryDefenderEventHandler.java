package nortero.corrosylva.event;

import nortero.corrosylva.block.custom.FactoryDefenderBlock;

import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2561;

/**
 * Event handler that protects blocks from being broken near Factory Defenders.
 */
public class FactoryDefenderEventHandler {
    /**
     * The check scans a full cube: (2*50+1)^3 = 1,030,301 block lookups per protected block break
     * when no defender is found.
     */
    private static final int PROTECTION_RADIUS = 50;

    /**
     * Registers all Factory Defender protection event handlers.
     */
    public static void register() {
        // Prevent breaking protected blocks near Factory Defenders
        PlayerBlockBreakEvents.BEFORE.register((world, player, pos, state, blockEntity) -> {
            class_2248 block = state.method_26204();

            // Only check protected blocks
            if (FactoryDefenderBlock.isProtectedBlock(block)) {
                // Check if Factory Defender is nearby
                if (isFactoryDefenderNearby(world, pos)) {
                    // Show message to player
                    if (!world.field_9236 && player != null) {
                        // Sent to the action bar. Only the server side shows the message, so the
                        // player does not see it twice.
                        player.method_7353(class_2561.method_43470("§c§lThis block is protected by a Factory Defender!"), true);
                    }
                    // Returning false cancels the break before it happens.
                    return false; // Prevent breaking
                }
            }

            return true; // Allow breaking
        });
    }

    /**
     * Checks if there's a Factory Defender block within protection radius.
     */
    private static boolean isFactoryDefenderNearby(class_1937 world, class_2338 protectedBlockPos) {
        class_2338.class_2339 mutablePos = new class_2338.class_2339();

        // Search in a cube around the protected block
        for (int x = protectedBlockPos.method_10263() - PROTECTION_RADIUS; x <= protectedBlockPos.method_10263()
                + PROTECTION_RADIUS; x++) {
            for (int y = protectedBlockPos.method_10264() - PROTECTION_RADIUS; y <= protectedBlockPos.method_10264()
                    + PROTECTION_RADIUS; y++) {
                for (int z = protectedBlockPos.method_10260() - PROTECTION_RADIUS; z <= protectedBlockPos.method_10260()
                        + PROTECTION_RADIUS; z++) {
                    // One mutable position is reused so no new position object is made per block
                    // in the huge scan.
                    mutablePos.method_10103(x, y, z);

                    // Reading positions in unloaded chunks can load or generate them, which makes
                    // this scan costly near chunk edges.
                    class_2248 block = world.method_8320(mutablePos).method_26204();
                    if (block instanceof FactoryDefenderBlock) {
                        return true; // Found a Factory Defender!
                    }
                }
            }
        }

        return false;
    }
}
