package app.di;

/**
 * Receiver component that also exposes the service injector.
 */
public abstract class ReceiverComponentBase implements dagger.hilt.android.components.ServiceComponent,
        dagger.hilt.internal.GeneratedComponent, app.services.ServiceInjector {
}
