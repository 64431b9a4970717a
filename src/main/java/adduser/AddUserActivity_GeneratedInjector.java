/*
 * Lets AddUserActivity be injected; DaggerAppComponent's implementation only sets the screen's
 * navigator.
 */
package adduser;

import me.co.talderia.cosmetics.ui.myBfCards.addUser.AddUserActivity;

public interface AddUserActivity_GeneratedInjector {
    void inject(AddUserActivity activity);
}
