/*
 * Registers the /weight command tree and its four handlers, each of which acts on the player who
 * runs it. set, add and reset share one permission predicate, while get has no requirement. Each
 * handler that changes weight writes the WeightComponent first and then calls WeightManager, so
 * gravity, speed, client sync and dimensions follow the stored value, which is clamped to 0..25.
 */
package jo.getfat.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.FloatArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import jo.getfat.WeightComponent;
import jo.getfat.WeightManager;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

/**
 * Commands for managing player weight
 * /weight set <amount>
 * /weight add <amount>
 * /weight get
 * /weight reset
 */
public class WeightCommand {
    public static void register(CommandDispatcher<class_2168> dispatcher) {
        // Brigadier rejects amounts outside these bounds before any handler runs. Amounts inside
        // them are still clamped by the component: for example, add -1000 from weight 10 stores 0.
        dispatcher.register(class_2170.method_9247("weight")
            .then(class_2170.method_9247("set")
                .requires(source -> class_2170.field_31839.method_75022(source.method_75037()))
                .then(class_2170.method_9244("amount", FloatArgumentType.floatArg(0.0F, 1000.0F))
                    .executes(WeightCommand::setWeight)
                )
            )
            .then(class_2170.method_9247("add")
                .requires(source -> class_2170.field_31839.method_75022(source.method_75037()))
                .then(class_2170.method_9244("amount", FloatArgumentType.floatArg(-1000.0F, 1000.0F))
                    .executes(WeightCommand::addWeight)
                )
            )
            .then(class_2170.method_9247("get")
                .executes(WeightCommand::getWeight)
            )
            .then(class_2170.method_9247("reset")
                .requires(source -> class_2170.field_31839.method_75022(source.method_75037()))
                .executes(WeightCommand::resetWeight)
            )
        );
    }
    
    private static int setWeight(CommandContext<class_2168> context) throws CommandSyntaxException {
        class_2168 source = context.getSource();
        class_3222 player = source.method_9207();
        float amount = FloatArgumentType.getFloat(context, "amount");

        WeightComponent component = WeightComponent.get(player);
        // The argument accepts 0..1000, but setWeight clamps to 25, so set 100 stores 25; the reply
        // reads back the stored weight.
        component.setWeight(amount);
        // This call must come after the write because it reads the weight back from the component.
        // PlayerMixin's tick keeps its own last-synced weight, which this path leaves unchanged,
        // so a later tick may run updatePlayerAttributes again.
        WeightManager.updatePlayerAttributes(player);

        float newWeight = component.getWeight();
        source.method_9226(() -> class_2561.method_43470("Set weight to " + newWeight), false);
        // Returning 1 reports one success to Brigadier.
        return 1;
    }

    private static int addWeight(CommandContext<class_2168> context) throws CommandSyntaxException {
        class_2168 source = context.getSource();
        class_3222 player = source.method_9207();
        float amount = FloatArgumentType.getFloat(context, "amount");

        WeightComponent component = WeightComponent.get(player);
        // The sum is clamped: from weight 24, add 5 stores 25, and the reply shows Added 5.0 with
        // a new weight of 25.0.
        component.addWeight(amount);
        WeightManager.updatePlayerAttributes(player);

        float newWeight = WeightComponent.get(player).getWeight();
        source.method_9226(() -> class_2561.method_43470("Added " + amount + " weight. New weight: " + newWeight), false);
        return 1;
    }
    
    private static int getWeight(CommandContext<class_2168> context) throws CommandSyntaxException {
        class_2168 source = context.getSource();
        class_3222 player = source.method_9207();
        float weight = WeightComponent.get(player).getWeight();
        // The scale is 1 + weight*0.04, so weight 10 reports about 1.4x and the cap of 25 reports
        // about 2x.
        float scale = WeightManager.calculateHorizontalScale(weight);

        source.method_9226(() -> class_2561.method_43470("Weight: " + weight + " (scale: " + scale + "x)"), false);
        return 1;
    }
    
    private static int resetWeight(CommandContext<class_2168> context) throws CommandSyntaxException {
        class_2168 source = context.getSource();
        class_3222 player = source.method_9207();

        WeightComponent component = WeightComponent.get(player);
        // Without this step, resetPlayerAttributes would remove the modifiers and sync 0 while the
        // component kept its old value. The width mixin and later ticks would still read that old
        // value.
        component.setWeight(0.0f);
        WeightManager.resetPlayerAttributes(player);

        source.method_9226(() -> class_2561.method_43470("Reset weight and all attributes to default"), false);
        return 1;
    }
}
