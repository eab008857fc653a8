package net.fabricmc.fabric.api.networking.v1;

import io.netty.buffer.ByteBuf;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

// Stand-in for Fabric API's payload type registry: keeps the codec of each server-to-client type.
public final class PayloadTypeRegistry {
    private static final PayloadTypeRegistry PLAY_S2C = new PayloadTypeRegistry();

    private final Map<class_2960, class_9139<ByteBuf, ?>> codecs = new HashMap<>();

    public static PayloadTypeRegistry playS2C() { return PLAY_S2C; }

    public <T extends class_8710> void register(class_8710.class_9154<T> type, class_9139<ByteBuf, T> codec) {
        codecs.put(type.id(), codec);
    }

    /** The codec of a registered type; an unregistered type is an error. */
    @SuppressWarnings("unchecked")
    public class_9139<ByteBuf, class_8710> codec(class_8710.class_9154<?> type) {
        class_9139<ByteBuf, ?> codec = codecs.get(type.id());
        if (codec == null) throw new IllegalArgumentException("Unregistered payload type " + type.id());
        return (class_9139<ByteBuf, class_8710>) codec;
    }
}
