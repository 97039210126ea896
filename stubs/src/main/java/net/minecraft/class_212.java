// Stand-in for Minecraft's BlockStatePropertyLootCondition (class_212).
package net.minecraft;

import com.google.gson.JsonObject;

public record class_212(class_2248 block, class_4559 properties) implements class_5341 {
    public static class_213 method_900(class_2248 block) {
        return new class_213(block);
    }

    public boolean test(class_47 context) {
        return context.state != null && context.state.method_26204() == block
                && (properties == null || properties.method_22514(context.state));
    }

    public JsonObject toJson() {
        JsonObject o = new JsonObject();
        o.addProperty("condition", "minecraft:block_state_property");
        o.addProperty("block", class_7923.field_41175.method_10221(block).toString());
        if (properties != null) o.add("properties", properties.toJson());
        return o;
    }

    public static class class_213 implements class_5341.class_210 {
        private final class_2248 block;
        private class_4559 properties;

        class_213(class_2248 block) {
            this.block = block;
        }

        public class_213 method_22584(class_4559.class_4560 builder) {
            properties = builder.build();
            return this;
        }

        public class_5341 method_893() {
            return new class_212(block, properties);
        }
    }
}
