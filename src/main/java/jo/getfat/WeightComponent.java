package jo.getfat;

import net.minecraft.class_1657;

/**
 * Component interface for storing player weight data
 */
public interface WeightComponent {
    float getWeight();
    
    void setWeight(float weight);
    
    void addWeight(float amount);
    
    /**
     * Get the WeightComponent for a player
     */
    static WeightComponent get(class_1657 player) {
        // Relies on PlayerMixin implementing WeightComponentProvider on players; each player
        // object has its own component.
        return ((WeightComponentProvider) player).getfat$getWeightComponent();
    }
}
