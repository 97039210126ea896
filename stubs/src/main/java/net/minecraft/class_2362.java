// Stand-in for Minecraft's FlowerPotBlock (class_2362).
package net.minecraft;

import com.mojang.serialization.MapCodec;
import java.util.HashMap;
import java.util.Map;

public class class_2362 extends class_2248 {
    private static final Map<class_2248, class_2248> field_11103 = new HashMap<>();
    private final class_2248 content;

    public class_2362(class_2248 content, class_4970.class_2251 settings) {
        super(settings);
        this.content = content;
        field_11103.put(content, this);
    }

    @Override protected MapCodec<? extends class_2362> method_53969() { return MapCodec.unit(() -> this); }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        class_1799 stack = player.method_6047();
        class_2248 potted = stack.method_7909() instanceof class_1747 bi ? field_11103.get(bi.method_7711()) : null;
        if (content == class_2246.field_10124 && potted != null) {
            world.method_8652(pos, potted.method_9564(), 3);
            // The item is used up even in creative mode, unlike Minecraft, and no statistic or
            // game event is recorded.
            stack.method_7934(1);
            return class_1269.field_5812;
        }
        if (content != class_2246.field_10124 && stack.method_7960()) {
            class_1799 plant = new class_1799(content);
            if (!player.method_31548().method_7394(plant)) player.method_7328(plant, false);
            world.method_8652(pos, class_2246.field_10495.method_9564(), 3);
            return class_1269.field_5812;
        }
        return class_1269.field_5811;
    }
}
