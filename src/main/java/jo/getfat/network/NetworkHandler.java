/*
 * Registers the weight sync payload for server-to-client play traffic and sends a player's weight,
 * keyed by entity id, to every player tracking them and to the player itself. registerPayloads has
 * to run before sendWeightSync so the payload type has a codec.
 */
package jo.getfat.network;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.PlayerLookup;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_3222;

public class NetworkHandler {
    public static void registerPayloads() {
        PayloadTypeRegistry.playS2C().register(WeightSyncPayload.TYPE, WeightSyncPayload.CODEC);
    }

    public static void sendWeightSync(class_3222 player, float weight) {
        // A player without a connection handler gets no update, and neither do its trackers.
        if (player.field_13987 == null)
            return;
        // Send to tracking players AND the player themselves
        WeightSyncPayload payload = new WeightSyncPayload(player.method_5628(), weight);
        for (class_3222 target : PlayerLookup.tracking(player)) {
            ServerPlayNetworking.send(target, payload);
        }
        ServerPlayNetworking.send(player, payload);
    }
}
