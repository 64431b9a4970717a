/*
 * One void inject call taking a FavoritesListDetailsActivity, implemented by a component.
 */
package favorites;

import me.co.talderia.cosmetics.ui.favorites.details.FavoritesListDetailsActivity;

public interface FavoritesListDetailsActivity_GeneratedInjector {
    void inject(FavoritesListDetailsActivity activity);
}
