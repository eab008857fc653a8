package net.fabricmc.fabric.api.networking.v1;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import net.minecraft.class_3222;
import net.minecraft.class_8710;

// Stand-in for Fabric API's server networking: encodes a payload with its registered codec and
// sends it down the player's connection.
public final class ServerPlayNetworking {
    public static void send(class_3222 player, class_8710 payload) {
        ByteBuf buf = Unpooled.buffer();
        PayloadTypeRegistry.playS2C().codec(payload.method_56479()).encode(buf, payload);
        player.field_13987.send(payload, buf);
    }
}
