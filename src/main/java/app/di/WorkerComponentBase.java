/*
 * Abstract base tying Hilt's ViewModelComponent to the entry point that supplies view-model
 * factories.
 */
package app.di;

public abstract class WorkerComponentBase implements dagger.hilt.android.components.ViewModelComponent,
        dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
