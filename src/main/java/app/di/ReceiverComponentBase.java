/*
 * Component base combining Hilt's ServiceComponent with the injector for
 * MyFirebaseMessagingService.
 */
package app.di;

public abstract class ReceiverComponentBase implements dagger.hilt.android.components.ServiceComponent,
        dagger.hilt.internal.GeneratedComponent,
        me.co.talderia.cosmetics.services.MyFirebaseMessagingService_GeneratedInjector {
}
