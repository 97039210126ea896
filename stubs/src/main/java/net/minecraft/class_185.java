// Stand-in for Minecraft's AdvancementDisplay (class_185).
package net.minecraft;

import com.google.gson.JsonObject;

public record class_185(class_1799 icon, class_2561 title, class_2561 description, class_2960 background, class_189 frame,
                        boolean showToast, boolean announceToChat, boolean hidden) {
    /**
     * Text is flattened and the icon keeps only id and count; the game's codec keeps styling and
     * components.
     */
    public JsonObject toJson() {
        JsonObject o = new JsonObject();
        JsonObject i = new JsonObject();
        i.addProperty("count", icon.method_7947());
        i.addProperty("id", class_7923.field_41178.method_10221(icon.method_7909()).toString());
        o.add("icon", i);
        o.add("title", text(title));
        o.add("description", text(description));
        if (background != null) o.addProperty("background", background.toString());
        o.addProperty("frame", frame.id());
        o.addProperty("show_toast", showToast);
        o.addProperty("announce_to_chat", announceToChat);
        o.addProperty("hidden", hidden);
        return o;
    }

    private static JsonObject text(class_2561 t) {
        JsonObject o = new JsonObject();
        o.addProperty("text", t.getString());
        return o;
    }
}
