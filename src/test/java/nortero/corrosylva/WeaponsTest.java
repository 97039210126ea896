package nortero.corrosylva;

import org.junit.jupiter.api.Test;

import static nortero.corrosylva.Game.*;

import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

// Items II, the weapons: each test gives one weapon (slot 2, after the join's book and codex) on a stone floor.
class WeaponsTest {
    /**
     * The stone floor spans x -10..10 and z -10..14 at y -1, so it lies under every zombie these
     * tests summon (out to z 11) and under the burst sword's landing near z 11.
     */
    private static Game arm(String weapon) throws Exception {
        Game game = new Game();
        game.run("/give corrosylva:" + weapon, "slot 2", "/fill -10 -1 -10 10 -1 14 stone");
        return game;
    }

    /**
     * Only presence is checked, not order or count. The failure message is built lazily, only when
     * a line is missing.
     */
    private static void has(List<String> out, String... lines) {
        for (String line : lines) assertTrue(out.contains(line), () -> line + " missing in " + out);
    }

    /**
     * The last printed line is returned, so where several entities match, only the data of the
     * last one printed is checked.
     */
    private static String data(Game game, String who) {
        List<String> out = game.run("/data get entity " + who);
        return out.get(out.size() - 1);
    }

    private static final String HURT = "[sound] minecraft:entity.zombie.hurt";

    // J34: each hit kind charges the railcarbine; at 100 a slug pierces the zombies in the line of sight, 15% weaker
    // per zombie, and stops at a wall; action-bar read-outs; errors for cooldown (new world) and low charge.
    @Test
    void j34RailcarbineChargesByHitKindAndFiresAPiercingSlug() throws Exception {
        Game game = arm("railcarbine");
        // A new world starts on cooldown. Twenty ticks later the bar is empty: 20 unfilled
        // segments and 0/100.
        has(game.run("use"), "[actionbar] §c⏳ Cooldown: 1.0s");
        has(game.run("/tick 20", "use"), "[actionbar] §7Kinetic Energy §8[" + "§8░".repeat(20) + "§7] §f0§7/§f100",
                "[actionbar] §c✖ Insufficient Kinetic Energy §7(100 needed)");
        game.run("/summon zombie 0.5 0 2", "/summon zombie 0.5 0 2", "/summon zombie 0.5 0 2");
        // The gains come from a sprint hit (+25), a hit one tick after a jump (+15), a hit eight
        // ticks after a jump (+35) and a standing hit (+10), 85 in all. The 21-tick waits keep the
        // hits apart.
        String gains = String.join("\n", game.run("sprint on", "attack zombie", "sprint off", "/tick 21",
                "jump", "/tick 1", "attack zombie", "/tick 21", "jump", "/tick 8", "attack zombie", "/tick 21",
                "attack zombie", "/tick 21"));
        // The standing entry also requires the bar to show at least one filled segment.
        for (String gain : new String[]{"§6SPRINT +25", "§eJUMP +15", "§dCRITICAL +35", "§7STANDING +10 §8[§e█"}) {
            assertTrue(gains.contains("[actionbar] " + gain), gain + " missing in " + gains);
        }
        // One more sprint hit adds 25 to the 85 already gained and passes 100.
        has(game.run("sprint on", "attack zombie"), "[actionbar] §e⚡ §6§lRAILCARBINE CHARGED §e⚡");
        // Zombies stand at z 3, 5 and 7, with a stone block at z 9 and a fourth zombie at z 11
        // behind it. Facing yaw 0, pitch 0, the slug should hurt three, not four.
        game.run("sprint off", "/kill zombie", "/tick 21", "/summon zombie 0.5 0 3", "/summon zombie 0.5 0 5",
                "/summon zombie 0.5 0 7", "/setblock 0 1 9 stone", "/summon zombie 0.5 0 11", "/tp 0.5 0 0.5 0 0");
        List<String> out = game.run("use");
        assertEquals(3, count(out, HURT), out::toString);
        has(out, "[advancement] Railgun Massacre", "[actionbar] §c§l⚡ SLUG FIRED ⚡");
        // The first zombie drops from 20 to 8, so the slug deals 12.
        assertTrue(data(game, "zombie").contains("Health:8.0f"));
        // This puts the player beside the third zombie at z 7, so its data is the one read.
        game.run("/tp 0.5 0 7.4");
        String third = data(game, "zombie");
        // 12 × 0.85² = 8.67 damage leaves 11.33, which prints as the float 11.329999.
        assertTrue(third.contains("Health:11.329999f"), third);
        assertTrue(game.run("use").isEmpty());
        // Firing spends the whole charge, so 20 ticks later the low-charge error returns.
        has(game.run("/tick 20", "use"), "[actionbar] §c✖ Insufficient Kinetic Energy §7(100 needed)");
    }

    // J35: a short hold slams within 4, a hold of 80+ within 12 (3+ hit: advancement); sneak-use switches to pull
    // (within 8, towards the player, slowness VIII and weakness III); slam cools down 60 ticks.
    @Test
    void j35GravityMaulSlamsAndPulls() throws Exception {
        Game game = arm("gravity_maul");
        // The zombies are 3, 3 and 6 blocks away: a short hold (radius 4) reaches two, a hold of
        // 80 (radius 12) all three.
        game.run("/summon zombie 3.5 0 0.5", "/summon zombie 0.5 0 3.5", "/summon zombie 6.5 0 0.5");
        List<String> out = game.run("use", "/tick 20", "release");
        assertEquals(2, count(out, HURT), out::toString);
        // amplifier 3 is slowness IV.
        assertTrue(data(game, "zombie").contains("{id:\"minecraft:slowness\",duration:60,amplifier:3"));
        // 59 ticks after the slam the cooldown still holds, even with a 100-tick hold.
        assertTrue(game.run("/tick 59", "use", "/tick 100", "release").stream().noneMatch(HURT::equals));
        // The extra tick completes the 60-tick cooldown.
        out = game.run("/tick 1", "use", "/tick 80", "release");
        assertEquals(3, count(out, HURT), out::toString);
        has(out, "[advancement] Seismic Devastation");
        has(game.run("/tick 60", "sneak on", "use", "sneak off"), "[actionbar] §b§lPULL MODE");
        // The zombie at x 5.5 is within pull range 8; the one at z 9.5 is not, so one hurt sound.
        game.run("/kill zombie", "/tick 21", "/summon zombie 5.5 0 0.5", "/summon zombie 0.5 0 9.5");
        out = game.run("use", "/tick 5", "release");
        assertEquals(1, count(out, HURT), out::toString);
        String zombie = data(game, "zombie");
        // The pulled zombie moves towards the player, which is negative x. amplifier:7 is slowness
        // VIII.
        assertTrue(zombie.contains("Motion:[-0.6") && zombie.contains("amplifier:7") && zombie.contains("weakness"), zombie);
    }

    // J36: 200 ticks held at steady health sync (regeneration, strength, absorption, advancement); a synced hit deals 4 more; a health change
    // desyncs with a pulse that hurts the zombies within 9 (5+: advancement).
    @Test
    void j36BioSynchronizerSyncsAndDesyncs() throws Exception {
        Game game = arm("bio_synchronizer");
        // 220 ticks exceeds the 200 needed to sync.
        List<String> out = game.run("/tick 220");
        has(out, "[chat] §a§l    ✦ BIO-SYNC ACHIEVED ✦", "[advancement] Perfect Harmony");
        String player = data(game, "@s");
        assertTrue(player.contains("AbsorptionAmount:16.0f") && player.contains("minecraft:strength") && player.contains("minecraft:regeneration"), player);
        game.run("/summon zombie 2.5 0 0.5", "attack zombie");
        // The synced hit takes the zombie from 20 to 4.
        assertTrue(data(game, "zombie").contains("Health:4.0f"));
        // Together with the zombie at x 2.5, six lie within 9 blocks; the one at z 12 lies farther
        // out.
        for (String at : new String[]{"0.5 0 3.5", "-3.5 0 0.5", "0.5 0 -3.5", "5.5 0 5.5", "8 0 0.5", "0.5 0 12"}) {
            game.run("/summon zombie " + at);
        }
        // Clearing effects and adding poison changes health, which desyncs the sword.
        out = game.run("/effect clear", "/effect give @s poison 5", "/tick 30");
        has(out, "[chat] §7    Reason: Health Fluctuation", "[advancement] Catastrophic Feedback");
        assertTrue(data(game, "zombie").contains("minecraft:wither"));
    }

    // J36: onPlayerLogout runs on the player's disconnect: leaving desyncs the sword, and it stays desynced; the new
    // player entity (its age back at 0) syncs it again.
    @Test
    void bioSyncIsLostOnLogout() throws Exception {
        Game game = arm("bio_synchronizer");
        game.run("/tick 220");
        // /stop is a disconnect, so onPlayerLogout prints the desync reason.
        has(game.run("/stop"), "[chat] §7    Reason: Player Logout");
        assertTrue(data(game.restart(), "@s").contains("BioSyncIsSynced:0b"));
        // 230 ticks is counted from the new entity's age of 0, past the 200 needed.
        has(game.run("/tick 230"), "[chat] §a§l    ✦ BIO-SYNC ACHIEVED ✦");
    }

    // J37 (and J14): hits mark the zombie (glowing, slowness) and are healed back; the ticker deals each mark's damage
    // 60 ticks later.
    @Test
    void j37ChronoReaverDelaysDamage() throws Exception {
        Game game = arm("chrono_reaver");
        // Hits land at ticks 0, 11 and 22; with weakness each marks 4, so 12 is pending after
        // three.
        game.run("/summon zombie 1.5 0 0.5", "/effect give @s weakness 60", "attack zombie", "/tick 11", "attack zombie", "/tick 11");
        List<String> out = game.run("attack zombie");
        has(out, "[actionbar] §5⏳ Temporal Mark §7[3]§8 → §c12.0 §8pending §7(3s)", "[advancement] Temporal Overload");
        String zombie = data(game, "zombie");
        assertTrue(zombie.contains("Health:20.0f") && zombie.contains("glowing") && zombie.contains("slowness"), zombie);
        // 22 + 38 = tick 60: only the first mark (4) strikes, 20 → 16.
        out = game.run("/tick 38");
        assertEquals(1, count(out, "[actionbar] §5§l⌛ TIME'S UP! §c4.0 §7damage §8[1 stacks]"), out::toString);
        assertTrue(data(game, "zombie").contains("Health:16.0f"));
        // Tick 82 passes the second (71) and third (82) marks: 16 − 8 = 8.
        game.run("/tick 22");
        assertTrue(data(game, "zombie").contains("Health:8.0f"));
    }

    // J38: the dash hurts what it passes (3+: advancement), the player takes no damage while dashing, and one fall
    // within 3 s is cancelled.
    @Test
    void j38ChargedBurstSwordDashes() throws Exception {
        Game game = arm("charged_burst_sword");
        game.run("/summon zombie 0.5 0 2.5", "/summon zombie 1.5 0 3.5", "/summon zombie -0.5 0 4.5", "/tp 0.5 0 0.5 0 0");
        List<String> out = game.run("use", "/tick 5");
        assertEquals(3, count(out, HURT), out::toString);
        // The advancement is not in the immediate tick output. The wait lets wall-clock time pass
        // before one more tick collects it.
        Thread.sleep(600);
        has(game.run("/tick 1"), "[advancement] Chain Lightning");
        // The first fall after the dash is cancelled.
        game.run("/tp 0.5 10 0.5", "/tick 40");
        assertTrue(data(game, "@s").contains("Health:20.0f"));
        game.run("/tp 0.5 10 0.5", "/tick 40");
        // The second fall of 10 blocks is not cancelled: 10 − 3 = 7 damage leaves 13.
        assertTrue(data(game, "@s").contains("Health:13.0f"));
        // Wither damage is withheld during the dash and only arrives after the real-time wait.
        out = game.run("/effect give @s wither 5 5", "use", "/tick 3");
        assertFalse(out.contains("[sound] minecraft:entity.generic.hurt"), out::toString);
        Thread.sleep(600);
        has(game.run("/tick 1"), "[sound] minecraft:entity.generic.hurt");
        game.run("/effect clear", "/tp 0.5 10 0.5", "/tick 40"); // uses up this dash's fall protection
    }

    // J39: the plain burst sword launches along the look (lift grows looking up), hurts nothing, cancels one fall.
    @Test
    void j39BurstSwordLaunchesAndCancelsOneFall() throws Exception {
        Game game = arm("burst_sword");
        game.run("/tp 0.5 10 0.5 0 -60", "use");
        // At pitch -60 the look vector is (0, 0.866, 0.5), and the expected motion is 1.0 along z
        // and 1.3856 up. The x part prints as -0.0, so the string must keep the sign.
        assertTrue(data(game, "@s").contains("Motion:[-0.0d,1.3856406460551018d,1.0d]"));
        game.run("/tick 40");
        String player = data(game, "@s");
        assertTrue(player.contains("Pos:[0.5d,0.0d,11.") && player.contains("Health:20.0f"), player);
        game.run("/tp 0.5 10 0.5", "/tick 40");
        assertTrue(data(game, "@s").contains("Health:13.0f"));
    }

    // J40: sneaking while breaking a log fells every connected log (diagonals too), not leaves or a separate log.
    @Test
    void j40ChargedAlloyAxeFellsTheTree() throws Exception {
        Game game = arm("charged_alloy_axe");
        // The column at x 3 gives five logs, 4 4 3 touches its top, and 5 5 4 touches 4 4 3 only
        // diagonally. The log at 3 0 5 is two blocks away and unconnected, so it is broken first
        // without sneaking.
        game.run("/fill 3 0 3 3 4 3 oak_log", "/setblock 4 4 3 oak_log", "/setblock 5 5 4 oak_log",
                "/setblock 3 5 3 oak_leaves", "/setblock 3 0 5 oak_log", "break 3 0 5", "sneak on", "break 3 0 3");
        assertEquals("[chat] Block{minecraft:air}", game.run("/data get block 5 5 4").get(0));
        assertEquals("[chat] Block{minecraft:oak_leaves}", game.run("/data get block 3 5 3").get(0));
        // Damage 8 matches the eight logs broken in all: seven felled and one by hand.
        assertTrue(data(game, "@s").contains("{id:\"corrosylva:charged_alloy_axe\",count:1,components:{minecraft:damage:8}"));
        // Eight drops, one per log; the leaves stay.
        has(game.run("/kill item"), "[chat] Killed 8 entities");
    }

    // J41: five hits charge the blade; its beam hits each zombie in 24 blocks once (5+: advancement); uncharged it
    // refuses, and a hit on a full capacitor discharges into the wielder.
    @Test
    void j41ArcCapacitorBladeDischarges() throws Exception {
        Game game = arm("arc_capacitor_blade");
        has(game.run("use"), "[actionbar] §c✖ Capacitor not charged §7(0/100)");
        // Three zombies in one spot keep a target alive through the five charging hits.
        game.run("/summon zombie -2 0 0.5", "/summon zombie -2 0 0.5", "/summon zombie -2 0 0.5");
        for (int i = 0; i < 4; i++) game.run("attack zombie", "/tick 11");
        has(game.run("attack zombie"), "[actionbar] §e⚡ §6§lCAPACITOR CHARGED §e⚡");
        game.run("/kill zombie", "/tick 21", "/tp 0.5 0 0.5 0 0");
        // The zombies at z 3..11 are within 24; the one at z 30 is 29.5 away, so five hurt sounds.
        for (int z = 3; z <= 11; z += 2) game.run("/summon zombie 0.5 0 " + z);
        game.run("/summon zombie 0.5 0 30");
        List<String> out = game.run("use");
        assertEquals(5, count(out, HURT), out::toString);
        has(out, "[actionbar] §b§l⚡ DISCHARGE ⚡ §75 hit", "[advancement] Chain Reaction");
        has(game.run("/tick 20", "use"), "[actionbar] §c✖ Capacitor not charged §7(0/100)");
    }

    @Test
    void arcCapacitorOverchargesOnAHitWhenFull() throws Exception {
        Game game = arm("arc_capacitor_blade");
        // Four zombies survive the six hits. Five hits fill the capacitor and the sixth
        // overcharges.
        for (int i = 0; i < 4; i++) game.run("/summon zombie -2 0 0.5");
        for (int i = 0; i < 5; i++) game.run("attack zombie", "/tick 11");
        has(game.run("attack zombie"), "[actionbar] §c⚡ OVERCHARGED! The capacitor discharges into you!");
        // The overcharge deals 4 to the wielder, 20 → 16, and empties the capacitor.
        assertTrue(data(game, "@s").contains("Health:16.0f"));
        has(game.run("use"), "[actionbar] §c✖ Capacitor not charged §7(0/100)");
    }
}
