package net.minecraft;

import io.netty.buffer.ByteBuf;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;

// Stand-in for Minecraft's server-side player, with its connection once it has joined.
public class class_3222 extends class_1657 {
    // Stand-in for a player's play connection on the server; this client's own player's one leads to it.
    public static class Connection {
        public final class_3222 field_14140;
        public final class_310 client;

        public Connection(class_3222 player, class_310 client) {
            this.field_14140 = player;
            this.client = client;
        }

        public void send(class_8710 payload, ByteBuf buf) {
            if (client != null) {
                ClientPlayNetworking.receive(client, payload.method_56479(), buf);
            } else {
                System.out.println("sent to #" + field_14140.method_5628() + ": " + payload);
            }
        }
    }

    /** Null until the player joins. */
    public Connection field_13987;

    public class_3222(World world, int id) {
        super(world, id);
    }
}
