/*
 * Registers an operator-gated questdebug command tree with three subcommands. check reads the
 * calling player's chapter and objective name from QuestProgressionState, structures reports one
 * flag from FixedLocationStructurePlacer.StructurePlacementState, and setchapter writes a chapter
 * number back into QuestProgressionState. Every handler gets its state through getOrCreate on the
 * world from method_9225, so a world with no stored state gets one created instead of failing.
 * Nothing reaches the dispatcher until register() has run and the Fabric callback fires.
 */
package nortero.corrosylva.command;

import nortero.corrosylva.world.FixedLocationStructurePlacer;
import nortero.corrosylva.world.QuestProgressionState;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_7157;

/**
 * Debug commands for quest and structure placement system
 */
public class QuestDebugCommand {

    public static void register() {
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) ->
            registerCommands(dispatcher, registryAccess));
    }

    private static void registerCommands(CommandDispatcher<class_2168> dispatcher,
                                        class_7157 registryAccess) {

        // The method_9259(2) check sits on the root literal, and Brigadier applies a node's
        // requirement to every node beneath it, so all three subcommands share it.
        dispatcher.register(class_2170.method_9247("questdebug")
            .requires(source -> source.method_9259(2)) // Requires OP level 2
            .then(class_2170.method_9247("check")
                .executes(context -> {
                    class_3222 player = context.getSource().method_44023();
                    // A source for which method_44023 gives null gets the text back through
                    // method_9213, and the handler returns 0, which Brigadier counts as no
                    // success; the chapter lookup is keyed by player.
                    if (player == null) {
                        context.getSource().method_9213(class_2561.method_43470("Must be a player"));
                        return 0;
                    }

                    class_3218 world = context.getSource().method_9225();
                    QuestProgressionState state = QuestProgressionState.getOrCreate(world);

                    int chapter = state.getPlayerChapter(player);
                    String objective = state.getCurrentObjectiveName(player);

                    context.getSource().method_9226(() ->
                        class_2561.method_43470("Current Chapter: " + chapter), false);
                    context.getSource().method_9226(() ->
                        class_2561.method_43470("Current Objective: " + objective), false);

                    return 1;
                }))
            .then(class_2170.method_9247("structures")
                .executes(context -> {
                    // Unlike check and setchapter, this handler never asks for a player, so it
                    // also runs from a non-player source.
                    class_3218 world = context.getSource().method_9225();
                    FixedLocationStructurePlacer.StructurePlacementState state =
                        FixedLocationStructurePlacer.StructurePlacementState.getOrCreate(world);

                    context.getSource().method_9226(() ->
                        class_2561.method_43470("=== Quest Structures ==="), false);

                    // Chapter 1
                    context.getSource().method_9226(() ->
                        class_2561.method_43470("Chapter 1 (Corroded Archive): " +
                            (state.hasPlacedChapter1() ? "✓ Placed" : "✗ Not Placed")), false);

                    return 1;
                }))
            .then(class_2170.method_9247("setchapter")
                .then(class_2170.method_9244("chapter", IntegerArgumentType.integer(1, 5))
                    .executes(context -> {
                        class_3222 player = context.getSource().method_44023();
                        if (player == null) {
                            context.getSource().method_9213(class_2561.method_43470("Must be a player"));
                            return 0;
                        }

                        // integer(1, 5) makes Brigadier reject out-of-range input while parsing,
                        // so getInteger here only ever yields 1 to 5; "setchapter 6" never reaches
                        // this handler.
                        int chapter = IntegerArgumentType.getInteger(context, "chapter");
                        class_3218 world = context.getSource().method_9225();
                        QuestProgressionState state = QuestProgressionState.getOrCreate(world);

                        state.setPlayerChapter(player, chapter);

                        context.getSource().method_9226(() ->
                            class_2561.method_43470("Set chapter to " + chapter), false);

                        return 1;
                    })))
        );
    }
}
