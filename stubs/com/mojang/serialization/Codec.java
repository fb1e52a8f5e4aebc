// Stand-in for DataFixerUpper's Codec: a value to a tag and back.
package com.mojang.serialization;

import java.util.function.Function;

import net.minecraft.nbt.Tag;

public record Codec<A>(Function<A, Tag> encoder, Function<Tag, A> decoder) {
    public <B> Codec<B> xmap(Function<? super A, ? extends B> to, Function<? super B, ? extends A> from) {
        return new Codec<>(value -> encoder.apply(from.apply(value)), tag -> to.apply(decoder.apply(tag)));
    }
}
