package net.minecraft;

import java.util.function.BiFunction;
import java.util.function.Function;

// Stand-in for Minecraft's stream codec: writes a value to a buffer and reads it back.
public interface class_9139<B, V> {
    V decode(B buf);

    void encode(B buf, V value);

    /** A codec of a value made of two parts, written in this order. */
    static <B, V, T1, T2> class_9139<B, V> method_56435(class_9139<? super B, T1> codec1, Function<V, T1> getter1,
            class_9139<? super B, T2> codec2, Function<V, T2> getter2, BiFunction<T1, T2, V> constructor) {
        return new class_9139<>() {
            public V decode(B buf) { return constructor.apply(codec1.decode(buf), codec2.decode(buf)); }

            public void encode(B buf, V value) {
                codec1.encode(buf, getter1.apply(value));
                codec2.encode(buf, getter2.apply(value));
            }
        };
    }
}
