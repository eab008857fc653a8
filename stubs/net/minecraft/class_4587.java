package net.minecraft;

// Stand-in for Minecraft's pose stack: the translation applied so far.
public class class_4587 {
    public float x, y, z;

    public void method_46416(float x, float y, float z) {
        this.x += x;
        this.y += y;
        this.z += z;
    }
}
