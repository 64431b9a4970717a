package app.di;

/**
 * Lists the per-fragment injectors and view model entry points. A fragment that casts the
 * component to an interface missing here fails with ClassCastException at run time.
 */
public abstract class ViewModelComponentBase implements dagger.hilt.android.components.FragmentComponent,
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint,
        dagger.hilt.android.internal.managers.ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent,
        app.account.FragmentInjector, app.addresses.FragmentInjector, app.cart.address.FragmentInjector,
        app.catalog.options.FragmentInjector, app.catalog.list.FragmentInjector, app.tabs.TabFragmentInjector,
        app.chat.ComponentInjector, app.dialogs.FragmentInjector, app.filters.FragmentInjector,
        T6.FragmentInjector, app.home.HomeViewModel, app.keychain.FragmentInjector,
        app.orders.list.FragmentInjector, app.orders.status.FragmentInjector, app.promo.FragmentInjector,
        app.products.FragmentInjector, app.profile.edit.FragmentInjector, app.label.ItemFragmentInjector,
        app.purchases.FragmentInjector, app.sheets.ComponentInjector, app.shops.FragmentInjector,
        profile.ProfileViewModel, app.wishlist.FragmentInjector {
}
