/*
 * Declares one hook for attaching a handler to a CallCenterActivity.
 */
package app.callcenter;

import me.co.talderia.cosmetics.ui.call_center.CallCenterActivity;

public interface CallCenterHandler {

    void attachTo(CallCenterActivity activity);
}
