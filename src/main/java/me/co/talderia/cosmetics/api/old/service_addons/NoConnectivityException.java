/*
 * IOException whose message is always the fixed no-connection text, however it was constructed.
 */
package me.co.talderia.cosmetics.api.old.service_addons;

import java.io.IOException;

public final class NoConnectivityException extends IOException {

    @Override
    public String getMessage() {
        return "No Internet Connection";
    }
}
