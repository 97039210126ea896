// Stand-in for Minecraft's ClientPlayerEntity (class_746): the local player; its messages go to the console.
package net.minecraft;

import com.mojang.authlib.GameProfile;
import java.util.function.Consumer;

public class class_746 extends class_742 {
    public static Consumer<String> OUTPUT = System.out::println;

    public class_746(class_638 world, GameProfile profile) {
        super(world, profile);
    }

    @Override
    public void method_7353(class_2561 message, boolean overlay) {
        OUTPUT.accept((overlay ? "[actionbar] " : "[chat] ") + message.getString());
    }
}
