package startup;

import me.co.talderia.cosmetics.ui.splash.StartActivity;

/**
 * StartActivityBase casts its component to this and calls it once.
 */
public interface StartActivityComponent {
    void inject(StartActivity activity);
}
