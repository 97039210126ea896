/*
 * A block with an UNSTABLE property, false by default, that turns itself into an IndustryTNTEntity
 * when set off. In method_9615, method_9612, method_55766 and method_19286, each trigger calls
 * primeIndustryTnt and then removes the block with world.method_8650. Triggers are method_49803 at
 * pos, an IndustryHeartBlock with ACTIVE true nearby, updates from two specific blocks, use while
 * holding one of two items, and a qualifying projectile. method_9586 spawns its entity directly,
 * with a shortened fuse.
 */
package nortero.corrosylva.block.custom;

import nortero.corrosylva.entity.custom.IndustryTNTEntity;

import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1676;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1927;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3468;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

import org.jetbrains.annotations.Nullable;

public class IndustryTNTBlock extends class_2248 {
    public static final class_2746 UNSTABLE = class_2741.field_12539;

    public IndustryTNTBlock(class_4970.class_2251 settings) {
        super(settings);
        this.method_9590(this.field_10647.method_11664().method_11657(UNSTABLE, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(UNSTABLE);
    }

    @Override
    public void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 oldState, boolean notify) {
        // Runs only when the previous state at pos was a different block, so a change to UNSTABLE
        // alone doesn't re-run it. If method_49803 is true the block primes at once; otherwise the
        // surrounding positions are checked for an active heart.
        if (!oldState.method_27852(state.method_26204())) {
            if (world.method_49803(pos)) {
                primeIndustryTnt(world, pos);
                world.method_8650(pos, false);
                return;
            }
            checkForIndustryHeart(world, pos);
        }
    }

    /**
     * Scans the 3×3×3 cube around pos, skipping pos itself (26 positions), diagonals such as (+1,
     * +1, -1) included, and primes on the first IndustryHeartBlock with ACTIVE true.
     */
    private void checkForIndustryHeart(class_1937 world, class_2338 pos) {
        for (int x = -1; x <= 1; x++) {
            for (int y = -1; y <= 1; y++) {
                for (int z = -1; z <= 1; z++) {
                    if (x == 0 && y == 0 && z == 0) continue;

                    class_2338 checkPos = pos.method_10069(x, y, z);
                    class_2680 neighborState = world.method_8320(checkPos);

                    if (neighborState.method_26204() instanceof IndustryHeartBlock &&
                            neighborState.method_11654(IndustryHeartBlock.ACTIVE)) {
                        primeIndustryTnt(world, pos);
                        world.method_8650(pos, false);
                        return;
                    }
                }
            }
        }
    }

    @Override
    public void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock, class_2338 sourcePos, boolean notify) {
        // Checked in order: method_49803 at pos, then an update from an IndustryHeartBlock, then
        // one from class_2246.field_10036 or field_22089. Unlike placement, a heart primes here
        // only when it sends the update, and its state is re-read at sourcePos.
        if (world.method_49803(pos)) {
            primeIndustryTnt(world, pos);
            world.method_8650(pos, false);
        } else if (sourceBlock instanceof IndustryHeartBlock) {
            class_2680 heartState = world.method_8320(sourcePos);
            // the heart may already be gone when its removal triggers this update
            if (heartState.method_26204() instanceof IndustryHeartBlock &&
                    heartState.method_11654(IndustryHeartBlock.ACTIVE)) {
                primeIndustryTnt(world, pos);
                world.method_8650(pos, false);
            }
        } else if (sourceBlock == class_2246.field_10036 || sourceBlock == class_2246.field_22089) {
            primeIndustryTnt(world, pos);
            world.method_8650(pos, false);
        }
    }

    @Override
    public void method_9586(class_1937 world, class_2338 pos, class_1927 explosion) {
        if (!world.field_9236) {
            // Acts only where world.field_9236 is false. The entity is centred on the block in x
            // and z but sits at its base y.
            IndustryTNTEntity tntEntity = new IndustryTNTEntity(world, pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5);
            // The fuse is random in [f/8, f/8 + f/4), where f is the entity's own method_6969
            // value; for example, f = 80 gives 10 to 29.
            tntEntity.method_6967((short)(world.field_9229.method_43048(tntEntity.method_6969() / 4) + tntEntity.method_6969() / 8));
            world.method_8649(tntEntity);
        }
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        // Only class_1802.field_8884 or field_8814 in the stack from method_6047 primes the block;
        // anything else returns field_5811 and changes nothing.
        class_1799 stack = player.method_6047();
        class_1792 item = stack.method_7909();
        if (item == class_1802.field_8884 || item == class_1802.field_8814) {
            // Passes the player as igniter, unlike the public two-argument overload.
            primeIndustryTnt(world, pos, player);
            world.method_8650(pos, false);

            // field_8884 goes through method_7970(1, ...) and field_8814 through method_7934(1),
            // both skipped when method_7337 is true. The statistic from field_15372 is counted for
            // either item.
            if (item == class_1802.field_8884) {
                if (!player.method_7337()) {
                    stack.method_7970(1, player, player.method_32326(stack));
                }
            } else {
                if (!player.method_7337()) {
                    stack.method_7934(1);
                }
            }

            player.method_7259(class_3468.field_15372.method_14956(item));
            return class_1269.method_29236(world.field_9236);
        }

        return class_1269.field_5811;
    }

    @Override
    public void method_19286(class_1937 world, class_2680 state, class_3965 hit, class_1676 projectile) {
        if (!world.field_9236) {
            class_1297 owner = projectile.method_24921();

            // Primes only when method_5809 is true and method_31481 is false for the projectile.
            // The owner is passed as igniter only if it is a class_1309, otherwise null.
            if (projectile.method_5809() && !projectile.method_31481()) {
                primeIndustryTnt(world, hit.method_17777(),
                        owner instanceof class_1309 ? (class_1309) owner : null);
                world.method_8650(hit.method_17777(), false);
            }
        }
    }

    @Override
    public boolean method_9533(class_1927 explosion) {
        return false;
    }

    /**
     * Shorthand for the three-argument form with a null igniter, used by every trigger here except
     * method_55766 and method_19286.
     */
    public static void primeIndustryTnt(class_1937 world, class_2338 pos) {
        primeIndustryTnt(world, pos, null);
    }

    private static void primeIndustryTnt(class_1937 world, class_2338 pos, @Nullable class_1309 igniter) {
        if (!world.field_9236) {
            // Acts only where world.field_9236 is false. It spawns the entity centred in x and z
            // at the block's base, then plays class_3417.field_15079 at the entity's position with
            // volume and pitch 1.0. Removing the block is left to the caller.
            IndustryTNTEntity tntEntity = new IndustryTNTEntity(world, pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5);
            world.method_8649(tntEntity);

            world.method_43128(null, tntEntity.method_23317(), tntEntity.method_23318(), tntEntity.method_23321(),
                    class_3417.field_15079, class_3419.field_15245, 1.0F, 1.0F);
        }
    }
}
