package app.di;

import app.core2.BaseActivity;
import app.core2.BaseFragment;

/**
 * The injection every screen shares: a screen gets its navigator, and the fragments with no
 * injector of their own get the host screen's.
 */
public interface ScreenInjector {
    void injectScreen(BaseActivity activity);

    void injectFragment(BaseFragment fragment);
}
