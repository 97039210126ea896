/*
 * A dust block that carries power outward from active Industry Heart blocks through chains of
 * neighbouring dust. Each dust records, for each of the four horizontal sides, whether it joins
 * flat to dust beside it or climbs to dust one block higher; that state also decides its outline
 * shape. Power is recomputed in update: the strongest reading from neighbours wins, where an
 * active heart gives 15 and each dust gives its own power minus one. When a dust's power changes
 * it schedules ticks two ticks later on nearby dust, and those ticks call update again, so a
 * change spreads one hop at a time. Placement, removal and neighbour updates all start this chain.
 */
package nortero.corrosylva.block.custom;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Maps;

import java.util.Map;

import net.minecraft.class_1750;
import net.minecraft.class_1922;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2390;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2754;
import net.minecraft.class_2758;
import net.minecraft.class_2773;
import net.minecraft.class_3218;
import net.minecraft.class_3726;
import net.minecraft.class_4538;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

import org.joml.Vector3f;

public class AmberDustBlock extends class_2248 {
    /**
     * Power level kept in the block state; an active heart feeds 15 and every dust hop lowers it
     * by one, so a heart lights a straight chain of 15 dust (15, 14, … 1) and the 16th reads 0.
     */
    public static final class_2758 POWER = class_2741.field_12511;
    /**
     * Per-side connection, set from getRenderConnectionType: no link, a flat link to dust beside,
     * or a climbing link to dust one block up.
     */
    public static final class_2754<class_2773> WIRE_CONNECTION_NORTH = class_2741.field_12495;
    public static final class_2754<class_2773> WIRE_CONNECTION_EAST = class_2741.field_12523;
    public static final class_2754<class_2773> WIRE_CONNECTION_SOUTH = class_2741.field_12551;
    public static final class_2754<class_2773> WIRE_CONNECTION_WEST = class_2741.field_12504;

    /**
     * Centre square, 10 by 10 pixels and one pixel tall; this is the whole outline when no side is
     * connected.
     */
    private static final class_265 DOT_SHAPE = class_2248.method_9541(3.0, 0.0, 3.0, 13.0, 1.0, 13.0);

    /**
     * Flat arms: each stretches the centre square to its block edge, for example north runs z from
     * 0 instead of 3.
     */
    private static final Map<class_2350, class_265> SHAPES_FLOOR = Maps.newEnumMap(
            ImmutableMap.of(
                    class_2350.field_11043, class_2248.method_9541(3.0, 0.0, 0.0, 13.0, 1.0, 13.0),
                    class_2350.field_11035, class_2248.method_9541(3.0, 0.0, 3.0, 13.0, 1.0, 16.0),
                    class_2350.field_11034, class_2248.method_9541(3.0, 0.0, 3.0, 16.0, 1.0, 13.0),
                    class_2350.field_11039, class_2248.method_9541(0.0, 0.0, 3.0, 13.0, 1.0, 13.0)
            )
    );

    /**
     * Climbing arms: the flat arm joined with a one-pixel plate standing the full block height
     * against that face.
     */
    private static final Map<class_2350, class_265> SHAPES_UP = Maps.newEnumMap(
            ImmutableMap.of(
                    class_2350.field_11043, class_259.method_1084(SHAPES_FLOOR.get(class_2350.field_11043), class_2248.method_9541(3.0, 0.0, 0.0, 13.0, 16.0, 1.0)),
                    class_2350.field_11035, class_259.method_1084(SHAPES_FLOOR.get(class_2350.field_11035), class_2248.method_9541(3.0, 0.0, 15.0, 13.0, 16.0, 16.0)),
                    class_2350.field_11034, class_259.method_1084(SHAPES_FLOOR.get(class_2350.field_11034), class_2248.method_9541(15.0, 0.0, 3.0, 16.0, 16.0, 13.0)),
                    class_2350.field_11039, class_259.method_1084(SHAPES_FLOOR.get(class_2350.field_11039), class_2248.method_9541(0.0, 0.0, 3.0, 1.0, 16.0, 13.0))
            )
    );

    /**
     * Full-power particle colour; the red, green and blue parts are scaled down by power when
     * drawn.
     */
    private static final Vector3f AMBER_COLOR = new Vector3f(1.0F, 0.6F, 0.0F);
    private static final int MAX_DISTANCE = 15; // Maximum power propagation distance

    public AmberDustBlock(class_4970.class_2251 settings) {
        super(settings);
        // Starts with zero power and all four sides unconnected, the value getRenderConnectionType
        // returns when nothing is found.
        this.method_9590(this.field_10647.method_11664()
                .method_11657(POWER, 0)
                .method_11657(WIRE_CONNECTION_NORTH, class_2773.field_12687)
                .method_11657(WIRE_CONNECTION_EAST, class_2773.field_12687)
                .method_11657(WIRE_CONNECTION_SOUTH, class_2773.field_12687)
                .method_11657(WIRE_CONNECTION_WEST, class_2773.field_12687));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // Every property set later with method_11657 has to be registered here, or setting it on a
        // state fails.
        builder.method_11667(POWER, WIRE_CONNECTION_NORTH, WIRE_CONNECTION_EAST,
                WIRE_CONNECTION_SOUTH, WIRE_CONNECTION_WEST);
    }

    @Override
    @SuppressWarnings("deprecation")
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // Begins from the centre square and joins one arm for each connected side, choosing a flat
        // or climbing arm by connection type.
        class_265 voxelShape = DOT_SHAPE;

        // Only the four horizontal sides hold connections; getConnectionProperty throws for up and
        // down.
        for (class_2350 direction : class_2350.class_2353.field_11062) {
            class_2773 wireConnection = getWireConnection(state, direction);
            if (wireConnection == class_2773.field_12689) {
                voxelShape = class_259.method_1084(voxelShape, SHAPES_FLOOR.get(direction));
            } else if (wireConnection == class_2773.field_12686) {
                voxelShape = class_259.method_1084(voxelShape, SHAPES_UP.get(direction));
            }
        }

        return voxelShape;
    }

    /**
     * Calculates what the block state will be when placed at the given position
     */
    @Override
    public class_2680 method_9605(class_1750 ctx) {
        return this.getPlacementState(ctx.method_8045(), DOT_SHAPE, ctx.method_8037());
    }

    /**
     * Calculates the connection state based on the surrounding blocks
     */
    private class_2680 getPlacementState(class_1922 world, class_265 shape, class_2338 pos) {
        // Starts from the default state, so power comes back as 0; callers keeping an existing
        // state copy POWER back afterwards.
        class_2680 blockState = this.method_9564();

        for (class_2350 direction : class_2350.class_2353.field_11062) {
            class_2773 wireConnection = this.getRenderConnectionType(world, blockState, pos, direction);
            blockState = blockState.method_11657(getConnectionProperty(direction), wireConnection);
        }

        return blockState;
    }

    /**
     * Update connections when neighbors change
     */
    @Override
    public class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState,
                                                class_1936 world, class_2338 pos, class_2338 neighborPos) {
        // A change below leaves the connection state unchanged; a change above recomputes the up
        // connections, which need a non-solid block above.
        if (direction == class_2350.field_11033) {
            return state;
        }
        else if (direction == class_2350.field_11036) {
            // A change above can open or close climbing links on every side, so all four sides are
            // recomputed and the old power restored.
            return this.getPlacementState(world, state.method_26218(world, pos), pos).method_11657(POWER, state.method_11654(POWER));
        }
        else {
            class_2773 wireConnection = this.getRenderConnectionType(world, state, pos, direction);
            // If the method_27855 flag for this side is unchanged and not all four sides have it,
            // only this side is rewritten; otherwise every side is recomputed. For example, a flat
            // link turning into a climbing link keeps the flag and touches one side only.
            return wireConnection.method_27855() == getWireConnection(state, direction).method_27855()
                    && !isFullyConnected(state)
                    ? state.method_11657(getConnectionProperty(direction), wireConnection)
                    : this.getPlacementState(world, state.method_26218(world, pos), pos).method_11657(POWER, state.method_11654(POWER));
        }
    }

    /**
     * True only when the method_27855 flag holds on all four sides.
     */
    private static boolean isFullyConnected(class_2680 state) {
        return getWireConnection(state, class_2350.field_11043).method_27855()
                && getWireConnection(state, class_2350.field_11035).method_27855()
                && getWireConnection(state, class_2350.field_11034).method_27855()
                && getWireConnection(state, class_2350.field_11039).method_27855();
    }

    private class_2773 getRenderConnectionType(class_1922 world, class_2680 state, class_2338 pos, class_2350 direction) {
        // The state argument plays no part; both overloads share the position-only rule below.
        return this.getRenderConnectionType(world, pos, direction);
    }

    /**
     * Core connection logic - checks adjacent blocks
     */
    private class_2773 getRenderConnectionType(class_1922 world, class_2338 pos, class_2350 direction) {
        // A dust directly beside this one gives a flat link and is checked before any climb.
        class_2338 offsetPos = pos.method_10093(direction);
        class_2680 offsetState = world.method_8320(offsetPos);

        // Connect if the adjacent block is also an AmberDustBlock
        if (offsetState.method_26204() instanceof AmberDustBlock) {
            return class_2773.field_12689;
        }

        class_2338 upPos = offsetPos.method_10084();
        class_2680 upState = world.method_8320(upPos);

        // Check for upward connections
        if (upState.method_26204() instanceof AmberDustBlock && !world.method_8320(pos.method_10084()).method_26216(world, pos.method_10084())) {
            return class_2773.field_12686;
        }

        // Dust one block lower on this side gives no link here; that pair is seen from the lower
        // dust as a climb, which calculatePower also reads.
        return class_2773.field_12687;
    }

    @Override
    public boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) {
        // The dust only survives when the block below reports a solid upward face through
        // method_26206.
        class_2338 blockPos = pos.method_10074();
        class_2680 blockState = world.method_8320(blockPos);
        return blockState.method_26206(world, blockPos, class_2350.field_11036);
    }

    @Override
    public void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 oldState, boolean notify) {
        // Runs only when another block was replaced and only on the server, so switching between
        // states of this same dust, such as a power change, does not restart the placement chain.
        if (!oldState.method_27852(state.method_26204()) && !world.field_9236) {
            update(world, pos, state);

            // Propagate updates to neighbors - this triggers chain reactions
            for (class_2350 direction : class_2350.class_2353.field_11064) {
                world.method_8452(pos.method_10093(direction), this);
            }

            updateOffsetNeighbors(world, pos);
        }
    }

    @Override
    public void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
        // Nothing is done when moved is true or the replacement is this same block, for example a
        // power-only state change.
        if (!moved && !state.method_27852(newState.method_26204())) {
            super.method_9536(state, world, pos, newState, moved);
            if (!world.field_9236) {
                // Update neighbors - this is crucial for removing connections
                for (class_2350 direction : class_2350.values()) {
                    world.method_8452(pos.method_10093(direction), this);
                }

                // The removed state is passed on; update writes only while the world still holds
                // that state, so nothing is written at the emptied position.
                update(world, pos, state);
                updateOffsetNeighbors(world, pos);
            }
        }
    }

    /**
     * Updates neighbors vertically and in offset positions
     * Essential for chain propagation
     */
    private void updateOffsetNeighbors(class_1937 world, class_2338 pos) {
        // First schedules ticks on dust directly beside this position, then on dust diagonally
        // above or below each side: above when the side block passes method_26216, below when it
        // does not, matching where climbing chains can continue.
        for (class_2350 direction : class_2350.class_2353.field_11062) {
            this.updateNeighbors(world, pos.method_10093(direction));
        }

        for (class_2350 direction : class_2350.class_2353.field_11062) {
            class_2338 blockPos = pos.method_10093(direction);
            if (world.method_8320(blockPos).method_26216(world, blockPos)) {
                this.updateNeighbors(world, blockPos.method_10084());
            } else {
                this.updateNeighbors(world, blockPos.method_10074());
            }
        }
    }

    @Override
    public void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock,
                                  class_2338 sourcePos, boolean notify) {
        if (!world.field_9236) {
            // A dust whose support below is gone drops its items through method_9497 and is
            // removed; otherwise its power is recalculated.
            if (!state.method_26184(world, pos)) {
                method_9497(state, world, pos);
                world.method_8650(pos, false);
            } else {
                update(world, pos, state);
            }
        }
    }

    /**
     * This powers up nodes in a network, depending on distance from the power source to ensure accurate transference
     */
    private void update(class_1937 world, class_2338 pos, class_2680 state) {
        // Recomputes power and writes it only when it changed and the world still holds the given
        // state, so a stale state from a removed or already changed dust writes nothing. After a
        // write, flag 3 notifies neighbours and sends the change to clients, and nearby dust are
        // scheduled to recalculate.
        int newPower = this.calculatePower(world, pos);
        if (state.method_11654(POWER) != newPower && world.method_8320(pos) == state) {
            world.method_8652(pos, state.method_11657(POWER, newPower), 3);
            updateNeighbors(world, pos);
            updateOffsetNeighbors(world, pos);
        }
    }

    /**
     * Calculate power from nearby sources
     */
    private int calculatePower(class_1937 world, class_2338 pos) {
        // Reads all six neighbours and keeps the largest value; for example, an active heart on
        // one side and dust at power 9 on another give max(15, 8) = 15.
        int maxPower = 0;

        // Check for power sources around this block
        for (class_2350 direction : class_2350.values()) {
            class_2338 neighborPos = pos.method_10093(direction);
            int neighborPower = getPowerFromSource(world, neighborPos, 0);
            // Wire climbing a block also reads the dust one up or one down along an up connection.
            if (!direction.method_10166().method_10178()) {
                // When this side climbs, the dust sitting above the neighbour also counts as a
                // source.
                if (getRenderConnectionType(world, pos, direction) == class_2773.field_12686) {
                    neighborPower = Math.max(neighborPower, getPowerFromSource(world, neighborPos.method_10084(), 0));
                }
                class_2338 lowerPos = neighborPos.method_10074();
                // Dust one block lower on this side counts only if its own climbing link points
                // back here, so unrelated dust below is ignored.
                if (world.method_8320(lowerPos).method_26204() instanceof AmberDustBlock
                        && getRenderConnectionType(world, lowerPos, direction.method_10153()) == class_2773.field_12686) {
                    neighborPower = Math.max(neighborPower, getPowerFromSource(world, lowerPos, 0));
                }
            }
            if (neighborPower > maxPower) {
                maxPower = neighborPower;
            }
        }

        return Math.max(0, maxPower);
    }

    /**
     * Get power from a source, decrementing by 1 per level of distance from the actual source block
     */
    private int getPowerFromSource(class_1937 world, class_2338 pos, int distance) {
        // The distance argument only decides this cutoff; past MAX_DISTANCE the source reads as 0.
        if (distance > MAX_DISTANCE) {
            return 0;
        }

        class_2680 state = world.method_8320(pos);

        // Found an Industry Heart
        if (state.method_26204() instanceof IndustryHeartBlock) {
            // An active heart always gives full power no matter how the dust around it is set.
            if (state.method_11654(IndustryHeartBlock.ACTIVE)) {
                return 15; // Full power from source
            }
            return 0; // Inactive source
        }

        // If it's part of the amber dust network
        if (state.method_26204() instanceof AmberDustBlock) {
            // A dust gives one less than its own power, never below zero, so dust at power 0 or 1
            // adds nothing.
            int currentPower = state.method_11654(POWER);
            // Power network: pass along the power value, decrementing only when actively transmitting
            return Math.max(0, currentPower - 1);
        }

        return 0;
    }
    /**
     * Update neighbors to trigger chain reactions
     */
    private void updateNeighbors(class_1937 world, class_2338 pos) {
        // Only dust is scheduled; the two-tick delay spreads a power change across ticks instead
        // of recursing through the whole network at once.
        class_2680 state = world.method_8320(pos);
        if (state.method_26204() instanceof AmberDustBlock) {
            // Schedule a tick to propagate power changes through the network
            world.method_39279(pos, this, 2);
        }
    }

    @Override
    public void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        // Recalculate power when ticked - maintains network propagation
        this.update(world, pos, state);
    }

    /**
     * Render particles for amber glow effect
     */
    @Override
    public void method_9496(class_2680 state, class_1937 world, class_2338 pos, class_5819 random) {
        int power = state.method_11654(POWER);

        // Unpowered dust shows no particles.
        if (power != 0) {
            // Small random offset around the center
            double x = pos.method_10263() + 0.5 + (random.method_43058() - 0.5) * 0.2;
            double y = pos.method_10264() + 0.0625;
            double z = pos.method_10260() + 0.5 + (random.method_43058() - 0.5) * 0.2;

            // Scales the colour by power: at 15 it is (1.0, 0.6, 0.0), at 5 the intensity is 1/3,
            // giving about (0.33, 0.2, 0.0).
            float intensity = power / 15.0F;
            float r = intensity * AMBER_COLOR.x;
            float g = intensity * AMBER_COLOR.y;
            float b = intensity * AMBER_COLOR.z;

            // Particles spawn without velocity
            world.method_8406(new class_2390(new Vector3f(r, g, b), 1.0F),
                    x, y, z, 0.0, 0.0, 0.0);
        }
    }

    // Helper methods
    private static class_2773 getWireConnection(class_2680 state, class_2350 direction) {
        return state.method_11654(getConnectionProperty(direction));
    }

    private static class_2754<class_2773> getConnectionProperty(class_2350 direction) {
        // Only horizontal directions are valid; up or down throws IllegalArgumentException.
        return switch (direction) {
            case field_11043 -> WIRE_CONNECTION_NORTH;
            case field_11035 -> WIRE_CONNECTION_SOUTH;
            case field_11034 -> WIRE_CONNECTION_EAST;
            case field_11039 -> WIRE_CONNECTION_WEST;
            default -> throw new IllegalArgumentException("Invalid direction: " + direction);
        };
    }
}
