// Stand-in for SettingsClient of play-services-location (see LocationServices): the settings check
// passes when the device's provider for each request is turned on.
package com.google.android.gms.location;

import android.location.LocationManager;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class SettingsClient {
    private final LocationManager manager;

    SettingsClient(LocationManager manager) {
        this.manager = manager;
    }

    public Task<Void> checkLocationSettings(LocationSettingsRequest request) {
        for (LocationRequest r : request.requests) {
            if (!manager.isProviderEnabled(r.provider())) {
                return Tasks.forException(new ApiException(new Status(CommonStatusCodes.RESOLUTION_REQUIRED,
                        "Location provider " + r.provider() + " is turned off")));
            }
        }
        return Tasks.forResult(null);
    }
}
