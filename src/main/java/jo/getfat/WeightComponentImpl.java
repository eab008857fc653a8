package jo.getfat;

/**
 * Implementation of WeightComponent that stores weight data on the player
 */
public class WeightComponentImpl implements WeightComponent {
    private float weight = 0.0F;
    
    @Override
    public float getWeight() {
        return weight;
    }
    
    @Override
    public void setWeight(float weight) {
        // Out-of-range values are clamped to 0..25, never rejected; e.g. 100 is stored as 25.
        this.weight = Math.clamp(weight, 0.0F, 25.0F);
    }
    
    @Override
    public void addWeight(float amount) {
        // Same bounds as setWeight: 24 + 5 stores 25, and 1 - 3 stores 0.
        weight = Math.clamp(weight + amount, 0.0F, 25.0F);
    }
}
