package net.minecraft;

// Stand-in for Minecraft's entity dimensions: width, height, eye height, attachments, fixed.
public record class_4048(float comp_2185, float comp_2186, float comp_2187, Object comp_2188, boolean comp_2189) {
}
