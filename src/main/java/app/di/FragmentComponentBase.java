/*
 * Abstract component base gathering Hilt entry points for fragment context, activity-retained and
 * service builders, plus AppInjector.
 */
package app.di;

public abstract class FragmentComponentBase implements dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint,
        dagger.hilt.internal.GeneratedComponent, AppInjector {
}
