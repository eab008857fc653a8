package net.minecraft;

// Stand-in for Minecraft's attributes: the three that the mod changes, with their base values.
public final class class_5134 {
    public record Attribute(String name, double base) {
    }

    public static final Attribute field_49078 = new Attribute("gravity", 0.08);
    public static final Attribute field_23719 = new Attribute("movement_speed", 0.1);
    public static final Attribute field_47760 = new Attribute("scale", 1.0);
}
