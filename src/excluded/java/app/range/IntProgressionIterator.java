/*
 * Walks from start to end by a fixed step and returns end as its last value, after which
 * hasRemaining stays false.
 */
package app.range;

import java.util.NoSuchElementException;

import array.IntIterator;

public final class IntProgressionIterator extends IntIterator {
    private final int step;
    private final int end;
    private boolean hasRemaining;
    private int nextValue;

    public IntProgressionIterator(int start, int end, int step) {
        this.step = step;
        this.end = end;
        boolean inRange = false;
        if (step > 0 ? start <= end : start >= end) {
            inRange = true;
        }
        this.hasRemaining = inRange;
        // An out-of-range start parks nextValue at end with nothing remaining, so the first
        // nextInt throws; e.g. start 5, end 1, step 1.
        this.nextValue = !inRange ? end : start;
    }

    @Override
    public boolean hasNext() {
        return this.hasRemaining;
    }

    @Override
    public int nextInt() {
        int value = this.nextValue;
        // The walk stops only on an exact match with end.
        if (value == this.end) {
            if (!this.hasRemaining) {
                throw new NoSuchElementException();
            }
            this.hasRemaining = false;
        } else {
            this.nextValue = this.step + value;
        }
        return value;
    }

}
