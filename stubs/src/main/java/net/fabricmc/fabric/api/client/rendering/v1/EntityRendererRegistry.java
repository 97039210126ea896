// Stand-in for Fabric API's EntityRendererRegistry: entity type -> renderer factory; creates renderers with their features.
package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_2960;
import net.minecraft.class_3887;
import net.minecraft.class_5617;
import net.minecraft.class_583;
import net.minecraft.class_742;
import net.minecraft.class_897;
import net.minecraft.class_922;
import net.minecraft.class_7923;

public final class EntityRendererRegistry {
    public static final Map<class_1299<?>, class_5617<?>> FACTORIES = new HashMap<>();

    public static <E extends class_1297> void register(class_1299<? extends E> entityType, class_5617<E> factory) {
        FACTORIES.put(entityType, factory);
    }

    // Living entities without a registered factory get a living renderer with an empty model, standing in for the vanilla one.
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static class_897<?> createRenderer(class_1297 entity, class_5617.class_5618 context) {
        class_1299<?> type = entity.method_5864();
        class_5617<?> factory = FACTORIES.get(type);
        class_2960 id = class_7923.field_41177.method_10221(type);
        class_897<?> renderer;
        if (factory != null) renderer = factory.create(context);
        else if (!(entity instanceof class_1309)) return null;
        else renderer = new class_922(context, new class_583<>() {
            @Override
            public void method_2819(class_1297 e, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch) {
            }

            @Override
            public void method_2828(net.minecraft.class_4587 matrices, net.minecraft.class_4588 vertices, int light, int overlay, int color) {
            }
        }, 0.5F) {
            @Override
            public class_2960 method_3931(class_1297 entity) {
                if (entity instanceof class_742 player) return player.method_52814().texture();
                return class_2960.method_60655(id.method_12836(), "textures/entity/" + id.method_12832() + ".png");
            }
        };
        if (renderer instanceof class_922<?, ?> living) {
            LivingEntityFeatureRendererRegistrationCallback.EVENT.invoker().registerRenderers((class_1299<? extends class_1309>) type, living,
                    new LivingEntityFeatureRendererRegistrationCallback.RegistrationHelper() {
                        @Override
                        public <T extends class_1309> void register(class_3887<T, ? extends class_583<T>> featureRenderer) {
                            ((class_922) living).method_4046(featureRenderer);
                        }
                    }, context);
        }
        return renderer;
    }
}
