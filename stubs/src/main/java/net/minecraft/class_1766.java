// Stand-in for Minecraft's MiningToolItem (class_1766).
package net.minecraft;

import java.util.List;

public class class_1766 extends class_1792 {
    private final class_1832 material;
    private final class_6862<class_2248> effectiveBlocks;

    public class_1766(class_1832 material, class_6862<class_2248> effectiveBlocks, class_1792.class_1793 settings) {
        super(settings.method_7895(material.method_8025()));
        this.material = material;
        this.effectiveBlocks = effectiveBlocks;
    }

    public class_1832 method_8022() {
        return material;
    }

    @Override
    public boolean method_7856(class_1799 stack, class_2680 state) {
        return state.method_26164(effectiveBlocks) && !state.method_26164(material.method_58419());
    }

    /**
     * The attack speed argument is ignored, while Minecraft also adds an attack speed modifier.
     */
    public static class_9285 method_57346(class_1832 material, float baseAttackDamage, float attackSpeed) {
        return new class_9285(List.of(new class_9285.class_9287(class_5134.field_23721,
                new class_1322(field_8006, baseAttackDamage + material.method_8028(), class_1322.class_1323.field_6328))));
    }

    @Override
    public boolean method_7879(class_1799 stack, class_1937 world, class_2680 state, class_2338 pos, class_1309 miner) {
        if (!world.field_9236 && state.method_26214(world, pos) != 0.0F) stack.method_7970(1, miner, class_1304.field_6173);
        return true;
    }

    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        stack.method_7970(2, attacker, class_1304.field_6173);
        return true;
    }
}
