/*
 * One void inject call taking a CatalogActivity, implemented by a component.
 */
package catalog;

import me.co.talderia.cosmetics.ui.catalog.main.CatalogActivity;

public interface CatalogActivity_GeneratedInjector {
    void inject(CatalogActivity activity);
}
