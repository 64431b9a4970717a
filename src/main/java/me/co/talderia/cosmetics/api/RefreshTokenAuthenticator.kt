package me.co.talderia.cosmetics.api

import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * Runs on a 401. The shop's server answers a bad or expired token with 403 and issues long-lived
 * tokens, so there is nothing to refresh: returning null gives the 401 to the caller.
 */
class RefreshTokenAuthenticator : Authenticator {
    override fun authenticate(route: Route?, response: Response): Request? = null
}
