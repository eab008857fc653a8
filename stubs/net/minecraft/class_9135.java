package net.minecraft;

import io.netty.buffer.ByteBuf;

// Stand-in for Minecraft's basic stream codecs over a Netty buffer: int and float.
public final class class_9135 {
    public static final class_9139<ByteBuf, Integer> field_48550 = new class_9139<>() {
        public Integer decode(ByteBuf buf) { return buf.readInt(); }

        public void encode(ByteBuf buf, Integer value) { buf.writeInt(value); }
    };

    public static final class_9139<ByteBuf, Float> field_48552 = new class_9139<>() {
        public Float decode(ByteBuf buf) { return buf.readFloat(); }

        public void encode(ByteBuf buf, Float value) { buf.writeFloat(value); }
    };
}
