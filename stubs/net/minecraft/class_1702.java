package net.minecraft;

// Stand-in for Minecraft's food data: the food level, 0..20, raised by eating.
public class class_1702 {
    private int field_7756 = 20;

    /** Eat: the level rises by the food's nutrition, capped at 20. */
    public void method_7579(class_4174 food) {
        field_7756 = Math.min(field_7756 + food.comp_2491(), 20);
    }

    public int level() { return field_7756; }

    public void setLevel(int level) { field_7756 = level; }
}
