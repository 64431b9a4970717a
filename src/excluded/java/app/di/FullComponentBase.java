package app.di;

/**
 * Lists the injectors and entry points the full component must provide. Classes reach them by
 * casting the generated component to one of these interfaces. If an entry is dropped, that cast
 * fails with ClassCastException at run time, not at compile time.
 */
public abstract class FullComponentBase implements dagger.hilt.android.components.ActivityComponent,
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint, dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        dagger.hilt.android.internal.managers.ViewComponentManager.ViewComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent,
        app.cart.address.ActivityInjector, app.cart.address.ActivityInjector, app.cart.address.ActivityInjector,
        app.cart.address.ActivityInjector, app.cart.address.ActivityInjector, app.callcenter.CallCenterHandler,
        app.cart.address.ActivityInjector, app.cart.address.ActivityInjector,
        app.cart.CartAvailableActivityComponent, app.cards.CartCardsActivityComponent,
        app.cart.confirmation.CartConfirmationActivityComponent, app.cart.address.ActivityInjector,
        app.cart.address.ActivityInjector, app.cart.address.ActivityInjector, app.cart.address.ActivityInjector,
        app.cart.address.ActivityInjector, payment.PaymentTypesCallback,
        app.cart.address.ActivityInjector, app.cart.address.ActivityInjector, app.cart.address.ActivityInjector,
        app.cart.address.ActivityInjector, app.cart.address.ActivityInjector, app.gifts.CardActivityInjector,
        app.cart.address.ActivityInjector, app.cart.address.ActivityInjector, app.cart.address.ActivityInjector,
        app.cart.address.ActivityInjector, app.cart.address.ActivityInjector, app.cart.address.ActivityInjector,
        app.cart.address.ActivityInjector, app.payment.cards.PaymentCardsInjector,
        app.onboarding.OnBoardingInjector, app.cart.address.ActivityInjector, app.cart.address.ActivityInjector,
        app.cart.address.ActivityInjector, app.cart.address.ActivityInjector, app.cart.address.ActivityInjector,
        app.cart.address.ActivityInjector, app.cart.address.ActivityInjector, app.cart.address.ActivityInjector,
        password.PasswordChangeListener, app.cart.address.ActivityInjector, app.cart.address.ActivityInjector,
        app.cart.address.ActivityInjector, app.cart.address.ActivityInjector, app.notifications.NotificationsInjector,
        app.cart.address.ActivityInjector, app.cart.address.ActivityInjector, app.cosmetics.data.ProfileSettingsInjector,
        app.cart.address.ActivityInjector {
}
