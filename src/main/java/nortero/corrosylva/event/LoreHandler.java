package nortero.corrosylva.event;

import nortero.corrosylva.item.ModItems;

import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_124;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_3468;
import net.minecraft.class_5903;
import net.minecraft.class_5904;
import net.minecraft.class_5905;

/**
 * Handles chapter title screens and first-time player welcome book.
 */
public class LoreHandler {
    
    /**
     * Register all event handlers.
     */
    public static void register() {
        // Give welcome book to first-time players on join
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            // The book is given and the title shown only while the first-join check holds.
            class_3222 player = handler.method_32311();
            
            // Check if player is joining for the first time
            if (isFirstTimePlayer(player)) {
                // Show Chapter 1 title screen
                showChapterTitle(player);
                
                // Give welcome book
                giveWelcomeBook(player);
                
                // Mark player as having joined
                markPlayerAsJoined(player);
            }
        });
    }
    
    /**
     * Checks if this is the player's first time joining the server.
     */
    private static boolean isFirstTimePlayer(class_3222 player) {
        // Use statistics to check if player has joined before
        return player.method_14248().method_15025(class_3468.field_15419.method_14956(class_3468.field_15389)) == 0;
    }
    
    /**
     * Marks a player as having joined the server.
     */
    private static void markPlayerAsJoined(class_3222 player) {
        // The leave-game stat is automatically set when they leave
        // So no additional marking needed - the check above will work correctly
    }
    
    /**
     * Chapter 1 title screen; currently shows nothing.
     */
    private static void showChapterTitle(class_3222 player) {
    }
    
    /**
     * Shows Chapter 2 title screen.
     * Call this method manually when chapter 2 unlocks.
     */
    public static void showChapter2Title(class_3222 player) {
        // Title and subtitle packets set text only; the times packet below controls how long they
        // show.
        class_2561 title = class_2561.method_43470("Chapter 2: ").method_27692(class_124.field_1068)
                .method_10852(class_2561.method_43470("Ash Giant").method_27692(class_124.field_1065));
        
        class_2561 subtitle = class_2561.method_43470("Craft the Basalt Heart and locate the Basalt Forge")
                .method_27692(class_124.field_1080);
        
        player.field_13987.method_14364(
                new class_5904(title)
        );
        
        player.field_13987.method_14364(
                new class_5903(subtitle)
        );
        
        // Timings in ticks: 40 fade-in, 260 stay, 40 fade-out, about 17 seconds in all.
        player.field_13987.method_14364(
                new class_5905(40, 260, 40)
        );
        
        // Send thanks message
        player.method_7353(
                class_2561.method_43470("Thanks for playing Mystborn Horizons!").method_27695(class_124.field_1065, class_124.field_1056)
                        .method_10852(class_2561.method_43470("The Mod Currently Ends Here...").method_27695(class_124.field_1068, class_124.field_1056)),
                false
        );
    }
    
    /**
     * Gives the welcome book and innovation codex to the player.
     */
    private static void giveWelcomeBook(class_3222 player) {
        class_1799 welcomeBook = new class_1799(ModItems.INFO_BOOK);
        class_1799 innovationCodex = new class_1799(ModItems.INNOVATION_CODEX);
        
        // A free main-inventory slot is needed for insertion; otherwise the item is dropped at the
        // player's feet.
        if (player.method_31548().method_7376() != -1) {
            // Insert only when an empty slot is available
            player.method_31548().method_7394(welcomeBook);
        } else {
            // The false flag drops it without marking the player as thrower, so it can be picked
            // up as normal.
            player.method_7328(welcomeBook, false);
        }
        
        // Give the innovation codex in a separate call
        if (player.method_31548().method_7376() != -1) {
            // The free slot is checked again because the book may have used the last one.
            player.method_31548().method_7394(innovationCodex);
        } else {
            player.method_7328(innovationCodex, false);
        }
    }
}
