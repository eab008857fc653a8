package net.minecraft;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

// Stand-in for Minecraft's world, the server's or the client's: its entities by id; a sound played
// in it is printed.
public class World {
    private final boolean client;
    private final Map<Integer, class_1297> entities = new LinkedHashMap<>();

    public World(boolean client) {
        this.client = client;
    }

    /** Whether this is the client's world. */
    public boolean method_8608() { return client; }

    public class_1297 method_8469(int id) { return entities.get(id); }

    public Collection<class_1297> entities() { return entities.values(); }

    public void add(class_1297 entity) {
        entities.put(entity.method_5628(), entity);
        entity.method_18382();
    }

    public void remove(int id) { entities.remove(id); }

    public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, String category,
            float volume, float pitch) {
        System.out.printf("sound %s (%s) at %.1f %.1f %.1f%n", sound.id(), category, x, y, z);
    }
}
