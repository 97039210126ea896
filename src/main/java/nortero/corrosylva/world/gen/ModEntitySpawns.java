package nortero.corrosylva.world.gen;

// No entity spawns are registered yet.
public class ModEntitySpawns {

    /**
     * Has no body, so calling it adds no spawn entries anywhere.
     */
    public static void addSpawns() {}
}
