package nortero.corrosylva;

import org.junit.jupiter.api.Test;

import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Client visuals (JOBS.md J50-J57), seen in the frames the console's render prints. */
class ClientVisualsTest {
    /**
     * Number of lines in the frame containing part.
     */
    private static long count(List<String> frame, String part) {
        return frame.stream().filter(line -> line.contains(part)).count();
    }

    /** x, y, z and alpha of the first vertex drawn with this layer. */
    private static double[] firstVertex(List<String> frame, String layer) {
        // orElseThrow fails the test when no vertex of that layer was drawn.
        String line = frame.stream().filter(l -> l.startsWith("[draw] vertex " + layer)).findFirst().orElseThrow();
        // Vertex lines read "... pos x,y,z ... color r,g,b,a ...", so index 3 of the colour is
        // alpha.
        String[] pos = line.split(" pos ")[1].split(" ")[0].split(",");
        String[] color = line.split(" color ")[1].split(" ")[0].split(",");
        return new double[]{Double.parseDouble(pos[0]), Double.parseDouble(pos[1]), Double.parseDouble(pos[2]), Double.parseDouble(color[3])};
    }

    /** Extent along an axis (0 x, 1 y) of the vertices drawn with this layer. */
    private static double extent(List<String> frame, String layer, int axis) {
        var s = frame.stream().filter(l -> l.startsWith("[draw] vertex " + layer))
                .mapToDouble(l -> Double.parseDouble(l.split(" pos ")[1].split(" ")[0].split(",")[axis])).summaryStatistics();
        // With no matching vertex the statistics give max minus min as negative infinity, so the
        // assertion fails.
        return s.getMax() - s.getMin();
    }

    @Test
    void j50HudOverlayWhileThePlayerHasIndustrialFire() throws Exception {
        Game game = new Game();
        // Before the effect, nothing drawn mentions industrial fire.
        assertEquals(0, count(game.run("render"), "industrial_fire"));
        List<String> burning = game.run("/effect give @s corrosylva:industrial_fire 10", "/tick 100", "render");
        // World time 100 shows frame 50 % 32 = 18 of the sheet, over the bottom half of the 427x240 screen at 70% opacity.
        int overlay = burning.indexOf("[draw] texture corrosylva:textures/block/industrial_fire_1.png at 0,120..427,240 uv 0,288 region 16x16 of 16x512");
        assertTrue(overlay > 0);
        // Opacity is set to 0.7 right before the overlay and back to 1 right after, so later
        // drawing is not faded.
        assertEquals("[draw] shader color 1 1 1 0.7", burning.get(overlay - 1));
        assertEquals("[draw] shader color 1 1 1 1", burning.get(overlay + 1));
        assertEquals(0, count(game.run("/effect clear", "render"), "textures/block/industrial_fire"));
    }

    @Test
    void j51FireDrawnOnABurningZombieByTheFeatureRendererAndTheMixin() throws Exception {
        Game game = new Game();
        // Stone under each entity keeps them from falling. The TNT is 6 blocks from the zombie.
        game.run("/setblock 3 -1 0 stone", "/setblock 0 -1 6 stone", "/summon minecraft:zombie 3 0 0", "/summon corrosylva:industry_tnt 0 0 6");
        String fire = "vertex entity_cutout_no_cull[corrosylva:textures/block/industrial_fire_";
        // 70 ticks is still short of the 80-tick fuse, so nothing burns yet.
        assertEquals(0, count(game.run("/tick 70", "render"), fire));
        // The explosion sets the zombie on industrial fire: two crossed quads from each of the two renderers.
        assertEquals(16, count(game.run("/tick 11", "render"), fire));
    }

    @Test
    void j52SmogFogFollowsTheStormFlagAndItsFadingIntensity() throws Exception {
        Game game = new Game();
        // The client's storm data outlives a game: start from a storm long over.
        game.run("/smogstorm start", "/smogstorm stop", "/tick 70");
        List<String> clear = game.run("render");
        // With no storm the fog starts at 0.9 of its 192 end, which is 172.8, and its colour is
        // set once.
        assertTrue(clear.contains("[draw] fog start 172.8") && clear.contains("[draw] fog end 192"));
        assertEquals(1, count(clear, "fog color"));

        // Intensity 0.5 after 50 client ticks: the fog ends at 192 * (1 - 0.5) and starts halfway; the colour is tinted.
        List<String> smog = game.run("/smogstorm start", "/tick 50", "render");
        assertTrue(smog.contains("[draw] fog start 48") && smog.contains("[draw] fog end 96"));
        // A second fog colour line is the smog tint.
        assertEquals(2, count(smog, "fog color"));

        List<String> after = game.run("/smogstorm stop", "render");
        // The fog is back to 192 in the same frame the storm stops, while the intensity keeps
        // fading.
        assertTrue(after.contains("[draw] fog end 192") && !after.contains("[draw] fog end 96"));
        // 20 ticks later the intensity has fallen to 0.2; a new storm (flag synced on the next tick) rises from there to
        // 0.21: the fog ends at 192 * (1 - 0.384).
        List<String> again = game.run("/tick 20", "/smogstorm start", "/tick 1", "render");
        assertTrue(again.contains("[draw] fog start 59.136") && again.contains("[draw] fog end 118.272"));
    }

    @Test
    void j53IndustryTntSwellsAndFlashesAndTheMantisIsDrawnWithItsModel() throws Exception {
        Game game = new Game();
        String tnt = "entity_solid[corrosylva:textures/entity/industrytnt.png]";
        // 70 of the 80 fuse ticks have passed, which leaves fuse 10.
        game.run("/setblock 0 -1 6 stone", "/summon corrosylva:industry_tnt 0 0 6", "/tick 70");
        // Summoned, it has the 80-tick fuse of vanilla TNT. Fuse 10: white flash (overlay u 15, v 10), full size (16 pixels wide).
        List<String> fuse10 = game.run("render");
        // 24 vertices, 6 faces of 4.
        assertEquals(24, count(fuse10, tnt + " "));
        // 655375 = 15 + 10 * 65536, with u in the low 16 bits and v above them. 655360 is u 0, v
        // 10.
        assertEquals(24, count(fuse10, "overlay 655375"));
        assertEquals(1.0, extent(fuse10, tnt, 0), 0.0015);
        // Fuse 7: no flash, the default overlay (u 0, v 10), not the red of a hurt entity.
        List<String> fuse7 = game.run("/tick 3", "render");
        assertEquals(24, count(fuse7, "overlay 655360"));
        // Fuse 4, drawn at the end of the tick (tickDelta 1): flashing again and swollen by 1 + 0.6^4 * 0.3.
        List<String> fuse4 = game.run("/tick 3", "render");
        assertEquals(24, count(fuse4, "overlay 655375"));
        // 1 + 0.1296 * 0.3 = 1.03888.
        assertEquals(1.03888, extent(fuse4, tnt, 0), 0.0015);

        List<String> mantis = game.run("/summon corrosylva:mantis 2 0 0", "render");
        // MantisModel: body and head, 6 faces of 4 vertices each.
        assertEquals(48, count(mantis, "vertex entity_cutout_no_cull[corrosylva:textures/entity/mantis/mantis.png]"));
    }

    @Test
    void aBabyMantisIsDrawnAtHalfSize() throws Exception {
        // Both mantises are fed saplings, the player stepping to the second to reach it. 70 ticks
        // leave time for the baby to appear.
        List<String> frame = new Game().run("/summon corrosylva:mantis ~2 ~ ~", "/summon corrosylva:mantis ~3 ~ ~",
                "/give minecraft:acacia_sapling 2", "slot 2", "interact corrosylva:mantis", "/tp 3.5 0 0.5", "interact corrosylva:mantis",
                "/tick 70", "render");
        String mantis = "entity_cutout_no_cull[corrosylva:textures/entity/mantis/mantis.png]";
        List<String> lines = frame.stream().filter(l -> l.contains(mantis)).toList();
        // The parents, then their baby: 48 vertices each, 2 blocks tall (32 pixels) or half that.
        assertEquals(144, lines.size());
        assertEquals(2.0, extent(lines.subList(0, 48), mantis, 1), 0.002);
        assertEquals(2.0, extent(lines.subList(48, 96), mantis, 1), 0.002);
        assertEquals(1.0, extent(lines.subList(96, 144), mantis, 1), 0.002);
    }

    @Test
    void j54ServerParticlesReachTheFactoriesAndMoveAndFade() throws Exception {
        Game game = new Game();
        // Storm and fire last 4 ticks to spawn each particle kind, then stop, so later frames only
        // draw particles already alive.
        game.run("/smogstorm start", "/effect give @s corrosylva:industrial_fire 10", "/tick 4", "/smogstorm stop", "/effect clear");
        List<String> first = game.run("render");
        List<String> later = game.run("/tick 3", "render");
        for (String sprite : new String[]{"pollution_particle", "industrial_fire_particle", "wind_blown_dust"}) {
            String layer = "particle_sheet_translucent[corrosylva:particle/" + sprite + "]";
            double[] a = firstVertex(first, layer);
            double[] b = firstVertex(later, layer);
            // Positions are compared as one "x,y,z" string.
            assertNotEquals(a[0] + "," + a[1] + "," + a[2], b[0] + "," + b[1] + "," + b[2], sprite);
            assertNotEquals(a[3], b[3], sprite);
        }
        // Industrial fire rises and fades.
        double[] a = firstVertex(first, "particle_sheet_translucent[corrosylva:particle/industrial_fire_particle]");
        double[] b = firstVertex(later, "particle_sheet_translucent[corrosylva:particle/industrial_fire_particle]");
        assertTrue(b[1] > a[1] && b[3] < a[3]);
    }

    @Test
    void j55TitleScreenButtonsInTheirColumns() throws Exception {
        List<String> frame = new Game().run("title", "render");
        // Right column 10 from the right edge of the 427-wide screen, bottom row 30 above the bottom; icons on the left.
        assertTrue(frame.contains("[draw] button \"Singleplayer\" at 267,110 size 150x20"), frame::toString);
        // x 267 = 427 - 10 - 150, and y 210 = 240 - 30.
        assertTrue(frame.contains("[draw] button \"Quit Game\" at 267,210 size 150x20"));
        assertTrue(frame.contains("[draw] button \"Accessibility\" at 10,185 size 20x20"));
        assertTrue(frame.contains("[draw] button \"Language\" at 10,210 size 20x20"));
    }

    @Test
    void j56DevSkinOnlyInADevelopmentEnvironment() throws Exception {
        Game game = new Game();
        try {
            // The property is set only around this render. finally clears it, so the next render
            // and other tests run outside a development environment.
            System.setProperty("fabric.development", "true");
            assertTrue(game.run("slot 8", "render").contains("[draw] arm skin corrosylva:textures/entity/dev_skin.png"));
        } finally {
            System.clearProperty("fabric.development");
        }
        List<String> frame = game.run("render");
        // Without the property, one arm is drawn with a vanilla player skin.
        assertEquals(1, count(frame, "[draw] arm skin minecraft:textures/entity/player/"), frame::toString);
    }

    @Test
    void j57CutoutLayersAndTheInfoBookOpenPredicate() throws Exception {
        Game game = new Game();
        String[] cutout = {"auto_turret", "corroded_leaves", "corroded_steel_trapdoor", "corroded_trapdoor", "potted_scorvetch",
                "potted_toxic_fern", "potted_wilted_stem", "rusted_iron_grate", "scorvetch", "toxic_fern", "wilted_stem"};
        StringBuilder expected = new StringBuilder("[draw] layer cutout:");
        for (int i = 0; i < cutout.length; i++) {
            // Blocks sit 2 apart along x. The expected line lists them in array order, each once.
            game.run("/setblock " + 2 * i + " 0 5 corrosylva:" + cutout[i]);
            expected.append(i == 0 ? " " : ", ").append("corrosylva:").append(cutout[i]).append(" x1");
        }
        // Polluted stone goes under the first cutout block and must appear on the solid layer.
        List<String> frame = game.run("/setblock 0 -1 5 corrosylva:polluted_stone", "render");
        assertTrue(frame.contains(expected.toString()), frame::toString);
        assertTrue(frame.contains("[draw] layer solid: corrosylva:polluted_stone x1"));

        // The info book sits in slot 0. Its open predicate reads 1 while in use and 0 again after
        // close.
        String book = "item corrosylva:info_book x1 at 125,221 predicate corrosylva:open=";
        assertEquals(1, count(game.run("slot 0", "render"), book + "0"));
        assertEquals(1, count(game.run("use", "render"), book + "1"));
        assertEquals(1, count(game.run("close", "render"), book + "0"));
    }
}
