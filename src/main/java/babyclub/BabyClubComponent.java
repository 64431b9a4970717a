/*
 * One void inject call taking a BabyClubActivity, implemented by a component.
 */
package babyclub;

import me.co.talderia.cosmetics.ui.beauty_friend.babyClub.BabyClubActivity;

public interface BabyClubComponent {
    void inject(BabyClubActivity activity);
}
