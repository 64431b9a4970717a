package partners;

import me.co.talderia.cosmetics.ui.beauty_friend.partners.PartnersActivity;

public interface PartnersComponent {
    void inject(PartnersActivity activity);
}
