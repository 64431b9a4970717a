package app.partners;

/**
 * LayoutFragment casts its component to this to inject PartnersFragment.
 */
public interface FragmentInjector {
    void inject(PartnersFragment fragment);
}
