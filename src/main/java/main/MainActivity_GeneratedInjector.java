package main;

import me.co.talderia.cosmetics.ui.main.MainActivity;

/**
 * MainActivityBase casts its component to this and calls it once.
 */
public interface MainActivity_GeneratedInjector {
    void inject(MainActivity activity);
}
