/*
 * Drives effects, the mantis, research-point data and the info book and codex screens through the
 * console, and matches substrings of the printed lines. Click and render points are screen pixels.
 * A codex node is hovered 12 right and 13 below the corner the frame formula gives:
 * basic_machinery (5,10) is drawn at 97 + 140 − 27 = 210 and 68 + 280 − 239 = 109, and is hovered
 * at 222,122. The node the frame is centred on sits at 222,122.
 */
package nortero.corrosylva;

import org.junit.jupiter.api.Test;

import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Effects, the mantis, tech data and the info book / codex screens (JOBS.md J43, J45, J46, J48, J49). */
class TechAndScreensTest {
    // The codex frame at zoom 1, centred on basic_machinery (grid 5,10): grid (x,y) is drawn at 97+28x-27, 68+28y-239.
    private static final String BASIC = "222 122", GEARS = "138 94";

    /**
     * Passes if any line contains part. The message lists all output and is built only on failure.
     */
    private static void assertHas(List<String> out, String part) {
        assertTrue(out.stream().anyMatch(line -> line.contains(part)), () -> "no \"" + part + "\" in " + out);
    }

    /**
     * Counts lines containing part, unlike Game.count, which needs an exact match.
     */
    private static long count(List<String> out, String part) {
        return out.stream().filter(line -> line.contains(part)).count();
    }

    @Test
    void j43EffectsHurtSlowFeedAndShow() throws Exception {
        Game game = new Game();
        // Render runs before the effect, so no particles are drawn yet. Contamination brings max
        // health to 16, and health reads 15 after one tick.
        List<String> out = game.run("render", "/effect give @s corrosylva:contamination 20",
                "/attribute @s minecraft:generic.max_health get", "/tick 1", "/data get entity @s");
        assertEquals(0, count(out, "pollution_particle"));
        assertHas(out, "Value of attribute minecraft:generic.max_health for Player is 16");
        assertHas(out, "Health:15.0f");
        // The client player ticks its own copy of the effect: pollution particles around it, and one countdown on the server.
        out = game.run("/tick 39", "render", "/data get entity @s");
        assertHas(out, "pollution_particle");
        // 20 seconds is 400 ticks, and 1 + 39 ticks later 360 remain, so the effect counts down
        // once on the server.
        assertHas(out, "duration:360,");
        out = game.run("/effect clear", "/effect give @s corrosylva:industrial_fire 5", "/tick 40");
        // Five seconds of industrial fire over 40 ticks hurts exactly twice.
        assertEquals(2, count(out, "[sound] minecraft:entity.generic.hurt"), out::toString);
        List<String> hungry = game.run("/effect give @s minecraft:hunger 10 99", "/tick 200", "/data get entity @s");
        // Hunger at amplifier 99 for 200 ticks leaves food between 0 and 5.
        assertTrue(hungry.get(hungry.size() - 1).matches(".*foodLevel:[0-5],.*"), hungry::toString);
        // Nutritious refills the bar to 20 within a single tick.
        assertHas(game.run("/effect give @s corrosylva:nutritious 5", "/tick 1", "/data get entity @s"), "foodLevel:20,");
        out = game.run("/effect give @s corrosylva:slimey 10", "/attribute @s minecraft:generic.movement_speed get",
                "/effect give @s corrosylva:spore_vision_effect 10", "/data get entity @s");
        // Slimey lowers the player's base speed from 0.1 to 0.075.
        assertHas(out, "movement_speed for Player is 0.075");
        assertHas(out, "id:\"corrosylva:spore_vision_effect\"");
    }

    @Test
    void contaminationSpreadsOnlyToLivingThingsWithinThreeBlocks() throws Exception {
        Game game = new Game();
        // The mantis is 2 blocks away and the zombie 9. Regeneration keeps the player alive
        // through the 4000 ticks.
        List<String> out = game.run("/summon corrosylva:mantis ~2 ~ ~", "/summon minecraft:zombie ~9 ~ ~",
                "/effect give @s minecraft:regeneration 300 4", "/effect give @s corrosylva:contamination 300", "/tick 4000",
                "/data get entity minecraft:zombie");
        assertHas(out, "[sound] minecraft:field_38369"); // the mantis's hurt sound
        // The last line is the zombie's data: it stays at full health, outside the three-block
        // reach.
        assertHas(out.subList(out.size() - 1, out.size()), "Health:20.0f");
    }

    @Test
    void j45MantisSummonsWithItsAttributesAndTwoFedMakeABaby() throws Exception {
        Game game = new Game();
        // Each mantis is fed an acacia sapling. Max health reads 18, and the three kills after 70
        // ticks show a baby was born.
        List<String> out = game.run("/summon corrosylva:mantis ~2 ~ ~", "/summon corrosylva:mantis ~3 ~ ~",
                "/attribute corrosylva:mantis minecraft:generic.max_health get", "/give minecraft:acacia_sapling 2", "slot 2",
                "interact corrosylva:mantis", "/tp 3.5 0 0.5", "interact corrosylva:mantis", "/tick 70", "/kill corrosylva:mantis");
        assertHas(out, "Summoned new entity.corrosylva.mantis");
        assertHas(out, "for entity.corrosylva.mantis is 18");
        assertHas(out, "Killed 3 entities");
    }

    @Test
    void mantisFedTheWrongItemDoesNotBreed() throws Exception {
        Game game = new Game();
        List<String> out = game.run("/summon corrosylva:mantis ~2 ~ ~", "/summon corrosylva:mantis ~3 ~ ~",
                "/give minecraft:sweet_berries 2", "slot 2", "interact corrosylva:mantis", "/tp 3.5 0 0.5",
                "interact corrosylva:mantis", "/tick 70", "/kill corrosylva:mantis");
        // Sweet berries start no breeding, so only the two adults are killed.
        assertHas(out, "Killed 2 entities");
    }

    @Test
    void j46TechDataStartsAt100IsSyncedOnJoinAndSurvivesARestart() throws Exception {
        Game game = new Game();
        assertHas(game.run("/techdebug check"), "Research Points: 100");
        // Slot 1 is the codex, whose screen draws the current RP.
        assertHas(game.run("slot 1", "use", "render"), "text \"RP: 100\"");
        // Escape closes the screen and its handler on the server.
        List<String> closed = game.run("close", "/techdebug addrp 25");
        assertHas(closed, "[screen] closed");
        assertHas(closed, "Added 25 RP. Total: 125");
        game.restart();
        assertHas(game.run("/techdebug check"), "Research Points: 125");
        assertHas(game.run("slot 1", "use", "render"), "text \"RP: 125\"");
    }

    @Test
    void j48InfoBookShowsTheInsertedItemsTextAndGivesItBackOnClose() throws Exception {
        Game game = new Game();
        // Hotbar slots 2 and 3 sit at 177,187 and 195,187; the book's slot at 179,71.
        List<String> out = game.run("/give corrosylva:power_core 3", "/give corrosylva:gravity_maul", "slot 0", "use",
                "mouse click 177 187", "mouse click 179 71", "render");
        assertHas(out, "[screen] Item Info Book");
        assertHas(out, "item corrosylva:power_core x3 at 171,63");
        assertHas(out, "text \"Charge up batteries\"");
        // The maul from slot 3 goes into the book's slot the same way, and its own text replaces
        // the core's.
        out = game.run("mouse click 195 187", "mouse click 179 71", "render 179 71");
        assertHas(out, "item corrosylva:gravity_maul x1 at 171,63");
        assertHas(out, "text \"Hold right click and\"");
        out = game.run("close", "/data get entity @s", "mouse click 1 1");
        assertHas(out, "[screen] closed");
        // After close, both stacks are back in hotbar slots 2 and 3.
        assertHas(out, "{id:\"corrosylva:power_core\",count:3,Slot:2},{id:\"corrosylva:gravity_maul\",count:1,Slot:3}");
        // With no screen open, a mouse click prints an error.
        assertHas(out, "[error] No screen open");
    }

    @Test
    void j49CodexDrawsNodesUnlocksOnClickAndRefusesLockedNodes() throws Exception {
        Game game = new Game();
        List<String> out = game.run("slot 1", "use", "render " + BASIC);
        // The node's icon is drawn at 214,114, 8 up and left of the hover point.
        assertHas(out, "item minecraft:iron_block x1 at 214,114");
        assertHas(out, "text \"RP: 100\"");
        assertHas(out, "tooltip at 222,122: Phase 1: Basic Machinery | The foundation of all industry |  | Cost: 100 RP | ➤ Click to unlock");
        // advanced_gears needs basic_machinery first.
        assertHas(game.run("mouse click " + GEARS), "[actionbar] §cMissing required technologies!");
        out = game.run("mouse click " + BASIC, "/tick 1", "render");
        assertHas(out, "[chat] You unlocked the fundamentals of machinery!");
        // The unlock costs all 100 points.
        assertHas(out, "Tech unlocked! RP remaining: 0");
        assertHas(out, "text \"RP: 0\"");
        // At 0 RP the gears need 20 more, so they cost 20.
        assertHas(game.run("mouse click " + GEARS), "[actionbar] §cNeed 20 more RP!");
    }

    @Test
    void codexUnlockTakesRequiredItemsAndGivesRewards() throws Exception {
        Game game = new Game();
        // 100 + 100 = 200 RP, and basic_machinery takes 100 of it.
        game.run("/techdebug addrp 100", "slot 1", "use", "mouse click " + BASIC, "/tick 1");
        assertHas(game.run("mouse click " + GEARS), "§cMissing required items!");
        List<String> out = game.run("/give minecraft:iron_ingot 6", "/give minecraft:iron_ingot 6", "mouse click " + GEARS,
                "/tick 1", "/data get entity @s");
        assertHas(out, "Advanced gears are now available!");
        assertHas(out, "Tech unlocked! RP remaining: 80");
        // 100 − 20 = 80 RP. Twelve ingots were given and 2 remain, so the unlock took 10.
        assertHas(out, "{id:\"minecraft:iron_ingot\",count:2,");
        // Now centred on advanced_gears (2,9): automation (5,9) is at 306,122; its reward is dropped at the player's feet.
        out = game.run("mouse click 306 122", "/tick 2", "/data get entity @s");
        assertHas(out, "Items dropped at your feet!");
        assertHas(out, "{id:\"minecraft:redstone\",count:16,");
        // The view is now centred on advanced_gears, so 222,122 is that node, already unlocked.
        assertHas(game.run("mouse click 222 122"), "[actionbar] §aAlready unlocked!");
    }

    @Test
    void codexRightDragPansAndTheWheelScrolls() throws Exception {
        Game game = new Game();
        // The drag and scroll together shift the view 30 right and 30 down: 222,122 becomes
        // 252,152 and the icon moves from 214,114 to 244,144.
        List<String> out = game.run("slot 1", "use", "mouse drag 200 150 30 10 1", "mouse scroll 200 150 1", "render 252 152");
        assertHas(out, "item minecraft:iron_block x1 at 244,144");
        assertHas(out, "tooltip at 252,152: Phase 1: Basic Machinery");
        // A scroll outside the canvas leaves the view where it was.
        assertHas(game.run("mouse scroll 10 10 1", "render 252 152"), "item minecraft:iron_block x1 at 244,144");
        // Material Science (8,9) now reaches past the canvas's right edge at 339: beside the frame it is neither hovered nor clicked.
        out = game.run("render 345 124", "mouse click 345 124");
        assertEquals(0, count(out, "tooltip"));
        assertEquals(0, count(out, "[actionbar]"));
    }
}
