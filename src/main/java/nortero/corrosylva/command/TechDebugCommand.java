/*
 * Registers a techdebug command that shows or edits the calling player's TechTreeData. check has
 * no requirement, because the root literal has none, and lists research points and each unlocked
 * tech. addrp and reset each carry their own method_9259(2) requirement. Both edits replace the
 * TechTreeData.ATTACHMENT value with setAttached and then call TechNetworkHandler.syncToClient.
 * Every subcommand needs a player source and returns 0 otherwise.
 */
package nortero.corrosylva.command;

import nortero.corrosylva.network.TechNetworkHandler;
import nortero.corrosylva.screen.techtree.TechTreeData;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_7157;

/**
 * Debug command for tech tree system
 * Usage: /techdebug check - Shows player's tech tree data
 */
public class TechDebugCommand {

    public static void register() {
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) ->
            registerCommands(dispatcher, registryAccess));
    }

    private static void registerCommands(CommandDispatcher<class_2168> dispatcher,
                                         class_7157 registryAccess) {

        dispatcher.register(class_2170.method_9247("techdebug")
            .then(class_2170.method_9247("check")
                .executes(context -> {
                    class_3222 player = context.getSource().method_44023();
                    if (player == null) {
                        context.getSource().method_9213(class_2561.method_43470("Must be a player"));
                        return 0;
                    }

                    // getOrCreate takes the player rather than a world, so the data read here
                    // belongs to the caller alone, unlike the world-wide quest and storm states.
                    TechTreeData data = TechTreeData.getOrCreate(player);

                    context.getSource().method_9226(() ->
                        class_2561.method_43470("=== Tech Tree Debug ==="), false);
                    context.getSource().method_9226(() ->
                        class_2561.method_43470("Player: " + player.method_5477().getString()), false);
                    context.getSource().method_9226(() ->
                        class_2561.method_43470("UUID: " + player.method_5667()), false);
                    context.getSource().method_9226(() ->
                        class_2561.method_43470("Research Points: " + data.getResearchPoints()), false);
                    context.getSource().method_9226(() ->
                        class_2561.method_43470("Techs Unlocked: " + data.getUnlockedTechs().size()), false);

                    // The heading and list are printed only when at least one tech is unlocked;
                    // with none, the count line reading 0 is the last output.
                    if (!data.getUnlockedTechs().isEmpty()) {
                        context.getSource().method_9226(() ->
                            class_2561.method_43470("Unlocked:"), false);
                        // Each tech is sent as its own line, and the enhanced-for variable is
                        // effectively final per iteration, so each lambda captures its own tech.
                        for (class_2960 tech : data.getUnlockedTechs()) {
                            context.getSource().method_9226(() ->
                                class_2561.method_43470("  - " + tech), false);
                        }
                    }

                    return 1;
                }))
            .then(class_2170.method_9247("addrp")
                .requires(source -> source.method_9259(2)) // Requires OP level 2
                .then(class_2170.method_9244("amount", IntegerArgumentType.integer())
                    .executes(context -> {
                        class_3222 player = context.getSource().method_44023();
                        if (player == null) {
                            context.getSource().method_9213(class_2561.method_43470("Must be a player"));
                            return 0;
                        }

                        int amount = IntegerArgumentType.getInteger(context, "amount");
                        TechTreeData oldData = TechTreeData.getOrCreate(player);
                        // The returned TechTreeData, not oldData, is what setAttached stores and
                        // what the reply reads its total from, so the reported total matches the
                        // attached value.
                        TechTreeData newData = oldData.withAdditionalResearchPoints(amount);
                        player.setAttached(TechTreeData.ATTACHMENT, newData);
                        // Called only after setAttached, at which point the player already holds
                        // the new data.
                        TechNetworkHandler.syncToClient(player);

                        context.getSource().method_9226(() ->
                            class_2561.method_43470("Added " + amount + " RP. Total: " + newData.getResearchPoints()), false);

                        return 1;
                    })))
            .then(class_2170.method_9247("reset")
                .requires(source -> source.method_9259(2)) // Requires OP level 2
                .executes(context -> {
                    class_3222 player = context.getSource().method_44023();
                    if (player == null) {
                        context.getSource().method_9213(class_2561.method_43470("Must be a player"));
                        return 0;
                    }

                    // Synced like addrp, so the client drops the old points and unlocks.
                    player.setAttached(TechTreeData.ATTACHMENT, new TechTreeData());
                    TechNetworkHandler.syncToClient(player);
                    context.getSource().method_9226(() ->
                        class_2561.method_43470("Reset tech tree data!"), false);

                    return 1;
                }))
        );
    }
}
