// Stand-in for Minecraft's SkinTextures (class_8685).
package net.minecraft;

public record class_8685(class_2960 texture, String textureUrl, class_2960 capeTexture, class_2960 elytraTexture, class_7920 model, boolean secure) {
    public enum class_7920 {
        field_41122("slim"),
        field_41123("default");

        private final String name;

        class_7920(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
