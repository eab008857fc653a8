package net.minecraft;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.ArgumentBuilder;

// Stand-in for Minecraft's command helpers: literal and argument nodes, and the operator check.
public final class class_2170 {
    // A check that a permission level reaches a required one.
    public record PermissionCheck(int level) {
        public boolean method_75022(int permissions) { return permissions >= level; }
    }

    /** The game-master (operator) check. */
    public static final PermissionCheck field_31839 = new PermissionCheck(2);

    public static ArgumentBuilder<class_2168> method_9247(String name) {
        return ArgumentBuilder.literal(name);
    }

    public static ArgumentBuilder<class_2168> method_9244(String name, ArgumentType<?> type) {
        return ArgumentBuilder.argument(name, type);
    }
}
