package jo.getfat;

import jo.getfat.network.NetworkHandler;

import net.minecraft.class_1322;
import net.minecraft.class_1324;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_5134;

/**
 * Manages player weight, applies attribute modifications
 */
public class WeightManager {
    /**
     * Fixed ids let each update find and replace its own modifier instead of stacking a new one.
     */
    private static final class_2960 GRAVITY_MODIFIER_ID = class_2960.method_60655(Getfat.MOD_ID, "weight_gravity");
    private static final class_2960 SPEED_MODIFIER_ID = class_2960.method_60655(Getfat.MOD_ID, "weight_speed");
    
    /**
     * Update player attributes based on their weight
     */
    public static void updatePlayerAttributes(class_3222 player) {
        float weight = WeightComponent.get(player).getWeight();

        // Gravity
        class_1324 gravityAttr = player.method_5996(class_5134.field_49078);

        if (gravityAttr != null) {
            // The old modifier is removed before a new one is added, so repeated calls leave at
            // most one, and weight 0 leaves none.
            gravityAttr.method_6200(GRAVITY_MODIFIER_ID);

            // The gravity modifier is weight * 0.002: weight 25 gives 0.05, and weight 10 gives
            // 0.02.
            if (weight > 0) {
                // Increase gravity based on weight - gravity modifier: 0.002 per weight point
                class_1322 modifier = new class_1322(
                        GRAVITY_MODIFIER_ID,
                        weight * 0.002F,
                        class_1322.class_1323.field_6328
                );
                gravityAttr.method_26837(modifier);
            }
        }
        
        // Movement speed
        class_1324 speedAttr = player.method_5996(class_5134.field_23719);
        if (speedAttr != null) {
            speedAttr.method_6200(SPEED_MODIFIER_ID);
            
            if (weight > 0) {
                // Decrease speed based on weight
                // 25 weight should make you VERY slow (reduce by 50% total) - speed modifier: reduce by 2% per weight
                double speedReduction = -(weight * 0.02F);
                class_1322 modifier = new class_1322(
                        SPEED_MODIFIER_ID,
                    speedReduction,
                    class_1322.class_1323.field_6331
                );
                speedAttr.method_26837(modifier);
            }
        }
        
        // Send weight to clients for synchronization
        NetworkHandler.sendWeightSync(player, weight);
        
        // Refresh dimensions
        player.method_18382();
    }
    
    /**
     * Calculate the horizontal scale factor based on weight
     * Weight 0 = 1x (normal), Weight 25 = very wide
     */
    public static float calculateHorizontalScale(float weight) {
        // Linear scaling: 0 weight = 1x, 25 weight = ~2x horizontal scale
        // This creates a significant visual change when heavier
        return 1.0f + (weight * 0.04f);
    }
    
    /**
     * Reset all attributes for a player
     */
    public static void resetPlayerAttributes(class_3222 player) {
        class_1324 gravityAttr = player.method_5996(class_5134.field_49078);
        if (gravityAttr != null) {
            gravityAttr.method_6200(GRAVITY_MODIFIER_ID);
        }
        
        class_1324 speedAttr = player.method_5996(class_5134.field_23719);
        if (speedAttr != null) {
            speedAttr.method_6200(SPEED_MODIFIER_ID);
        }
        
        // Reset scale modifier
        class_1324 scaleAttr = player.method_5996(class_5134.field_47760);
        if (scaleAttr != null) {
            scaleAttr.method_6200(class_2960.method_60655(Getfat.MOD_ID, "weight_scale"));
        }
        
        // Send 0 weight to clients
        NetworkHandler.sendWeightSync(player, 0.0F);
        
        player.method_18382();
    }
}
