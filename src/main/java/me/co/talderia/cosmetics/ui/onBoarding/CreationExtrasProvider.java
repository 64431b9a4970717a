/*
 * Supplies, as a zero-argument Kotlin function, the CreationExtras used when a view model is
 * created lazily. It holds an optional producer and a lazy that yields the ViewModelStoreOwner.
 * The lazy is read only when the producer is absent or returns null, so building this provider
 * never touches the owner.
 */
package me.co.talderia.cosmetics.ui.onBoarding;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {

    final Function0<CreationExtras> extrasProducer;
    /**
     * Must yield a ViewModelStoreOwner, or the cast in invoke throws.
     */
    final Lazy lazy;

    // Uses the given producer first, then the owner's defaults, else empty extras.
    @Override
    public final CreationExtras invoke() {
        Function0<CreationExtras> function0 = this.extrasProducer;
        if (function0 != null) {
            CreationExtras creationExtras = function0.invoke();
            // A null result from the producer is treated the same as having no producer.
            if (creationExtras != null) {
                return creationExtras;
            }
        }
        ViewModelStoreOwner owner = (ViewModelStoreOwner) lazy.getValue();
        HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
    }

    public CreationExtrasProvider(Function0<CreationExtras> function0, Lazy lazy) {
        // super(0) records the function's arity as zero arguments.
        super(0);
        this.extrasProducer = function0;
        this.lazy = lazy;
    }
}
