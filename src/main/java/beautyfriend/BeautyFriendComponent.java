/*
 * One void inject call taking a BFActivity, implemented by a component.
 */
package beautyfriend;

import me.co.talderia.cosmetics.ui.beauty_friend._bf.BFActivity;

public interface BeautyFriendComponent {
    void inject(BFActivity activity);
}
