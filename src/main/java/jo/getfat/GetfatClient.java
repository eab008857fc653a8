/*
 * Receives weight sync packets and applies each one to the matching player entity in the loaded
 * client world. It then refreshes that entity's dimensions so the weight-based width takes effect.
 */
package jo.getfat;

import jo.getfat.network.WeightSyncPayload;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1297;
import net.minecraft.class_1657;

/**
 * Client-side mod initializer for Getfat
 */
@Environment(EnvType.CLIENT)
public class GetfatClient implements ClientModInitializer {
    
    @Override
    public void onInitializeClient() {
        // Register packet receiver
        ClientPlayNetworking.registerGlobalReceiver(WeightSyncPayload.TYPE, (payload, context) -> {
            // The body is queued onto the client thread because it reads the world and changes
            // entity state there.
            context.client().execute(() -> {
                // Check if world is loaded
                if (context.player() == null || context.player().method_73183() == null) {
                    return;
                }
                
                // An id that finds nothing, or finds an entity that is not a player, is ignored.
                // setWeight clamps the received value into 0..25.
                class_1297 entity = context.player().method_73183().method_8469(payload.playerId());
                class_1657 player = entity instanceof class_1657 ? (class_1657) entity : null;
                if (player != null) {
                    WeightComponent component = WeightComponent.get(player);
                    component.setWeight(payload.weight());
                    player.method_18382();
                }
            });
        });
    }
}
