package net.minecraft;

// Stand-in for Minecraft's data component types: the keys of an item stack's components.
public final class class_9334 {
    public record Type<T>(String name) {
    }

    public static final Type<class_10124> field_53964 = new Type<>("consumable");
    public static final Type<class_4174> field_50075 = new Type<>("food");
}
