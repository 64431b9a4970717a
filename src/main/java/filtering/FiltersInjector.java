/*
 * One void inject call taking a FiltersActivity, implemented by a component.
 */
package filtering;

import me.co.talderia.cosmetics.ui.catalog.filters.FiltersActivity;

public interface FiltersInjector {
    void inject(FiltersActivity activity);
}
