// Stand-in for Minecraft's ClickableWidget (class_339): a labelled box on screen.
package net.minecraft;

/**
 * Render records the label, position and size as one line, with no hover or focus state.
 */
public abstract class class_339 implements class_4068, class_364, class_8021 {
    private int x;
    private int y;
    private int width;
    private final int height;
    private final class_2561 message;

    protected class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        class_332.record("button \"" + message.getString() + "\" at " + x + "," + y + " size " + width + "x" + height);
    }

    public void method_25358(int width) {
        this.width = width;
    }

    public class_2561 method_25369() {
        return message;
    }

    @Override
    public void method_48229(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
