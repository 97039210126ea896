package nortero.corrosylva.event;

import nortero.corrosylva.item.ModItems;
import nortero.corrosylva.world.CurseState;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_124;
import net.minecraft.class_1542;
import net.minecraft.class_1588;
import net.minecraft.class_1799;
import net.minecraft.class_2398;
import net.minecraft.class_3218;

/**
 * Handles all events related to the curse system.
 */
public class CurseHandler {

    /**
     * Register all curse-related event handlers.
     */
    public static void register() {
        // Handle cursed mob death
        ServerLivingEntityEvents.AFTER_DEATH.register((entity, damageSource) -> {
            // Only hostile mobs count, and only server worlds can hold curse state, so client-side
            // deaths are ignored.
            if (entity instanceof class_1588 hostileEntity) {
                if (entity.method_37908() instanceof class_3218 serverWorld) {

                    // Check if it's a cursed mob by display name
                    if (entity.method_16914() && entity.method_5797() != null) {
                        // A mob counts as cursed when its custom name contains "Cursed",
                        // case-sensitive, so any player-named mob with that word also counts.
                        String name = entity.method_5797().getString();

                        if (name.contains("Cursed")) {
                            // Get curse state
                            CurseState curseState = CurseState.getOrCreate(serverWorld);

                            // Kills made while no curse is active give neither progress nor
                            // essence.
                            if (curseState.isCurseActive()) {
                                curseState.addMobKill(serverWorld);

                                // Drop essence items
                                dropCursedEssence(hostileEntity, serverWorld);
                            }
                        }
                    }
                }
            }
        });

        // Handle world tick for the curse state
        ServerTickEvents.END_WORLD_TICK.register(world -> {
            // This check always holds for the world passed by END_WORLD_TICK; the curse state then
            // ticks once per dimension per server tick.
            if (world instanceof class_3218 serverWorld) {
                CurseState curseState = CurseState.getOrCreate(serverWorld);
                curseState.tick(serverWorld);
            }
        });

        // Handle player join
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            var player = handler.method_32311();
            var world = player.method_51469();
            // The curse state is looked up in the world the player is in at join or leave, so a
            // player changing dimensions meets a different world's state.
            CurseState curseState = CurseState.getOrCreate(world);
            curseState.onPlayerJoin(player);
        });

        // Handle player leave
        ServerPlayConnectionEvents.DISCONNECT.register((handler, server) -> {
            var player = handler.method_32311();
            var world = player.method_51469();
            CurseState curseState = CurseState.getOrCreate(world);
            curseState.onPlayerLeave(player);
        });
    }

    /**
     * Drops cursed essence from a killed cursed mob.
     */
    private static void dropCursedEssence(class_1588 mob, class_3218 world) {
        // Always drop 1 item, chance for 1-2 more
        int dropCount = 1;
        // Roll order matters: with 15% odds a bonus of 1 or 2 is added, so the total is 1, 2 or 3
        // items.
        if (world.method_8409().method_43057() < 0.15f) {
            dropCount += 1 + world.method_8409().method_43048(2); // 15% chance for bonus drops
        }

        // Create glowing team for essence if it doesn't exist
        var scoreboard = world.method_14170();
        String teamName = "cursedEssenceGlow";
        // The team lives on the world scoreboard and is made only once; later drops reuse it,
        // keeping its red colour.
        var team = scoreboard.method_1153(teamName);
        if (team == null) {
            team = scoreboard.method_1171(teamName);
            team.method_1141(class_124.field_1061);
            team.method_1143(false);
        }

        for (int i = 0; i < dropCount; i++) {
            class_1799 essence = new class_1799(ModItems.DEEPSTONE_ALLOY);
            class_1542 itemEntity = new class_1542(
                    world,
                    mob.method_23317(),
                    mob.method_23318() + 0.5,
                    mob.method_23321(),
                    essence);

            // Add slight spread for multiple items
            double velocityX = (world.method_8409().method_43058() - 0.5) * 0.3;
            // Upward speed is always between 0.1 and 0.3, so items pop up; sideways speed lies in
            // -0.15 to 0.15.
            double velocityY = world.method_8409().method_43058() * 0.2 + 0.1;
            double velocityZ = (world.method_8409().method_43058() - 0.5) * 0.3;

            itemEntity.method_18800(velocityX, velocityY, velocityZ);

            // Spawn the item entity in the world
            world.method_8649(itemEntity);

            // Add to glowing team
            scoreboard.method_1172(itemEntity.method_5845(), team);
            // Team membership is keyed by the entity's UUID string; the glow outline takes that
            // team colour.
            itemEntity.method_5834(true);
        }

        // Spawn particles at death location
        world.method_14199(
                class_2398.field_11207,
                mob.method_23317(),
                mob.method_23318() + 1.0,
                mob.method_23321(),
                8, // particle count
                0.5, // spread
                0.5,
                0.5,
                0.05 // speed
        );
    }
}
