package net.minecraft;

// Stand-in for Minecraft's hand: main hand (field_5808), off hand (field_5810).
public enum class_1268 {
    field_5808, field_5810
}
