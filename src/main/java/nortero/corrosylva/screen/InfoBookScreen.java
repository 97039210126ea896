/*
 * Draws a 176×166 container screen that reuses the horse container texture plus one slot frame
 * and, while the handler's one-slot inventory holds an item, lists that item's info lines from
 * ItemInfoProvider in shrunken text to the right of the slot. The render method draws the base
 * screen, calls method_2380, and then draws the text inside a pushed and popped scale transform.
 * The init method places the title and inventory labels, and method_2388 draws them at those
 * spots.
 */
package nortero.corrosylva.screen;

import nortero.corrosylva.util.ItemInfoProvider;

import java.util.List;

import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_465;

public class InfoBookScreen extends class_465<InfoBookScreenHandler> {
    private static final class_2960 HORSE_TEXTURE = class_2960.method_60656("textures/gui/container/horse.png");
    private static final class_2960 SLOT_TEXTURE = class_2960.method_60656("textures/gui/sprites/container/slot.png");

    public InfoBookScreen(InfoBookScreenHandler handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title);
        // Fixed panel size; the background and render methods center the panel by halving the
        // screen space left over around these values.
        this.field_2792 = 176;
        this.field_2779 = 166;
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        // Label offsets from the panel corner, read by method_2388: inventory label at (8, 73),
        // title at (8, 6).
        this.field_25269 = 8;
        this.field_25270 = 73;
        this.field_25267 = 8;
        this.field_25268 = 6;
    }

    @Override
    protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
        int x = (this.field_22789 - this.field_2792) / 2;
        int y = (this.field_22790 - this.field_2779) / 2;

        context.method_25302(HORSE_TEXTURE, x, y, 0, 0, this.field_2792, this.field_2779);

        // Offset (45, 25) places the 18×18 frame one pixel up and left of the handler's slot at
        // (46, 26), so the frame surrounds the item.
        int slotX = x + 45;
        int slotY = y + 25;
        context.method_25290(SLOT_TEXTURE, slotX, slotY, 0.0f, 0.0f, 18, 18, 18, 18);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);
        this.method_2380(context, mouseX, mouseY);

        // Slot 0 is read on every frame, and an empty stack skips all text drawing.
        class_1799 stack = this.field_2797.getInventory().method_5438(0);
        if (!stack.method_7960()) {
            List<String> info = ItemInfoProvider.getItemInfo(stack);

            int x = (this.field_22789 - this.field_2792) / 2;
            int y = (this.field_22790 - this.field_2779) / 2;
            int maxWidth = 89;
            int textStartX = x + 81;
            int textY = y + 20;
            float scale = 0.72f;

            // The push here and the pop at the end keep the 0.72 scale on the info text alone.
            context.method_51448().method_22903();
            context.method_51448().method_22905(scale, scale, 1.0f);
            // 统一所有文本坐标到缩放后坐标系
            int scaledX = (int)(textStartX / scale);
            int scaledY = (int)(textY / scale);
            int scaledMaxWidth = (int)(maxWidth / scale);

            for (String line : info) {
                // 直接判断：缩放后的y*scale是否超出边界
                if (scaledY * scale > y + 60) break;

                String wrappedLine = line;
                // 用未缩放坐标算width
                while (this.field_22793.method_1727(wrappedLine) > scaledMaxWidth && wrappedLine.length() > 0) {
                    int cutIndex = wrappedLine.length() - 1;
                    while (cutIndex > 0 && this.field_22793.method_1727(wrappedLine.substring(0, cutIndex)) > scaledMaxWidth) {
                        cutIndex--;
                    }
                    // If even the first character is too wide, wrapping stops and the rest is
                    // drawn whole below.
                    if (cutIndex <= 0) break;
                    int spaceIndex = wrappedLine.lastIndexOf(' ', cutIndex);
                    // With a cut at 30, a last space at 25 moves the break to 25. A space at 15 is
                    // ignored, and the word is split at 30.
                    if (spaceIndex > 0 && spaceIndex > cutIndex - 10) {
                        cutIndex = spaceIndex;
                    }

                    context.method_51439(this.field_22793, class_2561.method_43470(wrappedLine.substring(0, cutIndex)), scaledX, scaledY, 0x404040, false);
                    scaledY += 11;
                    // The trim drops the space that the remainder would otherwise start with.
                    wrappedLine = wrappedLine.substring(cutIndex).trim();
                    if (scaledY * scale > y + 60) break;
                }
                // This also leaves the outer loop when wrapping ran out of room, so no leftover
                // text is drawn past the limit.
                if (scaledY * scale > y + 60) break;

                if (wrappedLine.length() > 0) {
                    context.method_51439(this.field_22793, class_2561.method_43470(wrappedLine), scaledX, scaledY, 0x404040, false);
                    scaledY += 11;
                }
            }
            context.method_51448().method_22909();
        }
    }

    @Override
    protected void method_2388(class_332 context, int mouseX, int mouseY) {
        context.method_51439(this.field_22793, this.field_22785, this.field_25267, this.field_25268, 0x404040, false);
        context.method_51439(this.field_22793, this.field_29347, this.field_25269, this.field_25270, 0x404040, false);
    }
}
