/*
 * Carries one tech id from client to server as the unlock request.
 */
package nortero.corrosylva.network;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

// Custom payload for requesting a tech unlock from client to server
public record TechUnlockRequestPayload(class_2960 techId) implements class_8710 {

    /**
     * Binds this record to its CODEC when TechNetworkHandler registers it for client-to-server
     * use.
     */
    public static final class_8710.class_9154<TechUnlockRequestPayload> ID =
            new class_8710.class_9154<>(class_2960.method_60655("corrosylva", "tech_unlock_request"));

    /**
     * Encode and decode each handle only the id, so the payload holds nothing else; decode builds
     * a fresh record from the single id read.
     */
    public static final class_9139<class_2540, TechUnlockRequestPayload> CODEC = new class_9139<>() {
        @Override
        public TechUnlockRequestPayload decode(class_2540 buf) {
            return new TechUnlockRequestPayload(buf.method_10810());
        }

        @Override
        public void encode(class_2540 buf, TechUnlockRequestPayload payload) {
            buf.method_10812(payload.techId);
        }
    };

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
