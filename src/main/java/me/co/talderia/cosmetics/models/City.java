/*
 * Holds a city's id, name and zip code as immutable strings. The constructor rejects null for any
 * of the three, so each getter always returns a non-null value.
 */
package me.co.talderia.cosmetics.models;

import kotlin.jvm.internal.Intrinsics;

public final class City {
    private final String id;
    private final String name;
    private final String zip_code;

    /**
     * All three null checks run before any field is assigned, so a rejected call never yields a
     * partly built City.
     */
    public City(String id, String name, String zip_code) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(zip_code, "zip_code");
        this.id = id;
        this.name = name;
        this.zip_code = zip_code;
    }

    public final String getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final String getZip_code() {
        return this.zip_code;
    }
}
