package net.minecraft;

// Stand-in for Minecraft's entity pose: standing (field_18076).
public enum class_4050 {
    field_18076
}
