package nortero.corrosylva;

import org.junit.jupiter.api.Test;

import static nortero.corrosylva.Game.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class WorldEventsTest {
    /**
     * Three stone blocks from two above the feet upward cover the player's head, which counts as
     * shelter.
     */
    private static final String[] ROOF = {"/setblock ~ ~2 ~ stone", "/setblock ~ ~3 ~ stone", "/setblock ~ ~4 ~ stone"};

    /** The fog distances of one rendered frame. */
    private static List<String> fog(Game game) {
        // Other draw lines are dropped, so frames compare only by fog distances.
        return game.run("render").stream().filter(l -> l.startsWith("[draw] fog start") || l.startsWith("[draw] fog end")).toList();
    }

    /** Stops and starts the game; returns what the restart printed (the join). */
    private static List<String> restart(Game game) throws Exception {
        // The index is taken before restart so only the join output is returned. It is copied
        // because a subList view is undefined once the backing list changes structurally.
        int from = game.out.size();
        game.restart();
        return new ArrayList<>(game.out.subList(from, game.out.size()));
    }

    // J3: /smogstorm start|stop|status and both refusals.
    @Test
    void j3SmogStormCommand() throws Exception {
        Game game = new Game();
        List<String> out = game.run("/smogstorm stop", "/smogstorm start", "/smogstorm status", "/smogstorm stop", "/smogstorm status");
        // The first stop comes before any start, so it is refused.
        assertEquals("[error] No smog storm is active!", out.get(0));
        assertTrue(out.contains("[chat] Smog storm started!"), out::toString);
        // A storm just started reports 180 to 359 seconds remaining.
        assertTrue(out.stream().anyMatch(l -> l.matches("\\[chat] Smog storm is ACTIVE\\. Remaining: (1[89]\\d|2\\d\\d|3[0-5]\\d) seconds")), out::toString);
        assertTrue(out.contains("[chat] ✓ The smog storm has passed. The air clears."), out::toString);
        assertTrue(out.contains("[chat] Smog storm stopped!"), out::toString);
        assertEquals("[chat] No smog storm is currently active.", last(out));
    }

    // J4: /questdebug check, structures and setchapter (1..5 only); the console gets "Must be a player".
    @Test
    void j4QuestDebugCommand() throws Exception {
        Game game = new Game();
        assertEquals(List.of("[chat] Current Chapter: 1", "[chat] Current Objective: The Corroded Archive"), game.run("/questdebug check"));
        assertEquals(List.of("[chat] === Quest Structures ===", "[chat] Chapter 1 (Corroded Archive): ✗ Not Placed"), game.run("/questdebug structures"));
        assertEquals("[chat] Set chapter to 3", last(game.run("/questdebug setchapter 3")));
        // The bounded integer argument rejects 6, and the chapter stays 3, as the next check
        // shows.
        assertTrue(game.run("/questdebug setchapter 6").get(0).startsWith("[error] Integer must not be more than 5, found 6"));
        assertEquals(List.of("[chat] Current Chapter: 3", "[chat] Current Objective: The Sunken Refinery"), game.run("/questdebug check"));
        // The "server" prefix runs the command as the console, which has no player.
        assertEquals(List.of("[error] Must be a player"), game.run("server /questdebug check"));
    }

    // J5: /techdebug check, addrp (floored at 0) and reset to 100 RP.
    @Test
    void j5TechDebugCommand() throws Exception {
        Game game = new Game();
        assertTrue(game.run("/techdebug check").containsAll(List.of("[chat] === Tech Tree Debug ===", "[chat] Player: Player",
                "[chat] Research Points: 100", "[chat] Techs Unlocked: 0")));
        assertEquals("[chat] Added 5 RP. Total: 105", last(game.run("/techdebug addrp 5")));
        // 105 − 500 is floored at 0.
        assertEquals("[chat] Added -500 RP. Total: 0", last(game.run("/techdebug addrp -500")));
        assertEquals("[chat] Reset tech tree data!", last(game.run("/techdebug reset")));
        assertTrue(game.run("/techdebug check").contains("[chat] Research Points: 100"));
    }

    // J6: after 12000 quiet ticks a storm starts by itself; in the open the player is hurt and gets nausea or hunger,
    // under a roof "You're safe from the smog here."; when its time is up (warned 10 s before) the storm passes and
    // the client's fog clears.
    @Test
    void j6SmogStorm() throws Exception {
        Game game = new Game();
        List<String> clear = fog(game);
        // After 12000 ticks the storm has not started; it must have begun by 13500.
        assertEquals("[chat] No smog storm is currently active.", last(game.run("/tick 12000", "/smogstorm status")));
        List<String> out = game.run("/tick 1500");
        assertTrue(out.contains("[chat] ⚠ TOXIC SMOG STORM APPROACHING ⚠"), out::toString);
        assertTrue(out.contains("[actionbar] ⚠ Toxic Smog Storm - Find Shelter! ⚠"), out::toString);
        out = new ArrayList<>();
        // Health is read every 100 ticks, because regeneration could hide damage if read only once
        // at the end.
        for (int i = 0; i < 6; i++) out.addAll(game.run("/tick 100", "/data get entity @s"));
        assertTrue(count(out, "[sound] minecraft:entity.generic.hurt") >= 3, out::toString);
        assertTrue(out.stream().anyMatch(l -> l.contains("Health:") && !l.contains("Health:20.0f")), out::toString);
        assertTrue(out.stream().anyMatch(l -> l.contains("minecraft:nausea") || l.contains("minecraft:hunger")), out::toString);
        assertNotEquals(clear, fog(game));

        // The roof moves the player into shelter while the storm is still active.
        game.run(ROOF);
        out = game.run("/tick 400");
        assertTrue(out.contains("[actionbar] You're safe from the smog here."), out::toString);
        assertFalse(out.contains("[sound] minecraft:entity.generic.hurt"), out::toString);
        // Non-digits are stripped from the status line. The extra second covers rounding of the
        // remaining seconds and includes the 10-second warning.
        int seconds = Integer.parseInt(last(game.run("/smogstorm status")).replaceAll("\\D", ""));
        out = game.run("/tick " + (seconds + 1) * 20);
        assertTrue(out.contains("[actionbar] The smog storm is beginning to clear..."), out::toString);
        assertTrue(out.contains("[chat] ✓ The smog storm has passed. The air clears."), out::toString);
        assertEquals(clear, fog(game));
    }

    // J7: a curse falls after 24000+ quiet ticks and the join hook reports it after a restart; killed cursed zombies count
    // towards 10 and drop glowing deepstone alloy in team cursedEssenceGlow; the tenth kill lifts the curse.
    @Test
    void j7Curse() throws Exception {
        Game game = new Game();
        // The roof keeps the player sheltered from any storm during the 26000 ticks.
        game.run(ROOF);
        List<String> out = game.run("/tick 26000");
        assertTrue(out.contains("[chat] ☠ A CURSE FALLS UPON THE LAND ☠"), out::toString);
        assertTrue(restart(game).contains("[chat] ☠ A curse hangs over this world... Cursed mobs slain: 0/10"));

        List<String> zombies = new ArrayList<>();
        // Only some of the 100 summons are cursed; at least one must be.
        for (int i = 0; i < 100; i++) zombies.add("/summon zombie ~3 ~ ~");
        assertTrue(game.run(zombies.toArray(String[]::new)).contains("[chat] Summoned new Cursed entity.minecraft.zombie"));
        out = game.run("/kill zombie");
        // Each count from 1 to 10 appears exactly once, and the curse stops counting after the
        // tenth.
        for (int i = 1; i <= 10; i++) assertEquals(1, count(out, "[actionbar] Cursed mobs slain: " + i + "/10"), out::toString);
        assertTrue(out.contains("[chat] ✓ The curse has been lifted! The land is cleansed."), out::toString);
        assertFalse(out.contains("[actionbar] Cursed mobs slain: 11/10"), out::toString);
        String item = last(game.run("/data get entity item"));
        assertTrue(item.contains("Glowing:1b") && item.contains("Item:{id:\"corrosylva:deepstone_alloy\""), item);
        Matcher team = Pattern.compile("\\[chat] Team \\[cursedEssenceGlow] has (\\d+) members: .*").matcher(last(game.run("/team list cursedEssenceGlow")));
        assertTrue(team.matches());
        // The test accepts 10 to 30 members in the glow team.
        assertTrue(Integer.parseInt(team.group(1)) >= 10 && Integer.parseInt(team.group(1)) <= 30, team.group());
    }

    // J8: a protected block within 50 of a factory defender can't be broken; farther away, unprotected blocks and the
    // defender itself break.
    @Test
    void j8FactoryDefender() throws Exception {
        Game game = new Game();
        // The brick is 50 blocks off the defender on both x and z, and the corroded steel 51.
        game.run("/setblock 10 0 10 corrosylva:factory_defender", "/setblock 60 0 60 corrosylva:steel_concrete_brick",
                "/setblock 61 0 61 corrosylva:corroded_steel", "/setblock 11 0 10 stone");
        assertEquals(List.of("[actionbar] §c§lThis block is protected by a Factory Defender!"), game.run("break 60 0 60"));
        assertEquals("[chat] Block{corrosylva:steel_concrete_brick}", last(game.run("/data get block 60 0 60")));
        // The defender is broken before the brick, so the brick's last break must succeed.
        game.run("break 61 0 61", "break 11 0 10", "break 10 0 10", "break 60 0 60");
        for (String pos : List.of("61 0 61", "11 0 10", "10 0 10", "60 0 60")) {
            assertEquals("[chat] Block{minecraft:air}", last(game.run("/data get block " + pos)));
        }
    }

    // J9: the first join gives the info book and the codex, a later join (after a restart) gives nothing.
    @Test
    void j9FirstJoin() throws Exception {
        Game game = new Game();
        String first = "Inventory:[{id:\"corrosylva:info_book\",count:1,Slot:0},{id:\"corrosylva:innovation_codex\",count:1,Slot:1}]";
        assertTrue(last(game.run("/data get entity @s")).contains(first));
        restart(game);
        // After restart the inventory still holds exactly one book and one codex.
        assertTrue(last(game.run("/data get entity @s")).contains(first));
    }

    // J10: without access, lighting next to a portal frame fails and fire put there goes out; far from frames lighting
    // works; the nether key grants access once and is used up, after which lighting at the frame works.
    @Test
    void j10NetherKeyGate() throws Exception {
        Game game = new Game();
        // This obsidian frame lies in the z 3 plane, x 2..5 and y 0..4, with interior x 3..4, y
        // 1..3.
        for (String xy : List.of("2 0", "3 0", "4 0", "5 0", "2 4", "3 4", "4 4", "5 4", "2 1", "2 2", "2 3", "5 1", "5 2", "5 3")) {
            game.run("/setblock " + xy + " 3 obsidian");
        }
        // Flint and steel goes to slot 2, the fire charges to slot 3, the keys to slot 4.
        game.run("/give flint_and_steel", "/give fire_charge 2", "/give corrosylva:nether_key 2", "slot 2");
        String refused = "[actionbar] You cannot light fire near a Nether portal without a Nether Key!";
        assertEquals(List.of(refused), game.run("useon 3 0 3 up"));
        assertEquals(List.of(refused), game.run("slot 3", "useon 4 0 3 east"));
        // Slot 3 is still selected, so a fire charge lights this fire and one charge is spent.
        game.run("useon 20 0 20");
        assertEquals("[chat] Block{minecraft:fire}", last(game.run("/data get block 20 1 20")));
        // The setblock's own line comes first; only the second line is checked.
        assertEquals(List.of("[actionbar] The fire extinguishes mysteriously... You need a Nether Key!"), game.run("/setblock 3 1 3 fire", "/tick 5").subList(1, 2));
        assertEquals("[chat] Block{minecraft:air}", last(game.run("/data get block 3 1 3")));

        assertTrue(game.run("slot 4", "use").contains("[chat] The Nether Key dissolves... The Nether is now open to you."));
        assertEquals(List.of("[actionbar] You already have access to the Nether."), game.run("use"));
        game.run("slot 2", "useon 3 0 3 up", "/tick 10");
        assertEquals("[chat] Block{minecraft:fire}", last(game.run("/data get block 3 1 3")));
        String inventory = last(game.run("/data get entity @s"));
        // One fire charge went at z 20 and one key at the gate, leaving one of each.
        assertTrue(inventory.contains("{id:\"minecraft:fire_charge\",count:1,Slot:3},{id:\"corrosylva:nether_key\",count:1,Slot:4}"), inventory);
    }

    // J11: entering the archive box stops the music, plays the bunker track half a second later (the server ticks on
    // meanwhile) and grants the advancement (once); leaving stops the track.
    @Test
    void j11ArchiveMusic() throws Exception {
        Game game = new Game();
        // The track starts half a second of wall-clock time after entry, so it is not yet in the
        // 21 ticks' output.
        List<String> out = game.run("/tp 810 75 -590", "/tick 21");
        assertFalse(out.contains("[sound] corrosylva:music.bunker"), out::toString);
        Thread.sleep(600);
        out.addAll(game.run("/tick 1"));
        assertTrue(out.containsAll(List.of("[stopsound] * music", "[advancement] Forgotten Knowledge", "[sound] corrosylva:music.bunker")), out::toString);
        assertTrue(game.run("/tp 700 75 -590", "/tick 20").contains("[stopsound] corrosylva:music.bunker music"));
        // Re-entering plays the track again, but the advancement is granted only once.
        out = game.run("/tp 887 89 -571", "/tick 20");
        Thread.sleep(600);
        out.addAll(game.run("/tick 1"));
        assertTrue(out.contains("[sound] corrosylva:music.bunker"), out::toString);
        assertFalse(out.contains("[advancement] Forgotten Knowledge"), out::toString);
        game.run("/tp 0 0 0", "/tick 20");
    }

    // J12: with no corroded_archive template the placer logs it, places nothing and tries again on the next load.
    @Test
    void j12ArchivePlacementWithoutTemplate() throws Exception {
        PrintStream stderr = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // stderr is captured across both loads and restored in finally, even if loading throws.
        System.setErr(new PrintStream(log, true));
        Game game;
        try {
            game = new Game();
            game.restart();
        } finally {
            System.setErr(stderr);
        }
        String missing = "Structure template not found: corrosylva:corroded_archive";
        // Split with limit -1 keeps trailing empty parts, so parts − 1 counts every occurrence:
        // one per load. Pattern.quote makes the text a literal.
        assertEquals(2, log.toString().split(Pattern.quote(missing), -1).length - 1, log::toString);
        assertEquals("[chat] Block{minecraft:air}", last(game.run("/data get block 800 70 -600")));
        assertEquals("[chat] Chapter 1 (Corroded Archive): ✗ Not Placed", last(game.run("/questdebug structures")));
    }

    // J13: /loot rolls the 10 modified vanilla tables: the mod's pool gives one of its items, in its count range, at its
    // chance (vanilla's own pools are empty here).
    @Test
    void j13LootTables() throws Exception {
        Game game = new Game();
        // Each spec is: table, expected drop chance, min count, max count, then the allowed item
        // names.
        String[] tables = {
                "field_880 1 1 7 toxic_leaf sandwich_ration research_shard", "field_266 0.14 3 9 toxic_leaf research_shard",
                "field_19074 0.6 12 12 research_shard", "chests/village/village_butcher 1 1 2 research_shard",
                "field_24046 0.4 6 23 research_shard refined_gold_bar", "field_24048 0.6 8 24 research_shard refined_gold_bar",
                "field_47418 1 1 7 polluted_gold_ore deepstone_alloy research_shard", "field_842 0.6 1 9 research_shard medicine",
                "field_800 0.6 1 2 totem_of_undying", "entities/creeper 0.15 1 3 research_shard"};
        // The first group is the count and the second the last segment of the item key.
        Pattern drop = Pattern.compile("\\[chat] Dropped (\\d+) \\[\\w+\\.\\w+\\.(\\w+)] from loot table .*");
        for (String spec : tables) {
            String[] t = spec.split(" ");
            List<String> rolls = new ArrayList<>();
            for (int i = 0; i < 200; i++) rolls.add("/loot give @s loot " + t[0]);
            int hits = 0;
            for (String line : game.run(rolls.toArray(String[]::new))) {
                // An empty roll counts as a miss.
                if (line.equals("[chat] Dropped 0 items from loot table minecraft:" + t[0])) continue;
                Matcher m = drop.matcher(line);
                assertTrue(m.matches(), line);
                int n = Integer.parseInt(m.group(1));
                assertTrue(n >= Integer.parseInt(t[2]) && n <= Integer.parseInt(t[3]), line);
                assertTrue(List.of(t).subList(4, t.length).contains(m.group(2)), line);
                hits++;
            }
            // Over 200 rolls, the measured chance may be off by up to 0.15.
            assertEquals(Double.parseDouble(t[1]), hits / 200.0, 0.15, spec);
        }
        assertEquals(List.of("[error] Invalid command arguments: give @s loot entities/no_such_mob"), game.run("/loot give @s loot entities/no_such_mob"));
    }

    // J14: a Chrono Reaver mark counts down each world tick and strikes after 60 ticks.
    @Test
    void j14ChronoTicker() throws Exception {
        Game game = new Game();
        game.run("/give corrosylva:chrono_reaver", "slot 2", "/summon zombie ~1 ~ ~", "attack zombie");
        // This takes the number after Health: from the data line.
        String before = last(game.run("/data get entity zombie")).replaceAll(".*Health:([\\d.]+)f.*", "$1");
        assertFalse(game.run("/tick 59").stream().anyMatch(l -> l.contains("TIME'S UP")));
        // Without weakness the single mark deals 8 at exactly tick 60.
        assertTrue(game.run("/tick 1").stream().anyMatch(l -> l.startsWith("[actionbar] §5§l⌛ TIME'S UP! §c8.0")));
        String after = last(game.run("/data get entity zombie")).replaceAll(".*Health:([\\d.]+)f.*", "$1");
        assertEquals(Float.parseFloat(before) - 8, Float.parseFloat(after), 0.001);
    }

    // Smog, quest and nether-access state are saved on /stop and read back on the next start.
    @Test
    void worldStateSurvivesARestart() throws Exception {
        Game game = new Game();
        game.run("/smogstorm start", "/tick 40", "/questdebug setchapter 4", "/give corrosylva:nether_key", "slot 2", "use");
        String status = last(game.run("/smogstorm status"));
        restart(game);
        // The same remaining time before and after restart shows the storm state was saved and
        // read back.
        assertEquals(status, last(game.run("/smogstorm status")));
        assertEquals("[chat] Current Chapter: 4", game.run("/questdebug check").get(0));
        // Access was kept, so the second key is refused; the give line is skipped.
        assertEquals(List.of("[actionbar] You already have access to the Nether."), game.run("/give corrosylva:nether_key", "use").subList(1, 2));
    }
}
