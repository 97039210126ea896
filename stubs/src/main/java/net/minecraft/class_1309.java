// Stand-in for Minecraft's LivingEntity (class_1309).
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;

public abstract class class_1309 extends class_1297 {
    private static final class_3414 GENERIC_HURT = class_3414.method_47908(class_2960.method_60656("entity.generic.hurt"));
    private static final class_3414 GENERIC_DEATH = class_3414.method_47908(class_2960.method_60656("entity.generic.death"));
    private final Map<class_6880<class_1320>, Double> baseValues = new HashMap<>();
    private final Map<class_6880<class_1320>, Map<class_2960, class_1322>> modifiers = new HashMap<>();
    private final Map<class_6880<class_1291>, class_1293> activeStatusEffects = new LinkedHashMap<>();
    private final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);
    private float health, absorption;
    protected boolean dead;
    public int field_6213, field_6235, field_6008;
    protected float lastDamageTaken;
    protected class_1799 activeItemStack = class_1799.field_8037;
    protected int itemUseTimeLeft;
    private class_1268 activeHand = class_1268.field_5808;

    @SuppressWarnings("unchecked")
    protected class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
        class_5132 defaults = class_5135.method_26873((class_1299<? extends class_1309>) type);
        if (defaults != null) baseValues.putAll(defaults.baseValues());
        health = method_6063();
    }

    public static class_5132.class_5133 method_26827() {
        return new class_5132.class_5133().method_26868(class_5134.field_23716, 20.0).method_26868(class_5134.field_23719, 0.7);
    }

    public double baseValue(class_6880<class_1320> attribute) {
        return baseValues.getOrDefault(attribute, attribute.comp_349().method_6169());
    }

    public double method_45325(class_6880<class_1320> attribute) {
        double base = baseValues.getOrDefault(attribute, attribute.comp_349().method_6169());
        double add = 0, multBase = 0, multTotal = 1;
        List<class_1322> all = new ArrayList<>(modifiers.getOrDefault(attribute, Map.of()).values());
        // Held-item modifiers come from the main-hand stack on every call, whatever slot each
        // entry names, and armor is ignored, whereas Minecraft applies an item's modifiers only
        // for entries whose slot matches where it is equipped.
        class_9285 held = method_6047().method_7909().getAttributeModifiers();
        if (held != null) for (class_9285.class_9287 e : held.comp_2393()) if (e.comp_2395().equals(attribute)) all.add(e.comp_2396());
        for (class_1322 m : all) {
            switch (m.comp_2450()) {
                case field_6328 -> add += m.comp_2449();
                case field_6330 -> multBase += m.comp_2449();
                case field_6331 -> multTotal *= 1 + m.comp_2449();
            }
        }
        double value = base + add;
        return attribute.comp_349().method_6165((value + value * multBase) * multTotal);
    }

    public void addAttributeModifier(class_6880<class_1320> attribute, class_1322 modifier) {
        modifiers.computeIfAbsent(attribute, a -> new LinkedHashMap<>()).put(modifier.comp_2447(), modifier);
        method_6033(health);
    }

    public void removeAttributeModifier(class_6880<class_1320> attribute, class_2960 id) {
        Map<class_2960, class_1322> map = modifiers.get(attribute);
        if (map != null) map.remove(id);
        method_6033(health);
    }

    @Override
    protected void method_5652(class_2487 nbt) {
        nbt.method_10548("Health", health);
        nbt.method_10548("AbsorptionAmount", absorption);
        class_2499 effects = new class_2499();
        for (class_1293 e : activeStatusEffects.values()) effects.add(e.method_5582(new class_2487()));
        nbt.method_10566("active_effects", effects);
    }

    @Override
    protected void method_5749(class_2487 nbt) {
        class_2499 effects = nbt.method_10554("active_effects", 10);
        for (int i = 0; i < effects.size(); i++) {
            class_1293 e = class_1293.method_5583(effects.method_10602(i));
            if (e != null) method_6092(e);
        }
        if (nbt.method_10545("Health")) method_6033(nbt.method_10583("Health"));
        absorption = nbt.method_10583("AbsorptionAmount");
    }

    public float method_6032() {
        return health;
    }

    public void method_6033(float health) {
        this.health = Math.max(0.0F, Math.min(health, method_6063()));
    }

    public float method_6063() {
        return (float) method_45325(class_5134.field_23716);
    }

    public void method_6025(float amount) {
        if (health > 0.0F) method_6033(health + amount);
    }

    @Override
    public boolean method_5805() {
        return !method_31481() && health > 0.0F;
    }

    public boolean method_6109() {
        return false;
    }

    /**
     * Minecraft also treats an open trapdoor above a ladder as climbable, whereas this stub checks
     * only the climbable tag of the block at the feet.
     */
    public boolean method_6101() {
        return !method_7325() && method_37908().method_8320(method_24515()).method_26164(class_3481.field_22414);
    }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        if (method_37908().field_9236 || method_31481() || health <= 0.0F) return false;
        if (amount <= 0.0F) return false;
        boolean fresh = field_6008 <= 10;
        if (!fresh) {
            if (amount <= lastDamageTaken) return false;
            applyDamage(source, amount - lastDamageTaken);
        } else {
            field_6008 = 20;
            field_6235 = 10;
            applyDamage(source, amount);
        }
        lastDamageTaken = amount;
        class_1297 attacker = source.method_5529();
        if (fresh && attacker != null && source.method_5526() == attacker) {
            method_6005(0.4, attacker.method_23317() - method_23317(), attacker.method_23321() - method_23321());
        }
        if (health <= 0.0F) {
            playSound(method_6002());
            method_6078(source);
        } else if (fresh) {
            playSound(method_6011(source));
        }
        return true;
    }

    /**
     * Unlike Minecraft, this stub applies no armor, protection enchantments, difficulty scaling or
     * checks such as fire resistance or invulnerability, so only resistance and absorption reduce
     * the damage.
     */
    protected void applyDamage(class_1282 source, float amount) {
        class_1293 resistance = method_6112(class_1294.field_5907);
        if (resistance != null) amount *= Math.max(0, 25 - (resistance.method_5578() + 1) * 5) / 25.0F;
        // Absorption (from the absorption effect) takes the damage before health does.
        float absorbed = Math.min(absorption, amount);
        absorption -= absorbed;
        method_6033(health - (amount - absorbed));
    }

    private void playSound(class_3414 sound) {
        if (sound != null) method_37908().method_43128(null, method_23317(), method_23318(), method_23321(), sound, method_5634(), 1.0F, 1.0F);
    }

    public class_3419 method_5634() {
        return class_3419.field_15254;
    }

    /**
     * No loot, experience or death message comes from this stub, unlike Minecraft's death
     * handling, so only the Fabric after-death event fires.
     */
    public void method_6078(class_1282 source) {
        if (dead) return;
        dead = true;
        if (!method_37908().field_9236) ServerLivingEntityEvents.AFTER_DEATH.invoker().afterDeath(this, source);
    }

    protected class_3414 method_6011(class_1282 source) {
        return GENERIC_HURT;
    }

    protected class_3414 method_6002() {
        return GENERIC_DEATH;
    }

    @Override
    public boolean method_5747(float fallDistance, float damageMultiplier, class_1282 source) {
        // The safe distance is fixed at 3 blocks here, whereas Minecraft reads it from the
        // safe-fall-distance attribute, scales by the fall-damage-multiplier attribute and plays a
        // fall sound.
        int damage = (int) Math.ceil((fallDistance - 3.0F) * damageMultiplier);
        if (damage <= 0) return false;
        method_5643(source, damage);
        return true;
    }

    /**
     * Knockback resistance is not applied in this stub, whereas Minecraft scales strength by one
     * minus the knockback-resistance attribute before this check.
     */
    public void method_6005(double strength, double x, double z) {
        if (strength <= 0) return;
        field_6037 = true;
        class_243 push = new class_243(x, 0, z).method_1029().method_1021(strength);
        class_243 v = method_18798();
        method_18800(v.field_1352 / 2 - push.field_1352, method_24828() ? Math.min(0.4, v.field_1351 / 2 + strength) : v.field_1351, v.field_1350 / 2 - push.field_1350);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (method_31481()) return;
        if (field_6008 > 0) field_6008--;
        if (field_6235 > 0) field_6235--;
        tickStatusEffects();
        tickActiveItem();
        applyGravity(0.08);
        method_5784(class_1313.field_6308, method_18798());
        class_243 v = method_18798();
        double drag = method_24828() ? 0.546 : 0.91;
        method_18800(v.field_1352 * drag, v.field_1351 * 0.98, v.field_1350 * drag);
        if (health <= 0.0F && ++field_6213 >= 20 && !(this instanceof class_1657)) method_31472();
    }

    void tickStatusEffects() {
        for (class_1293 effect : new ArrayList<>(activeStatusEffects.values())) {
            if (activeStatusEffects.get(effect.method_5579()) != effect) continue;
            if (!effect.method_5585(this) && activeStatusEffects.remove(effect.method_5579(), effect)) method_6129(effect);
        }
    }

    public Collection<class_1293> method_6026() {
        return activeStatusEffects.values();
    }

    public boolean method_6059(class_6880<class_1291> effect) {
        return activeStatusEffects.containsKey(effect);
    }

    public class_1293 method_6112(class_6880<class_1291> effect) {
        return activeStatusEffects.get(effect);
    }

    public boolean method_6092(class_1293 effect) {
        if (health <= 0.0F) return false;
        class_1293 old = activeStatusEffects.get(effect.method_5579());
        if (old == null) {
            activeStatusEffects.put(effect.method_5579(), effect);
            method_6020(effect);
            return true;
        }
        if (!old.method_5590(effect)) return false;
        method_6129(old);
        method_6020(old);
        return true;
    }

    public boolean method_6016(class_6880<class_1291> effect) {
        class_1293 removed = activeStatusEffects.remove(effect);
        if (removed == null) return false;
        method_6129(removed);
        return true;
    }

    protected void method_6020(class_1293 effect) {
        effect.method_5579().comp_349().method_55650(effect.method_5578(), this::addAttributeModifier);
        if (effect.method_5579() == class_1294.field_5898) absorption = Math.max(absorption, 4 * (effect.method_5578() + 1));
    }

    protected void method_6129(class_1293 effect) {
        effect.method_5579().comp_349().method_55650(effect.method_5578(), (a, m) -> removeAttributeModifier(a, m.comp_2447()));
        if (effect.method_5579() == class_1294.field_5898) absorption = 0;
    }

    public class_1799 method_6118(class_1304 slot) {
        return equipment.getOrDefault(slot, class_1799.field_8037);
    }

    public void method_5673(class_1304 slot, class_1799 stack) {
        equipment.put(slot, stack);
    }

    public static class_1304 method_56079(class_1268 hand) {
        return hand == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171;
    }

    /**
     * This stub always gives the main hand, whereas Minecraft picks the slot from the stack, so
     * armor goes to its armor slot.
     */
    public class_1304 method_32326(class_1799 stack) {
        return class_1304.field_6173;
    }

    public class_1799 method_5998(class_1268 hand) {
        return method_6118(method_56079(hand));
    }

    public void method_6122(class_1268 hand, class_1799 stack) {
        method_5673(method_56079(hand), stack);
    }

    public class_1799 method_6047() {
        return method_6118(class_1304.field_6173);
    }

    public class_1799 method_6079() {
        return method_6118(class_1304.field_6171);
    }

    public class_1268 method_6058() {
        return activeHand;
    }

    public boolean method_6115() {
        return !activeItemStack.method_7960();
    }

    public class_1799 method_6030() {
        return activeItemStack;
    }

    public int method_6014() {
        return itemUseTimeLeft;
    }

    public void method_6019(class_1268 hand) {
        class_1799 stack = method_5998(hand);
        if (stack.method_7960() || method_6115()) return;
        activeItemStack = stack;
        activeHand = hand;
        itemUseTimeLeft = stack.method_7909().method_7881(stack, this);
    }

    private void tickActiveItem() {
        if (!method_6115()) return;
        if (method_5998(activeHand) != activeItemStack) {
            method_6021();
        } else if (itemUseTimeLeft > 0 && --itemUseTimeLeft == 0) {
            class_1799 stack = activeItemStack;
            method_6021();
            method_6122(activeHand, stack.method_7909().method_7861(stack, method_37908(), this));
        }
    }

    public void method_6075() {
        if (method_6115()) activeItemStack.method_7909().method_7840(activeItemStack, method_37908(), this, itemUseTimeLeft);
        method_6021();
    }

    public void method_6021() {
        activeItemStack = class_1799.field_8037;
        itemUseTimeLeft = 0;
    }
}
