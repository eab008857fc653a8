package jo.getfat.mixin;

import jo.getfat.WeightComponent;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_243;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Mixin to reduce a player's horizontal jump velocity based on weight
 */
@Mixin(class_1309.class)
public abstract class LivingEntityJumpMixin {

    /**
     * Injected at TAIL so it scales the velocity after the jump has set it.
     */
    @Inject(method = "method_6043", at = @At("TAIL"))
    private void applyWeightToJump(CallbackInfo ci) {
        class_1309 entity = (class_1309) (Object) this;

        if (entity instanceof class_1657) {
            class_1657 player = (class_1657) entity;
            float weight = WeightComponent.get(player).getWeight();

            if (weight > 0) {
                // Reduce horizontal jump velocity by 2% per weight point
                // 25 weight = 50% reduction
                float jumpReduction = Math.min(weight * 0.02f, 1.0f);  // Cap at 100% reduction
                float jumpMultiplier = 1.0f - jumpReduction;

                class_243 currentVel = player.method_18798();
                // Only reduce horizontal velocity
                player.method_18800(
                    currentVel.field_1352 * jumpMultiplier,
                    currentVel.field_1351,  // Vertical velocity unchanged
                    currentVel.field_1350 * jumpMultiplier
                );
            }
        }
    }
}
