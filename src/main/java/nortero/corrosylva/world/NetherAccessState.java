package nortero.corrosylva.world;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_18;
import net.minecraft.class_2487;
import net.minecraft.class_26;
import net.minecraft.class_7225;
import net.minecraft.server.MinecraftServer;

/**
 * Server-wide record of the players who have used a Nether Key. It is kept in the overworld's
 * state manager, so one set of players applies in every dimension.
 */
public class NetherAccessState extends class_18 {
    /**
     * Holds each player at most once, so granting access twice changes nothing and is not saved
     * again.
     */
    private final Set<UUID> playersWithAccess = new HashSet<>();

    public static NetherAccessState getOrCreate(MinecraftServer server) {
        class_26 manager = server.method_30002().method_17983();
        return manager.method_17924(
                new class_18.class_8645<>(
                        NetherAccessState::new,
                        NetherAccessState::fromNbt,
                        null
                ),
                "nether_access_state"
        );
    }

    /**
     * Each player with access is one key of the "players" compound, named by the UUID string.
     */
    public static NetherAccessState fromNbt(class_2487 nbt, class_7225.class_7874 registryLookup) {
        NetherAccessState state = new NetherAccessState();
        class_2487 players = nbt.method_10562("players");
        for (String key : players.method_10541()) {
            // UUID.fromString throws IllegalArgumentException on a key that is not a UUID string,
            // and then the whole state fails to load.
            state.playersWithAccess.add(UUID.fromString(key));
        }
        return state;
    }

    @Override
    public class_2487 method_75(class_2487 nbt, class_7225.class_7874 registryLookup) {
        class_2487 players = new class_2487();
        for (UUID uuid : playersWithAccess) {
            // The value true only fills the entry; fromNbt reads back just the key names.
            players.method_10556(uuid.toString(), true);
        }
        nbt.method_10566("players", players);
        return nbt;
    }

    public boolean hasNetherAccess(UUID playerUuid) {
        return playersWithAccess.contains(playerUuid);
    }

    public void grantNetherAccess(UUID playerUuid) {
        // Marked dirty only when the set changes.
        if (playersWithAccess.add(playerUuid)) {
            method_80();
        }
    }
}
