package jo.getfat;

/**
 * Mixin accessor interface to access WeightComponent from Player
 */
public interface WeightComponentProvider {
    /**
     * Implemented on players by PlayerMixin; WeightComponent.get casts to this interface.
     */
    WeightComponent getfat$getWeightComponent();
}
