package app.flow;

/**
 * Tracks total and acknowledged bytes for one stream. Acknowledged must never exceed total.
 */
public final class WindowCounter {
    private final int streamId;

    private long totalBytes;

    private long acknowledgedBytes;

    public WindowCounter(int streamId) {
        this.streamId = streamId;
    }

    // Bit 1 of mask zeroes received, bit 2 zeroes sent.
    public static void addWithDefaults(WindowCounter counter, long received, long sent, int mask, Object unused) {
        counter.add((mask & 1) != 0 ? 0L : received, (mask & 2) != 0 ? 0L : sent);
    }

    /**
     * Synchronized with add, so both fields are read as a consistent pair. For example, total 1000
     * and acknowledged 600 give 400.
     */
    public final synchronized long getUnacknowledgedBytes() {
        return totalBytes - acknowledgedBytes;
    }

    /**
     * Negative amounts throw before any change. The final check runs before either sum is stored,
     * so when it throws the counter keeps its previous values.
     */
    public final synchronized void add(long received, long sent) {
        if (received < 0L) {
            throw new IllegalStateException("Check failed.");
        }
        if (sent < 0L) {
            throw new IllegalStateException("Check failed.");
        }
        long newTotal = totalBytes + received;
        long newAcknowledged = acknowledgedBytes + sent;
        if (newAcknowledged > newTotal) {
            throw new IllegalStateException("Check failed.");
        }
        totalBytes = newTotal;
        acknowledgedBytes = newAcknowledged;
    }

    public String toString() {
        return "WindowCounter(" +
                "streamId=" + streamId +
                ", total=" + totalBytes +
                ", acknowledged=" + acknowledgedBytes +
                ", unacknowledged=" + getUnacknowledgedBytes() +
                ")";
    }

}
