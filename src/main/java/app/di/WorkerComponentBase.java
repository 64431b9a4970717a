package app.di;

/**
 * Worker component that exposes the view model factories entry point.
 */
public abstract class WorkerComponentBase implements app.components.WorkerComponent,
        app.viewmodel.ViewModelFactory.FactoriesEntryPoint, app.generated.GeneratedComponent {
}
