package net.minecraft;

// Stand-in for Minecraft's cape layer. Drawing is left out: the pose stack is taken as given.
public class class_972 {
    public void method_4177(class_4587 poseStack, class_11659 collector, int light, class_10055 state, float yRot,
            float xRot) {
    }
}
