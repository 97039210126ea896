// Stand-in for Minecraft's PacketCodecs (class_9135).
package net.minecraft;

/**
 * Works on class_2540, where Minecraft's codec takes any ByteBuf.
 */
public interface class_9135 {
    class_9139<class_2540, Boolean> field_48547 = new class_9139<>() {
        public Boolean decode(class_2540 buf) {
            return buf.readBoolean();
        }

        public void encode(class_2540 buf, Boolean value) {
            buf.method_52964(value);
        }
    };
}
