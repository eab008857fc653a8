package net.minecraft;

// Stand-in for Minecraft's consumable component: the sound it makes when consumed.
public record class_10124(Holder comp_3087) {
    // Stand-in for a registry holder of a sound event.
    public record Holder(class_3414 comp_349) {
    }
}
