package nortero.corrosylva.screen;

import nortero.corrosylva.block.entity.TunnelerBlockEntity;

import net.minecraft.class_1263;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_2338;

/**
 * Handler for the tunneler's 27 slots plus the player inventory. On the client it is built with
 * a null block entity and works on a plain 27-slot inventory that the server keeps in sync.
 */
public class TunnelerScreenHandler extends class_1703 {
    private static final int TUNNELER_SLOTS = 27;
    private final class_1263 inventory;
    private final class_2338 tunnelerPos;

    public TunnelerScreenHandler(int syncId, class_1661 playerInventory, TunnelerBlockEntity blockEntity) {
        super(ModScreenHandlerTypes.TUNNELER_SCREEN_HANDLER, syncId);
        // On the server the block entity itself is the inventory.
        this.inventory = blockEntity != null ? blockEntity : new class_1277(TUNNELER_SLOTS);
        this.tunnelerPos = blockEntity != null ? blockEntity.method_11016() : null;
        // Throws if the inventory has fewer than 27 slots.
        method_17359(this.inventory, TUNNELER_SLOTS);
        // Pairs with the onClose call in method_7595.
        this.inventory.method_5435(playerInventory.field_7546);

        // Handler indices 0 to 26 are the tunneler's slots, three rows of nine as drawn by
        // TunnelerScreen; the player inventory follows from index 27.
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                // Slots sit 18 pixels apart, starting at x 8, y 18.
                this.method_7621(new class_1735(this.inventory, col + row * 9, 8 + col * 18, 18 + row * 18));
            }
        }

        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                // Player indices 9 to 35 are the main inventory, which becomes handler indices 27
                // to 53.
                this.method_7621(new class_1735(playerInventory, col + row * 9 + 9, 8 + col * 18, 85 + row * 18));
            }
        }

        for (int col = 0; col < 9; col++) {
            // The hotbar becomes handler indices 54 to 62, drawn 4 pixels below the main rows.
            this.method_7621(new class_1735(playerInventory, col, 8 + col * 18, 143));
        }
    }

    /**
     * Null on the client, where the handler has no block entity.
     */
    public class_2338 getTunnelerPos() {
        return tunnelerPos;
    }

    @Override
    public boolean method_7597(class_1657 player) {
        // The check for whether the player may keep using this screen belongs to the inventory.
        return this.inventory.method_5443(player);
    }

    /**
     * Shift-click moves a tunneler stack into the player inventory (filling from the end) and a
     * player stack into the tunneler's slots.
     */
    @Override
    public class_1799 method_7601(class_1657 player, int slot) {
        class_1799 newStack = class_1799.field_8037;
        class_1735 slotObject = this.field_7761.get(slot);

        if (slotObject != null && slotObject.method_7681()) {
            class_1799 originalStack = slotObject.method_7677();
            newStack = originalStack.method_7972();

            if (slot < TUNNELER_SLOTS) {
                // Searching from the end fills handler indices 54 to 62, the hotbar, first.
                if (!this.method_7616(originalStack, TUNNELER_SLOTS, this.field_7761.size(), true)) {
                    // Returning empty means nothing moved, which ends repeated quick moves.
                    return class_1799.field_8037;
                }
            } else if (!this.method_7616(originalStack, 0, TUNNELER_SLOTS, false)) {
                return class_1799.field_8037;
            }

            // A stack moved in full leaves the slot empty; otherwise the changed slot is marked
            // dirty.
            if (originalStack.method_7960()) {
                slotObject.method_53512(class_1799.field_8037);
            } else {
                slotObject.method_7668();
            }
        }

        // A copy of the stack as it was before the move.
        return newStack;
    }

    /**
     * Closing hands over to the inventory's onClose, which for the tunneler resets its OPEN state.
     */
    @Override
    public void method_7595(class_1657 player) {
        super.method_7595(player);
        // Runs after super so the inventory's own close handling comes last.
        this.inventory.method_5432(player);
    }
}
