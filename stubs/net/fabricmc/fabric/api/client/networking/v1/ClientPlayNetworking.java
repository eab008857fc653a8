package net.fabricmc.fabric.api.client.networking.v1;

import io.netty.buffer.ByteBuf;
import java.util.HashMap;
import java.util.Map;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_1657;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_8710;

// Stand-in for Fabric API's client networking: decodes what reaches the client and hands it to the
// receiver registered for its type.
public final class ClientPlayNetworking {
    public record Context(class_310 client, class_1657 player) {
    }

    @FunctionalInterface
    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    private static final Map<class_2960, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

    public static <T extends class_8710> void registerGlobalReceiver(class_8710.class_9154<T> type,
            PlayPayloadHandler<T> handler) {
        // A second handler for an id replaces the first here; Fabric API keeps the first and
        // returns false.
        RECEIVERS.put(type.id(), handler);
    }

    @SuppressWarnings("unchecked")
    public static void receive(class_310 client, class_8710.class_9154<?> type, ByteBuf buf) {
        class_8710 payload = PayloadTypeRegistry.playS2C().codec(type).decode(buf);
        System.out.println("client received: " + payload);
        PlayPayloadHandler<class_8710> handler = (PlayPayloadHandler<class_8710>) RECEIVERS.get(type.id());
        if (handler != null) handler.receive(payload, new Context(client, client.player));
    }
}
