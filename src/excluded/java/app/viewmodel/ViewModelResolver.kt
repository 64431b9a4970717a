package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProvider.Companion.VIEW_MODEL_KEY
import androidx.lifecycle.ViewModelProvider.OnRequeryFactory
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.lifecycle.viewmodel.createViewModel
import androidx.lifecycle.viewmodel.internal.SynchronizedObject
import androidx.lifecycle.viewmodel.internal.ViewModelProviders
import kotlin.reflect.KClass

class ViewModelResolver(
    private val store: ViewModelStore,
    private val factory: ViewModelProvider.Factory,
    private val defaultExtras: CreationExtras
) {
    /**
     * Guards the whole lookup-then-create so concurrent callers with one key get the same
     * instance.
     */
    private val lock = SynchronizedObject()

    /**
     * Returns an existing [T] ViewModel or creates a new one in the scope.
     *
     * The resulting ViewModel is stored in the [ViewModelStore] under the given key.
     *
     * @param modelClass a [KClass] from which the default key is derived
     * @param key the key to use to identify the ViewModel.
     */
    fun <T : ViewModel> getViewModel(
        modelClass: KClass<T>,
        key: String = ViewModelProviders.getDefaultKey(modelClass)
    ): T {
        synchronized(lock) {
            val viewModel = store[key]
            // False for a missing entry or one of another class; either way a new ViewModel is
            // created and put under the key, replacing it.
            if (modelClass.isInstance(viewModel)) {
                if (factory is OnRequeryFactory) {
                    // Non-null here because isInstance passed.
                    factory.onRequery(viewModel!!)
                }
                @Suppress("UNCHECKED_CAST")
                return viewModel as T
            }

            // Copied so adding the key below leaves the shared defaultExtras untouched.
            val creationExtras = MutableCreationExtras(defaultExtras)
            creationExtras[VIEW_MODEL_KEY] = key
            val newViewModel = createViewModel(factory, modelClass, creationExtras)
            store.put(key, newViewModel)
            return newViewModel
        }
    }
}
