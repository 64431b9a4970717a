/*
 * The generated component is cast to this to inject a CatalogOptionsFragment.
 */
package app.catalog.options;

public interface FragmentInjector {
    void injectCatalogOptionsFragment(CatalogOptionsFragment fragment);
}
