// Stand-in for Fabric API's ServerTickEvents.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1937;
import net.minecraft.class_3218;
import net.minecraft.server.MinecraftServer;

public final class ServerTickEvents {
    public static final Event<StartTick> START_SERVER_TICK = EventFactory.createArrayBacked(StartTick.class, ls -> s -> { for (StartTick l : ls) l.onStartTick(s); });
    public static final Event<EndTick> END_SERVER_TICK = EventFactory.createArrayBacked(EndTick.class, ls -> s -> { for (EndTick l : ls) l.onEndTick(s); });
    public static final Event<StartWorldTick> START_WORLD_TICK = EventFactory.createArrayBacked(StartWorldTick.class, ls -> w -> { for (StartWorldTick l : ls) l.onStartTick(w); });
    public static final EndWorldTickEvent END_WORLD_TICK = new EndWorldTickEvent();

    private ServerTickEvents() {
    }

    @FunctionalInterface
    public interface StartTick {
        void onStartTick(MinecraftServer server);
    }

    @FunctionalInterface
    public interface EndTick {
        void onEndTick(MinecraftServer server);
    }

    @FunctionalInterface
    public interface StartWorldTick {
        void onStartTick(class_3218 world);
    }

    @FunctionalInterface
    public interface EndWorldTick {
        void onEndTick(class_3218 world);
    }

    /**
     * Java 17 rejects `world instanceof class_3218 w` on a class_3218 parameter (Java 21 allows it), which the mod's
     * END_WORLD_TICK lambdas do; lambdas therefore resolve to this more specific overload typed with World.
     */
    @FunctionalInterface
    public interface AnyWorldEndTick extends EndWorldTick {
        void onEndWorldTick(class_1937 world);

        @Override
        default void onEndTick(class_3218 world) {
            onEndWorldTick(world);
        }
    }

    public static final class EndWorldTickEvent extends Event<EndWorldTick> {
        private final Event<EndWorldTick> backing = EventFactory.createArrayBacked(EndWorldTick.class, ls -> w -> { for (EndWorldTick l : ls) l.onEndTick(w); });

        private EndWorldTickEvent() {
            invoker = w -> backing.invoker().onEndTick(w);
        }

        @Override
        public void register(EndWorldTick listener) {
            backing.register(listener);
        }

        /**
         * This overload does not exist in Fabric API; it feeds the same backing event, so its
         * listeners run in one list with the others, in registration order.
         */
        public void register(AnyWorldEndTick listener) {
            backing.register(listener);
        }
    }
}
