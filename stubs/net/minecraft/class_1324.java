package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

// Stand-in for Minecraft's attribute instance: a base value and modifiers by id.
public class class_1324 {
    private final double base;
    private final Map<class_2960, class_1322> modifiers = new LinkedHashMap<>();

    public class_1324(double base) {
        this.base = base;
    }

    public void method_6200(class_2960 id) { modifiers.remove(id); }

    public void method_26837(class_1322 modifier) { modifiers.put(modifier.id(), modifier); }

    /** The base, then the adding modifiers, then the multiplying ones. */
    public double value() {
        double value = base;
        for (class_1322 m : modifiers.values()) {
            if (m.operation() == class_1322.class_1323.field_6328) value += m.amount();
        }
        for (class_1322 m : modifiers.values()) {
            if (m.operation() == class_1322.class_1323.field_6331) value *= 1 + m.amount();
        }
        return value;
    }
}
