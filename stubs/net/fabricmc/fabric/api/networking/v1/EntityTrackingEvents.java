package net.fabricmc.fabric.api.networking.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1297;
import net.minecraft.class_3222;

// Stand-in for Fabric API's tracking events: a player starts to see an entity.
public final class EntityTrackingEvents {
    @FunctionalInterface
    public interface StartTracking {
        void onStartTracking(class_1297 trackedEntity, class_3222 player);
    }

    public static final Event<StartTracking> START_TRACKING = new Event<>();
}
