// Stand-in for Marker of play-services-maps (see SupportMapFragment): a pin placed on the map.
package com.google.android.gms.maps.model;

public final class Marker {
    private final LatLng position;

    public Marker(LatLng position) {
        this.position = position;
    }
}
