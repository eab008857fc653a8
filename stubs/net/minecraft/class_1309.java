package net.minecraft;

import java.util.HashMap;
import java.util.Map;

// Stand-in for Minecraft's living entity: attributes, size and jump.
public class class_1309 extends class_1297 {
    private final Map<class_5134.Attribute, class_1324> attributes = new HashMap<>();

    public class_1309(World world, int id) {
        super(world, id);
    }

    public class_1324 method_5996(class_5134.Attribute attribute) {
        return attributes.computeIfAbsent(attribute, a -> new class_1324(a.base()));
    }

    @Override
    public class_4048 method_18377(class_4050 pose) {
        return new class_4048(0.6F, 1.8F, 1.62F, null, false);
    }

    /** Jump: sets the upward velocity, keeps the horizontal. */
    public void method_6043() {
        class_243 velocity = method_18798();
        method_18800(velocity.field_1352, 0.42, velocity.field_1350);
    }
}
