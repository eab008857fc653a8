package net.minecraft;

// Stand-in for Minecraft's client: its world and its own player; its thread is the caller's here.
public class class_310 {
    private static class_310 instance;

    /** The client's world, null before joining. */
    public World field_1687;
    public class_1657 player;

    public class_310() {
        instance = this;
    }

    public static class_310 method_1551() { return instance; }

    public void execute(Runnable task) { task.run(); }
}
