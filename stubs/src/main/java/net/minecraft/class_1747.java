// Stand-in for Minecraft's BlockItem (class_1747).
package net.minecraft;

public class class_1747 extends class_1792 {
    private final class_2248 block;

    public class_1747(class_2248 block, class_1792.class_1793 settings) {
        super(settings);
        this.block = block;
        field_8003.put(block, this);
    }

    public class_2248 method_7711() {
        return block;
    }

    @Override
    public String method_7876() {
        return "block" + super.method_7876().substring(4);
    }

    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1750 ctx = new class_1750(context);
        class_2680 state = block.method_9605(ctx);
        class_1937 world = ctx.method_8045();
        class_2338 pos = ctx.method_8037();
        // Only air is replaced here, while Minecraft also places into replaceable blocks and plays
        // a placement sound.
        if (state == null || !world.method_8320(pos).method_26215() || !state.method_26184(world, pos)) return class_1269.field_5814;
        world.method_8652(pos, state, 11);
        block.method_9567(world, pos, state, ctx.method_8036(), ctx.method_8041());
        class_1657 player = ctx.method_8036();
        if (player == null || !player.method_7337()) ctx.method_8041().method_7934(1);
        return class_1269.method_29236(world.field_9236);
    }
}
