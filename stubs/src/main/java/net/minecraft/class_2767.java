// Stand-in for Minecraft's PlaySoundS2CPacket (class_2767): a sound played for the one player it is sent to.
package net.minecraft;

public class class_2767 implements class_2596<Object> {
    private final class_6880<class_3414> sound;

    /**
     * Only the sound is kept; the other arguments are dropped.
     */
    public class_2767(class_6880<class_3414> sound, class_3419 category, double x, double y, double z, float volume, float pitch, long seed) {
        this.sound = sound;
    }

    @Override
    public String toString() {
        return "[sound] " + sound.comp_349().method_14833();
    }
}
