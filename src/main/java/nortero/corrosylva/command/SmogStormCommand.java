/*
 * Registers an operator-gated smogstorm command with start, stop and status subcommands, all
 * acting on the SmogStormState that getOrCreate returns for the source's world. start and stop
 * check isStormActive first and return 0 when the storm is already in the requested condition. As
 * a result, startStorm is only called on an inactive state and endStorm only on an active one.
 */
package nortero.corrosylva.command;

import nortero.corrosylva.world.SmogStormState;

import com.mojang.brigadier.CommandDispatcher;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_7157;

/**
 * Command to manually control smog storms
 */
public class SmogStormCommand {

    public static void register() {
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) ->
            registerCommands(dispatcher, registryAccess));
    }

    private static void registerCommands(CommandDispatcher<class_2168> dispatcher,
                                         class_7157 registryAccess) {

        dispatcher.register(class_2170.method_9247("smogstorm")
            .requires(source -> source.method_9259(2)) // Requires OP level 2
            .then(class_2170.method_9247("start")
                .executes(context -> {
                    class_3218 world = context.getSource().method_9225();
                    SmogStormState state = SmogStormState.getOrCreate(world);

                    if (state.isStormActive()) {
                        context.getSource().method_9213(
                            class_2561.method_43470("A smog storm is already active!"));
                        return 0;
                    }

                    state.startStorm(world);
                    context.getSource().method_9226(() ->
                        class_2561.method_43470("Smog storm started!"), true);
                    return 1;
                }))
            .then(class_2170.method_9247("stop")
                .executes(context -> {
                    class_3218 world = context.getSource().method_9225();
                    SmogStormState state = SmogStormState.getOrCreate(world);

                    if (!state.isStormActive()) {
                        context.getSource().method_9213(
                            class_2561.method_43470("No smog storm is active!"));
                        return 0;
                    }

                    state.endStorm(world);
                    context.getSource().method_9226(() ->
                        class_2561.method_43470("Smog storm stopped!"), true);
                    return 1;
                }))
            .then(class_2170.method_9247("status")
                .executes(context -> {
                    class_3218 world = context.getSource().method_9225();
                    SmogStormState state = SmogStormState.getOrCreate(world);

                    if (state.isStormActive()) {
                        int remaining = state.getRemainingDuration();
                        // Integer division by 20 truncates: a remaining value of 1210 shows as 60
                        // seconds, and anything below 20 shows as 0 seconds while the storm is
                        // still active. The result is kept in its own effectively final local so
                        // the lambda can capture it.
                        int seconds = remaining / 20;
                        context.getSource().method_9226(() ->
                            class_2561.method_43470("Smog storm is ACTIVE. Remaining: " + seconds + " seconds"), false);
                    } else {
                        context.getSource().method_9226(() ->
                            class_2561.method_43470("No smog storm is currently active."), false);
                    }
                    // status returns 1 in both branches, because finding no storm is a valid
                    // report; only the refused start and stop return 0.
                    return 1;
                }))
        );
    }
}
