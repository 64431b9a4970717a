// Stand-in for LocationServices of play-services-location, whose fused location provider runs in the
// Google Play services app on the device; here that app is absent. Written from the app's calls: the
// clients work on the device's own android.location.LocationManager.
package com.google.android.gms.location;

import android.content.Context;
import android.location.LocationManager;

public final class LocationServices {
    private LocationServices() {
    }

    public static SettingsClient getSettingsClient(Context context) {
        return new SettingsClient(context.getSystemService(LocationManager.class));
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context, context.getSystemService(LocationManager.class));
    }
}
