// Stand-in for Minecraft's BlockStateModelGenerator (class_4910).
package net.minecraft;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.Map;

public class class_4910 {
    private static final String[] FACINGS = {"east", "south", "west", "north"};
    private final Map<class_2960, JsonElement> blockStates;
    private final Map<class_2960, JsonElement> models;

    /**
     * Minecraft's generator takes collector callbacks; this stub writes block state and model JSON
     * straight into the two given maps, keyed by block id and model id.
     */
    public class_4910(Map<class_2960, JsonElement> blockStates, Map<class_2960, JsonElement> models) {
        this.blockStates = blockStates;
        this.models = models;
    }

    static void putModel(Map<class_2960, JsonElement> models, class_2960 id, class_2960 parent, Object... textures) {
        JsonObject o = new JsonObject();
        o.addProperty("parent", parent.toString());
        if (textures.length > 0) {
            JsonObject t = new JsonObject();
            for (int i = 0; i < textures.length; i += 2) t.addProperty((String) textures[i], textures[i + 1].toString());
            o.add("textures", t);
        }
        if (models.putIfAbsent(id, o) != null) throw new IllegalStateException("Duplicate model definition for " + id);
    }

    static class_2960 id(class_2248 block, String prefix, String suffix) {
        class_2960 id = class_7923.field_41175.method_10221(block);
        return class_2960.method_60655(id.method_12836(), prefix + id.method_12832() + suffix);
    }

    private class_2960 model(class_2248 block, String suffix, String parent, Object... textures) {
        class_2960 id = id(block, "block/", suffix);
        putModel(models, id, class_2960.method_60656("block/" + parent), textures);
        return id;
    }

    private static JsonObject variant(class_2960 model, int x, int y, boolean uvlock) {
        JsonObject o = new JsonObject();
        o.addProperty("model", model.toString());
        if (x != 0) o.addProperty("x", x);
        if (y != 0) o.addProperty("y", y);
        if (uvlock) o.addProperty("uvlock", true);
        return o;
    }

    private void putState(class_2248 block, String kind, JsonElement content) {
        JsonObject o = new JsonObject();
        o.add(kind, content);
        class_2960 id = class_7923.field_41175.method_10221(block);
        if (blockStates.putIfAbsent(id, o) != null) throw new IllegalStateException("Duplicate blockstate definition for " + block);
    }

    private void single(class_2248 block, class_2960 model) {
        JsonObject v = new JsonObject();
        v.add("", variant(model, 0, 0, false));
        putState(block, "variants", v);
    }

    private void axis(class_2248 block, class_2960 vertical, class_2960 horizontal) {
        JsonObject v = new JsonObject();
        v.add("axis=x", variant(horizontal, 90, 90, false));
        v.add("axis=y", variant(vertical, 0, 0, false));
        v.add("axis=z", variant(horizontal, 90, 0, false));
        putState(block, "variants", v);
    }

    private void itemParent(class_2248 block, class_2960 model) {
        putModel(models, id(block, "item/", ""), model);
    }

    public void method_25641(class_2248 block) {
        single(block, model(block, "", "cube_all", "all", id(block, "block/", "")));
    }

    public void method_25603(class_2248 block, class_4913 tintType) {
        // Minecraft also registers a flat item model for the block here; this stub writes only the
        // block state and its model.
        single(block, model(block, "", tintType.model, "cross", id(block, "block/", "")));
    }

    public void method_25671(class_2248 block) {
        class_2960 tex = id(block, "block/", "");
        class_2960 top = model(block, "_top", "template_trapdoor_top", "texture", tex);
        class_2960 bottom = model(block, "_bottom", "template_trapdoor_bottom", "texture", tex);
        class_2960 open = model(block, "_open", "template_trapdoor_open", "texture", tex);
        JsonObject v = new JsonObject();
        for (int f = 0; f < 4; f++)
            for (String half : new String[]{"bottom", "top"}) {
                String key = "facing=" + FACINGS[f] + ",half=" + half + ",open=";
                v.add(key + "false", variant(half.equals("top") ? top : bottom, 0, 0, false));
                v.add(key + "true", variant(open, 0, (f * 90 + 90) % 360, false));
            }
        putState(block, "variants", v);
        itemParent(block, bottom);
    }

    public class_4914 method_25676(class_2248 log) {
        return new class_4914(id(log, "block/", ""), id(log, "block/", "_top"));
    }

    public class_4912 method_25650(class_2248 block) {
        class_2960 tex = id(block, "block/", "");
        class_2960 base = model(block, "", "cube_all", "all", tex);
        single(block, base);
        return new class_4912(tex, base);
    }

    /**
     * This stub has a single tint type, while Minecraft's TintType has two.
     */
    public enum class_4913 {
        field_22840("cross");

        final String model;

        class_4913(String model) {
            this.model = model;
        }
    }

    public class class_4914 {
        private final class_2960 side;
        private final class_2960 end;

        class_4914(class_2960 side, class_2960 end) {
            this.side = side;
            this.end = end;
        }

        public class_4914 method_25730(class_2248 log) {
            axis(log, model(log, "", "cube_column", "end", end, "side", side),
                    model(log, "_horizontal", "cube_column_horizontal", "end", end, "side", side));
            return this;
        }

        public class_4914 method_25728(class_2248 wood) {
            class_2960 m = model(wood, "", "cube_column", "end", side, "side", side);
            axis(wood, m, m);
            return this;
        }
    }

    public class class_4912 {
        private final class_2960 tex;
        private final class_2960 base;

        class_4912(class_2960 tex, class_2960 base) {
            this.tex = tex;
            this.base = base;
        }

        public class_4912 method_25725(class_2248 stairs) {
            class_2960[] m = {model(stairs, "", "stairs", "bottom", tex, "top", tex, "side", tex),
                    model(stairs, "_inner", "inner_stairs", "bottom", tex, "top", tex, "side", tex),
                    model(stairs, "_outer", "outer_stairs", "bottom", tex, "top", tex, "side", tex)};
            String[] shapes = {"straight", "inner_left", "inner_right", "outer_left", "outer_right"};
            JsonObject v = new JsonObject();
            for (int f = 0; f < 4; f++)
                for (String half : new String[]{"bottom", "top"})
                    for (int s = 0; s < 5; s++) {
                        boolean top = half.equals("top"), left = shapes[s].endsWith("left"), right = shapes[s].endsWith("right");
                        int y = (f * 90 + (top ? (right ? 90 : 0) : (left ? 270 : 0))) % 360;
                        v.add("facing=" + FACINGS[f] + ",half=" + half + ",shape=" + shapes[s],
                                variant(m[(s + 1) / 2], top ? 180 : 0, y, top || y != 0));
                    }
            putState(stairs, "variants", v);
            return this;
        }

        public class_4912 method_25724(class_2248 slab) {
            JsonObject v = new JsonObject();
            v.add("type=bottom", variant(model(slab, "", "slab", "bottom", tex, "top", tex, "side", tex), 0, 0, false));
            v.add("type=double", variant(base, 0, 0, false));
            v.add("type=top", variant(model(slab, "_top", "slab_top", "bottom", tex, "top", tex, "side", tex), 0, 0, false));
            putState(slab, "variants", v);
            return this;
        }

        public class_4912 method_25721(class_2248 fence) {
            class_2960 post = model(fence, "_post", "fence_post", "texture", tex);
            class_2960 side = model(fence, "_side", "fence_side", "texture", tex);
            JsonArray parts = new JsonArray();
            JsonObject p = new JsonObject();
            p.add("apply", variant(post, 0, 0, false));
            parts.add(p);
            String[] sides = {"north", "east", "south", "west"};
            for (int i = 0; i < 4; i++) {
                JsonObject part = new JsonObject(), when = new JsonObject();
                when.addProperty(sides[i], "true");
                part.add("when", when);
                part.add("apply", variant(side, 0, i * 90, true));
                parts.add(part);
            }
            putState(fence, "multipart", parts);
            itemParent(fence, model(fence, "_inventory", "fence_inventory", "texture", tex));
            return this;
        }

        public class_4912 method_25722(class_2248 gate) {
            class_2960[] m = {model(gate, "", "template_fence_gate", "texture", tex),
                    model(gate, "_open", "template_fence_gate_open", "texture", tex),
                    model(gate, "_wall", "template_fence_gate_wall", "texture", tex),
                    model(gate, "_wall_open", "template_fence_gate_wall_open", "texture", tex)};
            JsonObject v = new JsonObject();
            for (int f = 0; f < 4; f++)
                for (int wall = 0; wall < 2; wall++)
                    for (int open = 0; open < 2; open++)
                        v.add("facing=" + FACINGS[f] + ",in_wall=" + (wall == 1) + ",open=" + (open == 1),
                                variant(m[wall * 2 + open], 0, (f * 90 + 270) % 360, true));
            putState(gate, "variants", v);
            return this;
        }
    }
}
