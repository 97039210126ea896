package nortero.corrosylva.item.custom;

import nortero.corrosylva.world.NetherAccessState;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

/**
 * Single-use key: using it grants its user nether access in NetherAccessState, which lets
 * NetherPortalHandler allow portals and fire near them, and uses the key up.
 */
public class NetherKeyItem extends class_1792 {

    public NetherKeyItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        // Access lives on the server, so the client only passes.
        if (world.field_9236 || !(user instanceof class_3222 player)) {
            return class_1271.method_22430(stack);
        }

        // Access is looked up per server, not per world.
        NetherAccessState accessState = NetherAccessState.getOrCreate(player.method_5682());
        // A player who already has access keeps the key.
        if (accessState.hasNetherAccess(player.method_5667())) {
            // true shows this above the hotbar; the grant message below goes to chat.
            player.method_7353(class_2561.method_43470("You already have access to the Nether.")
                    .method_27692(class_124.field_1080), true);
            // Fail result: the use counts as not done.
            return class_1271.method_22431(stack);
        }

        // Access is granted before the key is used up.
        accessState.grantNetherAccess(player.method_5667());
        player.method_7353(class_2561.method_43470("The Nether Key dissolves... The Nether is now open to you.")
                .method_27695(class_124.field_1065, class_124.field_1067), false);
        world.method_8396(null, player.method_24515(), class_3417.field_14792, class_3419.field_15248, 1.0f, 0.8f);

        // Used up even in creative mode, as the key's info text says it disappears after use.
        stack.method_7934(1);
        // Consume result: the use counts as done.
        return class_1271.method_22427(stack);
    }
}
