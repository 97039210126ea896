/*
 * Same pattern as InfoBookItem: using it with field_9236 false opens a screen backed by an
 * InnovationCodexScreenHandler titled "Innovation Codex". The method_29237 result is returned on
 * both sides.
 */
package nortero.corrosylva.item.custom;

import nortero.corrosylva.screen.InnovationCodexScreenHandler;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3908;
import net.minecraft.class_747;

public class InnovationCodexItem extends class_1792 {
    
    public InnovationCodexItem(class_1792.class_1793 settings) {
        super(settings);
    }
    
    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        if (!world.field_9236) {
            // The screen is opened only on the side where field_9236 is false; the other side
            // simply returns the result.
            user.method_17355(createScreenHandlerFactory(user));
        }
        return class_1271.method_29237(user.method_5998(hand), world.method_8608());
    }
    
    private class_3908 createScreenHandlerFactory(class_1657 user) {
        // The lambda builds a fresh handler from the sync id and player inventory each time the
        // screen opens.
        return new class_747(
            (syncId, playerInventory, playerEntity) -> new InnovationCodexScreenHandler(syncId, playerInventory),
            class_2561.method_43470("Innovation Codex")
        );
    }
}
