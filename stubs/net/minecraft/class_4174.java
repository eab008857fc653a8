package net.minecraft;

// Stand-in for Minecraft's food component: nutrition, and whether it may be eaten when full.
public record class_4174(int comp_2491, boolean edibleWhenFull) {
}
