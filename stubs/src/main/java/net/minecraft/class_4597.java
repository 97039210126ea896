// Stand-in for Minecraft's VertexConsumerProvider (class_4597); RECORDING writes each vertex as one draw line.
package net.minecraft;

public interface class_4597 {
    class_4597 RECORDING = Recorder::new;

    class_4588 getBuffer(class_1921 layer);

    /**
     * Unlike Minecraft's buffers, a Recorder renders nothing; color, uv, overlay, light and normal
     * calls only append text to the last line in class_332.RECORDED.
     */
    final class Recorder implements class_4588 {
        private final Object layer;

        public Recorder(Object layer) {
            this.layer = layer;
        }

        private class_4588 add(String part) {
            int last = class_332.RECORDED.size() - 1;
            class_332.RECORDED.set(last, class_332.RECORDED.get(last) + " " + part);
            return this;
        }

        public class_4588 method_22912(float x, float y, float z) {
            class_332.record("vertex " + layer + " pos " + class_332.num(x) + "," + class_332.num(y) + "," + class_332.num(z));
            return this;
        }

        public class_4588 method_1336(int red, int green, int blue, int alpha) {
            return add("color " + red + "," + green + "," + blue + "," + alpha);
        }

        public class_4588 method_22913(float u, float v) {
            return add("uv " + class_332.num(u) + "," + class_332.num(v));
        }

        public class_4588 method_22922(int overlay) {
            return add("overlay " + overlay);
        }

        public class_4588 method_60803(int light) {
            return add("light " + light);
        }

        public class_4588 method_22914(float x, float y, float z) {
            return add("normal " + class_332.num(x) + "," + class_332.num(y) + "," + class_332.num(z));
        }
    }
}
