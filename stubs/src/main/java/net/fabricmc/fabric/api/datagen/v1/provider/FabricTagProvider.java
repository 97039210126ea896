// Stand-in for Fabric API's FabricTagProvider.
package net.fabricmc.fabric.api.datagen.v1.provider;

import java.util.concurrent.CompletableFuture;
import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2474;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_6862;
import net.minecraft.class_7225;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public abstract class FabricTagProvider<T> extends class_2474<T> {
    public FabricTagProvider(FabricDataOutput output, class_5321<? extends class_2378<T>> registryKey, CompletableFuture<class_7225.class_7874> registriesFuture) {
        super(output, registryKey, registriesFuture);
    }

    @SuppressWarnings("unchecked")
    protected class_2960 reverseLookup(T element) {
        class_2378<T> registry = (class_2378<T>) class_7923.ROOT.get(registryRef);
        class_2960 id = registry == null ? null : registry.method_10221(element);
        if (id == null) throw new UnsupportedOperationException("Cannot reverse lookup element " + element + " in " + registryRef);
        return id;
    }

    protected FabricTagBuilder getOrCreateTagBuilder(class_6862<T> tag) {
        return new FabricTagBuilder(tag);
    }

    public final class FabricTagBuilder {
        private final class_6862<T> tag;

        FabricTagBuilder(class_6862<T> tag) {
            this.tag = tag;
            entries(tag);
        }

        public FabricTagBuilder add(T element) {
            entries(tag).add(reverseLookup(element).toString());
            return this;
        }

        public FabricTagBuilder addTag(class_6862<T> tag) {
            entries(this.tag).add("#" + tag.comp_327());
            return this;
        }
    }

    public abstract static class BlockTagProvider extends FabricTagProvider<class_2248> {
        public BlockTagProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registriesFuture) {
            super(output, class_7924.field_41254, registriesFuture);
        }
    }

    public abstract static class ItemTagProvider extends FabricTagProvider<class_1792> {
        public ItemTagProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> completableFuture) {
            super(output, class_7924.field_41197, completableFuture);
        }
    }
}
