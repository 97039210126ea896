// Stand-in for Minecraft's TitleFadeS2CPacket (class_5905).
package net.minecraft;

public class class_5905 implements class_2596<Object> {
    private final int fadeInTicks, stayTicks, fadeOutTicks;

    public class_5905(int fadeInTicks, int stayTicks, int fadeOutTicks) {
        this.fadeInTicks = fadeInTicks;
        this.stayTicks = stayTicks;
        this.fadeOutTicks = fadeOutTicks;
    }

    @Override
    public String toString() {
        return "[title] times " + fadeInTicks + " " + stayTicks + " " + fadeOutTicks;
    }
}
