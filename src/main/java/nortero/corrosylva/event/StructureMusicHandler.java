/*
 * Plays a custom track to players inside one fixed box in the overworld and manages the music
 * around it. A server-tick counter runs a check every 20 ticks for every online player. Each check
 * compares the player's current position with the stored in-box flag. On entry, it stops that
 * category's sounds, schedules the track and grants an advancement. On exit, it stops the track.
 * While the player stays inside, it periodically sends stop requests for the vanilla music events.
 * All state lives in static maps keyed by player UUID.
 */
package nortero.corrosylva.event;

import nortero.corrosylva.Corrosylva;
import nortero.corrosylva.sound.ModSounds;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_167;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2767;
import net.minecraft.class_2770;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3419;
import net.minecraft.class_6880;
import net.minecraft.class_8779;

public class StructureMusicHandler {
    /**
     * Keyed by player UUID; a player's entry is removed on disconnect, so rejoining inside the box
     * counts as an entry.
     */
    private static final Map<UUID, Boolean> playerInStructure = new HashMap<>();
    /**
     * Counts checks, not ticks, since entry or since the last stop burst; an entry exists only
     * while the player is inside.
     */
    private static final Map<UUID, Integer> musicStopTicker = new HashMap<>();
    private static final int CHECK_INTERVAL = 20;
    private static final int MUSIC_STOP_INTERVAL = 100;
    /**
     * One counter for the whole server, so all players are checked on the same tick, once every 20
     * ticks.
     */
    private static int tickCounter = 0;

    /**
     * The bounds span 88 by 20 by 30 blocks. The containment test treats the maximum faces as
     * exclusive, so a block at x 888, y 90 or z -570 is outside.
     */
    private static final class_2338 STRUCTURE_MIN = new class_2338(800, 70, -600);
    private static final class_2338 STRUCTURE_MAX = new class_2338(888, 90, -570);
    /**
     * The midpoint of the bounds: (800+888)/2 = 844, (70+90)/2 = 80, (-600-570)/2 = -585.
     */
    private static final class_2338 STRUCTURE_CENTER = new class_2338(844, 80, -585);

    private static final class_238 STRUCTURE_BOUNDS = new class_238(
            STRUCTURE_MIN.method_10263(), STRUCTURE_MIN.method_10264(), STRUCTURE_MIN.method_10260(),
            STRUCTURE_MAX.method_10263(), STRUCTURE_MAX.method_10264(), STRUCTURE_MAX.method_10260()
    );

    public static void register() {
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            // Counts server ticks regardless of how many players are online, and resets to 0 when
            // it reaches 20.
            tickCounter++;

            if (tickCounter >= CHECK_INTERVAL) {
                tickCounter = 0;

                for (class_3222 player : server.method_3760().method_14571()) {
                    checkPlayerInStructure(player);
                }
            }
        });
        ServerPlayConnectionEvents.DISCONNECT.register((handler, server) -> playerInStructure.remove(handler.field_14140.method_5667()));
    }

    private static void checkPlayerInStructure(class_3222 player) {
        class_3218 world = player.method_51469();
        class_2338 playerPos = player.method_24515();

        // Tests the block position's integer corner, not the exact entity position, in the
        // overworld only.
        boolean isInStructure = world.method_27983() == class_1937.field_25179 && STRUCTURE_BOUNDS.method_1008(
                playerPos.method_10263(), playerPos.method_10264(), playerPos.method_10260()
        );

        UUID playerId = player.method_5667();
        // A player not yet seen, or seen again after rejoining, defaults to outside, so the first
        // check inside the box takes the entry branch.
        Boolean wasInStructure = playerInStructure.getOrDefault(playerId, false);

        if (isInStructure && !wasInStructure) {
            // Вход в структуру
            Corrosylva.LOGGER.info("Player " + player.method_5477().getString() + " entered archive at " + playerPos);

            // A stop request with no sound id stops every sound in that category on the client,
            // clearing any music that is playing before the track starts.
            player.field_13987.method_14364(new class_2770(null, class_3419.field_15253));

            // Queued on the server thread 500 ms later, without blocking that thread meanwhile.
            CompletableFuture.delayedExecutor(500, TimeUnit.MILLISECONDS, world.method_8503()).execute(() -> {
                // Sent to this player alone, played at the structure centre at volume 4, which the
                // vanilla sound range scales to about 64 blocks, so the whole box can hear it.
                player.field_13987.method_14364(new class_2767(class_6880.method_40223(ModSounds.BUNKER), class_3419.field_15253,
                        STRUCTURE_CENTER.method_10263() + 0.5, STRUCTURE_CENTER.method_10264() + 0.5, STRUCTURE_CENTER.method_10260() + 0.5,
                        4.0F, 1.0F, world.method_8409().method_43055()));
            });

            // Called on every entry, but it awards criteria only when the advancement is not yet
            // done.
            grantArchiveAdvancement(player);
            playerInStructure.put(playerId, true);
            musicStopTicker.put(playerId, 0);
        }
        else if (!isInStructure && wasInStructure) {
            // Stops only the custom track by its id, leaving other sounds in the category alone.
            player.field_13987.method_14364(new class_2770(
                    ModSounds.BUNKER.method_14833(),
                    class_3419.field_15253
            ));
            playerInStructure.put(playerId, false);
            musicStopTicker.remove(playerId);
        }
        else if (isInStructure && wasInStructure) {
            // Each in-box check adds one, so reaching 100 takes 100 checks of 20 ticks each: 2000
            // ticks, about 100 seconds at 20 ticks per second.
            int ticker = musicStopTicker.getOrDefault(playerId, 0);
            ticker++;

            if (ticker >= MUSIC_STOP_INTERVAL) {
                // Sends a stop request for each listed vanilla music event, cutting off background
                // music the client started while the player stayed inside. The custom track is not
                // among them.
                player.field_13987.method_14364(new class_2770(
                        class_2960.method_60656("music.game"),
                        class_3419.field_15253
                ));
                player.field_13987.method_14364(new class_2770(
                        class_2960.method_60656("music.creative"),
                        class_3419.field_15253
                ));
                player.field_13987.method_14364(new class_2770(
                        class_2960.method_60656("music.menu"),
                        class_3419.field_15253
                ));
                player.field_13987.method_14364(new class_2770(
                        class_2960.method_60656("music.credits"),
                        class_3419.field_15253
                ));
                player.field_13987.method_14364(new class_2770(
                        class_2960.method_60656("music.dragon"),
                        class_3419.field_15253
                ));
                player.field_13987.method_14364(new class_2770(
                        class_2960.method_60656("music.end"),
                        class_3419.field_15253
                ));
                player.field_13987.method_14364(new class_2770(
                        class_2960.method_60656("music.nether.basalt_deltas"),
                        class_3419.field_15253
                ));
                player.field_13987.method_14364(new class_2770(
                        class_2960.method_60656("music.nether.nether_wastes"),
                        class_3419.field_15253
                ));
                player.field_13987.method_14364(new class_2770(
                        class_2960.method_60656("music.nether.soul_sand_valley"),
                        class_3419.field_15253
                ));
                player.field_13987.method_14364(new class_2770(
                        class_2960.method_60656("music.nether.crimson_forest"),
                        class_3419.field_15253
                ));
                player.field_13987.method_14364(new class_2770(
                        class_2960.method_60656("music.nether.warped_forest"),
                        class_3419.field_15253
                ));

                ticker = 0;
            }
            musicStopTicker.put(playerId, ticker);
        }
    }

    private static void grantArchiveAdvancement(class_3222 player) {
        try {
            // The id is in the minecraft namespace, so the lookup succeeds only if the advancement
            // is loaded under that namespace.
            class_2960 advancementId = class_2960.method_60655("minecraft", "corrosylva/entered_corroded_archive");
            class_8779 advancement = player.method_5682().method_3851()
                    .method_12896(advancementId);

            if (advancement != null) {
                class_167 progress = player.method_14236()
                        .method_12882(advancement);

                // Only criteria not yet obtained are iterated, and each remaining one is awarded
                // in turn.
                if (!progress.method_740()) {
                    for (String criterion : progress.method_731()) {
                        player.method_14236().method_12878(advancement, criterion);
                    }
                }
            } else {
                Corrosylva.LOGGER.warn("Archive advancement not found");
            }
        } catch (Exception e) {
            // Any failure is logged and swallowed, so the caller still records the player as
            // inside.
            Corrosylva.LOGGER.error("Failed to grant archive advancement: " + e.getMessage());
            e.printStackTrace();
        }
    }
}
