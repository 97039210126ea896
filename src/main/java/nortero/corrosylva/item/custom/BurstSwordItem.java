package nortero.corrosylva.item.custom;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1829;
import net.minecraft.class_1832;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

/**
 * Plain burst sword: right-click launches the player along their look direction and cancels the
 * next fall damage, without the charged version's dash damage or dash immunity.
 */
public class BurstSwordItem extends class_1829 {
    private static final int LAUNCH_COOLDOWN = 30;
    /**
     * One timestamp per player UUID, shared by every burst sword. A new launch overwrites it and
     * so restarts the window.
     */
    private static final Map<UUID, Long> protectedPlayers = new HashMap<>();
    private static final long PROTECTION_DURATION = 3000L;

    public BurstSwordItem(class_1832 material, class_1792.class_1793 settings) {
        super(material, settings);
    }

    /**
     * Same launch as ChargedBurstSwordItem: horizontal push of 1.0 along the look, and a lift of at
     * least 0.3 that grows when looking up, so using it straight up launches the player high.
     */
    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        // While on cooldown the use passes and nothing moves.
        if (player.method_7357().method_7904(this)) {
            return class_1271.method_22430(stack);
        }

        class_243 lookDirection = player.method_5720();
        // Normalizing removes pitch from the push, so the horizontal speed is 1.0 at any look
        // angle that is not straight up or down.
        class_243 horizontalDirection = new class_243(lookDirection.field_1352, 0.0, lookDirection.field_1350).method_1029();
        // Example: look y 0.5 gives 0.5 * 2.0 * 0.8 = 0.8 lift, and straight up gives 1.6. At y
        // 0.3 or below the lift stays 0.3, so it jumps from 0.3 to 0.48 just above 0.3.
        double verticalComponent = lookDirection.field_1351 > 0.3 ? lookDirection.field_1351 * 2.0 * 0.8 : 0.3;
        player.method_18800(horizontalDirection.field_1352, verticalComponent, horizontalDirection.field_1350);
        // Sends the new motion to the client and drops fall distance gathered before the launch.
        player.field_6037 = true;
        player.field_6017 = 0.0F;

        // Read by PlayerEntityMixin, which cancels one fall within the protection window.
        protectedPlayers.put(player.method_5667(), System.currentTimeMillis());
        // 30 ticks is 1.5 seconds at 20 ticks per second.
        player.method_7357().method_7906(this, LAUNCH_COOLDOWN);

        world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                class_3417.field_14550, class_3419.field_15248, 0.8F, 1.2F);

        // Particles are spawned on the server only, so one set goes out to clients.
        if (!world.field_9236 && world instanceof class_3218 serverWorld) {
            for (int i = 0; i < 20; ++i) {
                // Each puff lands within 0.25 sideways and 0 to 1.5 above the player's feet.
                double offsetX = (world.field_9229.method_43058() - 0.5) * 0.5;
                double offsetY = world.field_9229.method_43058() * 1.5;
                double offsetZ = (world.field_9229.method_43058() - 0.5) * 0.5;
                serverWorld.method_14199(class_2398.field_11204, player.method_23317() + offsetX, player.method_23318() + offsetY,
                        player.method_23321() + offsetZ, 1, 0.0, 0.0, 0.0, 0.02);
            }
        }

        // Creative players take no durability loss; others lose 1 per launch.
        if (!player.method_7337()) {
            stack.method_7970(1, player, player.method_32326(stack));
        }

        return class_1271.method_29237(stack, world.method_8608());
    }

    /**
     * Expires lazily like ChargedBurstSwordItem.isProtected: an entry older than 3000 ms is removed
     * when read.
     */
    public static boolean isProtected(class_1657 player) {
        Long protectionTime = protectedPlayers.get(player.method_5667());
        if (protectionTime == null) return false;

        // The window is measured in wall-clock milliseconds, not game ticks. Exactly 3000 ms still
        // counts as protected.
        if (System.currentTimeMillis() - protectionTime > PROTECTION_DURATION) {
            protectedPlayers.remove(player.method_5667());
            return false;
        }

        return true;
    }

    /**
     * Lets a caller use up the protection at once instead of waiting for it to expire.
     */
    public static void removeProtection(class_1657 player) {
        protectedPlayers.remove(player.method_5667());
    }
}
