/*
 * One void inject call taking an EditCardActivity, implemented by a component.
 */
package editcard;

import me.co.talderia.cosmetics.ui.myBfCards.editCard.EditCardActivity;

public interface EditCardComponent {
    void inject(EditCardActivity activity);
}
