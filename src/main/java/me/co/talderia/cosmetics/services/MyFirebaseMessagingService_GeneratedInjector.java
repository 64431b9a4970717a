/*
 * One void call through which a component injects a MyFirebaseMessagingService.
 */
package me.co.talderia.cosmetics.services;

public interface MyFirebaseMessagingService_GeneratedInjector {
    void injectMyFirebaseMessagingService(MyFirebaseMessagingService service);
}
