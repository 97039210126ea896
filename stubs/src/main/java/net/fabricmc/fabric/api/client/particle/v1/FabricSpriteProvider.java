// Stand-in for Fabric API's FabricSpriteProvider.
package net.fabricmc.fabric.api.client.particle.v1;

import java.util.List;
import net.minecraft.class_1058;
import net.minecraft.class_4002;

public interface FabricSpriteProvider extends class_4002 {
    List<class_1058> getSprites();

    @Override
    default class_1058 method_18138(int age, int maxAge) {
        List<class_1058> sprites = getSprites();
        // maxAge 0 counts as 1 here; vanilla divides by maxAge itself.
        return sprites.get(age * (sprites.size() - 1) / Math.max(1, maxAge));
    }
}
