/*
 * Registers three screen handler types under "corrosylva" ids in static fields, each built from a
 * factory taking a sync id and an inventory. Registration runs when the class is initialized, not
 * inside registerScreenHandlers.
 */
package nortero.corrosylva.screen;

import nortero.corrosylva.Corrosylva;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3917;
import net.minecraft.class_7923;

public class ModScreenHandlerTypes {
        /**
         * The tunneler factory passes null as its third constructor argument.
         */
        public static final class_3917<TunnelerScreenHandler> TUNNELER_SCREEN_HANDLER = class_2378.method_10230(
                        class_7923.field_41187,
                        class_2960.method_60655("corrosylva", "tunneler"),
                        new class_3917<>((syncId, inventory) -> new TunnelerScreenHandler(syncId, inventory,
                                        null), null));

        public static final class_3917<InfoBookScreenHandler> INFO_BOOK_SCREEN_HANDLER = class_2378.method_10230(
                        class_7923.field_41187,
                        class_2960.method_60655("corrosylva", "info_book"),
                        new class_3917<>((syncId, inventory) -> new InfoBookScreenHandler(syncId, inventory),
                                        null));

        /**
         * Its factory builds InnovationCodexScreenHandler from just the sync id and inventory.
         */
        public static final class_3917<InnovationCodexScreenHandler> INNOVATION_CODEX_SCREEN_HANDLER = class_2378
                        .method_10230(
                                        class_7923.field_41187,
                                        class_2960.method_60655("corrosylva", "innovation_codex"),
                                        new class_3917<>(
                                                        (syncId, inventory) -> new InnovationCodexScreenHandler(syncId,
                                                                        inventory),
                                                        null));

        /**
         * Only logs; calling this static method is what triggers the class's static initializers
         * and so the three registrations above.
         */
        public static void registerScreenHandlers() {
                Corrosylva.LOGGER.info("Registering Screen Handlers for corrosylva");
        }
}
