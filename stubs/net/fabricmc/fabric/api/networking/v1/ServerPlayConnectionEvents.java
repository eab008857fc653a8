package net.fabricmc.fabric.api.networking.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_3222;

// Stand-in for Fabric API's server connection events: a player has joined.
public final class ServerPlayConnectionEvents {
    @FunctionalInterface
    public interface Join {
        void onPlayReady(class_3222.Connection handler, Object sender, Object server);
    }

    public static final Event<Join> JOIN = new Event<>();
}
