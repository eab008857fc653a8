package jo.getfat.mixin;

import jo.getfat.FoodDataAccessor;

import net.minecraft.class_1702;
import net.minecraft.class_4174;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Mixin to capture FoodComponent and expose FoodData internals
 * This provides the hooks we need to track eating mechanics
 */
@Mixin(class_1702.class)
public abstract class FoodDataMixin implements FoodDataAccessor {
    
    /**
     * Shadowed food level, returned as is by getfat$getFoodLevel.
     */
    @Shadow private int field_7756;
    
    // Store the last eaten food properties for use in PlayerMixin
    @Unique
    private class_4174 getfat$lastEatenFood;

    // The food level that stood when the last food was eaten, before the eat raised it
    @Unique
    private int getfat$foodLevelAtEat;
    
    /**
     * Intercept the eat method to store the FoodComponent
     */
    @Inject(method = "method_7579", at = @At("HEAD"))
    private void onEat(class_4174 foodProperties, CallbackInfo ci) {
        // Store the last eaten food so we can check it in tick()
        this.getfat$lastEatenFood = foodProperties;
        this.getfat$foodLevelAtEat = this.field_7756;
    }
    
    @Override
    public class_4174 getfat$getAndClearLastEatenFood() {
        // Read-and-clear, so each captured food is counted once; if several eats happen before one
        // read, only the latest is kept.
        class_4174 food = this.getfat$lastEatenFood;
        this.getfat$lastEatenFood = null;
        return food;
    }
    
    @Override
    public int getfat$getFoodLevelAtEat() {
        return this.getfat$foodLevelAtEat;
    }

    @Override
    public int getfat$getFoodLevel() {
        return this.field_7756;
    }
}
