package jo.getfat;

import net.minecraft.class_4174;

/**
 * Accessor interface to expose FoodData internals
 */
public interface FoodDataAccessor {
    /**
     * Get and clear the last eaten food properties (set when eating)
     */
    class_4174 getfat$getAndClearLastEatenFood();
    
    /**
     * Get the food level that stood when the last food was eaten
     */
    int getfat$getFoodLevelAtEat();

    /**
     * Get the current food level
     */
    int getfat$getFoodLevel();
}
