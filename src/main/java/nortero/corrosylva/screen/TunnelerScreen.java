/*
 * Screen for a TunnelerScreenHandler that builds a 176 by 168 panel from two strips of one shared
 * container texture. It keeps the handler's tunneler position at construction. Each frame it draws
 * the parent screen, then makes one more call, method_2380.
 */
package nortero.corrosylva.screen;

import net.minecraft.class_1661;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_465;

public class TunnelerScreen extends class_465<TunnelerScreenHandler> {
    // Use the Minecraft container texture directly
    private static final class_2960 TEXTURE = class_2960.method_60656("textures/gui/container/generic_54.png");
    private class_2338 tunnelerPos;

    public TunnelerScreen(TunnelerScreenHandler handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title);

        // field_25270 below is derived from this height: 168 - 94 = 74.
        this.field_2792 = 176;
        this.field_2779 = 168;
        this.field_25270 = this.field_2779 - 94;

        this.tunnelerPos = handler.getTunnelerPos();
    }

    @Override
    protected void method_2389(class_332 context, float partialTick, int mouseX, int mouseY) {
        // Draw the standard container background
        context.method_25302(TEXTURE, this.field_2776, this.field_2800, 0, 0, this.field_2792, 3 * 18 + 17);
        // The lower strip is read from texture row 125 and drawn at y offset 71, directly under
        // the first, so 71 + 97 = 168 rows fill exactly the height set in the constructor.
        context.method_25302(TEXTURE, this.field_2776, this.field_2800 + 3 * 18 + 17, 0, 125, this.field_2792, 97);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);
        this.method_2380(context, mouseX, mouseY);
    }

    @Override
    protected void method_25426() {
        super.method_25426();
    }
}
