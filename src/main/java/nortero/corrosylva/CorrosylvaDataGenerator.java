/*
 * Hooks the mod into Fabric data generation. One pack receives providers for block and item tags,
 * models, recipes, registry data, loot tables and advancements. buildRegistry adds configured and
 * placed feature bootstraps to the registries those providers read.
 */
package nortero.corrosylva;

import nortero.corrosylva.datagen.ModAdvancementProvider;
import nortero.corrosylva.datagen.ModBlockTagProvider;
import nortero.corrosylva.datagen.ModItemTagProvider;
import nortero.corrosylva.datagen.ModLootTableProvider;
import nortero.corrosylva.datagen.ModModelProvider;
import nortero.corrosylva.datagen.ModRecipeProvider;
import nortero.corrosylva.datagen.ModRegistryDataGenerator;
import nortero.corrosylva.world.ModConfiguredFeatures;
import nortero.corrosylva.world.ModPlacedFeatures;

import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.minecraft.class_7877;
import net.minecraft.class_7924;

public class CorrosylvaDataGenerator implements DataGeneratorEntrypoint {
	@Override
	public void onInitializeDataGenerator(FabricDataGenerator fabricDataGenerator) {
		FabricDataGenerator.Pack pack = fabricDataGenerator.createPack();

		// Each provider is built by the pack from a constructor reference and writes its own kind
		// of generated file.
		pack.addProvider(ModBlockTagProvider::new);
		pack.addProvider(ModItemTagProvider::new);
		pack.addProvider(ModModelProvider::new);
		pack.addProvider(ModRecipeProvider::new);
		pack.addProvider(ModRegistryDataGenerator::new);
		pack.addProvider(ModLootTableProvider::new);
		pack.addProvider(ModAdvancementProvider::new);
	}
	@Override
	public void buildRegistry(class_7877 registryBuilder) {
		// Configured features are bootstrapped before placed features, which refer to them.
		registryBuilder.method_46777(class_7924.field_41239, ModConfiguredFeatures::bootstrap);
		registryBuilder.method_46777(class_7924.field_41245, ModPlacedFeatures::bootstrap);
	}
}
