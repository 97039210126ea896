// Stand-in for Minecraft's AbstractClientPlayerEntity (class_742): a player as the client sees it.
package net.minecraft;

import com.mojang.authlib.GameProfile;

public abstract class class_742 extends class_1657 {
    private static final String[] DEFAULT_SKINS = {"alex", "ari", "efe", "kai", "makena", "noor", "steve", "sunny", "zuri"};

    protected class_742(class_638 world, GameProfile profile) {
        super(world, class_2338.field_10980, 0.0F, profile);
    }

    /**
     * Always gives a default skin picked from the profile id, whereas Minecraft prefers the player
     * list entry's skin.
     */
    public class_8685 method_52814() {
        int i = Math.floorMod(method_7334().getId().hashCode(), DEFAULT_SKINS.length * 2);
        boolean slim = i < DEFAULT_SKINS.length;
        class_2960 texture = class_2960.method_60656("textures/entity/player/" + (slim ? "slim/" : "wide/") + DEFAULT_SKINS[i % DEFAULT_SKINS.length] + ".png");
        return new class_8685(texture, null, null, null, slim ? class_8685.class_7920.field_41122 : class_8685.class_7920.field_41123, true);
    }
}
