/*
 * Lets AboutBFActivity be injected; DaggerAppComponent's implementation only sets the screen's
 * navigator.
 */
package about;

import me.co.talderia.cosmetics.ui.beauty_friend.about.AboutBFActivity;

public interface AboutComponent {
    void inject(AboutBFActivity activity);
}
