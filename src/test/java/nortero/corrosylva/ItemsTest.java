/*
 * Checks the mod's items end to end: creative tabs, purified water, the info book and codex, the
 * compass, research shards, foods, tooltips and crafting. Each test boots its own Game on a fresh
 * world, types console lines through run and matches the printed lines it returns. last picks the
 * final printed line, which is usually the /data dump of the player or a block. Inventory slots
 * follow the order of the /give lines, so the slot numbers typed later depend on that order.
 */
package nortero.corrosylva;

import nortero.corrosylva.screen.techtree.TechTreeData;
import nortero.corrosylva.world.QuestProgressionState;

import net.minecraft.class_2960;
import net.minecraft.class_3222;
import org.junit.jupiter.api.Test;

import static nortero.corrosylva.Game.*;

import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

// Items I: the first join puts info_book and innovation_codex in slots 0 and 1, so given items start at slot 2.
class ItemsTest {
    /**
     * Each line must appear somewhere in out, in any order and possibly more than once; the
     * failure message is built only when a line is missing.
     */
    private static void has(List<String> out, String... lines) {
        for (String line : lines) assertTrue(out.contains(line), () -> line + " missing in " + out);
    }

    // J2: the mod's tab lists its 36 items; steel_concrete_brick is added to the building-blocks tab.
    @Test
    void j2CreativeTabsListTheModsItems() throws Exception {
        Game game = new Game();
        // The bare tab line must name the mod's tab; the second prints that tab's entry count,
        // then one line per item with its count.
        List<String> out = game.run("tab", "tab corrosylva:corrosylva_items");
        has(out, "[tab] corrosylva:corrosylva_items", "[tab] itemgroup.corrosylva.corrosylva_items: 36 entries",
                "[tab] 1 corrosylva:power_core", "[tab] 1 corrosylva:bleached_coral_branch");
        // The brick is checked in the vanilla tab, so the mod adds to a tab it does not own.
        has(game.run("tab building_blocks"), "[tab] 1 corrosylva:steel_concrete_brick");
    }

    // J29: drinking takes 32 ticks, puts out fire, clears the listed effects (not speed), +2 food, message, bottle back.
    @Test
    void j29PurifiedWaterCuresAndReturnsABottle() throws Exception {
        Game game = new Game();
        // The water lands in slot 2. Hunger at amplifier 255 for 40 ticks drains the bar, which
        // reads 13 at the first check. A fire block held for one tick sets the burn timer. Use
        // starts drinking, and 31 ticks stops one tick before the 32-tick finish.
        game.run("/give corrosylva:purified_water 2", "/effect give @s minecraft:hunger 2 255", "/tick 40",
                "/effect give @s minecraft:poison", "/effect give @s corrosylva:contamination", "/effect give @s minecraft:speed",
                "/setblock ~ ~ ~ fire", "/tick 1", "/setblock ~ ~ ~ air", "slot 2", "use", "/tick 31");
        String before = last(game.run("/data get entity @s"));
        // Before the last tick the player still burns, and food stays at 13.
        assertTrue(before.contains("Fire:") && !before.contains("Fire:0,") && before.contains("foodLevel:13,"), before);
        List<String> out = game.run("/tick 1", "/data get entity @s");
        has(out, "[actionbar] The purified water cures all that ails you!");
        String after = last(out);
        // 13 + 2 = 15 food, and the burn timer is reset to 0.
        assertTrue(after.contains("Fire:0,") && after.contains("foodLevel:15,") && after.contains("foodSaturationLevel:8.0f"), after);
        // Speed is the only effect left, so poison and contamination were cleared.
        assertTrue(after.contains("active_effects:[{id:\"minecraft:speed\"") && !after.contains("poison") && !after.contains("contamination"), after);
        // One of the two waters is left in slot 2, and the bottle goes to the next free slot, 3.
        assertTrue(after.contains("{id:\"corrosylva:purified_water\",count:1,Slot:2},{id:\"minecraft:glass_bottle\",count:1,Slot:3}"), after);
    }

    // J30, J31: using the info book and the codex opens their screens.
    @Test
    void j30j31InfoBookAndCodexOpenTheirScreens() throws Exception {
        Game game = new Game();
        // close comes between the two uses, so the codex opens on its own and does not stack on
        // the book's screen.
        has(game.run("slot 0", "use", "close", "slot 1", "use"), "[screen] Item Info Book", "[screen] Innovation Codex");
    }

    // J32: objective, distance and eight-way direction of the player's chapter; past the last chapter it spins aimlessly.
    @Test
    void j32DirectionalCompassPointsToTheObjective() throws Exception {
        Game game = new Game();
        // The teleport point puts the chapter's objective 50 blocks away, to the northwest.
        has(game.run("/give corrosylva:directional_compass", "slot 2", "/tp 830 70 -560", "use"),
                "[chat] Objective: The Corroded Archive", "[chat] Distance: 50 blocks", "[chat] Direction: Northwest");
        has(game.run("/questdebug setchapter 2", "use"), "[chat] Objective: The Dormant Forge", "[chat] Direction: South");
        class_3222 player = game.host.player;
        game.run("/questdebug setchapter 5");
        // Chapter 5 is set by command, then one advance through the quest state moves the player
        // past the last chapter.
        QuestProgressionState.getOrCreate(player.method_51469()).advancePlayerChapter(player);
        // The full list is compared, so the compass prints only this line and no distance or
        // direction.
        assertEquals(List.of("[chat] The compass spins aimlessly... No objective detected."), game.run("use"));
    }

    // J33: one shard a tick is absorbed for 1 RP (2 with enhanced_research), with message and sync.
    @Test
    void j33ResearchShardsTurnIntoResearchPoints() throws Exception {
        Game game = new Game();
        List<String> out = game.run("/give corrosylva:research_shard 2", "/tick 1", "/techdebug check");
        // One /tick absorbs exactly one of the two shards: 100 + 1 = 101.
        assertEquals(1, out.stream().filter("[chat] Research Shard absorbed! +1 Research Point"::equals).count(), out::toString);
        has(out, "[chat] Research Points: 101");
        class_3222 player = game.host.player;
        // The tree is replaced by a copy with enhanced_research unlocked. The 0 argument is passed
        // to withTechUnlocked as given.
        player.setAttached(TechTreeData.ATTACHMENT, TechTreeData.getOrCreate(player)
                .withTechUnlocked(class_2960.method_60655("corrosylva", "enhanced_research"), 0));
        // The second shard now gives 2 points: 101 + 2 = 103.
        has(game.run("/tick 1", "/techdebug check"), "[chat] Research Shard absorbed! +2 Research Points (Enhanced Research)",
                "[chat] Research Points: 103");
        // Both shards are used up.
        assertFalse(last(game.run("/data get entity @s")).contains("research_shard"));
    }

    // J42 foods: eaten over their eat time with their food components; only always-edible ones on a full bar.
    @Test
    void j42FoodsEatWithTheirComponents() throws Exception {
        Game game = new Game();
        // The items go to slots 2 (ration), 3 (power core), 4 (medicine), 5 (nutrient gel) and 6
        // (charged gel).
        game.run("/give corrosylva:sandwich_ration", "/give corrosylva:power_core", "/give corrosylva:medicine",
                "/give corrosylva:nutrient_gel", "/give corrosylva:charged_gel", "slot 2", "use", "/tick 40");
        assertTrue(last(game.run("/data get entity @s")).contains("corrosylva:sandwich_ration"), "a full bar refuses the ration");
        // The power core is eaten on a full bar. Then hunger drains the bar to 14 and saturation
        // to 0.
        game.run("slot 3", "use", "/tick 32", "/effect give @s minecraft:hunger 2 255", "/tick 60");
        assertTrue(last(game.run("/data get entity @s")).contains("foodLevel:14,foodSaturationLevel:0.0f"));
        // The ration's 6 food and 0.6 modifier give 14 + 6 = 20 food and 6 × 0.6 × 2 = 7.2
        // saturation.
        assertTrue(last(game.run("slot 2", "use", "/tick 32", "/data get entity @s")).contains("foodLevel:20,foodSaturationLevel:7.2"), "ration: 6, 0.6");
        String data = last(game.run("slot 4", "use", "/tick 16", "slot 6", "use", "/tick 32", "slot 5", "use", "/tick 32", "/data get entity @s"));
        assertTrue(data.contains("{id:\"minecraft:regeneration\",duration:") && data.contains("amplifier:1"), data);
        // These are eaten on a full bar: the charged gel is gone but the nutrient gel stays, so
        // only the charged gel counts as always edible.
        assertTrue(data.contains("foodLevel:20,") && data.contains("corrosylva:nutrient_gel") && !data.contains("charged_gel"), data);
    }

    // J42 materials and tooltips: the item's own lines, then attack damage from the tool material (and durability).
    @Test
    void j42TooltipsShowTheirLinesAndMaterials() throws Exception {
        Game game = new Game();
        game.run("/give corrosylva:purite_sword", "slot 2");
        // Exact list: name key, tooltip key, then the attack line. Keys with no translation print
        // raw.
        assertEquals(List.of("[tooltip] item.corrosylva.purite_sword", "[tooltip] tooltip.corrosylva.purite_sword",
                "[tooltip] When in Main Hand:", "[tooltip]  10 Attack Damage"), game.run("tooltip"));
        List<String> axe = game.run("/give corrosylva:charged_alloy_axe", "slot 3", "tooltip");
        // The axe's tooltip key is c_alloy_axe, not its item id.
        has(axe, "[tooltip] tooltip.corrosylva.c_alloy_axe", "[tooltip]  9.2 Attack Damage");
        // Only the sixth of the railcarbine's numbered tooltip lines is checked.
        has(game.run("/give corrosylva:railcarbine", "slot 4", "tooltip"), "[tooltip] tooltip.corrosylva.railcarbine.6", "[tooltip]  8 Attack Damage");
    }

    // J42 crafting: the burst sword stays in the grid with 2000 more damage, and is used up by the fourth craft.
    @Test
    void j42CraftingLeavesTheBurstSwordDamaged() throws Exception {
        Game game = new Game();
        game.run("/give corrosylva:burst_sword", "/give corrosylva:power_core 4", "/give corrosylva:charged_redstone 8", "/give gold_block 4");
        // Each craft adds 2000 damage to the 8000-durability sword left in the grid.
        assertEquals(List.of("[craft] Crafted 1 corrosylva:charged_burst_sword",
                "[craft] Left in the grid: 1 corrosylva:burst_sword (damage 2000/8000)"), game.run("craft corrosylva:charged_burst_sword"));
        // 8000 − 2000 = 6000 remaining.
        has(game.run("slot 2", "tooltip"), "[tooltip] Durability: 6000 / 8000");
        game.run("craft corrosylva:charged_burst_sword", "craft corrosylva:charged_burst_sword");
        // The fourth craft would reach 8000 damage, so no sword is left and only the crafted line
        // prints.
        assertEquals(List.of("[craft] Crafted 1 corrosylva:charged_burst_sword"), game.run("craft corrosylva:charged_burst_sword"));
        assertFalse(last(game.run("/data get entity @s")).contains("\"corrosylva:burst_sword\""));
    }

    // Crafting refuses unknown recipes and missing ingredients without taking anything.
    @Test
    void craftingNeedsARecipeAndEveryIngredient() throws Exception {
        Game game = new Game();
        assertEquals(List.of("[error] Unknown recipe: corrosylva:nothing"), game.run("craft corrosylva:nothing"));
        // One core and one redstone are given and no gold block, so the recipe cannot be met.
        game.run("/give corrosylva:burst_sword", "/give corrosylva:power_core", "/give corrosylva:charged_redstone");
        String before = last(game.run("/data get entity @s"));
        assertTrue(last(game.run("craft corrosylva:charged_burst_sword")).startsWith("[error] Missing ingredient"));
        // The inventory dump matches the one from before the failed craft, so nothing was taken.
        assertEquals(before, last(game.run("/data get entity @s")));
    }
}
