package net.fabricmc.fabric.api.networking.v1;

import java.util.List;
import net.minecraft.class_1297;
import net.minecraft.class_3222;

// Stand-in for Fabric API's player lookup. Every player in a world sees every other.
public final class PlayerLookup {
    /** The players who see the entity, not itself. */
    public static List<class_3222> tracking(class_1297 entity) {
        return entity.method_73183().entities().stream()
                .filter(e -> e instanceof class_3222 && e != entity).map(e -> (class_3222) e).toList();
    }
}
