package nortero.corrosylva;

import org.junit.jupiter.api.Test;

import static nortero.corrosylva.Game.*;

import java.util.ArrayList;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class MachinesTest {
    private static final String ALARM = "[sound] corrosylva:warning_light_alarm";
    private static final String SHOT = "[sound] minecraft:entity.arrow.shoot";

    // J22: a zombie in the sensor's beam powers it, the warning light beside it turns motion-triggered and sounds the
    // alarm, and the relay within 14 powers (lighting the LED beside it) for 500 ticks; a hit powers a sensor too.
    @Test
    void j22AlarmSystem() throws Exception {
        Game game = new Game();
        // Relay at x=10 is 9 blocks from the light, within 14. The one at x=30 is 29 away and must
        // stay off.
        game.run("/tp 3 64 3", "/setblock 0 64 0 corrosylva:motion_sensor", "/setblock 1 64 0 corrosylva:warning_light_block",
                "/setblock 10 64 0 corrosylva:alarm_relay", "/setblock 11 64 0 corrosylva:industrial_led_light", "useon 11 64 0",
                "/setblock 30 64 0 corrosylva:alarm_relay", "/tick 2");
        assertEquals("[chat] Block{corrosylva:motion_sensor}[facing=north,powered=false]", game.block("0 64 0"));
        // Zombie at z=-2.5 stands north of the sensor, in its facing beam. After 77 ticks the
        // relay is still off; it powers on the 78th.
        List<String> out = game.run("/summon zombie 0.5 64 -2.5", "/tick 77");
        assertEquals("[chat] Block{corrosylva:motion_sensor}[facing=north,powered=true]", game.block("0 64 0"));
        assertEquals("[chat] Block{corrosylva:warning_light_block}[motion_triggered=true,powered=true]", game.block("1 64 0"));
        assertTrue(count(out, ALARM) >= 7, out::toString);
        assertEquals("[chat] Block{corrosylva:alarm_relay}[powered=false]", game.block("10 64 0"));
        game.run("/tick 1");
        assertEquals("[chat] Block{corrosylva:alarm_relay}[powered=true]", game.block("10 64 0"));
        assertEquals("[chat] Block{corrosylva:industrial_led_light}[powered=true]", game.block("11 64 0"));
        assertEquals("[chat] Block{corrosylva:alarm_relay}[powered=false]", game.block("30 64 0"));
        // Stays powered through 559 more ticks and drops on the next one, together with its LED.
        game.run("/tick 559");
        assertEquals("[chat] Block{corrosylva:alarm_relay}[powered=true]", game.block("10 64 0"));
        game.run("/tick 1");
        assertEquals("[chat] Block{corrosylva:alarm_relay}[powered=false]", game.block("10 64 0"));
        assertEquals("[chat] Block{corrosylva:industrial_led_light}[powered=false]", game.block("11 64 0"));

        // A hit alone powers a sensor, and it is still powered two ticks later.
        game.run("/setblock 5 64 8 corrosylva:motion_sensor", "/tick 2", "hit 5 64 8");
        assertEquals("[chat] Block{corrosylva:motion_sensor}[facing=north,powered=true]", game.block("5 64 8"));
        game.run("/tick 2");
        assertEquals("[chat] Block{corrosylva:motion_sensor}[facing=north,powered=true]", game.block("5 64 8"));
    }

    // J22 rule: only a motion-triggered light is an alarm; one lit by plain redstone sounds but wakes no relay.
    @Test
    void redstoneLitWarningLightIsNoAlarm() throws Exception {
        Game game = new Game();
        // The redstone block on top powers the light without making it motion-triggered.
        List<String> out = game.run("/tp 3 64 3", "/setblock 0 64 0 corrosylva:warning_light_block", "/setblock 5 64 0 corrosylva:alarm_relay",
                "/setblock 0 65 0 minecraft:redstone_block", "/tick 100");
        assertEquals("[chat] Block{corrosylva:warning_light_block}[motion_triggered=false,powered=true]", game.block("0 64 0"));
        assertTrue(out.contains(ALARM), out::toString);
        assertEquals("[chat] Block{corrosylva:alarm_relay}[powered=false]", game.block("5 64 0"));
    }

    // J23: right-click toggles the whole connected LED chain (not a separate LED); redstone on one LED lights the chain.
    @Test
    void j23LedChain() throws Exception {
        Game game = new Game();
        // 0,64,0, 1,64,0 and 1,65,0 touch, and 5,64,0 stands apart. A placed LED reads
        // powered=true, so the use turns the chain off while the lone LED stays lit.
        game.run("/setblock 0 64 0 corrosylva:industrial_led_light", "/setblock 1 64 0 corrosylva:industrial_led_light",
                "/setblock 1 65 0 corrosylva:industrial_led_light", "/setblock 5 64 0 corrosylva:industrial_led_light", "useon 0 64 0");
        assertEquals("[chat] Block{corrosylva:industrial_led_light}[powered=false]", game.block("1 65 0"));
        assertEquals("[chat] Block{corrosylva:industrial_led_light}[powered=true]", game.block("5 64 0"));
        // The block touches only 0,64,0, yet 1,65,0 lights, so power spreads along the chain.
        // Removing it turns the chain off.
        game.run("/setblock 0 64 -1 minecraft:redstone_block");
        assertEquals("[chat] Block{corrosylva:industrial_led_light}[powered=true]", game.block("1 65 0"));
        game.run("/setblock 0 64 -1 minecraft:air");
        assertEquals("[chat] Block{corrosylva:industrial_led_light}[powered=false]", game.block("1 65 0"));
    }

    // J24: each terminal shows its clue; after all five the completion message, which a restart keeps.
    @Test
    void j24ResearchTerminals() throws Exception {
        Game game = new Game();
        List<String> out = new ArrayList<>();
        for (int i = 1; i <= 5; i++) out.addAll(game.run("/setblock " + i + " 64 0 corrosylva:research_terminal_" + i, "useon " + i + " 64 0"));
        assertTrue(out.contains("[chat] === Research Terminal 3 ==="), out::toString);
        assertTrue(out.contains("[chat] Search the barrels on the shelves to find the third book"), out::toString);
        String done = "[actionbar] All terminals accessed. Seek the books mentioned in the clues...";
        // The completion line must be the very last output, after terminal 5's own lines.
        assertEquals(out.size() - 1, out.indexOf(done), out::toString);
        game.restart();
        // A fresh terminal 1 prints the completion at once after the restart, so the all-accessed
        // state was saved.
        assertTrue(game.run("/setblock 1 64 0 corrosylva:research_terminal_1", "useon 1 64 0").contains(done));
    }

    // J25: a battery charged with a power core drives the tunneler: every 20 ticks it digs the 5x5x3 below, collects
    // the drops, moves down with its battery for 1 energy; obsidian blocks it (under it or under its battery, as does
    // the bottom of the world), an empty battery stops it, and a full inventory keeps it from digging.
    @Test
    void j25TunnelerDigsDown() throws Exception {
        Game game = new Game();
        // Dig area below 0,64,0 is x and z from -2 to 2, y 61 to 63. The dirt and cobblestone are
        // inside it; the stone at x=3 is outside and survives. The obsidian at y=60 is in the next
        // layer down.
        List<String> out = game.run("/tick 100", "/tp 4 64 4", "/give corrosylva:power_core 2", "/setblock 0 64 0 corrosylva:tunneler",
                "/setblock 1 64 0 corrosylva:battery", "/setblock 0 63 0 minecraft:dirt", "/setblock 2 62 2 minecraft:cobblestone",
                "/setblock 3 63 0 minecraft:stone", "/setblock 0 60 0 minecraft:obsidian", "slot 2", "useon 1 64 0",
                "slot 8", "sneak on", "useon 0 64 0", "sneak off", "/tick 20");
        assertTrue(out.contains("[actionbar] §aBattery charged: 5/10") && out.contains("[chat] §aTunneler activated"), out::toString);
        assertEquals("[chat] {Items:[{id:\"minecraft:dirt\",count:1,Slot:0},{id:\"minecraft:cobblestone\",count:1,Slot:1}]}", game.block("0 63 0"));
        assertEquals("[chat] Block{corrosylva:battery}[energy=4]", game.block("1 63 0"));
        assertEquals("[chat] Block{minecraft:stone}", game.block("3 63 0"));
        out = game.run("/tick 60");
        assertTrue(out.contains("[chat] §cTunneler blocked!"), out::toString);
        game.run("/setblock 0 60 0 minecraft:air", "/tick 100");
        // Charge 5 pays for five moves, so the battery ends at y = 64 - 5 = 59 with energy 0.
        assertEquals("[chat] Block{corrosylva:battery}[energy=0]", game.block("1 59 0"));
        assertTrue(game.block("0 59 0").contains("minecraft:cobblestone"));

        // The second power core, still in slot 2, meets a full battery and is not used.
        out = game.run("/setblock 8 64 0 corrosylva:tunneler", "/setblock 9 64 0 corrosylva:battery[energy=10]", "slot 2", "useon 9 64 0",
                "/give minecraft:iron_sword 27", "useon 8 64 0");
        assertTrue(out.contains("[actionbar] §eBattery is already fully charged (10/10)"), out::toString);
        // Screen slots 0-26 are the tunneler, 27-53 the main inventory and 54-62 the hotbar. The
        // 27 swords sit in hotbar 3-8 (57-62) and inventory 9-29 (27-47). The skipped range leaves
        // the book, codex and power core where they are.
        for (int slot = 27; slot <= 62; slot++) if (slot < 48 || slot > 56) game.run("click " + slot + " shift");
        out = game.run("close", "slot 8", "sneak on", "useon 8 64 0", "/tick 20");
        assertTrue(out.contains("[chat] §cTunneler inventory full!"), out::toString);
        // Energy stays 10: a blocked dig spends nothing.
        assertEquals("[chat] Block{corrosylva:battery}[energy=10]", game.block("9 64 0"));

        // The bottom of the world, or obsidian under its battery, blocks it too: nothing is lost or overwritten.
        game.run("/setblock 20 -63 0 corrosylva:tunneler", "/setblock 21 -63 0 corrosylva:battery[energy=5]", "/setblock 20 -64 0 minecraft:dirt",
                "/setblock 30 64 0 corrosylva:tunneler", "/setblock 31 64 0 corrosylva:battery[energy=5]", "/setblock 31 63 0 minecraft:obsidian",
                "sneak on", "useon 20 -63 0", "useon 30 64 0", "/tick 40");
        // Battery 5 pays for one move, so it ends at y=-64 with energy 4. The dirt is collected,
        // and the tunneler stops at the world's bottom.
        assertEquals("[chat] {Items:[{id:\"minecraft:dirt\",count:1,Slot:0}]}", game.block("20 -64 0"));
        assertEquals("[chat] Block{corrosylva:battery}[energy=4]", game.block("21 -64 0"));
        // Obsidian under the battery blocks the move, so it is never overwritten.
        assertEquals("[chat] Block{minecraft:obsidian}", game.block("31 63 0"));
    }

    // J47 (and J25's plain use): the screen opens over the tunneler's 27 slots (stopping it), clicks and shift-clicks
    // move stacks, and closing returns the cursor stack and closes the tunneler.
    @Test
    void j47TunnelerScreen() throws Exception {
        Game game = new Game();
        // Sneak-use activates the tunneler; plain use opens its screen and stops it.
        game.run("/tp 3 64 3", "/give minecraft:stone 20", "/give minecraft:dirt 5", "/setblock 0 64 0 corrosylva:tunneler", "slot 8", "sneak on", "useon 0 64 0", "sneak off");
        List<String> out = game.run("useon 0 64 0", "render");
        assertTrue(out.contains("[chat] §cTunneler deactivated") && out.contains("[screen] Tunneler"), out::toString);
        assertTrue(out.stream().anyMatch(line -> line.startsWith("[draw] text \"Tunneler\"")), out::toString);
        // Stone (hotbar 2, screen 56) is shift-moved to slot 0. The 5 dirt (57) are placed in slot
        // 5, a right click takes back 3 of them, and 1 is dropped into slot 6. That leaves 2 in
        // slot 5, 1 in slot 6 and 2 on the cursor.
        out = game.run("click 56 shift", "click 57", "click 5", "click 5 right", "click 6 right", "close");
        assertTrue(out.contains("[sound] minecraft:block.barrel.close") && out.contains("[screen] closed"), out::toString);
        assertEquals("[chat] {Items:[{id:\"minecraft:stone\",count:20,Slot:0},{id:\"minecraft:dirt\",count:2,Slot:5},"
                + "{id:\"minecraft:dirt\",count:1,Slot:6}]}", game.block("0 64 0"));
        game.run("useon 0 64 0", "click 0 shift", "close");
        String player = game.run("/data get entity @s").get(0);
        // Closing returned the 2 cursor dirt to hotbar slot 2, and the shift-click sent the stone
        // back to slot 8.
        assertTrue(player.contains("{id:\"minecraft:dirt\",count:2,Slot:2}") && player.contains("{id:\"minecraft:stone\",count:20,Slot:8}"), player);
    }

    // J26: unpowered the turret idles; powered it fires a 7-arrow barrage at the nearest monster in sight (not the
    // player behind the wall, and at a diagonal too), then overheats for 60 ticks before the next barrage.
    @Test
    void j26AutoTurret() throws Exception {
        Game game = new Game();
        // The two-high stone wall at z=5 hides the player at z=7.5 from the turret. The zombies at
        // z=3.5 are in sight.
        List<String> out = game.run("/tp 0.5 64 7.5", "/setblock 0 64 5 minecraft:stone", "/setblock 0 65 5 minecraft:stone",
                "/setblock 0 64 0 corrosylva:auto_turret", "/summon zombie 0.5 64 3.5", "/summon zombie 0.5 64 3.5",
                "/summon zombie 0.5 64 3.5", "/tick 20");
        assertEquals(0, count(out, SHOT));
        out = game.run("/setblock 1 64 0 minecraft:redstone_block", "/tick 40");
        assertEquals(7, count(out, SHOT), out::toString);
        assertTrue(out.contains("[sound] minecraft:entity.zombie.death") && out.contains("[sound] minecraft:block.fire.extinguish"), out::toString);
        // After the barrage it is overheated, with 58 ticks of cooldown left.
        assertEquals("[chat] {cooldownTimer:58,shotsRemaining:0,shotDelayTimer:5,isOverheated:1b}", game.block("0 64 0"));
        assertEquals(0, count(game.run("/tick 59"), SHOT));
        // The next shot comes exactly 60 ticks later, not one tick sooner.
        assertEquals(1, count(game.run("/tick 1"), SHOT));
        // A target at a diagonal is in sight too: the ray starts outside the turret's own block.
        out = game.run("/kill zombie", "/summon zombie 5.5 64 5.5", "/tick 60");
        assertTrue(count(out, SHOT) > 0 && out.contains("[sound] minecraft:entity.zombie.death"), out::toString);
    }

    // J27: plain use turns the selected digit, sneak-use advances; a wrong code wakes two Corrupted Scholars, the
    // right one (3 7 1 9 2) opens the lock.
    @Test
    void j27CodeLock() throws Exception {
        Game game = new Game();
        game.run("/tp 3 64 3", "slot 8", "/setblock 0 64 0 corrosylva:code_lock");
        // One turn sets the first digit to 1. Five sneak-uses pass all five digits, and the last
        // one submits the wrong code 1 0 0 0 0.
        List<String> out = game.run("useon 0 64 0", "sneak on", "useon 0 64 0", "useon 0 64 0", "useon 0 64 0", "useon 0 64 0", "useon 0 64 0",
                "sneak off");
        assertTrue(out.contains("[actionbar] §7Code: 1 §e[0]§7 0 0 0"), out::toString);
        assertTrue(out.contains("[chat] §c§lWrong code! The archive's guardians awaken..."), out::toString);
        // The guardians are zombies, which is why /kill zombie removes them.
        assertEquals(2, count(game.run("render"), "[draw] label \"Corrupted Scholar\""));
        // The digits are kept after a wrong code, with the first selected again. Two more turns
        // make it 3; each later digit is turned up from 0.
        game.run("/kill zombie", "useon 0 64 0", "useon 0 64 0");
        for (int digit : new int[]{7, 1, 9, 2}) {
            game.run("sneak on", "useon 0 64 0", "sneak off");
            for (int i = 0; i < digit; i++) game.run("useon 0 64 0");
        }
        out = game.run("sneak on", "useon 0 64 0");
        assertTrue(out.contains("[chat] §a§lCode accepted! The lock opens."), out::toString);
        assertEquals("[chat] Block{minecraft:air}", game.block("0 64 0"));
    }
}
