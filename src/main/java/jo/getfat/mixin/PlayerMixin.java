package jo.getfat.mixin;

import jo.getfat.FoodDataAccessor;
import jo.getfat.WeightComponent;
import jo.getfat.WeightComponentImpl;
import jo.getfat.WeightComponentProvider;
import jo.getfat.WeightManager;

import net.minecraft.class_10124;
import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1702;
import net.minecraft.class_1799;
import net.minecraft.class_243;
import net.minecraft.class_3222;
import net.minecraft.class_4174;
import net.minecraft.class_9334;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Mixin to hook into player entity and add weight component support
 */
@Mixin(class_1657.class)
public abstract class PlayerMixin implements WeightComponentProvider {
    
    @Shadow protected class_1702 field_7493;
    
    @Unique
    private final WeightComponentImpl getfat$weightComponent = new WeightComponentImpl();
    
    @Unique
    private class_243 getfat$lastPos = class_243.field_1353;
    
    @Unique
    private float getfat$lastSyncedWeight = 0.0f;
    
    @Override
    public WeightComponent getfat$getWeightComponent() {
        return this.getfat$weightComponent;
    }
    
    /**
     * Always allow eating on the server, even when not hungry
     */
    @Inject(method = "method_7332", at = @At("HEAD"), cancellable = true)
    private void allowAlwaysEat(boolean canAlwaysEat, CallbackInfoReturnable<Boolean> cir) {
        class_1657 player = (class_1657) (Object) this;
        // Always allow eating
        if (!player.method_73183().method_8608()) {
            // On the server only, eating is allowed regardless of hunger, which is what makes
            // overeating, and so weight gain, possible. The client keeps its own check.
            cir.setReturnValue(true);
        }
    }
    
    /**
     * Every tick, check if player has eaten and update weight, burn weight from movement,
     * and sync weight to clients.
     * @param ci CallbackInfo
     */
    @Inject(method = "method_5773", at = @At("HEAD"))
    private void onTick(CallbackInfo ci) {
        class_1657 player = (class_1657) (Object) this;
        
        // Only process on server side
        if (player.method_73183().method_8608()) {
            // Weight gain, burn and sync are computed only on the server; clients receive weight
            // through packets.
            return;
        }
        
        // Calculate how much player has moved this tick
        class_243 currentPos = player.method_73189();
        
        // Initialize lastPos if this is the first tick after loading
        if (this.getfat$lastPos.equals(class_243.field_1353)) {
            this.getfat$lastPos = currentPos;
            // The first tick only records a position; a food captured meanwhile stays stored and
            // is counted on the next tick.
            return;
        }
        
        // Check for eating using normal MC mechanics
        FoodDataAccessor foodData = (FoodDataAccessor) this.field_7493;
        // Cleared every tick so that one eat adds weight only once.
        class_4174 lastEatenFood = foodData.getfat$getAndClearLastEatenFood();
        
        if (lastEatenFood != null) {
            // Calculate what was over-eaten
            int foodLevelBefore = foodData.getfat$getFoodLevelAtEat();
            int nutritionValue = lastEatenFood.comp_2491();
            // 20 is the food level cap used here: level 18 plus nutrition 6 gives 4 overfull,
            // which becomes 4 weight.
            int overfull = Math.max(0, foodLevelBefore + nutritionValue - 20);
            
            if (overfull > 0) {
                // Overfull amount becomes weight gain
                this.getfat$weightComponent.addWeight(overfull);
                
                // Update attributes when weight increases
                if (player instanceof class_3222) {
                    // Recorded before the update so the throttle check at the end of this tick
                    // does not send again.
                    getfat$lastSyncedWeight = this.getfat$weightComponent.getWeight();
                    WeightManager.updatePlayerAttributes((class_3222) player);
                }
            }
        }
        
        // Distance between this tick's position and last tick's position.
        double horizontalSpeed = currentPos.method_1022(this.getfat$lastPos);
        this.getfat$lastPos = currentPos;
        
        // Reduce weight based on movement (simulating fat burning from activity)
        if (horizontalSpeed > 0.01 && horizontalSpeed < 10.0 && !player.method_5765()) {
            // Burns 0.012 weight per block moved, so moving 0.2 in a tick loses 0.0024.
            this.getfat$weightComponent.addWeight((float)(-horizontalSpeed * 0.012D));
        }
        
        // Sync weight to clients if player is a server player
        if (player instanceof class_3222) {
            float currentWeight = this.getfat$weightComponent.getWeight();
            // Attributes and packets only follow once weight drifts more than 0.1 from the last
            // push; at a burn of 0.0024 per tick, that takes about 42 ticks.
            if (Math.abs(currentWeight - this.getfat$lastSyncedWeight) > 0.1f) {
                this.getfat$lastSyncedWeight = currentWeight;
                WeightManager.updatePlayerAttributes((class_3222) player);
            }
        }
    }
    
    /**
     * Intercept player interaction with another player to feed them
     */
    @Inject(method = "method_7287", at = @At("HEAD"), cancellable = true)
    private void onInteractWithEntity(class_1297 entity, class_1268 hand, 
                                     CallbackInfoReturnable<class_1269> cir) {
        class_1657 player = (class_1657) (Object) this;
        
        // Only process interactions with player entities
        if (!(entity instanceof class_1657)) {
            // Non-player targets fall through to the normal interaction.
            return;
        }
        
        class_1657 targetPlayer = (class_1657) entity;
        
        // Only process on server side
        if (player.method_73183().method_8608()) {
            // On the client nothing is cancelled, so the normal interaction runs there.
            return;
        }
        
        // Get the item in hand
        class_1799 handItem = player.method_5998(hand);
        
        // Check if it's food
        if (handItem.method_7960()) {
            return;
        }
        
        // Use data components API to check if item is consumable
        if (!handItem.method_57826(class_9334.field_53964)) {
            return;
        }
        
        class_10124 consumable = handItem.method_58694(
                class_9334.field_53964);
        class_4174 foodComponent = handItem.method_58694(
                class_9334.field_50075);
        
        // An item needs both the consumable and the food component to be fed; otherwise the normal
        // interaction runs.
        if (foodComponent == null || consumable == null) {
            return;
        }
        
        // Get the target player's food data
        class_1702 targetFoodData = ((PlayerMixin)(Object) targetPlayer).field_7493;
        FoodDataAccessor targetFoodDataAccessor = (FoodDataAccessor) targetFoodData;
        
        // Save hunger before feeding
        int hungerBefore = targetFoodDataAccessor.getfat$getFoodLevel();
        
        // Feed the target player the food
        targetFoodData.method_7579(foodComponent);
        // The feed call also triggers the capture in FoodDataMixin; clearing it stops the target's
        // own tick from counting this food a second time.
        targetFoodDataAccessor.getfat$getAndClearLastEatenFood();
        
        // Calculate overfull amount and add as weight
        int nutritionValue = foodComponent.comp_2491();
        // Uses the level saved before feeding: level 16 plus nutrition 8 gives 4 weight.
        int overfull = Math.max(0, hungerBefore + nutritionValue - 20);
        
        if (overfull > 0) {
            // Overfull amount becomes weight gain
            WeightComponent targetWeight = WeightComponent.get(targetPlayer);
            targetWeight.addWeight(overfull);
            
            // Update target player's attributes for weight change
            if (targetPlayer instanceof class_3222) {
                WeightManager.updatePlayerAttributes((class_3222) targetPlayer);
            }
        }
        
        // Remove the item from player's hand unless in creative mode
        if (!player.method_31549().field_7480) {
            handItem.method_7934(1);
        }
        
        // Play eating sound at the target player
        float pitch = targetPlayer.method_59922().method_62816(1.0f, 0.2f);
        player.method_73183().method_43128(
            null, // no player excluded
            targetPlayer.method_23317(),
            targetPlayer.method_23318(),
            targetPlayer.method_23321(),
            consumable.comp_3087().comp_349(),
            targetPlayer.method_5634(), // sound category
            1.0f, // volume
            pitch // pitch
        );
        
        // Returning a result cancels the normal interaction, so feeding takes its place.
        cir.setReturnValue(class_1269.field_5812);
    }
    
    /**
     * Save weight to NBT
     */
    @Inject(method = "method_5652", at = @At("TAIL"))
    private void onSaveData(class_11372 output, CallbackInfo ci) {
        // This key must match the one read in onLoadData.
        output.method_71464("getfat_Weight", this.getfat$weightComponent.getWeight());
    }
    
    /**
     * Load weight from NBT and update attributes
     */
    @Inject(method = "method_5749", at = @At("TAIL"))
    private void onLoadData(class_11368 input, CallbackInfo ci) {
        // Load weight from NBT using ReadView API
        this.getfat$weightComponent.setWeight(input.method_71423("getfat_Weight", 0.0f));
        
        // Update attributes on server
        class_1657 player = (class_1657) (Object) this;
        // A missing key loads as 0, and stored values pass through the 0..25 clamp. Only server
        // players get attributes and a sync.
        if (player instanceof class_3222) {
            WeightManager.updatePlayerAttributes((class_3222) player);
        }
    }
}
