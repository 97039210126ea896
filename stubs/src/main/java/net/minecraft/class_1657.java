// Stand-in for Minecraft's PlayerEntity (class_1657).
package net.minecraft;

import com.mojang.authlib.GameProfile;
import java.util.OptionalInt;

public abstract class class_1657 extends class_1309 {
    private final GameProfile gameProfile;
    private final class_1661 inventory = new class_1661(this);
    private final class_1702 hungerManager = new class_1702();
    private final class_1656 abilities = new class_1656();
    private final class_1796 itemCooldownManager = new class_1796();
    public class_1703 field_7512;

    public class_1657(class_1937 world, class_2338 pos, float yaw, GameProfile gameProfile) {
        super(class_1299.field_6097, world);
        this.uuid = gameProfile.getId();
        this.gameProfile = gameProfile;
        method_5808(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5, yaw, 0.0F);
    }

    public GameProfile method_7334() {
        return gameProfile;
    }

    @Override
    public class_2561 method_5477() {
        return class_2561.method_43470(gameProfile.getName());
    }

    public class_1661 method_31548() {
        return inventory;
    }

    public boolean method_7332(boolean ignoreHunger) {
        return abilities.field_7480 || ignoreHunger || hungerManager.method_7586() < 20;
    }

    public class_1702 method_7344() {
        return hungerManager;
    }

    /**
     * Saves only inventory, selected slot and food, while Minecraft also stores abilities,
     * experience and more.
     */
    @Override
    protected void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        nbt.method_10566("Inventory", inventory.method_7384(new class_2499()));
        nbt.method_10569("SelectedItemSlot", inventory.field_7545);
        nbt.method_10569("foodLevel", hungerManager.method_7586());
        nbt.method_10548("foodSaturationLevel", hungerManager.method_7589());
    }

    @Override
    protected void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        inventory.method_7397(nbt.method_10554("Inventory", 10));
        inventory.field_7545 = nbt.method_10550("SelectedItemSlot");
        if (nbt.method_10545("foodLevel")) {
            hungerManager.method_7580(nbt.method_10550("foodLevel"));
            hungerManager.eat(0, nbt.method_10583("foodSaturationLevel") - hungerManager.method_7589());
        }
    }

    public class_1656 method_31549() {
        return abilities;
    }

    public class_1796 method_7357() {
        return itemCooldownManager;
    }

    public boolean method_7337() {
        return abilities.field_7477;
    }

    /**
     * Only standing and sneaking heights exist here; Minecraft also lowers the eyes when swimming
     * or sleeping.
     */
    @Override
    public float method_5751() {
        return method_5715() ? 1.27F : 1.62F;
    }

    @Override
    public class_3419 method_5634() {
        return class_3419.field_15248;
    }

    @Override
    public class_1799 method_6118(class_1304 slot) {
        if (inventory == null) return class_1799.field_8037;
        return switch (slot) {
            case field_6173 -> inventory.method_7391();
            case field_6171 -> inventory.field_7544.get(0);
            default -> inventory.field_7548.get(slot.ordinal() - 2);
        };
    }

    @Override
    public void method_5673(class_1304 slot, class_1799 stack) {
        switch (slot) {
            case field_6173 -> inventory.field_7547.set(inventory.field_7545, stack);
            case field_6171 -> inventory.field_7544.set(0, stack);
            default -> inventory.field_7548.set(slot.ordinal() - 2, stack);
        }
    }

    /**
     * Only the out_of_world type gets through invulnerability here; Minecraft checks a tag that
     * lets other types through too.
     */
    @Override
    public boolean method_5643(class_1282 source, float amount) {
        if (abilities.field_7480 && !source.method_49708(OUT_OF_WORLD)) return false;
        return super.method_5643(source, amount);
    }

    private static final class_5321<class_8110> OUT_OF_WORLD = class_5321.method_29179(class_7924.field_42534, class_2960.method_60656("out_of_world"));

    @Override
    public void method_5773() {
        super.method_5773();
        if (!method_37908().field_9236) {
            hungerManager.method_7588(this);
            if (field_7512 != null && !field_7512.method_7597(this)) method_7346();
        }
        itemCooldownManager.method_7903();
        inventory.method_7381();
    }

    /**
     * Skips Minecraft's attack cooldown, enchantment bonus, knockback and sweep, so each hit deals
     * the full attribute damage.
     */
    public void method_7324(class_1297 target) {
        float damage = (float) method_45325(class_5134.field_23721);
        boolean critical = field_6017 > 0.0F && !method_24828() && !method_6101() && !method_5799()
                && !method_6059(class_1294.field_5919) && !method_5765() && target instanceof class_1309 && !method_5624();
        if (critical) damage *= 1.5F;
        class_1799 stack = method_6047();
        if (target.method_5643(method_37908().method_48963().method_48802(this), damage)) {
            if (target instanceof class_1309 living && !stack.method_7960()) stack.method_7909().method_7873(stack, living, this);
            hungerManager.method_7583(0.1F);
        }
    }

    public void method_7259(class_3445<?> stat) {
        method_7342(stat, 1);
    }

    public void method_7342(class_3445<?> stat, int amount) {
    }

    public void method_7353(class_2561 message, boolean overlay) {
    }

    /**
     * Ignores retainOwnership and adds none of Minecraft's random spread to the throw.
     */
    public class_1542 method_7328(class_1799 stack, boolean retainOwnership) {
        if (stack.method_7960()) return null;
        class_1542 item = new class_1542(method_37908(), method_23317(), method_23318() + method_5751() - 0.3, method_23321(), stack, 0, 0, 0);
        item.method_6982(40);
        item.method_18799(method_5720().method_1021(0.3).method_1031(0, 0.1, 0));
        if (!method_37908().field_9236) method_37908().method_8649(item);
        return item;
    }

    public OptionalInt method_17355(class_3908 factory) {
        return OptionalInt.empty();
    }

    public void method_7346() {
        if (field_7512 != null) field_7512.method_7595(this);
        field_7512 = null;
    }
}
