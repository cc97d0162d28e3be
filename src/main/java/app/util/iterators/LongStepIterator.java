/*
 * Yields longs from first toward last in steps of step, acting as a Kotlin LongIterator. The
 * progression is marked empty when the sign of step points away from last, and nextLong() advances
 * until current equals last.
 */
package app.util.iterators;

import java.util.NoSuchElementException;

import kotlin.collections.LongIterator;

public final class LongStepIterator extends LongIterator {
    public boolean hasMore;
    public long current;
    public final long last;
    public final long step;

    public LongStepIterator(long first, long last, long step) {
        super();
        this.step = step;
        this.last = last;
        boolean z = false;
        if (step > 0) {
            if (first <= last) {
                z = true;
            }
        } else if (first >= last) {
            z = true;
        }
        this.hasMore = z;
        // An empty progression sets current to last with hasMore false, so nextLong() throws
        // NoSuchElementException; first 9, last 2 and step 1 is one such case.
        this.current = z ? first : last;
    }

    @Override
    public boolean hasNext() {
        return this.hasMore;
    }

    @Override
    public long nextLong() {
        long value = this.current;
        if (value != this.last) {
            this.current = this.step + value;
        } else {
            if (!this.hasMore) {
                throw new NoSuchElementException();
            }
            this.hasMore = false;
        }
        return value;
    }
}
