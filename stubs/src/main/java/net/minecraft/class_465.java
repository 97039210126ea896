// Stand-in for Minecraft's HandledScreen (class_465): a screen over a screen handler's slots, clicks go to the handler.
package net.minecraft;

public abstract class class_465<T extends class_1703> extends class_437 {
    protected int field_2792 = 176;
    protected int field_2779 = 166;
    protected int field_25267;
    protected int field_25268;
    protected int field_25269;
    protected int field_25270;
    protected final T field_2797;
    protected final class_2561 field_29347;
    protected int field_2776;
    protected int field_2800;
    private final class_1657 player;
    private class_1735 focusedSlot;

    public class_465(T handler, class_1661 inventory, class_2561 title) {
        super(title);
        this.field_2797 = handler;
        this.player = inventory.field_7546;
        this.field_29347 = class_2561.method_43471("container.inventory");
        this.field_25267 = 8;
        this.field_25268 = 6;
        this.field_25269 = 8;
        this.field_25270 = this.field_2779 - 94;
    }

    @Override
    protected void method_25426() {
        this.field_2776 = (this.field_22789 - this.field_2792) / 2;
        this.field_2800 = (this.field_22790 - this.field_2779) / 2;
    }

    protected abstract void method_2389(class_332 context, float delta, int mouseX, int mouseY);

    protected void method_2388(class_332 context, int mouseX, int mouseY) {
        context.method_51439(field_22793, field_22785, field_25267, field_25268, 0x404040, false);
        context.method_51439(field_22793, field_29347, field_25269, field_25270, 0x404040, false);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        method_2389(context, delta, mouseX, mouseY);
        super.method_25394(context, mouseX, mouseY, delta);
        context.method_51448().method_22903();
        context.method_51448().method_46416(field_2776, field_2800, 0.0F);
        focusedSlot = slotAt(mouseX, mouseY);
        for (class_1735 slot : field_2797.field_7761) context.method_51427(slot.method_7677(), slot.field_7873, slot.field_7872);
        method_2388(context, mouseX, mouseY);
        context.method_51427(field_2797.method_34255(), mouseX - field_2776 - 8, mouseY - field_2800 - 8);
        context.method_51448().method_22909();
    }

    protected void method_2380(class_332 context, int x, int y) {
        if (field_2797.method_34255().method_7960() && focusedSlot != null && focusedSlot.method_7681()) {
            // Shows only the stack's name, where Minecraft's HandledScreen shows the item's full
            // tooltip.
            context.method_51434(field_22793, java.util.List.of(focusedSlot.method_7677().method_7964()), x, y);
        }
    }

    private class_1735 slotAt(double mouseX, double mouseY) {
        for (class_1735 slot : field_2797.field_7761) {
            double sx = mouseX - field_2776 - slot.field_7873;
            double sy = mouseY - field_2800 - slot.field_7872;
            if (sx >= -1 && sx < 17 && sy >= -1 && sy < 17) return slot;
        }
        return null;
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        class_1735 slot = slotAt(mouseX, mouseY);
        boolean outside = mouseX < field_2776 || mouseY < field_2800 || mouseX >= field_2776 + field_2792 || mouseY >= field_2800 + field_2779;
        if (slot == null && !outside) return false;
        int index = slot == null ? -999 : field_2797.field_7761.indexOf(slot);
        // Minecraft routes clicks through the interaction manager and also handles drags, double
        // clicks and hotbar keys; this stub calls the handler's slot click directly, giving quick
        // move with shift held and pickup otherwise.
        field_2797.method_7593(index, button, method_25442() && slot != null ? class_1713.field_7794 : class_1713.field_7790, player);
        return true;
    }

    // Esc: the close packet (the server player's handler closes), then the screen goes.
    @Override
    public void method_25419() {
        // Minecraft closes the player's handled screen unconditionally; here it is closed only
        // when the player's open handler is this screen's handler.
        if (player.field_7512 == field_2797) player.method_7346();
        super.method_25419();
    }
}
