package net.minecraft;

// Stand-in for Minecraft's entity: its id, world, position, velocity and size.
public abstract class class_1297 {
    // Stand-in for Minecraft's random source.
    public static class Random extends java.util.Random {
        /** A triangular float around mode, within mode +/- deviation. */
        public float method_62816(float mode, float deviation) {
            return mode + deviation * (nextFloat() - nextFloat());
        }
    }

    private final World world;
    private final int id;
    private final Random random = new Random();
    public class_243 pos = class_243.field_1353;
    private class_243 velocity = class_243.field_1353;
    public class_4048 dimensions;
    public boolean riding;

    protected class_1297(World world, int id) {
        this.world = world;
        this.id = id;
    }

    public int method_5628() { return id; }

    public World method_73183() { return world; }

    /**
     * method_18382 always asks for the standing pose, where Minecraft's entity refreshes its size
     * for its current pose.
     */
    public abstract class_4048 method_18377(class_4050 pose);

    /** Refreshes the size from method_18377. */
    public void method_18382() { dimensions = method_18377(class_4050.field_18076); }

    public class_243 method_73189() { return pos; }

    /**
     * A plain flag answers here; Minecraft's entity answers from whether it has a vehicle.
     */
    public boolean method_5765() { return riding; }

    public class_243 method_18798() { return velocity; }

    public void method_18800(double x, double y, double z) { velocity = new class_243(x, y, z); }

    public double method_23317() { return pos.field_1352; }

    public double method_23318() { return pos.field_1351; }

    public double method_23321() { return pos.field_1350; }

    public Random method_59922() { return random; }
}
