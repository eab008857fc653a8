package net.minecraft;

// Stand-in for Minecraft's player render state: the id of the player drawn.
public class class_10055 extends class_10034 {
    public int field_53528 = -1;
}
