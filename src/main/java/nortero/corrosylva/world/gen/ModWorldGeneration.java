package nortero.corrosylva.world.gen;

/**
 * Entry point for the mod's world generation, called once from Corrosylva.onInitialize.
 */
public class ModWorldGeneration {

    /**
     * ModOreGeneration.generateOres is left out on purpose: it adds the froststone ore placed
     * feature, and the mod has no froststone ore block, so no such feature exists.
     */
    public static void generateModWorldGen() {
        ModBushGeneration.generateBushes();
        ModEntitySpawns.addSpawns();
    }
}
