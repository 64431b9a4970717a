/*
 * Abstract base for Hilt's FragmentComponent that also takes on the fragment view-model factory
 * entry point, the builder entry point for view-with-fragment components, and the injector
 * interfaces of many feature packages, so one generated component can inject every fragment type
 * those interfaces name.
 */
package app.di;

public abstract class ViewModelComponentBase implements dagger.hilt.android.components.FragmentComponent,
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint,
        dagger.hilt.android.internal.managers.ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
        dagger.hilt.internal.GeneratedComponent,
        app.barcode.FragmentInjector,
        app.cart.address.FragmentInjector,
        app.catalog.options.FragmentInjector,
        app.keychain.FragmentInjector,
        app.label.ItemFragmentInjector,
        app.locations.FragmentInjector,
        app.partners.FragmentInjector,
        app.register.ComponentInjector,
        app.tabs.TabFragmentInjector,
        app.ui.ComponentInjector,
        app.ui.cards.CardDetailFragmentInjector,
        orders.OrdersFragmentComponent,
        partner.ui.FragmentInjector {
}
