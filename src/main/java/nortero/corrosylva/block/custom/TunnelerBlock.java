/*
 * A block that, while ACTIVE, moves itself one block down on each scheduled tick. Before each move
 * it clears a 5×5, three-high area of breakable blocks around it, and it carries its horizontally
 * adjacent batteries down with it. Each move costs one energy from one charged battery. Sneak-use
 * toggles ACTIVE and schedules the first tick; plain use opens the inventory screen, clears ACTIVE
 * and sets OPEN. The inventory survives the move through the static PENDING_INVENTORY map: the
 * tick stores the stacks under the destination position, and method_10123 takes them back out when
 * the block entity is created there.
 */
package nortero.corrosylva.block.custom;

import nortero.corrosylva.block.ModBlocks;
import nortero.corrosylva.block.entity.TunnelerBlockEntity;
import nortero.corrosylva.screen.TunnelerScreenHandler;
import nortero.corrosylva.util.ModTags;

import com.mojang.serialization.MapCodec;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_1264;
import net.minecraft.class_1269;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2371;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_2464;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2746;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5819;
import net.minecraft.class_747;

public class TunnelerBlock extends class_2237 {
    /**
     * Built from the settings constructor and handed out by method_53969.
     */
    public static final MapCodec<TunnelerBlock> CODEC = TunnelerBlock.method_54094(TunnelerBlock::new);
    /**
     * Set when a tick stops without moving: no battery, no charged battery, a blocked path or a
     * full inventory. It is cleared by a successful move, or once a failed tunneler finds charge
     * again.
     */
    public static final class_2746 FAILED = class_2746.method_11825("failed");
    /**
     * The scheduled tick does nothing unless this is true, so clearing it is what halts the
     * tunneler.
     */
    public static final class_2746 ACTIVE = class_2746.method_11825("active");

    /**
     * Set when the screen opens; a later change from true to false on the same block plays the
     * closing sound in method_9536.
     */
    public static final class_2746 OPEN = class_2746.method_11825("open");

    /**
     * Offsets run from -(5/2) to 5/2 with integer division, so from -2 to 2, which gives a 5×5
     * square.
     */
    private static final int TUNNEL_WIDTH = 5;
    /**
     * The layers are counted downward from the tunneler's own level.
     */
    private static final int TUNNEL_HEIGHT = 3;
    private static final int TICK_DELAY = 20;

    /**
     * Holds each inventory only between the move and the creation of the block entity at the
     * destination, which removes the entry.
     */
    private static final Map<class_2338, class_2371<class_1799>> PENDING_INVENTORY = new ConcurrentHashMap<>();

    /**
     * An instance field of the block, so every position served by this block object shares one
     * warning cooldown.
     */
    private long lastMessageTime = 0;
    /**
     * A warning needs more than 60 ticks since the last one; if the last was sent at tick 1000,
     * the next can be sent at tick 1061.
     */
    private static final long MESSAGE_COOLDOWN = 60;

    public TunnelerBlock(class_4970.class_2251 settings) {
        super(settings);
        this.method_9590(this.field_10647.method_11664()
                .method_11657(FAILED, false)
                .method_11657(ACTIVE, false)
                .method_11657(OPEN, false));
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        TunnelerBlockEntity entity = new TunnelerBlockEntity(pos, state);

        // Removing the entry, rather than reading it, means the items are restored only once, and
        // any later entity at this position starts empty.
        class_2371<class_1799> pendingItems = PENDING_INVENTORY.remove(pos);
        if (pendingItems != null) {
            for (int i = 0; i < pendingItems.size(); i++) {
                class_1799 stack = pendingItems.get(i);
                if (!stack.method_7960()) {
                    // Each non-empty saved stack goes back into the slot index it came from.
                    entity.method_5447(i, stack.method_7972());
                }
            }
            // Marks the entity as changed so the restored contents are persisted.
            entity.method_5431();
        }

        return entity;
    }

    @Override
    public class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    @Override
    public MapCodec<TunnelerBlock> method_53969() {
        return CODEC;
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(FAILED, ACTIVE, OPEN);
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        // Only the server toggles state or opens the screen; the client just reports success.
        if (world.field_9236) {
            return class_1269.field_5812;
        }

        if (player.method_5715()) {
            boolean isActive = state.method_11654(ACTIVE);
            // Deactivating does not cancel the pending tick; that tick sees ACTIVE false and
            // returns.
            world.method_8652(pos, state.method_11657(ACTIVE, !isActive), 3);

            if (!isActive) {
                player.method_7353(class_2561.method_43470("§aTunneler activated"), false);
                world.method_39279(pos, this, TICK_DELAY);
            } else {
                player.method_7353(class_2561.method_43470("§cTunneler deactivated"), false);
            }

            return class_1269.field_5812;
        }

        class_2586 blockEntity = world.method_8321(pos);
        if (blockEntity instanceof TunnelerBlockEntity tunnelerEntity) {
            boolean wasActive = state.method_11654(ACTIVE);
            // Opening the screen stops the tunneler, and it stays stopped until sneak-use
            // reactivates it.
            world.method_8652(pos, state.method_11657(OPEN, true).method_11657(ACTIVE, false), 3);

            if (wasActive) {
                player.method_7353(class_2561.method_43470("§cTunneler deactivated"), false);
            }

            world.method_8396(null, pos, class_3417.field_17604, class_3419.field_15245, 1.0f, 1.0f);

            player.method_17355(new class_747(
                    (syncId, playerInventory, playerEntity) -> new TunnelerScreenHandler(syncId, playerInventory, tunnelerEntity),
                    class_2561.method_43470("Tunneler")));
        }

        return class_1269.field_5812;
    }

    @Override
    public void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
        // A change to a different block drops the inventory at this position and updates
        // neighbours. A change that keeps the block only checks OPEN for the closing sound.
        if (state.method_26204() != newState.method_26204()) {
            class_2586 blockEntity = world.method_8321(pos);
            if (blockEntity instanceof TunnelerBlockEntity) {
                class_1264.method_5451(world, pos, (TunnelerBlockEntity) blockEntity);
                world.method_8455(pos, this);
            }
            super.method_9536(state, world, pos, newState, moved);
        } else {
            if (!world.field_9236) {
                if (state.method_11654(OPEN) && !newState.method_11654(OPEN)) {
                    world.method_8396(null, pos, class_3417.field_17603, class_3419.field_15245, 1.0f, 1.0f);
                }
            }
            super.method_9536(state, world, pos, newState, moved);
        }
    }

    @Override
    public void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 oldState, boolean notify) {
        // Runs on the server whenever the block is added, including at each new position after a
        // move; the tick itself decides whether to act.
        if (!world.field_9236) {
            world.method_39279(pos, this, TICK_DELAY);
        }
    }

    @Override
    protected void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        if (!state.method_11654(ACTIVE)) {
            return;
        }

        // A failed tunneler polls every TICK_DELAY ticks until a side battery has charge, then
        // clears FAILED and carries on in the same tick.
        if (state.method_11654(FAILED)) {
            if (!hasBatteriesWithEnergy(world, pos)) {
                world.method_39279(pos, this, TICK_DELAY);
                return;
            }
            world.method_8652(pos, state.method_11657(FAILED, false), 3);
        }

        List<BatteryInfo> batteries = getAllAdjacentBatteries(world, pos);
        // With no batteries at all, or none charged, it marks FAILED and returns without
        // scheduling another tick here.
        if (batteries.isEmpty()) {
            world.method_8652(pos, state.method_11657(FAILED, true), 3);
            return;
        }

        BatteryInfo activeBattery = findBatteryWithEnergy(batteries);
        if (activeBattery == null) {
            world.method_8652(pos, state.method_11657(FAILED, true), 3);
            return;
        }

        // The move is refused if the block below can't be broken or is at the world's bottom, or
        // if any battery's block below can't be broken.
        class_2338 belowPos = pos.method_10074();
        class_2680 blockBelow = world.method_8320(belowPos);
        // The bottom of the world and an unbreakable block under a battery block the move too.
        if (!canBreakBlock(blockBelow) || world.method_31606(belowPos)
                || batteries.stream().anyMatch(battery -> !canBreakBlock(world.method_8320(battery.pos.method_10074())))) {
            long currentTime = world.method_8510();
            if (currentTime - lastMessageTime > MESSAGE_COOLDOWN) {
                lastMessageTime = currentTime;
                for (class_1657 player : world.method_18456()) {
                    // Only players whose method_5649 value to the tunneler's coordinates is under
                    // 100 get the warning.
                    if (player.method_5649(pos.method_10263(), pos.method_10264(), pos.method_10260()) < 100) {
                        player.method_7353(class_2561.method_43470("§cTunneler blocked!"), false);
                    }
                }
            }
            world.method_8652(pos, state.method_11657(FAILED, true), 3);
            // A blocked tunneler keeps retrying, while the full-inventory branch below returns
            // without scheduling.
            world.method_39279(pos, this, TICK_DELAY);
            return;
        }

        // Check if tunneler inventory is full before allowing break
        class_2586 currentBlockEntity = world.method_8321(pos);
        if (currentBlockEntity instanceof TunnelerBlockEntity tunneler) {
            boolean hasSpace = false;
            for (int i = 0; i < tunneler.method_5439(); i++) {
                class_1799 stack = tunneler.method_5438(i);
                // One empty slot or one stack below its maximum count is enough; items that don't
                // fit later stay on the ground as entities.
                if (stack.method_7960() || stack.method_7947() < stack.method_7914()) {
                    hasSpace = true;
                    break;
                }
            }
            if (!hasSpace) {
                long currentTime = world.method_8510();
                if (currentTime - lastMessageTime > MESSAGE_COOLDOWN) {
                    lastMessageTime = currentTime;
                    for (class_1657 player : world.method_18456()) {
                        if (player.method_5649(pos.method_10263(), pos.method_10264(), pos.method_10260()) < 100) {
                            player.method_7353(class_2561.method_43470("§cTunneler inventory full!"), false);
                        }
                    }
                }
                world.method_8652(pos, state.method_11657(FAILED, true), 3);
                return;
            }
        }

        // Break the blocks around and below the tunneler before moving
        digTunnel(world, pos);

        // The new position is the block directly below; digTunnel has just cleared it when it was
        // breakable.
        class_2338 newPos = pos.method_10074();

        // Save inventory for new position
        class_2371<class_1799> savedItems = class_2371.method_10213(27, class_1799.field_8037);
        // The snapshot has 27 slots and keeps each stack at its original index.
        if (currentBlockEntity instanceof TunnelerBlockEntity oldTunneler) {
            for (int i = 0; i < oldTunneler.method_5439(); i++) {
                class_1799 stack = oldTunneler.method_5438(i);
                if (!stack.method_7960()) {
                    savedItems.set(i, stack.method_7972());
                }
            }
            // The old inventory is emptied before its position becomes air, so the drop in
            // method_9536 finds nothing. Otherwise the items would drop there and also be restored
            // below.
            oldTunneler.method_5448();
        }

        // Store for when BlockEntity is created at new position
        PENDING_INVENTORY.put(newPos, savedItems);

        // The entry is already in PENDING_INVENTORY, so the entity created here gets the items.
        // The moved state keeps ACTIVE and OPEN and clears FAILED.
        world.method_8652(newPos, state.method_11657(FAILED, false), 3);
        // Turning the old position into air runs method_9536 with a different block.
        world.method_8652(pos, class_2246.field_10124.method_9564(), 3);

        // Each battery moves one block down. A battery at offset (1, 0, 0) lands at (1, -1, 0),
        // inside the area just dug. Only the battery chosen by findBatteryWithEnergy loses energy,
        // for example going from 3 to 2.
        for (BatteryInfo battery : batteries) {
            class_2338 batteryNewPos = battery.pos.method_10074();
            if (battery.pos.equals(activeBattery.pos)) {
                int newEnergy = activeBattery.energy - 1;

                world.method_8652(battery.pos, class_2246.field_10124.method_9564(), 3);
                world.method_8652(batteryNewPos,
                        battery.state.method_11657(BatteryBlock.ENERGY, newEnergy),
                        3);
            } else {
                world.method_8652(battery.pos, class_2246.field_10124.method_9564(), 3);
                world.method_8652(batteryNewPos, battery.state, 3);
            }
        }

        spawnParticles(world, pos);

        world.method_8396(null, pos, class_3417.field_15134, class_3419.field_15245, 0.8f, 1.0f);

        // This runs from the new position, so drops spawned by digTunnel nearby can be picked up
        // straight away.
        collectItemsAboveTunneler(world, newPos);

        world.method_39279(newPos, this, TICK_DELAY);
    }

    /**
     * For a tunneler at y = 64, the layers are 64, 63 and 62, with x and z offsets from -2 to 2:
     * 75 positions. The tunneler's own cell and the batteries are skipped because canBreakBlock
     * rejects them.
     */
    private void digTunnel(class_3218 world, class_2338 pos) {
        int centerX = pos.method_10263();
        int centerY = pos.method_10264();
        int centerZ = pos.method_10260();

        for (int y = 0; y < TUNNEL_HEIGHT; y++) {
            int digY = centerY - y;

            for (int x = -(TUNNEL_WIDTH / 2); x <= TUNNEL_WIDTH / 2; x++) {
                for (int z = -(TUNNEL_WIDTH / 2); z <= TUNNEL_WIDTH / 2; z++) {
                    class_2338 digPos = new class_2338(centerX + x, digY, centerZ + z);
                    class_2680 digState = world.method_8320(digPos);

                    if (canBreakBlock(digState)) {
                        dropBlockItems(world, digPos, digState);
                        world.method_8652(digPos, class_2246.field_10124.method_9564(), 3);
                    }
                }
            }
        }
    }

    /**
     * The order matters: air and any state holding fluid return true before the deny list and the
     * tag are checked. Such a state is therefore dug even when it is not tagged.
     */
    private boolean canBreakBlock(class_2680 state) {
        class_2248 block = state.method_26204();
        // Air and fluid-filled spaces never block the tunneler
        if (state.method_26215() || !state.method_26227().method_15769()) {
            return true;
        }
        if (block == class_2246.field_9987 ||
                block == ModBlocks.TUNNELER ||
                block == class_2246.field_10540 ||
                block instanceof BatteryBlock) {
            return false;
        }
        return state.method_26164(ModTags.Blocks.TUNNELER_BREAKABLE);
    }

    private void dropBlockItems(class_3218 world, class_2338 blockPos, class_2680 state) {
        // Drops are worked out with no block entity and spawned at the centre of the broken block.
        List<class_1799> drops = class_2248.method_9562(state, world, blockPos, null);
        for (class_1799 stack : drops) {
            class_1542 itemEntity = new class_1542(
                    world,
                    blockPos.method_10263() + 0.5,
                    blockPos.method_10264() + 0.5,
                    blockPos.method_10260() + 0.5,
                    stack);
            world.method_8649(itemEntity);
        }
    }

    private void spawnParticles(class_3218 world, class_2338 pos) {
        // Twenty particles land within one block of the centre on each axis, each with a velocity
        // component between -0.25 and 0.25.
        for (int i = 0; i < 20; i++) {
            double x = pos.method_10263() + 0.5 + (world.field_9229.method_43058() - 0.5) * 2.0;
            double y = pos.method_10264() + 0.5 + (world.field_9229.method_43058() - 0.5) * 2.0;
            double z = pos.method_10260() + 0.5 + (world.field_9229.method_43058() - 0.5) * 2.0;

            double velX = (world.field_9229.method_43058() - 0.5) * 0.5;
            double velY = (world.field_9229.method_43058() - 0.5) * 0.5;
            double velZ = (world.field_9229.method_43058() - 0.5) * 0.5;

            world.method_14199(class_2398.field_11236, x, y, z, 1, velX, velY, velZ, 0.1);
        }
    }

    private List<BatteryInfo> getAllAdjacentBatteries(class_3218 world, class_2338 pos) {
        List<BatteryInfo> batteries = new ArrayList<>();

        for (class_2350 dir : class_2350.values()) {
            // Only horizontal neighbours are checked, so there are at most four batteries. Their
            // order follows class_2350.values(), and that order decides which battery is drained
            // first.
            if (dir.method_10166().method_10178()) {
                continue;
            }

            class_2338 checkPos = pos.method_10093(dir);
            class_2680 checkState = world.method_8320(checkPos);

            if (checkState.method_26204() instanceof BatteryBlock) {
                batteries.add(new BatteryInfo(checkPos, checkState,
                        checkState.method_11654(BatteryBlock.ENERGY)));
            }
        }

        return batteries;
    }

    private BatteryInfo findBatteryWithEnergy(List<BatteryInfo> batteries) {
        for (BatteryInfo battery : batteries) {
            // Returns the first battery in list order with energy above zero, or null.
            if (battery.energy > 0) {
                return battery;
            }
        }
        return null;
    }

    private boolean hasBatteriesWithEnergy(class_3218 world, class_2338 pos) {
        // Reads the neighbours afresh instead of using an earlier list.
        List<BatteryInfo> batteries = getAllAdjacentBatteries(world, pos);
        for (BatteryInfo battery : batteries) {
            if (battery.energy > 0) {
                return true;
            }
        }
        return false;
    }

    private void collectItemsAboveTunneler(class_3218 world, class_2338 tunnelerPos) {
        class_2586 blockEntity = world.method_8321(tunnelerPos);
        if (!(blockEntity instanceof TunnelerBlockEntity tunnelerEntity)) {
            return;
        }

        // Collects every item entity in the tunneler's cell grown by 2 in each direction, a 5×5×5
        // box.
        List<class_1542> items = world.method_8390(
                class_1542.class,
                new class_238(tunnelerPos).method_1014(2.0),
                entity -> true);

        for (class_1542 item : items) {
            class_1799 itemStack = item.method_6983();
            if (tunnelerEntity.addItem(itemStack)) {
                // The entity is discarded only when addItem returns true.
                item.method_31472();
            }
        }
    }

    /**
     * A snapshot taken before anything moves. Its saved state is placed again at the battery's new
     * position, with only ENERGY changed for the drained battery.
     */
    private static class BatteryInfo {
        class_2338 pos;
        class_2680 state;
        int energy;

        BatteryInfo(class_2338 pos, class_2680 state, int energy) {
            this.pos = pos;
            this.state = state;
            this.energy = energy;
        }
    }
}
