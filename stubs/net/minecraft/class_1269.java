package net.minecraft;

// Stand-in for Minecraft's interaction result: pass (field_5811), success (field_5812).
public enum class_1269 {
    field_5811, field_5812
}
