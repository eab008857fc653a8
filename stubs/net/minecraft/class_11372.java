package net.minecraft;

import java.util.HashMap;
import java.util.Map;

// Stand-in for Minecraft's save output: the floats written, by key.
public class class_11372 {
    public final Map<String, Float> values = new HashMap<>();

    public void method_71464(String key, float value) { values.put(key, value); }
}
