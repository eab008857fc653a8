/*
 * After method_17087 fills in a humanoid model from its render state, widens field_3391 for
 * weighted players and pushes field_3401 and field_27433 outward so they clear the wider part. The
 * player is found by looking up the state's entity id in the client world. Because scale and
 * position values stay on the model parts between calls, each pass either sets them from the
 * weight or restores their defaults.
 */
package jo.getfat.mixin.client;

import jo.getfat.WeightComponent;
import jo.getfat.WeightManager;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10034;
import net.minecraft.class_10055;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_310;
import net.minecraft.class_572;
import net.minecraft.class_630;
import net.minecraft.class_9950;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_572.class)
public abstract class HumanoidModelMixin<T extends class_10034> {
    @Shadow
    @Final
    public class_630 field_3391;

    @Shadow
    @Final
    public class_630 field_3401;

    @Shadow
    @Final
    public class_630 field_27433;

    @Inject(method = "method_17087", at = @At("TAIL"))
    private void applyWeightScaling(T state, CallbackInfo ci) {
        // class_9950 models are excluded and keep whatever values they already hold.
        if ((Object) this instanceof class_9950) {
            return;
        }

        // Only class_10055 states carry the entity id needed for the player lookup.
        if (!(state instanceof class_10055)) {
            return;
        }

        class_10055 avatarState = (class_10055) state;
        class_1657 player = getfat$getPlayerFromState(avatarState);
        if (player == null) {
            return;
        }

        float weight = WeightComponent.get(player).getWeight();
        if (weight > 0.01f) {
            float hScale = WeightManager.calculateHorizontalScale(weight);
            // x is scaled by hScale and z by twice hScale, while y stays 1.
            this.field_3391.field_37938 = hScale;
            this.field_3391.field_37940 = hScale * 2.0f;
            this.field_3391.field_37939 = 1.0f;

            float baseOffset = 4.0f;
            // With hScale 1.5, extraOffset is 4 * 0.5 = 2, placing the parts at x -7 and 7 instead
            // of -5 and 5.
            float extraOffset = baseOffset * (hScale - 1.0f);
            this.field_3401.field_3657 = -5.0f - extraOffset;
            this.field_27433.field_3657 = 5.0f + extraOffset;
        } else {
            // Resetting here matters: without it, scaling set for one heavy player would stay on
            // this model instance for the next state it renders.
            this.field_3391.field_37938 = 1.0f;
            this.field_3391.field_37939 = 1.0f;
            this.field_3391.field_37940 = 1.0f;

            this.field_3401.field_3657 = -5.0f;
            this.field_27433.field_3657 = 5.0f;
        }
    }

    /**
     * Returns null when there is no client world, the id is negative, or the id resolves to
     * something other than class_1657.
     */
    @Unique
    private static class_1657 getfat$getPlayerFromState(
            class_10055 state) {
        if (class_310.method_1551().field_1687 == null || state.field_53528 < 0)
            return null;
        class_1297 entity = class_310.method_1551().field_1687
                .method_8469(state.field_53528);
        return (entity instanceof class_1657) ? (class_1657) entity
                : null;
    }
}
