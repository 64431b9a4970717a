package app.di;

/**
 * Implements AppInjector, the type BaseApplication casts its component to.
 */
public abstract class FragmentComponentBase implements app.fragment.FragmentFlags.FlagSetEntryPoint,
        app.managers.RetainedComponentManager.BuilderEntryPoint, app.managers.ServiceComponentManager.BuilderEntryPoint,
        app.generated.GeneratedComponent, AppInjector {
}
