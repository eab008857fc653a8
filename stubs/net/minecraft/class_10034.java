package net.minecraft;

// Stand-in for Minecraft's humanoid render state.
public class class_10034 {
}
