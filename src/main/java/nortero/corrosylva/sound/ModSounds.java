/*
 * Registers five sound events in the game's sound registry while the static fields initialize,
 * each under the Corrosylva.MOD_ID namespace. registerSounds only logs, but calling it forces that
 * initialization.
 */
package nortero.corrosylva.sound;

import nortero.corrosylva.Corrosylva;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_7923;

public class ModSounds {

    public static final class_3414 WARNING_LIGHT_ALARM= registerSoundEvent("warning_light_alarm");
    public static final class_3414 BEEP = registerSoundEvent("beep");
    public static final class_3414 MUSIC_SCORCHED_BIOME= registerSoundEvent("music.scorched_biome");
    public static final class_3414 BUNKER= registerSoundEvent("music.bunker");

    private static class_3414 registerSoundEvent(String name) {
        class_2960 id= class_2960.method_60655(Corrosylva.MOD_ID, name);
        return class_2378.method_10230(class_7923.field_41172, id, class_3414.method_47908(id));
    }
    /**
     * Initialized in textual order after the four fields above, even though the helper method is
     * declared between them.
     */
    public static final class_3414 HAVENICA_BOSS_MUSIC= registerSoundEvent("havenica_boss_music");


    public static void registerSounds() {
        Corrosylva.LOGGER.info("Registering Mod Sounds for " + Corrosylva.MOD_ID);
    }


}
