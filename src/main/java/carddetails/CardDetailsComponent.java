/*
 * One void inject call taking a CardDetailsActivity, implemented by a component.
 */
package carddetails;

import me.co.talderia.cosmetics.ui.myBfCards.details.CardDetailsActivity;

public interface CardDetailsComponent {
    void inject(CardDetailsActivity activity);
}
