/*
 * Builds the app-wide Dagger component lazily through ApplicationComponentManager and injects the
 * application into it once, before Application.onCreate continues. generatedComponent delegates to
 * the manager, whose supplier builds DaggerAppComponent with an ApplicationContextModule wrapping
 * this application. injectIfNeeded casts the component to AppInjector and this object to
 * AndroidApp, so the concrete subclass must be an AndroidApp.
 */
package app.di;

import android.app.Application;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

import me.co.talderia.cosmetics.AndroidApp;

public abstract class BaseApplication extends Application implements GeneratedComponentManagerHolder {
    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            return DaggerAppComponent.builder().applicationContextModule(new ApplicationContextModule(BaseApplication.this)).build();
        }
    });
    private boolean injected = false;

    public final ApplicationComponentManager componentManager() {
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    protected void injectIfNeeded() {
        // The flag is set before injecting, so any later call does nothing.
        if (!this.injected) {
            this.injected = true;
            ((AppInjector) generatedComponent()).injectApp((AndroidApp) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onCreate() {
        // Injection comes before super.onCreate so injected fields are set for code that runs
        // after it.
        injectIfNeeded();
        super.onCreate();
    }
}
