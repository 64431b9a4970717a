/*
 * Lets AboutAppActivity be injected; the implementation in DaggerAppComponent only sets the
 * screen's navigator.
 */
package about;

import me.co.talderia.cosmetics.ui.user.about.AboutAppActivity;

public interface AboutAppComponent {
    void inject(AboutAppActivity activity);
}
