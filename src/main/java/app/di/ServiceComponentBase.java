package app.di;

/**
 * Service component that also exposes the activity builder and the retained lifecycle entry
 * points.
 */
public abstract class ServiceComponentBase implements app.components.ServiceComponent,
        app.managers.ActivityComponentManager.BuilderEntryPoint,
        app.managers.RetainedComponentManager.LifecycleEntryPoint, app.generated.GeneratedComponent {
}
