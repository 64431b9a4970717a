// Stand-in for com.facebook.FacebookSdk of the Facebook Android SDK (facebook-core), which no Maven
// registry serves here. Written from the app's calls; it sends nothing anywhere.
package com.facebook;

import android.app.ActivityThread;
import android.content.Context;

public final class FacebookSdk {

    private FacebookSdk() {
    }

    /**
     * The running application, which the SDK takes at process start. Throws while there is none,
     * as the SDK does before it is initialized.
     */
    public static Context getApplicationContext() {
        Context context = ActivityThread.currentApplication();
        if (context == null) {
            throw new IllegalStateException("The SDK has not been initialized");
        }
        return context;
    }
}
