package app.ui;

/**
 * HiltFragmentBase.inject casts its component to this type and calls injectItemListFragment once per fragment.
 */
public interface ComponentInjector {
    void injectItemListFragment(ItemListFragment instance);
}
