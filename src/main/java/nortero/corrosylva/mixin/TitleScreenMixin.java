/*
 * Rearranges the title screen after its init has run, recognising each widget by the lowercase
 * text of its label. The main buttons are stacked in a 150-wide right-hand column, and two 20-wide
 * buttons go to the bottom left. Widgets whose label contains none of the matched words keep their
 * vanilla position.
 */
package nortero.corrosylva.mixin;

import net.minecraft.class_2561;
import net.minecraft.class_339;
import net.minecraft.class_364;
import net.minecraft.class_437;
import net.minecraft.class_442;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_442.class)
public abstract class TitleScreenMixin extends class_437 {
    
    /**
     * Exists only because class_437 has no no-argument constructor, so the mixin class must pass a
     * title to super.
     */
    protected TitleScreenMixin(class_2561 title) {
        super(title);
    }

    @Inject(method = "init", at = @At("TAIL"))
    private void modifyButtonPositions(CallbackInfo ci) {
        // When field_22787 is null, the method returns and the vanilla layout is left as it is.
        if (this.field_22787 == null) return;
        
        int buttonWidth = 150;
        
        // Posiciones para lado derecho
        int rightX = this.field_22789 - buttonWidth - 10;
        
        // Posiciones para lado izquierdo
        int leftX = 10;
        
        // Posición Y desde abajo (más abajo en pantalla)
        int bottomY = this.field_22790 - 30;
        // Example on a 427 by 240 screen: rightX = 427 - 150 - 10 = 267 and bottomY = 210. That
        // places singleplayer at y 110, multiplayer at 135, realms at 160, options at 185 and quit
        // at 210.
        int spacing = 25;
        
        // Buscar y reposicionar botones
        for (class_364 element : this.method_25396()) {
            if (element instanceof class_339 widget) {
                class_2561 message = widget.method_25369();
                // Matching is done on the displayed text, so the branch order settles overlaps: a
                // label containing both "options" and "accessibility" is caught by the options
                // branch first.
                String buttonText = message.getString().toLowerCase();
                
                // Botones del lado derecho (orden inverso desde abajo)
                if (buttonText.contains("singleplayer")) {
                    widget.method_48229(rightX, bottomY - (spacing * 4));
                    widget.method_25358(buttonWidth);
                } else if (buttonText.contains("multiplayer")) {
                    widget.method_48229(rightX, bottomY - (spacing * 3));
                    widget.method_25358(buttonWidth);
                } else if (buttonText.contains("realms")) {
                    widget.method_48229(rightX, bottomY - (spacing * 2));
                    widget.method_25358(buttonWidth);
                } else if (buttonText.contains("options")) {
                    widget.method_48229(rightX, bottomY - spacing);
                    widget.method_25358(buttonWidth);
                } else if (buttonText.contains("quit")) {
                    widget.method_48229(rightX, bottomY);
                    widget.method_25358(buttonWidth);
                }
                // Botones del lado izquierdo
                else if (buttonText.contains("accessibility")) {
                    widget.method_48229(leftX, bottomY - spacing);
                    // The left buttons sit at x 10, with accessibility one spacing above language,
                    // so on a screen 240 high they land at y 185 and 210.
                    widget.method_25358(20);
                } else if (buttonText.contains("language")) {
                    widget.method_48229(leftX, bottomY);
                    widget.method_25358(20);
                }
            }
        }
    }
}
