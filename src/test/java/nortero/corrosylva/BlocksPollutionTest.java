package nortero.corrosylva;

import org.junit.jupiter.api.Test;

import static nortero.corrosylva.Game.*;

import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Each test starts a new Game and drives it by console lines; block returns the "[chat]
 * Block{...}" line for a position.
 */
class BlocksPollutionTest {
    /**
     * One line is printed for every priming, so counting it tells how many times TNT primed.
     */
    private static final String PRIMED = "[sound] minecraft:entity.tnt.primed";

    // J15: polluted stone and a GenericPollutionBlock (toxic sandstone) convert neighbours through ConversionMapHandler.
    @Test
    void j15PollutionSpreadsToNeighbours() throws Exception {
        Game game = new Game();
        // A random tick speed of 4096 makes 1000 ticks enough for every neighbour to convert.
        // Stone, dirt, log and ore are placed around the polluted stone, and grass beside the
        // toxic sandstone.
        game.run("/gamerule randomTickSpeed 4096", "/setblock 5 65 5 corrosylva:polluted_stone", "/setblock 6 65 5 minecraft:stone",
                "/setblock 4 65 5 minecraft:dirt", "/setblock 5 66 5 minecraft:oak_log", "/setblock 5 64 5 minecraft:iron_ore",
                "/setblock 10 65 10 corrosylva:toxic_sandstone", "/setblock 10 65 11 minecraft:grass_block", "/tick 1000");
        assertEquals("[chat] Block{corrosylva:polluted_stone}", game.block("6 65 5"));
        assertEquals("[chat] Block{corrosylva:polluted_dirt}", game.block("4 65 5"));
        // The converted log keeps the axis=y it had as an oak log.
        assertEquals("[chat] Block{corrosylva:corroded_log}[axis=y]", game.block("5 66 5"));
        assertEquals("[chat] Block{corrosylva:polluted_iron_ore}", game.block("5 64 5"));
        assertEquals("[chat] Block{corrosylva:polluted_dirt}", game.block("10 65 11"));
    }

    // J16: toxic sand and polluted red sand fall; toxic sand under water grows a waterlogged toxic fern, polluted red
    // sand with air above grows scorvetch (at positions whose seed allows it, as these two do).
    @Test
    void j16SandsFallAndGrowPlants() throws Exception {
        Game game = new Game();
        // Sand set at y 70 above stone at 63 must come to rest at 64 within 3 ticks.
        game.run("/setblock 12 63 0 minecraft:stone", "/setblock 12 70 0 corrosylva:toxic_sand",
                "/setblock 0 63 1 minecraft:stone", "/setblock 0 70 1 corrosylva:polluted_red_sand", "/tick 3");
        assertEquals("[chat] Block{corrosylva:toxic_sand}", game.block("12 64 0"));
        assertEquals("[chat] Block{minecraft:air}", game.block("12 70 0"));
        assertEquals("[chat] Block{corrosylva:polluted_red_sand}", game.block("0 64 1"));
        // Water goes directly above the fallen toxic sand, so the fern grows waterlogged. Random
        // ticks are raised only after the fall has been checked.
        game.run("/setblock 12 65 0 minecraft:water", "/gamerule randomTickSpeed 4096", "/tick 300");
        assertEquals("[chat] Block{corrosylva:toxic_fern}[waterlogged=true]", game.block("12 65 0"));
        assertEquals("[chat] Block{corrosylva:scorvetch}", game.block("0 65 1"));
    }

    // J17: polluted dirt turns the grass above into a wilted stem and withers the animal standing on it.
    @Test
    void j17PollutedDirtWiltsGrassAndWithersAnimals() throws Exception {
        Game game = new Game();
        // No /tick is run, so the wilting and the withering come from placing the polluted dirt
        // itself. The mantis stands on the second dirt block.
        game.run("/setblock 1 64 1 minecraft:dirt", "/setblock 1 65 1 minecraft:short_grass", "/setblock 3 64 1 minecraft:dirt",
                "/summon corrosylva:mantis 3.5 65 1.5", "/setblock 1 64 1 corrosylva:polluted_dirt", "/setblock 3 64 1 corrosylva:polluted_dirt");
        assertEquals("[chat] Block{corrosylva:wilted_stem}", game.block("1 65 1"));
        // Wither at amplifier 1 for 120 ticks.
        assertTrue(game.run("/data get entity corrosylva:mantis").get(0).contains("id:\"minecraft:wither\",duration:120,amplifier:1"));
    }

    // J18: scorvetch contaminates whoever touches it; wilted stem, toxic fern and scorvetch go into flower pots; a plant
    // stands and stays on polluted dirt, while scorvetch is refused on stone.
    @Test
    void j18PlantsContaminatePotAndStandOnPollutedDirt() throws Exception {
        Game game = new Game();
        // One tick standing inside the scorvetch is enough to apply contamination for 120 ticks.
        game.run("/setblock 1 64 1 minecraft:stone", "/setblock 1 65 1 corrosylva:scorvetch", "/tp 1.5 65 1.5", "/tick 1");
        assertTrue(game.run("/data get entity @s").get(0).contains("id:\"corrosylva:contamination\",duration:120"));

        // The given stacks land in slots 2 to 5 in the order given: pots, wilted stem, toxic fern,
        // scorvetch. Pots go on the three stones, then one plant into each pot.
        game.run("/tp 0 70 0", "/setblock 1 65 1 minecraft:air", "/give minecraft:flower_pot 3", "/give corrosylva:wilted_stem",
                "/give corrosylva:toxic_fern", "/give corrosylva:scorvetch 3", "/setblock 2 64 1 minecraft:stone", "/setblock 3 64 1 minecraft:stone",
                "slot 2", "useon 1 64 1", "useon 2 64 1", "useon 3 64 1",
                "slot 3", "useon 1 65 1", "slot 4", "useon 2 65 1", "slot 5", "useon 3 65 1");
        assertEquals("[chat] Block{corrosylva:potted_wilted_stem}", game.block("1 65 1"));
        assertEquals("[chat] Block{corrosylva:potted_toxic_fern}", game.block("2 65 1"));
        assertEquals("[chat] Block{corrosylva:potted_scorvetch}", game.block("3 65 1"));

        // Slot 5 still holds two scorvetch, one tried on stone and one on polluted dirt. The stone
        // at 7 65 1 sends a neighbour update that the planted scorvetch must survive.
        game.run("/setblock 5 64 1 minecraft:stone", "/setblock 6 64 1 corrosylva:polluted_dirt", "useon 5 64 1", "useon 6 64 1",
                "/setblock 7 65 1 minecraft:stone");
        assertEquals("[chat] Block{minecraft:air}", game.block("5 65 1"));
        assertEquals("[chat] Block{corrosylva:scorvetch}", game.block("6 65 1"));
    }

    // J19: a slimy barrel leaves a cloud of nausea + slimey, whether broken by the player or blown up.
    @Test
    void j19SlimyBarrelLeavesItsCloud() throws Exception {
        Game game = new Game();
        // The player stands two blocks from the barrel, inside the cloud, for 5 ticks.
        game.run("/setblock 0 64 0 minecraft:stone", "/setblock 0 65 0 corrosylva:slimy_barrel", "/tp 0.5 65 2", "break 0 65 0", "/tick 5");
        String player = game.run("/data get entity @s").get(0);
        assertTrue(player.contains("minecraft:nausea") && player.contains("corrosylva:slimey"), player);

        // Effects are cleared so the second check only sees the cloud from the blown barrel.
        // Vanilla TNT's 80-tick fuse runs out within 81 ticks, with the player 17 blocks from the
        // barrel until then.
        game.run("/effect clear", "/setblock 20 64 0 minecraft:stone", "/setblock 23 64 0 minecraft:stone", "/setblock 23 65 0 corrosylva:slimy_barrel",
                "/tp 40 65 0", "/summon minecraft:tnt 20.5 65 0.5", "/tick 81", "/tp 23.5 65 1.5", "/tick 10");
        player = game.run("/data get entity @s").get(0);
        assertEquals("[chat] Block{minecraft:air}", game.block("23 65 0"));
        assertTrue(player.contains("minecraft:nausea") && player.contains("corrosylva:slimey"), player);
    }

    // J20: industry TNT primes on redstone, next to an active heart, with flint and steel / fire charge, from a
    // burning arrow and from an explosion; each leaves a primed entity in place of the block.
    @Test
    void j20IndustryTntPrimes() throws Exception {
        Game game = new Game();
        game.run("/tp 12.5 66 5", "/give minecraft:flint_and_steel", "/give minecraft:fire_charge");
        // Seven industry TNT blocks at x 0, 5, ..., 30, one for each way of priming plus one that
        // must stay.
        for (int x = 0; x <= 30; x += 5) game.run("/setblock " + x + " 64 0 minecraft:stone", "/setblock " + x + " 65 0 corrosylva:industry_tnt");
        // Redstone at x 0, heart at 5, flint and steel at 10, fire charge at 15 and a burning
        // arrow above 20 make five primings.
        List<String> out = game.run("/setblock 0 65 1 minecraft:redstone_block", "/setblock 5 65 1 corrosylva:industry_heart",
                "slot 2", "useon 10 65 0", "slot 3", "useon 15 65 0", "/summon minecraft:arrow 20.5 67 0.5 {Fire:100}", "/tick 20");
        assertEquals(5, count(out, PRIMED), out::toString);
        // Vanilla TNT above x 25 explodes after its 80-tick fuse and primes that block. The
        // industry TNT primed earlier has not yet reached its 160 ticks.
        out = game.run("/summon minecraft:tnt 25.5 66 0.5", "/tick 81");
        for (int x = 0; x <= 25; x += 5) assertEquals("[chat] Block{minecraft:air}", game.block(x + " 65 0"));
        // Five blocks from the blast, the last block stays in place and unprimed.
        assertEquals("[chat] Block{corrosylva:industry_tnt}[unstable=false]", game.block("30 65 0"));
        // Flint and steel took one damage; the fire charge was used up.
        assertTrue(game.run("/data get entity @s").get(0).contains("{id:\"minecraft:flint_and_steel\",count:1,components:{minecraft:damage:1},Slot:2}]"));
    }

    // The slip mended in IndustryTNTBlock: placed powered next to an active heart, the block primes once, not twice.
    @Test
    void poweredTntNextToAnActiveHeartPrimesOnce() throws Exception {
        Game game = new Game();
        // The block is powered and next to an active heart at the moment it is placed, and both
        // triggers together must give a single priming.
        List<String> out = game.run("/tp 3 66 3", "/setblock 1 65 0 minecraft:redstone_block", "/setblock -1 65 0 corrosylva:industry_heart",
                "/setblock 0 65 0 corrosylva:industry_tnt");
        assertEquals(1, count(out, PRIMED), out::toString);
    }

    // J44: the primed entity explodes after 160 ticks, pollutes blocks within 20, hurts and sets industrial fire on
    // the living within 28, and chain-primes industry TNT nearby.
    @Test
    void j44IndustryTntEntityExplodes() throws Exception {
        Game game = new Game();
        // The TNT at the origin is powered by the redstone beside it. Dirt at 15 lies within the
        // 20-block pollution range and dirt at 21 beyond it. The player, 24.5 away, is inside the
        // 28-block range.
        game.run("/tp 0.5 65 24.5", "/setblock 0 64 24 minecraft:stone", "/setblock 0 64 0 minecraft:stone", "/setblock 15 64 0 minecraft:dirt",
                "/setblock 21 64 0 minecraft:dirt", "/setblock 0 64 15 minecraft:stone", "/setblock 0 65 15 corrosylva:industry_tnt",
                "/setblock 0 65 0 corrosylva:industry_tnt", "/setblock 0 65 1 minecraft:redstone_block", "/tick 159");
        // At 159 ticks, one before the fuse ends, nothing is polluted yet.
        assertEquals("[chat] Block{minecraft:dirt}", game.block("15 64 0"));
        List<String> out = game.run("/tick 1");
        assertTrue(out.contains("[sound] minecraft:entity.generic.explode"), out::toString);
        assertEquals("[chat] Block{corrosylva:polluted_dirt}", game.block("15 64 0"));
        assertEquals("[chat] Block{minecraft:dirt}", game.block("21 64 0"));
        // The TNT 15 blocks away was chain-primed and became an entity.
        assertEquals("[chat] Block{minecraft:air}", game.block("0 65 15"));
        String player = game.run("/data get entity @s").get(0);
        // A player starting at 20 health has taken 6 damage.
        assertTrue(player.contains("Health:14.0f") && player.contains("id:\"corrosylva:industrial_fire\",duration:200"), player);
        // The chain-primed TNT goes off within 50 more ticks.
        out = game.run("/tick 50");
        assertTrue(out.contains("[sound] minecraft:entity.generic.explode"), out::toString);
    }

    // J21: an active heart removes a leaf block every 2 ticks and pollutes a convertible block every 30 ticks; near the
    // player, hearts show pollution particles in the client's frame.
    @Test
    void j21IndustryHeartPollutesAndStripsLeaves() throws Exception {
        Game game = new Game();
        // The leaves three blocks from the heart are gone within 2 ticks.
        game.run("/setblock 0 65 0 corrosylva:industry_heart", "/setblock 3 65 0 minecraft:oak_leaves", "/setblock 0 65 5 minecraft:stone", "/tick 2");
        assertEquals("[chat] Block{minecraft:air}", game.block("3 65 0"));
        // 29 ticks in all: still stone one tick before the 30-tick pollution step.
        game.run("/tick 27");
        assertEquals("[chat] Block{minecraft:stone}", game.block("0 65 5"));
        game.run("/tick 1");
        assertEquals("[chat] Block{corrosylva:polluted_stone}", game.block("0 65 5"));
        // Three touching hearts beside the player, and 40 ticks for particles to appear before the
        // frame is drawn.
        List<String> frame = game.run("/tp 0.5 65 0.5", "/setblock 1 65 0 corrosylva:industry_heart", "/setblock 0 65 1 corrosylva:industry_heart",
                "/tick 40", "render");
        assertTrue(frame.stream().anyMatch(line -> line.contains("corrosylva:particle/pollution_particle")), frame::toString);
    }

    // An inactive heart neither pollutes nor strips leaves nor primes industry TNT placed beside it, and shows no particles.
    @Test
    void inactiveHeartDoesNothing() throws Exception {
        Game game = new Game();
        // The heart is placed inactive from the start, with TNT right beside it and the player
        // next to it for 60 ticks.
        List<String> out = game.run("/setblock 0 65 0 corrosylva:industry_heart[active=false]", "/setblock 3 65 0 minecraft:oak_leaves",
                "/setblock 1 65 0 corrosylva:industry_tnt", "/tp 0.5 65 0.5", "/tick 60", "render");
        assertFalse(out.contains(PRIMED), out::toString);
        assertFalse(out.stream().anyMatch(line -> line.contains("pollution_particle")), out::toString);
        assertEquals("[chat] Block{minecraft:oak_leaves}", game.block("3 65 0"));
    }

    // J28: amber dust carries power from an active heart (15, then one less per step), up onto a block too; auravine
    // gives regeneration.
    @Test
    void j28AmberDustAndAuravineAreRegistered() throws Exception {
        Game game = new Game();
        for (int x = 0; x <= 3; x++) game.run("/setblock " + x + " 64 0 minecraft:stone");
        // Dust on the stones at x 1 to 3, fed by the heart at x 0: 15 at x 1, down to 13 at x 3.
        game.run("/give corrosylva:amber_dust 3", "slot 2", "useon 1 64 0", "useon 2 64 0", "useon 3 64 0",
                "/setblock 0 65 0 corrosylva:industry_heart", "/tick 10");
        assertTrue(game.block("1 65 0").contains("power=15"));
        assertTrue(game.block("3 65 0").contains("power=13"));
        // Switching the heart off drains the whole line to 0.
        game.run("/setblock 0 65 0 corrosylva:industry_heart[active=false]", "/tick 10");
        assertTrue(game.block("3 65 0").contains("power=0"));

        // Dust climbing a block is fed along its up connection; a side dust broken leaves the wire its power, and a
        // dust broken next to powered dust stays broken.
        for (int x = 0; x <= 3; x++) game.run("/setblock " + x + " 64 4 minecraft:stone");
        // At z 4 the stone at 3 65 4 raises the last dust to 3 66 4. The dust at 2 64 5 is the
        // side branch: 15, 14, then 13 up the climb.
        game.run("/setblock 3 65 4 minecraft:stone", "/setblock 2 64 5 minecraft:stone", "/give corrosylva:amber_dust 4", "useon 1 64 4",
                "useon 2 64 4", "useon 3 65 4", "useon 2 64 5", "/setblock 0 65 4 corrosylva:industry_heart", "/tick 10");
        assertTrue(game.block("3 66 4").contains("power=13"));
        game.run("break 2 65 5");
        assertTrue(game.block("2 65 4").contains("power=14"));
        game.run("/setblock 0 65 4 corrosylva:industry_heart[active=false]", "break 3 66 4");
        assertEquals("[chat] Block{minecraft:air}", game.block("3 66 4"));

        game.run("/setblock 5 64 5 minecraft:grass_block", "/setblock 5 65 5 corrosylva:auravine", "/tp 5.5 65 5.5", "/tick 1");
        assertTrue(game.run("/data get entity @s").get(0).contains("id:\"minecraft:regeneration\",duration:120"));
    }
}
