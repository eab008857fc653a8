package jo.getfat.mixin;

import jo.getfat.WeightComponent;
import jo.getfat.WeightManager;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_4048;
import net.minecraft.class_4050;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Mixin to modify player dimensions based on weight
 * Makes the player WIDE to match their weight
 */
@Mixin(class_1309.class)
public abstract class LivingEntityDimensionMixin {

    /**
     * Modify the dimensions returned for the given pose
     */
    @Inject(method = "method_18377", at = @At("RETURN"), cancellable = true)
    private void modifyPlayerDimensions(class_4050 pose, 
                                       CallbackInfoReturnable<class_4048> cir) {
        // Applies to every living entity, but only players are changed; other entities keep their
        // original size.
        class_1309 entity = (class_1309) (Object) this;

        if (entity instanceof class_1657) {
            class_1657 player = (class_1657) entity;
            float weight = WeightComponent.get(player).getWeight();

            // Weights at or below 0.01 keep the original size, so tiny leftovers from movement
            // burn do not widen the player.
            if (weight > 0.01f) {
                // Make the player WIDE based on weight
                float widthScale = WeightManager.calculateHorizontalScale(weight);

                class_4048 original = cir.getReturnValue();

                // Only the width is scaled: weight 10 gives 1.4x and weight 25 gives 2x. The other
                // four values are copied unchanged.
                class_4048 modified = new class_4048(
                    original.comp_2185() * widthScale,  // Weight-based width
                    original.comp_2186(),
                    original.comp_2187(),
                    original.comp_2188(),
                    original.comp_2189()
                );

                cir.setReturnValue(modified);
            }
        }
    }
}
