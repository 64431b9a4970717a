package app.ui;

/**
 * HiltFragmentBase.inject casts its component to this type and calls inject2 once per fragment.
 */
public interface ComponentInjector {
    void inject2(ItemListFragment instance);
}
