package net.minecraft;

// Stand-in for Minecraft's model part: x/y/z scale and x position.
public class class_630 {
    public float field_37938 = 1.0F;
    public float field_37939 = 1.0F;
    public float field_37940 = 1.0F;
    public float field_3657;

    public class_630(float x) {
        this.field_3657 = x;
    }
}
