/*
 * Yields ints from first toward last in steps of step, acting as a Kotlin IntIterator. The
 * constructor decides whether the progression is empty, and nextInt() stops once current equals
 * last.
 */
package app.util.iterators;

import java.util.NoSuchElementException;

import kotlin.collections.IntIterator;

public final class IntStepIterator extends IntIterator {
    public boolean hasMore;
    public int current;
    public final int last;
    public final int step;

    public IntStepIterator(int first, int last, int step) {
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
        this.current = z ? first : last;
    }

    @Override
    public boolean hasNext() {
        return this.hasMore;
    }

    @Override
    public int nextInt() {
        int value = this.current;
        // The loop ends only when current lands exactly on last. With first 1, last 7 and step 3,
        // the values are 1, 4 and 7, and hasMore clears after 7.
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
