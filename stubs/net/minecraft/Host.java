package net.minecraft;

import com.mojang.brigadier.CommandDispatcher;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.networking.v1.EntityTrackingEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;

// Stand-in for the game: one client with its own integrated server, driven by lines typed on
// standard input (see README). The loader (the Java agent) has applied the mixins and called the
// entrypoints before this starts. It does the host's part and no more.
public class Host {
    private static final Map<String, class_4174> FOODS = Map.of(
            "bread", new class_4174(5, false),
            "cooked_chicken", new class_4174(6, false),
            "golden_apple", new class_4174(4, true));

    private final World server = new World(false);
    private final World clientWorld = new World(true);
    private final class_310 client = new class_310();
    private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
    private final Map<String, class_3222> players = new LinkedHashMap<>();
    private final Set<String> operators = new HashSet<>();
    private final Map<String, Map<String, Float>> saved = new HashMap<>();
    private final class_572<class_10055> model = new class_572<>();
    private final class_972 capeLayer = new class_972();
    private int nextId = 1;

    public Host() {
        client.field_1687 = clientWorld;
        for (CommandRegistrationCallback callback : CommandRegistrationCallback.EVENT.listeners) {
            // The registry access and environment are passed as null, where Fabric API passes real
            // objects.
            callback.register(dispatcher, null, null);
        }
    }

    public static void main(String[] args) throws IOException {
        Host host = new Host();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            if (!line.isBlank()) host.run(line);
        }
    }

    /** Runs one typed line; what goes wrong is printed as an error. */
    public void run(String line) {
        System.out.println("> " + line);
        String[] words = line.trim().split(" +");
        try {
            switch (words[0]) {
                case "join" -> join(words[1], List.of(words).contains("op"), List.of(words).contains("creative"));
                case "leave" -> leave(words[1]);
                case "tick" -> tick(words.length > 1 ? Integer.parseInt(words[1]) : 1);
                case "show" -> show(words[1]);
                default -> act(player(words[0]), words, line);
            }
        } catch (Exception e) {
            System.out.println("error: " + e.getMessage());
        }
    }

    public class_3222 player(String name) {
        class_3222 player = players.get(name);
        if (player == null) throw new IllegalArgumentException("no player " + name);
        return player;
    }

    private void act(class_3222 player, String[] words, String line) throws Exception {
        switch (words[1]) {
            case "give" -> player.hands[0] = item(words[2], words.length > 3 ? Integer.parseInt(words[3]) : 1);
            case "hunger" -> player.field_7493.setLevel(Integer.parseInt(words[2]));
            case "eat" -> eat(player);
            case "feed" -> {
                class_1297 target = words[2].equals("mob") ? new class_1309(server, nextId++) : player(words[2]);
                class_1269 result = player.method_7287(target, class_1268.field_5808);
                System.out.println(words[0] + " uses the held item on " + words[2] + ": "
                        + (result == class_1269.field_5812 ? "success" : "pass"));
                tick(1);
            }
            case "walk", "ride" -> move(player, words[0], Double.parseDouble(words[2]), words[1].equals("ride"));
            case "jump" -> {
                // Minecraft's jump does not set this. The host gives the horizontal velocity the
                // movement-speed value so that the change made during the jump can be read.
                player.method_18800(player.method_5996(class_5134.field_23719).value(), 0, 0);
                player.method_6043();
                class_243 v = player.method_18798();
                System.out.printf("%s jumps: velocity %.4f %.4f %.4f%n", words[0], v.field_1352, v.field_1351, v.field_1350);
            }
            default -> {
                if (!words[1].startsWith("/")) throw new IllegalArgumentException("unknown action " + words[1]);
                int level = operators.contains(words[0]) ? 4 : 0;
                dispatcher.execute(line.substring(line.indexOf('/') + 1), new class_2168(player, level));
            }
        }
    }

    /** A few foods with their nutrition, one edible when full, and anything else as a non-food item. */
    private static class_1799 item(String name, int count) {
        class_4174 food = FOODS.get(name);
        if (food == null) return new class_1799(name, count, Map.of());
        class_10124 consumable = new class_10124(new class_10124.Holder(new class_3414("entity.generic.eat")));
        return new class_1799(name, count, Map.of(class_9334.field_50075, food, class_9334.field_53964, consumable));
    }

    private void join(String name, boolean op, boolean creative) {
        if (players.containsKey(name)) throw new IllegalArgumentException(name + " is already here");
        class_3222 player = new class_3222(server, nextId++);
        player.pos = new class_243(0, 64, 0);
        player.method_31549().field_7480 = creative;
        if (op) operators.add(name);
        server.add(player);
        // Saved data is a map in memory kept from leave to join, where Minecraft keeps player data
        // in the world's files.
        Map<String, Float> data = saved.remove(name);
        if (data != null) player.method_5749(new class_11368(data));
        boolean local = players.isEmpty();
        player.field_13987 = new class_3222.Connection(player, local ? client : null);
        if (local) client.player = copy(player);
        for (ServerPlayConnectionEvents.Join listener : ServerPlayConnectionEvents.JOIN.listeners) {
            listener.onPlayReady(player.field_13987, null, this);
        }
        // Every present player starts to see the newcomer at once and the newcomer sees each of
        // them, whatever the distance; Minecraft tracks by range.
        for (class_3222 other : players.values()) {
            track(other, player);
            track(player, other);
        }
        players.put(name, player);
        System.out.println(name + " joined as #" + player.method_5628() + (local ? ", this client's own player" : ""));
        player.method_5773();
    }

    /** The viewer starts to see the tracked player; this client gets its copy first. */
    private void track(class_3222 viewer, class_3222 tracked) {
        if (viewer.field_13987.client != null) copy(tracked);
        for (EntityTrackingEvents.StartTracking listener : EntityTrackingEvents.START_TRACKING.listeners) {
            listener.onStartTracking(tracked, viewer);
        }
    }

    private class_1657 copy(class_3222 player) {
        class_1657 copy = new class_1657(clientWorld, player.method_5628());
        clientWorld.add(copy);
        return copy;
    }

    private void leave(String name) {
        class_3222 player = player(name);
        if (player.field_13987.client != null) throw new IllegalArgumentException(name + " is this client's own player");
        class_11372 output = new class_11372();
        player.method_5652(output);
        saved.put(name, output.values);
        players.remove(name);
        operators.remove(name);
        server.remove(player.method_5628());
        clientWorld.remove(player.method_5628());
        System.out.println(name + " left");
    }

    private void tick(int count) {
        for (int i = 0; i < count; i++) {
            for (class_3222 player : players.values()) player.method_5773();
        }
    }

    private void eat(class_3222 player) {
        class_1799 stack = player.method_5998(class_1268.field_5808);
        class_4174 food = stack.method_58694(class_9334.field_50075);
        if (food == null) throw new IllegalArgumentException("nothing to eat in hand");
        if (!player.method_7332(food.edibleWhenFull())) throw new IllegalArgumentException("not hungry");
        // Eating takes effect at once in one call here, where Minecraft has the player use the
        // food over a number of ticks first.
        player.field_7493.method_7579(food);
        stack.method_7934(1);
        tick(1);
    }

    /** A step a tick at the player's movement-speed value, on foot or riding. */
    private void move(class_3222 player, String name, double blocks, boolean riding) {
        player.riding = riding;
        int ticks = 0;
        for (double done = 0; done < blocks; ticks++) {
            // Each tick moves exactly the movement-speed value in blocks, where Minecraft's
            // distance per tick also depends on input, friction and sprinting.
            double step = Math.min(player.method_5996(class_5134.field_23719).value(), blocks - done);
            player.pos = new class_243(player.method_23317() + step, player.method_23318(), player.method_23321());
            done += step;
            tick(1);
        }
        player.riding = false;
        System.out.println(name + " moved " + blocks + " blocks in " + ticks + " ticks");
    }

    private void show(String name) {
        class_3222 player = player(name);
        System.out.printf("%s: food %d, hand %s, hitbox %.4f x %.4f, speed %.4f, gravity %.4f%n", name,
                player.field_7493.level(), player.method_5998(class_1268.field_5808), player.dimensions.comp_2185(),
                player.dimensions.comp_2186(), player.method_5996(class_5134.field_23719).value(),
                player.method_5996(class_5134.field_49078).value());
        class_10055 state = new class_10055();
        state.field_53528 = player.method_5628();
        model.method_17087(state);
        class_4587 poseStack = new class_4587();
        capeLayer.method_4177(poseStack, null, 0, state, 0, 0);
        System.out.printf("%s on this client: hitbox %.4f, body scale %.4f/%.4f/%.4f, arms at %.4f and %.4f, cape back %.4f%n",
                name, clientWorld.method_8469(player.method_5628()).dimensions.comp_2185(), model.field_3391.field_37938,
                model.field_3391.field_37939, model.field_3391.field_37940, model.field_3401.field_3657,
                model.field_27433.field_3657, poseStack.z);
    }
}
