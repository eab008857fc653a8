package net.minecraft;

import java.util.Map;

// Stand-in for Minecraft's item stack: an item, a count and its data components.
public class class_1799 {
    public static final class_1799 EMPTY = new class_1799("air", 0, Map.of());

    private final String item;
    private int count;
    private final Map<class_9334.Type<?>, Object> components;

    public class_1799(String item, int count, Map<class_9334.Type<?>, Object> components) {
        this.item = item;
        this.count = count;
        this.components = components;
    }

    /**
     * Only the count decides emptiness here; Minecraft's item stack also counts as empty when its
     * item is air.
     */
    public boolean method_7960() { return count <= 0; }

    public boolean method_57826(class_9334.Type<?> type) { return components.containsKey(type); }

    @SuppressWarnings("unchecked")
    public <T> T method_58694(class_9334.Type<T> type) { return (T) components.get(type); }

    /** Uses up n items. */
    public void method_7934(int n) { count -= n; }

    @Override
    public String toString() { return method_7960() ? "nothing" : count + " " + item; }
}
