package net.minecraft;

import java.util.Map;

// Stand-in for Minecraft's save input: reads back the floats of a save output.
public class class_11368 {
    private final Map<String, Float> values;

    public class_11368(Map<String, Float> values) {
        this.values = values;
    }

    public float method_71423(String key, float fallback) { return values.getOrDefault(key, fallback); }
}
