package nortero.corrosylva.world.gen;

// No bush generation is registered yet.
public class ModBushGeneration {

    /**
     * Has no body, so calling it adds nothing to any biome.
     */
    public static void generateBushes() {}
}
