package app.di;

/**
 * Lists the per-fragment injectors and view model entry points. A fragment that casts the
 * component to an interface missing here fails with ClassCastException at run time.
 */
public abstract class ViewModelComponentBase implements app.components.ViewModelComponent,
        app.viewmodel.DefaultFactoryProvider.FragmentEntryPoint,
        app.managers.ViewComponentManager.FragmentBuilderEntryPoint, app.generated.GeneratedComponent,
        app.account.FragmentInjector, app.addresses.FragmentInjector, app.cart.address.FragmentInjector,
        app.catalog.options.FragmentInjector, app.catalog.list.FragmentInjector, app.tabs.TabFragmentInjector,
        app.chat.ComponentInjector, app.dialogs.FragmentInjector, app.filters.FragmentInjector,
        T6.FragmentInjector, app.home.HomeViewModel, app.keychain.FragmentInjector,
        app.orders.list.FragmentInjector, app.orders.status.FragmentInjector, app.promo.FragmentInjector,
        app.products.FragmentInjector, app.profile.edit.FragmentInjector, app.label.ItemFragmentInjector,
        app.purchases.FragmentInjector, app.sheets.ComponentInjector, app.shops.FragmentInjector,
        app.registration2.ProfileViewModel, app.wishlist.FragmentInjector {
}
