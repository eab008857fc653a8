package net.minecraft;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.function.Supplier;

// Stand-in for Minecraft's command source: the player who typed a command and its permission level;
// feedback is printed.
public class class_2168 {
    private final class_3222 player;
    private final int permissions;

    public class_2168(class_3222 player, int permissions) {
        this.player = player;
        this.permissions = permissions;
    }

    public class_3222 method_9207() throws CommandSyntaxException {
        if (player == null) throw new CommandSyntaxException("A player is required to run this command here");
        return player;
    }

    public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) {
        System.out.println(feedback.get().text());
    }

    public int method_75037() { return permissions; }
}
