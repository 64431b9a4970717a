package app.di;

import android.app.Application;

import app.generated.ComponentHolder;
import app.generated.ComponentLookup;
import app.managers.ApplicationComponentManager;
import app.managers.ComponentSupplier;
import app.modules.ApplicationContextModule;

import me.co.talderia.cosmetics.AndroidApp;

public abstract class BaseApplication extends Application implements ComponentHolder {
    /**
     * The supplier builds the component with this application as the context module's context.
     */
    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            return DaggerAppComponent.builder().applicationContextModule(new ApplicationContextModule(BaseApplication.this)).build();
        }
    });
    private boolean injected = false;

    public final ApplicationComponentManager getComponentManager() {
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Runs injection at most once. The flag is set first, so a re-entrant call returns early.
     */
    protected void injectIfNeeded() {
        if (!this.injected) {
            this.injected = true;
            ((AppInjector) generatedComponent()).injectApp((AndroidApp) ComponentLookup.cast(this));
        }
    }

    @Override
    public void onCreate() {
        // Injection comes before super.onCreate, so fields are ready for anything onCreate
        // triggers.
        injectIfNeeded();
        super.onCreate();
    }
}
