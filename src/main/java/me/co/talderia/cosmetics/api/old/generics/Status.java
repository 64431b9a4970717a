/*
 * The four states a Resource can report. The static block fills `entries` with every value in
 * declaration order, and getEntries exposes it.
 */
package me.co.talderia.cosmetics.api.old.generics;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Status {
    SUCCESS,
    ERROR,
    LOADING,
    VALIDATION_ERROR;

    private static final EnumEntries<Status> entries;

    public static EnumEntries<Status> getEntries() {
        return entries;
    }

    static {
        Status[] allValues = values();
        entries = EnumEntriesKt.enumEntries(allValues);
    }
}
