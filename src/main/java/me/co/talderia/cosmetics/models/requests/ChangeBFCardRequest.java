/*
 * Pairs a user id with a keychain id; with no getters, its fields are reachable only through
 * reflection.
 */
package me.co.talderia.cosmetics.models.requests;

public final class ChangeBFCardRequest {
    private final int keychainId;
    private final int mainDbUserId;

    public ChangeBFCardRequest(int mainDbUserId, int keychainId) {
        this.mainDbUserId = mainDbUserId;
        this.keychainId = keychainId;
    }
}
