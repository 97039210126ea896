// Stand-in for Minecraft's TitleScreen (class_442) with the vanilla button layout.
package net.minecraft;

public class class_442 extends class_437 {
    public class_442() {
        super(class_2561.method_43471("narrator.screen.title"));
    }

    private void button(String label, int x, int y, int width) {
        method_37063(new class_339(x, y, width, 20, class_2561.method_43470(label)) { });
    }

    @Override
    protected void method_25426() {
        int top = field_22790 / 4 + 48;
        int mid = field_22789 / 2;
        button("Singleplayer", mid - 100, top, 200);
        button("Multiplayer", mid - 100, top + 24, 200);
        button("Minecraft Realms", mid - 100, top + 48, 200);
        button("Language", mid - 124, top + 84, 20);
        button("Options...", mid - 100, top + 84, 98);
        button("Quit Game", mid + 2, top + 84, 98);
        button("Accessibility", mid + 104, top + 84, 20);
    }
}
