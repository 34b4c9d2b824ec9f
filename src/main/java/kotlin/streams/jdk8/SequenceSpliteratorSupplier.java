package kotlin.streams.jdk8;

import java.util.Spliterator;
import java.util.Spliterators;
import java.util.function.Supplier;

import kotlin.sequences.Sequence;

/**
 * Project-made helper (not part of the Kotlin library): supplies the spliterator over a sequence
 * that RenderUtils.toStream turns into an ordered stream. Each get() starts a new iteration.
 */
public final class SequenceSpliteratorSupplier<T> implements Supplier<Spliterator<T>> {
    public final Sequence<T> sequence;

    public SequenceSpliteratorSupplier(Sequence<T> sequence) {
        this.sequence = sequence;
    }

    @Override
    public Spliterator<T> get() {
        return Spliterators.spliteratorUnknownSize(sequence.iterator(), Spliterator.ORDERED);
    }
}
