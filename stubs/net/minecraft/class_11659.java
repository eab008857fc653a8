package net.minecraft;

// Stand-in for Minecraft's render node collector; nothing of it is called.
public interface class_11659 {
}
