/*
 * Exercises the mod end to end by typing lines into a Host and checking what it printed, since
 * command replies, payloads sent and received, and the figures of "show" all go to standard
 * output. JUnit makes a new instance for each test, and so a new Host with ids starting at #1. The
 * mixins, event listeners and payload registry were set up once when the JVM started, and every
 * test shares them. The first player to join is this client's own, so "client received" lines come
 * from payloads sent to that player. In these tests weight is kept between 0 and 25.
 */
package jo.getfat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Map;
import jo.getfat.network.WeightSyncPayload;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.networking.v1.EntityTrackingEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.Host;
import net.minecraft.class_11368;
import net.minecraft.class_1657;
import net.minecraft.class_1702;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import org.junit.jupiter.api.Test;

/** Drives the mod through the stand-in game, as the loader (the test JVM's agent) has joined it. */
class GetfatTest {
    /**
     * An instance field, so each test starts with no players, no saved data and no operators.
     */
    private final Host host = new Host();

    /** Runs typed lines and returns what the game printed. */
    private String run(String... lines) {
        // System.out is swapped for the buffer only while the lines run, and the finally block
        // puts it back, so an error thrown out of host.run cannot leave later tests printing into
        // this buffer.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            for (String line : lines) host.run(line);
        } finally {
            System.setOut(out);
        }
        // Holds the echoed "> " line of each typed line as well as the replies to it.
        return printed.toString();
    }

    /**
     * Each part is looked for anywhere in the output and in no order, so a part passes whichever
     * line prints it.
     */
    private static void assertPrints(String printed, String... parts) {
        for (String part : parts) assertTrue(printed.contains(part), "no '" + part + "' in:\n" + printed);
    }

    @Test
    void loadAppliesTheMixinsAndRegistersTheModsParts() {
        // The mixins make the player class implement WeightComponentProvider and the food data
        // class implement FoodDataAccessor, and these checks fail if they were not woven in.
        assertTrue(WeightComponentProvider.class.isAssignableFrom(class_1657.class));
        assertTrue(FoodDataAccessor.class.isAssignableFrom(class_1702.class));
        // Exactly one listener each: the mod registers them once at startup, and creating a Host
        // adds none, however many tests ran before.
        assertEquals(1, CommandRegistrationCallback.EVENT.listeners.size());
        assertEquals(1, ServerPlayConnectionEvents.JOIN.listeners.size());
        assertEquals(1, EntityTrackingEvents.START_TRACKING.listeners.size());
        // Throws IllegalArgumentException, failing the test, unless the mod registered the codec
        // of its sync payload.
        PayloadTypeRegistry.playS2C().codec(WeightSyncPayload.TYPE);
    }

    @Test
    void getRepliesWeightAndScale() {
        assertPrints(run("join A", "A /weight get"), "Weight: 0.0 (scale: 1.0x)");
    }

    @Test
    void setClampsAppliesModifiersAndSyncsToThePlayerAndItsTrackers() {
        // Weight 10 gives speed 0.08 and gravity 0.10, against 0.1 and 0.08 at weight 0 (see the
        // reset test). The payload goes to B (#2), who sees A, and A's own client receives it.
        assertPrints(run("join A op", "join B", "A /weight set 10", "show A"), "Set weight to 10.0",
                "speed 0.0800, gravity 0.1000", "sent to #2: WeightSyncPayload[playerId=1, weight=10.0]",
                "client received: WeightSyncPayload[playerId=1, weight=10.0]");
        // 100 is inside the command's bound of 1000 but is clamped to the greatest weight, 25.
        assertPrints(run("A /weight set 100", "A /weight get"), "Set weight to 25.0", "Weight: 25.0");
    }

    @Test
    void addClampsAppliesModifiersAndSyncs() {
        // In these figures each unit of weight takes 0.002 off speed: 15 gives 0.1 − 0.03 = 0.07,
        // as 10 gave 0.08 above.
        assertPrints(run("join A op", "A /weight add 15", "show A"), "New weight: 15.0", "speed 0.0700",
                "client received: WeightSyncPayload[playerId=1, weight=15.0]");
        // 15 + 30 = 45 is clamped to 25, and 25 − 1000 is clamped to 0 on the next line.
        assertPrints(run("A /weight add 30"), "New weight: 25.0");
        assertPrints(run("A /weight add -1000"), "New weight: 0.0");
    }

    @Test
    void resetRemovesTheModifiersAndSyncsZero() {
        // After reset the figures are the unmodified ones: hitbox 0.6 x 1.8, speed 0.1, gravity
        // 0.08.
        assertPrints(run("join A op", "A /weight set 10", "A /weight reset", "show A", "A /weight get"),
                "Reset weight", "client received: WeightSyncPayload[playerId=1, weight=0.0]",
                "hitbox 0.6000 x 1.8000, speed 0.1000, gravity 0.0800", "Weight: 0.0");
    }

    @Test
    void nonOperatorsAndOutOfRangeAmountsAreRefused() {
        // B is not an operator, so set, add and reset are not found for B, while get still runs
        // for anyone.
        String printed = run("join A op", "join B", "B /weight set 3", "B /weight add 3", "B /weight reset",
                "B /weight get");
        // Splitting with limit −1 keeps trailing empty pieces, so the number of pieces minus one
        // counts the error lines, which must be three, one for each refused command.
        assertEquals(3, printed.split("error: Unknown or incomplete command", -1).length - 1, printed);
        assertPrints(printed, "Weight: 0.0");
        // Set takes 0 to 1000 and add takes −1000 to 1000. The argument fails to parse before the
        // command runs, so the weight stays 0.0, as the next line checks.
        assertPrints(run("A /weight set 1001", "A /weight set -1", "A /weight add -1001", "A /weight set ten"),
                "Float must not be more than 1000.0", "Float must not be less than 0.0",
                "Float must not be less than -1000.0", "Expected float");
        assertPrints(run("A /weight get"), "Weight: 0.0");
    }

    @Test
    void aFullPlayerMayEatAndWhatGoesPastTwentyBecomesWeight() {
        // All 5 of the bread's nutrition becomes weight because the player is already at 20, and
        // speed falls to 0.1 − 5 × 0.002 = 0.09.
        assertPrints(run("join A", "A give bread 2", "A eat", "A /weight get", "show A"), "Weight: 5.0",
                "speed 0.0900", "client received: WeightSyncPayload[playerId=1, weight=5.0]");
    }

    @Test
    void overeatingCountsTheLevelThatStoodWhenTheFoodWasEaten() {
        // Level 18 plus the chicken's 6 is 24, so 4 goes past 20 and becomes weight.
        assertPrints(run("join A", "A give cooked_chicken 2", "A hunger 18", "A eat", "A /weight get"), "Weight: 4.0");
        // From level 10 the chicken brings 16, which is not past 20, so the weight stays 4.0.
        assertPrints(run("A hunger 10", "A eat", "A /weight get"), "Weight: 4.0");
    }

    @Test
    void movingBurnsWeightAndSyncsEachTenth() {
        // At weight 10 the speed is 0.08 a tick, so 20 blocks take 250 ticks. The first sync comes
        // once 0.102 has burned, at 9.898, and the walk ends at 9.759.
        assertPrints(run("join A op", "A /weight set 10", "A walk 20", "A /weight get"),
                "client received: WeightSyncPayload[playerId=1, weight=9.898", "Weight: 9.759");
        // Less than 0.1 burned: nothing synced and no modifier changed.
        String small = run("A walk 5", "show A");
        assertFalse(small.contains("client received"), small);
        // 0.0804 is the speed set at the last sync and left unchanged, not one worked out from the
        // weight now.
        assertPrints(small, "speed 0.0804");
        // Riding burns nothing: the weight is still 10.0 after 20 blocks.
        assertPrints(run("A /weight set 10", "A ride 20", "A /weight get"), "Weight: 10.0");
    }

    @Test
    void feedingAnotherPlayerMakesItsOverfullPartWeight() {
        // B is at 20, so all 5 of the bread's nutrition becomes B's weight. A's hand drops from 3
        // bread to 2, and A's client sees B widen to 0.72.
        assertPrints(run("join A", "join B", "A give bread 3", "A feed B", "B /weight get", "show A", "show B"),
                "A uses the held item on B: success", "sound entity.generic.eat (players) at 0.0 64.0 0.0",
                "Weight: 5.0", "hand 2 bread", "B on this client: hitbox 0.7200");
    }

    @Test
    void feedingFallsThroughForNonFoodOrNonPlayersAndCreativeKeepsTheItem() {
        // A stick is not food and a mob is not a player, so both uses pass and the bread stays in
        // the hand.
        assertPrints(run("join A", "join B", "A give stick", "A feed B", "A give bread", "A feed mob", "show A"),
                "A uses the held item on B: pass", "A uses the held item on mob: pass", "hand 1 bread");
        // The feed succeeds, yet creative mode keeps C's single bread in the hand.
        assertPrints(run("join C creative", "C give bread", "C feed B", "show C"), "success", "hand 1 bread");
    }

    @Test
    void weightIsSavedAndOnJoinRebuiltAndSynced() {
        // B's 30 is clamped to 25. B rejoins as #3 and is sent its own weight, and the rebuilt
        // modifiers give speed 0.1 − 25 × 0.002 = 0.05 and gravity 0.08 + 25 × 0.002 = 0.13.
        String printed = run("join A", "join B op", "B /weight set 30", "leave B", "join B", "B /weight get", "show B");
        assertPrints(printed.substring(printed.indexOf("> join B", 20)), "sent to #3: WeightSyncPayload[playerId=3, weight=25.0]",
                "Weight: 25.0", "speed 0.0500, gravity 0.1300");
    }

    @Test
    void loadClampsAndAMissingKeyLoadsZero() {
        run("join A");
        class_3222 player = host.player("A");
        // "getfat_Weight" is the key the weight loads from, and 100 is clamped to 25 on load.
        player.method_5749(new class_11368(Map.of("getfat_Weight", 100F)));
        assertEquals(25F, WeightComponent.get(player).getWeight());
        // Data with no such key loads weight 0, not the 25 held before.
        player.method_5749(new class_11368(Map.of()));
        assertEquals(0F, WeightComponent.get(player).getWeight());
    }

    @Test
    void aPlayerWhoStartsToSeeAHeavyPlayerIsSentItsWeight() {
        // B has just started to see A, so A's weight of 10 goes to B (#2) at once.
        assertPrints(run("join A op", "A /weight set 10", "join B"), "sent to #2: WeightSyncPayload[playerId=1, weight=10.0]");
        // C left and joined again, so A's client, seeing C anew, must be sent C's weight to show
        // the width 0.84.
        assertPrints(run("B /weight get", "join C op", "C /weight set 10", "leave C", "join C", "show C"),
                "C on this client: hitbox 0.8400");
    }

    @Test
    void aHeavyPlayersHitboxIsWiderOnly() {
        // Weight 10 gives width 0.84 against the base 0.6, while the height stays 1.8.
        assertPrints(run("join A op", "A /weight set 10", "show A"), "hitbox 0.8400 x 1.8000");
        // A weight as small as 0.01 leaves the width at its base 0.6000.
        assertPrints(run("A /weight set 0.01", "show A"), "hitbox 0.6000 x 1.8000");
    }

    @Test
    void aHeavyPlayersJumpKeepsLessHorizontalSpeed() {
        // The jump starts with a horizontal velocity equal to the speed value, 0.1 at weight 0,
        // and all of it is kept.
        assertPrints(run("join A op", "A jump"), "velocity 0.1000 0.4200 0.0000");
        // At weight 10 the speed is 0.08 and 0.064 of it is kept, that is 0.8, while the upward
        // 0.42 is unchanged.
        assertPrints(run("A /weight set 10", "A jump"), "velocity 0.0640 0.4200 0.0000");
    }

    @Test
    void theClientSetsTheReceivedWeightAndIgnoresUnknownIds() {
        assertPrints(run("join A op", "A /weight set 10", "show A"), "A on this client: hitbox 0.8400");
        // No entity has id 99, so A's client copy keeps its width of 0.84 and nothing throws.
        ServerPlayNetworking.send(host.player("A"), new WeightSyncPayload(99, 20F));
        assertPrints(run("show A"), "A on this client: hitbox 0.8400");
    }

    @Test
    void theModelWidensAHeavyPlayerAndResetsForALightOne() {
        // One model renders every player. B's neutral scale and arms at ±5 therefore prove that
        // the parts changed for A (scale 1.4/1.0/2.8, arms at ±6.6) are set back.
        assertPrints(run("join A op", "join B", "A /weight set 10", "show A", "show B"),
                "body scale 1.4000/1.0000/2.8000, arms at -6.6000 and 6.6000",
                "body scale 1.0000/1.0000/1.0000, arms at -5.0000 and 5.0000");
    }

    @Test
    void theCapeMovesBackByTheBodysExtraDepth() {
        // A's cape moves back 0.225 and B's, at weight 0, not at all. The same cape layer draws
        // both, as the model does.
        assertPrints(run("join A op", "join B", "A /weight set 10", "show A", "show B"), "cape back 0.2250",
                "B on this client: hitbox 0.6000, body scale 1.0000/1.0000/1.0000, arms at -5.0000 and 5.0000, cape back 0.0000");
    }

    /**
     * A payload whose type is never registered, used to check that sending it is refused.
     */
    record Unregistered() implements class_8710 {
        public class_9154<Unregistered> method_56479() {
            return new class_9154<>(class_2960.method_60655("test", "unregistered"));
        }
    }

    @Test
    void anUnregisteredPayloadTypeIsRefused() {
        run("join A");
        // The codec is looked up by type id before anything is encoded, so the send throws before
        // anything reaches the connection.
        assertThrows(IllegalArgumentException.class, () -> ServerPlayNetworking.send(host.player("A"), new Unregistered()));
    }
}
