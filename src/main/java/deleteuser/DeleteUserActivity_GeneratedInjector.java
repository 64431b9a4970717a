/*
 * One void call through which a component injects a DeleteUserActivity.
 */
package deleteuser;

import me.co.talderia.cosmetics.ui.user.delete.DeleteUserActivity;

public interface DeleteUserActivity_GeneratedInjector {
    void injectDeleteUserActivity(DeleteUserActivity activity);
}
