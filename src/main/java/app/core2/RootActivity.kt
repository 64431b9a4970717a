package app.core2

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.di.ScreenInjector
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * Every screen's root: it holds the screen's component (built from the application's one), runs
 * the screen's injection once its context is available, which sets up the navigator `goTo`, and
 * hands view models their data sources through the component's view-model map.
 */
abstract class RootActivity : AppCompatActivity(), GeneratedComponentManagerHolder {

    private val componentManager by lazy { ActivityComponentManager(this) }

    init {
        addOnContextAvailableListener { inject() }
    }

    override fun componentManager(): ActivityComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /** Screens with their own injector override this; the others get the shared part only. */
    protected open fun inject() {
        (generatedComponent() as ScreenInjector).injectScreen(this as BaseActivity)
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
}
