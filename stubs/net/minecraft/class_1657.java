package net.minecraft;

// Stand-in for Minecraft's player: food data, hands, abilities, and the methods that the mod hooks.
public class class_1657 extends class_1309 {
    // Stand-in for the player's abilities.
    public static class Abilities {
        /** Creative: nothing is used up. */
        public boolean field_7480;
    }

    protected class_1702 field_7493 = new class_1702();
    private final Abilities abilities = new Abilities();
    /** Main hand, then off hand, as class_1268 orders them. */
    public final class_1799[] hands = {class_1799.EMPTY, class_1799.EMPTY};

    public class_1657(World world, int id) {
        super(world, id);
    }

    /** May eat now: the food is edible when full, or the player is hungry. */
    public boolean method_7332(boolean edibleWhenFull) {
        return edibleWhenFull || field_7493.level() < 20;
    }

    /** Tick. */
    public void method_5773() {
    }

    /** Interact with an entity: the plain answer is a pass. */
    public class_1269 method_7287(class_1297 entity, class_1268 hand) {
        return class_1269.field_5811;
    }

    /** Save the player's own data. */
    public void method_5652(class_11372 output) {
    }

    /** Load the player's own data. */
    public void method_5749(class_11368 input) {
    }

    public class_1799 method_5998(class_1268 hand) { return hands[hand.ordinal()]; }

    public Abilities method_31549() { return abilities; }

    public String method_5634() { return "players"; }
}
