// Stand-in for Minecraft's ServerPlayerInteractionManager (class_3225): a player's item use, block use and block breaking.
package net.minecraft;

import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;

/**
 * Runs with no game-mode checks: spectator and adventure players use items and break blocks as
 * survival players do, and creative only skips tool use and drops.
 */
public class class_3225 {
    private final class_3222 player;

    public class_3225(class_3222 player) {
        this.player = player;
    }

    public class_1269 method_14256(class_3222 player, class_1937 world, class_1799 stack, class_1268 hand) {
        if (stack.method_7960() || player.method_7357().method_7904(stack.method_7909())) return class_1269.field_5811;
        class_1271<class_1799> result = stack.method_7909().method_7836(world, player, hand);
        if (result.method_5467() != class_1269.field_5811 || result.method_5466() != stack) player.method_6122(hand, result.method_5466());
        return result.method_5467();
    }

    public class_1269 method_14262(class_3222 player, class_1937 world, class_1799 stack, class_1268 hand, class_3965 hit) {
        class_1269 event = UseBlockCallback.EVENT.invoker().interact(player, world, hand, hit);
        if (event != class_1269.field_5811) return event;
        class_2680 state = world.method_8320(hit.method_17777());
        if (!(player.method_5715() && !stack.method_7960())) {
            class_1269 used = state.method_26204().method_55766(state, world, hit.method_17777(), player, hit);
            if (used != class_1269.field_5811) return used;
        }
        if (stack.method_7960()) return class_1269.field_5811;
        class_1269 onBlock = stack.method_7909().method_7884(new class_1838(player, hand, hit));
        return onBlock != class_1269.field_5811 ? onBlock : method_14256(player, world, stack, hand);
    }

    /** A left click on a block that starts breaking it (vanilla's START_DESTROY_BLOCK action) without finishing. */
    public void startBreaking(class_2338 pos) {
        class_3218 world = player.method_51469();
        class_2680 state = world.method_8320(pos);
        if (!state.method_26215()) state.method_26204().method_9606(state, world, pos, player);
    }

    public boolean method_14266(class_2338 pos) {
        class_3218 world = player.method_51469();
        class_2680 state = world.method_8320(pos);
        class_2586 blockEntity = world.method_8321(pos);
        if (state.method_26215() || !PlayerBlockBreakEvents.BEFORE.invoker().beforeBlockBreak(world, player, pos, state, blockEntity)) return false;
        state.method_26204().method_9606(state, world, pos, player);
        class_2680 broken = state.method_26204().method_9576(world, pos, state, player);
        class_1799 tool = player.method_6047();
        world.method_8652(pos, class_2246.field_10124.method_9564(), 3);
        if (!player.method_7337()) {
            if (!tool.method_7960()) tool.method_7909().method_7879(tool, world, broken, pos, player);
            if (!broken.method_29291() || tool.method_7909().method_7856(tool, broken)) {
                for (class_1799 drop : class_2248.method_9562(broken, world, pos, blockEntity)) class_2248.method_9577(world, pos, drop);
            }
        }
        // Unlike Fabric on the real game, PlayerBlockBreakEvents.AFTER is not fired here, and no
        // mined-block stat or hunger exhaustion is added.
        return true;
    }
}
