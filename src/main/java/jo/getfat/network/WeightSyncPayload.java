/*
 * Defines the packet carrying one player's entity id and weight. CODEC writes and reads the id and
 * then the weight with the paired field codecs, and builds the record through its constructor in
 * that same order.
 */
package jo.getfat.network;

import io.netty.buffer.ByteBuf;

import jo.getfat.Getfat;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record WeightSyncPayload(int playerId, float weight) implements class_8710 {
        public static final class_8710.class_9154<WeightSyncPayload> TYPE = new class_8710.class_9154<>(
                        class_2960.method_60655(Getfat.MOD_ID, "weight_sync"));

        public static final class_9139<ByteBuf, WeightSyncPayload> CODEC = class_9139.method_56435(
                        class_9135.field_48550, WeightSyncPayload::playerId,
                        class_9135.field_48552, WeightSyncPayload::weight,
                        WeightSyncPayload::new);

        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() {
                return TYPE;
        }
}
