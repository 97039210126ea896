/*
 * Container with a one-slot inventory for the item being inspected plus the player's 27 main and 9
 * hotbar slots. InfoBookScreen reads getInventory to show info for the stack in slot 0.
 * Shift-clicks move items between slot 0 and the player slots, and closing hands the slot's item
 * back to the player.
 */
package nortero.corrosylva.screen;

import net.minecraft.class_1263;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1799;

public class InfoBookScreenHandler extends class_1703 {
    private final class_1263 inventory;

    public InfoBookScreenHandler(int syncId, class_1661 playerInventory) {
        // Creates its own one-slot inventory when none is supplied.
        this(syncId, playerInventory, new class_1277(1));
    }

    public InfoBookScreenHandler(int syncId, class_1661 playerInventory, class_1263 inventory) {
        super(ModScreenHandlerTypes.INFO_BOOK_SCREEN_HANDLER, syncId);
        this.inventory = inventory;
        method_17359(this.inventory, 1);
        inventory.method_5435(playerInventory.field_7546);

        // This is handler slot 0; the player slots become indexes 1 to 36, and the quick-move
        // ranges rely on that order.
        this.method_7621(new class_1735(inventory, 0, 46, 26));

        for (int i = 0; i < 3; i++) {
            for (int l = 0; l < 9; l++) {
                // Index l + i*9 + 9 covers player inventory indexes 9 to 35 in rows 18 px apart
                // starting at y 84.
                this.method_7621(new class_1735(playerInventory, l + i * 9 + 9, 8 + l * 18, 84 + i * 18));
            }
        }

        for (int i = 0; i < 9; i++) {
            this.method_7621(new class_1735(playerInventory, i, 8 + i * 18, 142));
        }
    }

    @Override
    public boolean method_7597(class_1657 player) {
        return this.inventory.method_5443(player);
    }

    @Override
    public class_1799 method_7601(class_1657 player, int slot) {
        // Returns an empty stack when nothing moved, otherwise a copy of the stack as it was
        // before the move.
        class_1799 newStack = class_1799.field_8037;
        class_1735 slotObject = this.field_7761.get(slot);

        if (slotObject != null && slotObject.method_7681()) {
            class_1799 originalStack = slotObject.method_7677();
            newStack = originalStack.method_7972();

            if (slot == 0) {
                // From slot 0, the item goes to any player slot, filled from the end. From any
                // player slot, it goes only to slot 0.
                if (!this.method_7616(originalStack, 1, this.field_7761.size(), true)) {
                    return class_1799.field_8037;
                }
            } else if (!this.method_7616(originalStack, 0, 1, false)) {
                return class_1799.field_8037;
            }

            if (originalStack.method_7960()) {
                slotObject.method_53512(class_1799.field_8037);
            } else {
                slotObject.method_7668();
            }
        }

        return newStack;
    }

    @Override
    public void method_7595(class_1657 player) {
        super.method_7595(player);
        // A leftover item goes into the player's inventory or is dropped if it does not fit, and
        // the slot is then emptied.
        class_1799 stackInSlot = this.inventory.method_5438(0);
        if (!stackInSlot.method_7960()) {
            if (!player.method_31548().method_7394(stackInSlot)) {
                player.method_7328(stackInSlot, false);
            }
            this.inventory.method_5447(0, class_1799.field_8037);
        }
        this.inventory.method_5432(player);
    }

    public class_1263 getInventory() {
        return inventory;
    }
}
