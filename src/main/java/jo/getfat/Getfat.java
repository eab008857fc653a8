/*
 * Wires up the server side of the weight system at mod start, in this order: payload types, then
 * the /weight command, then two events. A joining player with stored weight gets the weight
 * attribute modifiers reapplied and synced through WeightManager. A player who starts tracking
 * another player is sent that player's weight, so the client can widen them.
 */
package jo.getfat;

import jo.getfat.command.WeightCommand;
import jo.getfat.network.NetworkHandler;
import jo.getfat.network.WeightSyncPayload;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.networking.v1.EntityTrackingEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1657;
import net.minecraft.class_3222;

/**
 * Main mod initializer for Getfat
 */
public class Getfat implements ModInitializer {
    public static final String MOD_ID = "getfat";

    @Override
    public void onInitialize() {
        // Register network payloads
        NetworkHandler.registerPayloads();
        
        // Register commands
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            WeightCommand.register(dispatcher);
        });
        
        // Server-only events
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            class_3222 player = handler.field_14140;
            float weight = WeightComponent.get(player).getWeight();
            // Zero weight is skipped because there is no modifier to add.
            if (weight > 0) {
                WeightManager.updatePlayerAttributes(player);
            }
        });
        
        EntityTrackingEvents.START_TRACKING.register((trackedEntity, player) -> {
            if (trackedEntity instanceof class_1657 trackedPlayer) {
                float weight = WeightComponent.get(trackedPlayer).getWeight();
                // Only the tracking player receives this packet. Zero is not sent because each
                // player's component starts at 0.
                if (weight > 0) {
                    ServerPlayNetworking.send(player, new WeightSyncPayload(
                            trackedPlayer.method_5628(),
                            weight
                    ));
                }
            }
        });
    }
}
