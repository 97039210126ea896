/*
 * Holds a five-digit combination lock: a dial code edited one digit at a time, a cursor position,
 * and a stored correct code, all saved with the block. Callers move the cursor with
 * moveToNextDigit or resetPosition, change the selected digit with incrementCurrentDigit, and test
 * the dial with checkCode; spawnPunishmentMobs is a separate effect the caller can trigger.
 */
package nortero.corrosylva.block.entity;

import net.minecraft.class_124;
import net.minecraft.class_1299;
import net.minecraft.class_1642;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_7225;

public class CodeLockBlockEntity extends class_2586 {
    /**
     * Every digit stays within 0–9 and both arrays keep length 5; the loops and readNbt's length
     * checks rely on this.
     */
    private int[] currentCode = {0, 0, 0, 0, 0};
    private int[] correctCode = {3, 7, 1, 9, 2};
    private int currentDigitIndex = 0;

    public CodeLockBlockEntity(class_2338 pos, class_2680 state) {
        super(ModBlockEntities.CODE_LOCK_BLOCK_ENTITY, pos, state);
    }

    /**
     * Returns a copy, so callers can only change the dial through the mutators, which mark the
     * block dirty.
     */
    public int[] getCurrentCode() {
        return currentCode.clone();
    }

    public int getCurrentDigitIndex() {
        return currentDigitIndex;
    }

    public void incrementCurrentDigit() {
        // Wraps 9 back to 0; marking the block dirty after each change gets the new state saved.
        currentCode[currentDigitIndex] = (currentCode[currentDigitIndex] + 1) % 10;
        method_5431();
    }

    public void moveToNextDigit() {
        currentDigitIndex = (currentDigitIndex + 1) % 5;
        method_5431();
    }

    public void resetPosition() {
        currentDigitIndex = 0;
        method_5431();
    }

    /**
     * Compares all five positions without changing the dial, so a wrong guess leaves the entered
     * digits in place.
     */
    public boolean checkCode() {
        for (int i = 0; i < 5; i++) {
            if (currentCode[i] != correctCode[i]) {
                return false;
            }
        }
        return true;
    }

    /**
     * Spawns two named zombies at the block's height, each with x and z offset from the block
     * centre by (random − 0.5) × 5, up to 2.5 blocks either way.
     */
    public void spawnPunishmentMobs(class_1937 world, class_2338 pos) {
        for (int i = 0; i < 2; i++) {
            class_1642 zombie = new class_1642(class_1299.field_6051, world);
            zombie.method_5808(
                    pos.method_10263() + 0.5 + (world.field_9229.method_43058() - 0.5) * 5,
                    pos.method_10264(),
                    pos.method_10260() + 0.5 + (world.field_9229.method_43058() - 0.5) * 5,
                    0.0f,
                    0.0f
            );
            zombie.method_5665(class_2561.method_43470("Corrupted Scholar").method_27692(class_124.field_1079));
            zombie.method_5971();
            world.method_8649(zombie);
        }
    }

    @Override
    protected void method_11007(class_2487 nbt, class_7225.class_7874 registryLookup) {
        super.method_11007(nbt, registryLookup);
        nbt.method_10539("currentCode", currentCode);
        nbt.method_10539("correctCode", correctCode);
        nbt.method_10569("currentDigitIndex", currentDigitIndex);
    }

    @Override
    protected void method_11014(class_2487 nbt, class_7225.class_7874 registryLookup) {
        super.method_11014(nbt, registryLookup);
        if (nbt.method_10545("currentCode")) {
            int[] savedCode = nbt.method_10561("currentCode");
            // An array of any other length is ignored and the current one kept, because every
            // method indexes positions 0 to 4.
            if (savedCode.length == 5) {
                currentCode = savedCode;
            }
        }
        if (nbt.method_10545("correctCode")) {
            int[] savedCorrectCode = nbt.method_10561("correctCode");
            if (savedCorrectCode.length == 5) {
                correctCode = savedCorrectCode;
            }
        }
        currentDigitIndex = nbt.method_10550("currentDigitIndex");
    }
}
