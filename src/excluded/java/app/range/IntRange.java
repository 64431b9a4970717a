/*
 * A closed int range with step 1 whose equality and hash treat every empty range alike, whatever
 * its bounds.
 */
package app.range;

import z5.DefaultConstructorMarker;

public final class IntRange extends IntProgression {
    public static final Companion Companion = new Companion(null);
    /**
     * First 1 above last 0 makes this range empty.
     */
    private static final IntRange EMPTY = new IntRange(1, 0);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final IntRange getEmpty() {
            return IntRange.getEMPTY();
        }
    }

    public IntRange(int i, int i2) {
        super(i, i2, 1);
    }

    public static final IntRange getEMPTY() {
        return EMPTY;
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof IntRange) {
            // Bounds are compared only when at least one side is non-empty, so 3..1 equals 1..0.
            if (!isEmpty() || !((IntRange) other).isEmpty()) {
                IntRange intRange = (IntRange) other;
                if (getFirst() != intRange.getFirst() || getLast() != intRange.getLast()) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        if (isEmpty()) {
            // Every empty range hashes to -1, matching equals, which treats them all as one.
            return -1;
        }
        // E.g. 2..5 gives 2*31 + 5 = 67.
        return (getFirst() * 31) + getLast();
    }

    @Override
    public boolean isEmpty() {
        return getFirst() > getLast();
    }

    public Integer getEndBoxed() {
        return getLast();
    }

    public Integer getStartBoxed() {
        return getFirst();
    }

    @Override
    public String toString() {
        return getFirst() + ".." + getLast();
    }
}
