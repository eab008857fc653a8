package net.minecraft;

// Stand-in for a Minecraft humanoid model that the mod leaves alone.
public class class_9950 extends class_572<class_10034> {
}
