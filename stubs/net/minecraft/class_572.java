package net.minecraft;

// Stand-in for Minecraft's humanoid model: body, right arm and left arm. Drawing is left out, so
// setting up the pose for a render state changes nothing of these parts.
public class class_572<T extends class_10034> {
    public final class_630 field_3391 = new class_630(0.0F);
    public final class_630 field_3401 = new class_630(-5.0F);
    public final class_630 field_27433 = new class_630(5.0F);

    public void method_17087(T state) {
    }
}
