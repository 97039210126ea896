/*
 * Turns each player use into a dial operation on the CodeLockBlockEntity at the same position,
 * which holds the digits, the cursor and the code check. Only the server acts; the client just
 * reports success. After a digit turn or a cursor move, the read-out is rebuilt from the entity's
 * digits. The two click sounds differ only in pitch.
 */
package nortero.corrosylva.block.custom;

import nortero.corrosylva.block.entity.CodeLockBlockEntity;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2338;
import net.minecraft.class_2464;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

/**
 * Dial lock driven by uses: a plain use turns the selected digit, a sneak-use moves to the next
 * digit, and a sneak-use on the last digit checks the code. The right code opens (removes) the
 * lock; a wrong one summons its guardians and resets the cursor.
 */
public class CodeLockBlock extends class_2237 {
    public static final MapCodec<CodeLockBlock> CODEC = method_54094(CodeLockBlock::new);

    public CodeLockBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    public MapCodec<CodeLockBlock> method_53969() {
        return CODEC;
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new CodeLockBlockEntity(pos, state);
    }

    @Override
    public class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        if (world.field_9236) {
            return class_1269.field_5812;
        }
        // The pattern both checks the type and binds the entity; a missing or different block
        // entity passes the use on.
        if (!(world.method_8321(pos) instanceof CodeLockBlockEntity lock)) {
            return class_1269.field_5811;
        }

        if (!player.method_5715()) {
            lock.incrementCurrentDigit();
            world.method_8396(null, pos, class_3417.field_14962, class_3419.field_15245, 0.3f, 1.2f);
            showDial(player, lock);
        } else if (lock.getCurrentDigitIndex() < 4) {
            lock.moveToNextDigit();
            world.method_8396(null, pos, class_3417.field_14962, class_3419.field_15245, 0.3f, 0.8f);
            showDial(player, lock);
        } else if (lock.checkCode()) {
            player.method_7353(class_2561.method_43470("§a§lCode accepted! The lock opens."), false);
            world.method_8396(null, pos, class_3417.field_17265, class_3419.field_15245, 1.0f, 1.0f);
            // Removing the block also drops its block entity, so the entered code and the cursor
            // go with it.
            world.method_8650(pos, false);
        } else {
            player.method_7353(class_2561.method_43470("§c§lWrong code! The archive's guardians awaken..."), false);
            // The cursor is reset before the guardians appear, and spawnPunishmentMobs gets the
            // lock's own position.
            lock.resetPosition();
            lock.spawnPunishmentMobs(world, pos);
        }
        return class_1269.field_5812;
    }

    /**
     * Action-bar read-out of the dial with the selected digit in brackets, e.g. "3 7 [0] 0 0".
     */
    private void showDial(class_1657 player, CodeLockBlockEntity lock) {
        int[] code = lock.getCurrentCode();
        StringBuilder dial = new StringBuilder("§7Code: ");
        for (int i = 0; i < code.length; i++) {
            // Each digit is followed by a space, which the trim below removes after the last one;
            // a cursor index outside the array brackets no digit.
            dial.append(i == lock.getCurrentDigitIndex() ? "§e[" + code[i] + "]§7 " : code[i] + " ");
        }
        player.method_7353(class_2561.method_43470(dial.toString().trim()), true);
    }
}
