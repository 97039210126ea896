/*
 * Using the item with field_9236 false opens a screen whose handler is an InfoBookScreenHandler
 * titled "Item Info Book". Both sides return method_29237, with the swing flag taken from
 * world.method_8608(). getOpenPredicateProvider gives a class_6395 that reports 1.0 while a
 * class_1657's open field_7512 is an InfoBookScreenHandler, and 0.0 otherwise.
 */
package nortero.corrosylva.item.custom;

import nortero.corrosylva.screen.InfoBookScreenHandler;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3908;
import net.minecraft.class_6395;
import net.minecraft.class_747;

public class InfoBookItem extends class_1792 {
    
    public InfoBookItem(class_1792.class_1793 settings) {
        super(settings);
    }
    
    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        if (!world.field_9236) {
            user.method_17355(createScreenHandlerFactory(user));
        }
        return class_1271.method_29237(user.method_5998(hand), world.method_8608());
    }
    
    private class_3908 createScreenHandlerFactory(class_1657 user) {
        // The handler receives only the sync id and inventory; the title is fixed.
        return new class_747(
            (syncId, playerInventory, playerEntity) -> new InfoBookScreenHandler(syncId, playerInventory),
            class_2561.method_43470("Item Info Book")
        );
    }
    
    public static class_6395 getOpenPredicateProvider() {
        return (stack, world, entity, seed) -> {
            // A null or non-class_1657 entity fails the instanceof test and gets 0.0.
            if (entity instanceof class_1657 player) {
                return player.field_7512 instanceof InfoBookScreenHandler ? 1.0f : 0.0f;
            }
            return 0.0f;
        };
    }
}
