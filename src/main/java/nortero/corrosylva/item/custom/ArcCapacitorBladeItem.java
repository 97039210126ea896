/*
 * Sword whose charge lives as an integer under one key in the stack's custom data component; it is
 * read by getCharge and rewritten by setCharge. The post-hit hook raises the charge on the server,
 * and the use hook spends it. Use refuses and keeps the charge below 100; at 100 it fires the
 * beam, zeroes the charge, starts a cooldown, takes two durability and may grant an advancement.
 * The glint check reads the same charge.
 */
package nortero.corrosylva.item.custom;

import nortero.corrosylva.Corrosylva;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_167;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1829;
import net.minecraft.class_1832;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3959;
import net.minecraft.class_3965;
import net.minecraft.class_8779;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

/**
 * Sword that stores an arc charge (0..MAX_CHARGE) in the stack's custom data. Melee hits raise it,
 * a hit on a full capacitor overcharges it and shocks the wielder, and right-click on a full
 * capacitor fires a discharge beam through every living entity in its path.
 */
public class ArcCapacitorBladeItem extends class_1829 {
    /**
     * Upper bound of the charge; every write in this class is either capped by Math.min or zero,
     * so stored values never exceed it.
     */
    private static final int MAX_CHARGE = 100;
    /**
     * Five hits fill the capacitor from empty.
     */
    private static final int CHARGE_PER_HIT = 20;
    /**
     * Damage dealt to the wielder on an overcharge, on top of losing the whole charge.
     */
    private static final float OVERCHARGE_DAMAGE = 4.0f;
    private static final float BEAM_DAMAGE = 10.0f;
    private static final double BEAM_RANGE = 24.0;
    /**
     * Length of one march step; with BEAM_RANGE this gives at most 24 / 0.5 = 48 steps.
     */
    private static final double BEAM_STEP = 0.5;
    /**
     * Cooldown in ticks after a discharge, one second at 20 ticks per second.
     */
    private static final int BEAM_COOLDOWN = 20;
    /**
     * Hits from one beam needed for the arc_capacitor_multi_hit advancement.
     */
    private static final int MULTI_HIT_COUNT = 5;
    /**
     * Key in the custom data; stacks saved under another key read as 0.
     */
    private static final String CHARGE_KEY = "ArcCapacitorCharge";

    public ArcCapacitorBladeItem(class_1832 material, class_1792.class_1793 settings) {
        super(material, settings);
    }

    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        // Charge is only written on the server, like RailcarbineItem's.
        if (!attacker.method_37908().method_8608() && attacker instanceof class_1657 player) {
            int charge = getCharge(stack);
            if (charge >= MAX_CHARGE) {
                // Overcharge: the stored arc goes into the wielder and the capacitor empties.
                setCharge(stack, 0);
                player.method_5643(player.method_37908().method_48963().method_48831(), OVERCHARGE_DAMAGE);
                player.method_37908().method_8396(null, player.method_24515(), class_3417.field_14792,
                        class_3419.field_15248, 0.6f, 1.6f);
                player.method_7353(class_2561.method_43470("§c⚡ OVERCHARGED! The capacitor discharges into you!"), true);
            } else {
                // Example: 80 + 20 = 100 stays at the cap, and the sound pitch rises from 0.8 +
                // 0.2 * 0.8 = 0.96 at a charge of 20 to 1.6 at 100.
                int newCharge = Math.min(charge + CHARGE_PER_HIT, MAX_CHARGE);
                setCharge(stack, newCharge);
                player.method_37908().method_8396(null, player.method_24515(), class_3417.field_26980,
                        class_3419.field_15248, 0.4f, 0.8f + newCharge / (float) MAX_CHARGE * 0.8f);
                player.method_7353(class_2561.method_43470(newCharge >= MAX_CHARGE
                        ? "§e⚡ §6§lCAPACITOR CHARGED §e⚡"
                        : "§bArc Charge §f" + newCharge + "§7/§f" + MAX_CHARGE), true);
            }
        }
        // The superclass hit handling runs in every case, including on the client and for
        // attackers that are not players.
        return super.method_7873(stack, target, attacker);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        // The client does nothing here; the charge check, the beam and the charge reset run only
        // on the server.
        if (world.method_8608()) {
            return class_1271.method_22430(stack);
        }

        int charge = getCharge(stack);
        // An uncharged use keeps the charge as it is, starts no cooldown and costs no durability.
        if (charge < MAX_CHARGE) {
            player.method_7353(class_2561.method_43470("§c✖ Capacitor not charged §7(" + charge + "/" + MAX_CHARGE + ")"), true);
            return class_1271.method_22431(stack);
        }

        // Reached only when the world is not client-side, which the cast relies on.
        int hits = fireDischargeBeam((class_3218) world, player);
        // The charge is zeroed after the beam however many entities it hit, including none.
        setCharge(stack, 0);
        player.method_7357().method_7906(this, BEAM_COOLDOWN);
        stack.method_7970(2, player, player.method_32326(stack));
        player.method_7353(class_2561.method_43470("§b§l⚡ DISCHARGE ⚡ §7" + hits + " hit"), true);

        // Advancements can only be granted to server players, so the check needs both 5 or more
        // distinct hits and a server player.
        if (hits >= MULTI_HIT_COUNT && player instanceof class_3222 serverPlayer) {
            grantMultiHitAdvancement(serverPlayer);
        }
        return class_1271.method_29237(stack, false);
    }

    /**
     * Marches the beam from the eyes along the look in BEAM_STEP steps until a block or BEAM_RANGE;
     * every living entity near the path is hit once. Returns the number of entities damaged.
     */
    private int fireDischargeBeam(class_3218 world, class_1657 player) {
        // Unit look vector; scaled by BEAM_STEP, it moves the beam 0.5 blocks each step.
        class_243 direction = player.method_5828(1.0f);
        class_243 currentPos = player.method_33571();
        // Ids of entities this beam has already damaged; it keeps an entity near several steps
        // from being hit twice, and its size is the returned count.
        Set<Integer> hitEntities = new HashSet<>();

        world.method_8396(null, player.method_24515(), class_3417.field_14792, class_3419.field_15248, 1.0f, 1.4f);

        // The bound is compared as a double: 24.0 / 0.5 = 48, so steps 0..47 cover 24 blocks.
        for (int step = 0; step < BEAM_RANGE / BEAM_STEP; step++) {
            class_243 nextPos = currentPos.method_1019(direction.method_1021(BEAM_STEP));

            // The raycast covers only this step's segment; any result other than a miss ends the
            // beam before this segment's entities are searched.
            class_3965 blockHit = world.method_17742(new class_3959(currentPos, nextPos,
                    class_3959.class_3960.field_17558, class_3959.class_242.field_1348, player));
            if (blockHit.method_17783() != class_239.class_240.field_1333) {
                break;
            }

            // A particle every other step gives about one particle per block of beam.
            if (step % 2 == 0) {
                world.method_14199(class_2398.field_29644, currentPos.field_1352, currentPos.field_1351,
                        currentPos.field_1350, 1, 0.05, 0.05, 0.05, 0.0);
            }

            // The box reaches 0.8 blocks on each side of the segment start, so consecutive boxes
            // overlap and entities up to about 0.8 blocks off the path are found.
            class_238 searchBox = new class_238(currentPos.method_1023(0.8, 0.8, 0.8), currentPos.method_1031(0.8, 0.8, 0.8));
            List<class_1309> targets = world.method_8390(class_1309.class, searchBox,
                    entity -> entity != player && !hitEntities.contains(entity.method_5628()));
            for (class_1309 target : targets) {
                // An entity is recorded only when the damage applies; one that ignores it can
                // still be hit at a later step.
                if (target.method_5643(world.method_48963().method_48802(player), BEAM_DAMAGE)) {
                    hitEntities.add(target.method_5628());
                    world.method_14199(class_2398.field_11207, target.method_23317(), target.method_23318() + 1.0,
                            target.method_23321(), 8, 0.3, 0.3, 0.3, 0.1);
                }
            }

            currentPos = nextPos;
        }
        // Counts distinct entities actually damaged, not those merely inside a search box.
        return hitEntities.size();
    }

    @Override
    public boolean method_7886(class_1799 stack) {
        // The glint shows exactly when a discharge is possible.
        return getCharge(stack) >= MAX_CHARGE;
    }

    private int getCharge(class_1799 stack) {
        class_9279 customData = stack.method_57824(class_9334.field_49628);
        // A stack without custom data, or without the key, reads as a charge of 0.
        if (customData != null && customData.method_57450(CHARGE_KEY)) {
            return customData.method_57461().method_10550(CHARGE_KEY);
        }
        return 0;
    }

    private void setCharge(class_1799 stack, int charge) {
        class_9279 customData = stack.method_57824(class_9334.field_49628);
        // Other keys already in the custom data carry over into the new component; only the charge
        // key is overwritten.
        class_2487 nbt = customData != null ? customData.method_57461() : new class_2487();
        nbt.method_10569(CHARGE_KEY, charge);
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
    }

    private static void grantMultiHitAdvancement(class_3222 player) {
        // Looked up under the minecraft namespace with a corrosylva-prefixed path, like the other
        // weapons' advancements.
        class_2960 advancementId = class_2960.method_60655("minecraft", "corrosylva/arc_capacitor_multi_hit");
        // The lookup yields null when no advancement with this id is loaded, which leads to the
        // warning below.
        class_8779 advancementEntry = player.method_5682().method_3851().method_12896(advancementId);
        if (advancementEntry != null) {
            class_167 progress = player.method_14236().method_12882(advancementEntry);
            // An advancement that is already earned is neither granted nor logged again.
            if (!progress.method_740()) {
                // Grants each criterion not yet obtained, which completes the advancement whatever
                // criteria it defines.
                for (String criterion : progress.method_731()) {
                    player.method_14236().method_12878(advancementEntry, criterion);
                }
                Corrosylva.LOGGER.info("Granted Arc Capacitor Multi-Hit advancement to player: " + player.method_5477().getString());
            }
        } else {
            Corrosylva.LOGGER.warn("Arc Capacitor Multi-Hit advancement not found!");
        }
    }
}
