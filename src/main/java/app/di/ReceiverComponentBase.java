package app.di;

/**
 * Receiver component that also exposes the service injector.
 */
public abstract class ReceiverComponentBase implements app.components.ReceiverComponent,
        app.generated.GeneratedComponent, app.services.ServiceInjector {
}
