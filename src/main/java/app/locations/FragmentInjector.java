package app.locations;

/**
 * BaseFragment casts its component to this to inject LocationsFragment.
 */
public interface FragmentInjector {
    void inject(LocationsFragment locationsFragment);
}
