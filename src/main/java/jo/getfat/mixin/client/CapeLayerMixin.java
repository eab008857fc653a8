/*
 * Before method_4177 draws, looks up the rendered avatar's entity id in the client world and, for
 * a player above a small weight threshold, translates the pose stack along z using the same
 * horizontal scale the body model uses; otherwise the stack is left unchanged.
 */
package jo.getfat.mixin.client;

import jo.getfat.WeightComponent;
import jo.getfat.WeightManager;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10055;
import net.minecraft.class_11659;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_972;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_972.class)
public abstract class CapeLayerMixin {
    /**
     * Injecting at HEAD means the translation applies to everything the method later submits with
     * this pose stack.
     */
    @Inject(method = "method_4177", at = @At("HEAD"))
    private void offsetCapeForWeight(
            class_4587 poseStack,
            class_11659 submitNodeCollector,
            int lightCoords,
            class_10055 avatarState,
            float yRot,
            float xRot,
            CallbackInfo ci) {

        // Without a client world or with a negative id there is nothing to look up, so the pose is
        // left unchanged.
        if (class_310.method_1551().field_1687 == null || avatarState.field_53528 < 0)
            return;

        class_1297 entity = class_310.method_1551().field_1687.method_8469(avatarState.field_53528);
        if (!(entity instanceof class_1657))
            return;

        class_1657 player = (class_1657) entity;
        float weight = WeightComponent.get(player).getWeight();

        if (weight > 0.01f) {
            float hScale = WeightManager.calculateHorizontalScale(weight);
            // zScale doubles hScale to match the body's depth factor, so with hScale 1.5 the
            // offset is (3 - 1) * 2 / 16 = 0.25.
            float zScale = hScale * 2.0f;

            // Move the cape by the extra half-depth of the widened body (2 pixels per unit of extra scale)
            poseStack.method_46416(0f, 0f, (zScale - 1.0f) * 2.0f / 16.0f);
        }
    }
}
