/*
 * Keeps a 27-slot item inventory for the tunneler block and exposes it through the inventory
 * overrides and a few helper methods. Most methods that change slot contents call method_5431
 * afterwards to flag the change. The slots are written into saved data in method_11007 and read
 * back in method_11014. When a player closes the inventory on the server side, the block's OPEN
 * property is set back to false and a sound is played.
 */
package nortero.corrosylva.block.entity;

import nortero.corrosylva.block.custom.TunnelerBlock;

import net.minecraft.class_1262;
import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2371;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_7225;

public class TunnelerBlockEntity extends class_2586 implements class_1263 {
    /**
     * Slot count shared by the constructor and copyItems; copyItems relies on it matching
     * items.size() so that slot indices line up.
     */
    private static final int INVENTORY_SIZE = 27;
    /**
     * Starts with INVENTORY_SIZE slots, each holding the empty stack field_8037.
     */
    private final class_2371<class_1799> items;

    public TunnelerBlockEntity(class_2338 pos, class_2680 state) {
        super(ModBlockEntities.TUNNELER_BLOCK_ENTITY, pos, state);
        this.items = class_2371.method_10213(INVENTORY_SIZE, class_1799.field_8037);
    }

    @Override
    public void method_11012() {
        // Clear the inventory when the block entity is removed
        this.method_5448();
        super.method_11012();
    }

    @Override
    public void method_5432(class_1657 player) {
        // Runs only when field_11863 is set and its field_9236 flag is false.
        if (field_11863 != null && !field_11863.field_9236) {
            class_2680 state = field_11863.method_8320(field_11867);
            // The state at this position is read again, so if the block is no longer a
            // TunnelerBlock nothing changes and no sound plays.
            if (state.method_26204() instanceof TunnelerBlock) {
                // Close the block and play close sound
                field_11863.method_8501(field_11867, state.method_11657(TunnelerBlock.OPEN, false));
                field_11863.method_8396(null, field_11867, class_3417.field_17603, class_3419.field_15245, 1.0f, 1.0f);
            }
        }
    }

    // Custom method to add items to inventory - returns true if successful
    public boolean addItem(class_1799 stack) {
        // An empty input is rejected before any slot is touched.
        if (stack.method_7960()) return false;
        
        // Walk the slots in order: fill the first empty slot or merge into a matching stack
        for (int i = 0; i < items.size(); i++) {
            class_1799 slotStack = items.get(i);
            if (slotStack.method_7960()) {
                // Empty slot - place the item here
                items.set(i, stack.method_7972());
                method_5431();
                return true;
            } else if (class_1799.method_7984(slotStack, stack)) {
                // Same item type - try to combine
                int maxStack = Math.min(slotStack.method_7914(), 64);
                int spaceLeft = maxStack - slotStack.method_7947();
                if (spaceLeft > 0) {
                    int transferAmount = Math.min(spaceLeft, stack.method_7947());
                    slotStack.method_7933(transferAmount);
                    // The input is shrunk in place, so the caller sees the reduced count even if
                    // the method later returns false.
                    stack.method_7934(transferAmount);
                    method_5431();
                    
                    // If we placed the whole stack, we're done
                    if (stack.method_7960()) {
                        return true;
                    }
                }
            }
        }
        
        // No space available
        return false;
    }

    // Check if inventory is full
    public boolean isInventoryFull() {
        for (class_1799 stack : items) {
            // A slot has room when it is empty or below its stack's maximum, with no 64 cap and no
            // check of item type, unlike addItem.
            if (stack.method_7960() || stack.method_7947() < stack.method_7914()) {
                return false;
            }
        }
        return true;
    }

    // Get a copy of all items
    public class_2371<class_1799> copyItems() {
        // Empty slots keep the empty stack, and each non-empty slot gets its own copy, so changing
        // the result leaves items untouched.
        class_2371<class_1799> copy = class_2371.method_10213(INVENTORY_SIZE, class_1799.field_8037);
        for (int i = 0; i < items.size(); i++) {
            class_1799 stack = items.get(i);
            if (!stack.method_7960()) {
                copy.set(i, stack.method_7972());
            }
        }
        return copy;
    }

    // Inventory interface methods
    @Override
    public int method_5439() {
        return items.size();
    }

    @Override
    public boolean method_5442() {
        for (class_1799 stack : items) {
            if (!stack.method_7960()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public class_1799 method_5438(int slot) {
        return items.get(slot);
    }

    @Override
    public class_1799 method_5434(int slot, int amount) {
        // The change is flagged only when the returned stack is not empty.
        class_1799 result = class_1262.method_5430(items, slot, amount);
        if (!result.method_7960()) {
            method_5431();
        }
        return result;
    }

    @Override
    public class_1799 method_5441(int slot) {
        // No method_5431 call follows here, unlike method_5434.
        return class_1262.method_5428(items, slot);
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        items.set(slot, stack);
        // The stack is stored first and then trimmed in place, so the slot holds the trimmed
        // object; for example, 80 items with a maximum of 64 become 64.
        if (stack.method_7947() > stack.method_7914()) {
            stack.method_7939(stack.method_7914());
        }
        method_5431();
    }

    @Override
    public void method_5448() {
        items.clear();
    }

    @Override
    public void method_5431() {
        super.method_5431();
    }

    @Override
    public boolean method_5443(class_1657 player) {
        return true; // Always accessible
    }

    // Save data
    @Override
    protected void method_11007(class_2487 nbt, class_7225.class_7874 registryLookup) {
        // The slots are written into nbt before the parent adds its own data.
        class_1262.method_5426(nbt, items, registryLookup);
        super.method_11007(nbt, registryLookup);
    }

    // Load data
    @Override
    protected void method_11014(class_2487 nbt, class_7225.class_7874 registryLookup) {
        super.method_11014(nbt, registryLookup);
        // The parent loads its fields first, then the saved slots are read back into the existing
        // list.
        class_1262.method_5429(nbt, items, registryLookup);
    }
}
