/*
 * Holds five nullable session settings as an immutable value: an enabled flag, a sampling rate, a
 * restart timeout, a cache duration and a cache update time. It compares and hashes field by field
 * and prints in a readable form.
 */
package c4;

import z5.n_2;

public final class h_2 {
    private final Integer d;
    private final Long e;
    private final Boolean a;
    private final Integer c;
    private final Double b;

    public h_2(Boolean sessionEnabled, Double sessionSamplingRate, Integer sessionRestartTimeout, Integer cacheDuration, Long cacheUpdatedTime) {
        this.a = sessionEnabled;
        this.b = sessionSamplingRate;
        this.c = sessionRestartTimeout;
        this.d = cacheDuration;
        this.e = cacheUpdatedTime;
    }

    /**
     * Returns the cache duration, not the first constructor argument.
     */
    public final Integer a() {
        return this.d;
    }

    /**
     * Returns the cache update time.
     */
    public final Long b() {
        return this.e;
    }

    /**
     * Returns the enabled flag.
     */
    public final Boolean c() {
        return this.a;
    }

    /**
     * Returns the restart timeout.
     */
    public final Integer d() {
        return this.c;
    }

    /**
     * Returns the sampling rate.
     */
    public final Double e() {
        return this.b;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof h_2)) {
            return false;
        }
        h_2 other = (h_2) obj;
        // Two instances are equal only when all five fields match pairwise under n_2.b.
        if (!n_2.b(this.a, other.a) || !n_2.b(this.b, other.b) || !n_2.b(this.c, other.c) || !n_2.b(this.d, other.d) || !n_2.b(this.e, other.e)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Boolean enabled = this.a;
        int i = 0;
        // Folds the fields in constructor order with multiplier 31, and a null field counts as 0.
        // With only enabled set to true (hash 1231) the result is 1231 × 31^4 = 1136854351, and
        // with all fields null it is 0.
        int hashCode = (enabled == null ? 0 : enabled.hashCode()) * 31;
        Double samplingRate = this.b;
        int hashCode2 = (hashCode + (samplingRate == null ? 0 : samplingRate.hashCode())) * 31;
        Integer restartTimeout = this.c;
        int hashCode3 = (hashCode2 + (restartTimeout == null ? 0 : restartTimeout.hashCode())) * 31;
        Integer duration = this.d;
        int hashCode4 = (hashCode3 + (duration == null ? 0 : duration.hashCode())) * 31;
        Long updatedTime = this.e;
        if (updatedTime != null) {
            i = updatedTime.hashCode();
        }
        return hashCode4 + i;
    }

    @Override
    public String toString() {
        return "SessionConfigs(sessionEnabled=" + this.a + ", sessionSamplingRate=" + this.b + ", sessionRestartTimeout=" + this.c + ", cacheDuration=" + this.d + ", cacheUpdatedTime=" + this.e + ")";
    }
}
