/*
 * Backs the codex screen with per-player tech state: it keeps the player from the inventory it was
 * built with, and each query re-reads that player's data through TechTreeData.getOrCreate.
 * tryUnlockTech re-checks the node before spending its cost, applying any reward and saving, in
 * that order.
 */
package nortero.corrosylva.screen;

import nortero.corrosylva.screen.techtree.TechNode;
import nortero.corrosylva.screen.techtree.TechTreeData;
import nortero.corrosylva.screen.techtree.TechTreeRegistry;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_2960;

public class InnovationCodexScreenHandler extends class_1703 {
    private final class_1657 player;

    public InnovationCodexScreenHandler(int syncId, class_1661 playerInventory) {
        super(ModScreenHandlerTypes.INNOVATION_CODEX_SCREEN_HANDLER, syncId);
        // The player is fixed at construction and used by every method below.
        this.player = playerInventory.field_7546;
    }

    @Override
    public class_1799 method_7601(class_1657 player, int slot) {
        // Every slot returns field_8037, so no stack is ever moved by this method.
        return class_1799.field_8037;
    }

    @Override
    public boolean method_7597(class_1657 player) {
        return true;
    }

    // Метод для обработки разблокировки технологии
    public void tryUnlockTech(class_2960 techId) {
        // Does nothing while field_9236 is true on the player's world, so the spend, reward and
        // save run only when it is false.
        if (player.method_37908().field_9236)
            return;

        TechTreeData data = TechTreeData.getOrCreate(player);
        TechNode node = TechTreeRegistry.getNode(techId);

        // An unknown id or a failed check leaves the data untouched and unsaved.
        if (node != null && data.canUnlockTech(techId, node, player)) {
            // Списываем ресурсы
            data.unlockTech(techId, node.getCost());

            // Применяем награду
            if (node.getReward() != null) {
                node.getReward().apply(player);
            }

            // Сохраняем изменения
            data.save(player);
        }
    }

    public boolean isTechUnlocked(class_2960 techId) {
        TechTreeData data = TechTreeData.getOrCreate(player);
        return data.isTechUnlocked(techId);
    }

    public int getResearchPoints() {
        TechTreeData data = TechTreeData.getOrCreate(player);
        return data.getResearchPoints();
    }
}
