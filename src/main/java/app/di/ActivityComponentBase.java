package app.di;

/**
 * Activity component that also exposes the view injector.
 */
public abstract class ActivityComponentBase implements app.components.ActivityComponent,
        app.generated.GeneratedComponent, app.widgets.ViewInjector {
}
