/*
 * Wires screens, fragments, the push service and view models to one Api source and to per-screen
 * navigators. The application component hands out RetainedC objects. Each RetainedC builds an
 * ActivityC bound to one Activity, and that ActivityC builds FragmentC objects that carry the same
 * Activity. Screen injection writes a new ActivityNavigator into BaseActivity.goTo, and fragment
 * injection reads that field back through navigator(), so a screen must be injected before its
 * fragments. View models take no field injection: Hilt's factory asks a ViewModelC for the
 * provider of the requested class, and that provider builds the data source on api() and wraps the
 * ViewModel around it.
 */
package app.di;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import javax.inject.Provider;
import app.core2.BaseActivity;
import app.core2.BaseFragment;
import app.di.network.ApiProvider;
import app.di.network.RetrofitProvider;
import app.di.provider.ScopedProvider;
import app.navigation.ActivityNavigator;
import app.navigation.ShopView;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import me.co.talderia.cosmetics.AndroidApp;
import me.co.talderia.cosmetics.api.Api;

/**
 * The app's dependency-injection component, written by hand on hilt-android's runtime classes: the
 * application's component builds a retained component per screen, which builds the screen's
 * component; that one builds the fragments' components. Each injects what its classes ask for (the
 * navigator, the Api), and the view-model components hand each ViewModel its data source.
 */
public final class DaggerAppComponent extends FragmentComponentBase {
    private final Context context;
    /**
     * Every api() call goes through this provider, including each view-model data source and the
     * push service. Retrofit and the Api are built inside the lambda when the provider asks for a
     * value, not when the component is constructed.
     */
    private final Provider<Api> apiProvider = ScopedProvider.provider(() -> ApiProvider.provideApi(RetrofitProvider.provideRetrofit()));

    private DaggerAppComponent(ApplicationContextModule module) {
        // The context comes from the AndroidApp singleton, so that instance must exist before
        // build() is called.
        this.context = AndroidApp.companion.getInstance().getApplicationContext();
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private ApplicationContextModule module;

        /**
         * Stores the module and returns the same builder, so calls can be chained before build().
         */
        public Builder applicationContextModule(ApplicationContextModule module) {
            this.module = module;
            return this;
        }

        public DaggerAppComponent build() {
            return new DaggerAppComponent(module);
        }
    }

    private Api api() {
        return apiProvider.get();
    }

    /**
     * Reads the goTo field that injectScreen set on the host screen. A fragment injected before
     * its screen gets null. A host that is not a BaseActivity throws ClassCastException, and a
     * null activity throws NullPointerException.
     */
    private static ShopView navigator(Activity activity) {
        return ((BaseActivity) activity).goTo;
    }

    @Override
    public void injectApp(AndroidApp androidApp) {
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        // An empty set leaves Hilt's fragment getContext handling at its default.
        return Collections.emptySet();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ActivityRetainedComponentBuilder() {
            @Override
            public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
                return this;
            }

            @Override
            public ActivityRetainedComponent build() {
                // Each build returns a new RetainedC with its own lifecycle object.
                return new RetainedC();
            }
        };
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
        return new ServiceComponentBuilder() {
            @Override
            public ServiceComponentBuilder service(Service service) {
                return this;
            }

            @Override
            public ServiceComponent build() {
                // Each build returns a new ServiceC. It needs nothing from the service instance,
                // because it only assigns the service's api field.
                return new ServiceC();
            }
        };
    }

    /** Lives as long as a screen across configuration changes. */
    private final class RetainedC extends ServiceComponentBase {
        /**
         * Returned to Hilt by getActivityRetainedLifecycle, so callbacks registered for the
         * retained scope attach to this instance.
         */
        private final RetainedLifecycleImpl lifecycle = new RetainedLifecycleImpl();

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            return new ActivityComponentBuilder() {
                private Activity activity;

                @Override
                public ActivityComponentBuilder activity(Activity activity) {
                    // activity() must be called before build(). Otherwise ActivityC, and every
                    // FragmentC it creates, holds null, and navigator() fails.
                    this.activity = activity;
                    return this;
                }

                @Override
                public ActivityComponent build() {
                    // The same Activity later goes to each FragmentC this component builds, which
                    // is how fragments reach the host's navigator.
                    return new ActivityC(activity);
                }
            };
        }

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return lifecycle;
        }
    }

    /** A screen's component: every screen's injector, and the screen's view-model factory. */
    private final class ActivityC extends FullComponentBase implements ScreenInjector {
        private final Activity activity;

        ActivityC(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void injectScreen(BaseActivity screen) {
            // Each call creates a fresh ActivityNavigator for the given screen. Fragments injected
            // afterwards receive this exact instance through navigator().
            screen.goTo = new ActivityNavigator(screen);
        }

        /**
         * The two type checks are independent. Fragments of any other type pass through with
         * nothing set, and a fragment matching neither check keeps a null goTo.
         */
        @Override
        public void injectFragment(BaseFragment fragment) {
            if (fragment instanceof app.favorites.FavoritesFragment) {
                ((app.favorites.FavoritesFragment) fragment).goTo = navigator(activity);
            }
            if (fragment instanceof app.home.HomeFragment) {
                ((app.home.HomeFragment) fragment).goTo = navigator(activity);
            }
        }

        @Override
        public void inject(me.co.talderia.cosmetics.ui.user.about.AboutAppActivity activity) {
            // This method and all the screen-specific overrides up to
            // getHiltInternalFactoryFactory delegate to injectScreen, so each of these screens
            // receives only its navigator. Their differing method names follow the overridden
            // supertypes.
            injectScreen(activity);
        }

        @Override
        public void inject(me.co.talderia.cosmetics.ui.beauty_friend.about.AboutBFActivity activity) {
            injectScreen(activity);
        }

        @Override
        public void inject(me.co.talderia.cosmetics.ui.cart.address.edit.CartEditAddressActivity activity) {
            injectScreen(activity);
        }

        @Override
        public void inject(me.co.talderia.cosmetics.ui.myBfCards.addUser.AddUserActivity activity) {
            injectScreen(activity);
        }

        @Override
        public void attachTo(me.co.talderia.cosmetics.ui.call_center.CallCenterActivity activity) {
            injectScreen(activity);
        }

        @Override
        public void inject(me.co.talderia.cosmetics.ui.cart.address.list.CartAddressListActivity activity) {
            injectScreen(activity);
        }

        @Override
        public void inject(me.co.talderia.cosmetics.ui.user.settings.ProfileSettingsActivity activity) {
            injectScreen(activity);
        }

        @Override
        public void inject(me.co.talderia.cosmetics.ui.singleItem.SingleItemActivity activity) {
            injectScreen(activity);
        }

        @Override
        public void inject(me.co.talderia.cosmetics.ui.user.notifications.main.NotificationsActivity activity) {
            injectScreen(activity);
        }

        @Override
        public void inject(me.co.talderia.cosmetics.ui.beauty_friend.babyClub.BabyClubActivity activity) {
            injectScreen(activity);
        }

        @Override
        public void inject(me.co.talderia.cosmetics.ui.beauty_friend._bf.BFActivity activity) {
            injectScreen(activity);
        }

        @Override
        public void inject(me.co.talderia.cosmetics.ui.catalog.brands.BrandsActivity activity) {
            injectScreen(activity);
        }

        @Override
        public void inject(me.co.talderia.cosmetics.ui.myBfCards.details.CardDetailsActivity activity) {
            injectScreen(activity);
        }

        @Override
        public void inject(me.co.talderia.cosmetics.ui.cart.main.CartActivity activity) {
            injectScreen(activity);
        }

        @Override
        public void injectCartAvailableItemsActivity(me.co.talderia.cosmetics.ui.cart.available.CartAvailableItemsActivity activity) {
            injectScreen(activity);
        }

        @Override
        public void injectCartBFCardsActivity(me.co.talderia.cosmetics.ui.cart.cards.CartBFCardsActivity activity) {
            injectScreen(activity);
        }

        @Override
        public void injectCartConfirmationActivity(me.co.talderia.cosmetics.ui.cart.confirmation.CartConfirmationActivity activity) {
            injectScreen(activity);
        }

        @Override
        public void inject(me.co.talderia.cosmetics.ui.cart.message.CartMessageActivity activity) {
            injectScreen(activity);
        }

        @Override
        public void inject(me.co.talderia.cosmetics.ui.cart.payment.CartPaymentActivity activity) {
            injectScreen(activity);
        }

        @Override
        public void inject(me.co.talderia.cosmetics.ui.catalog.main.CatalogActivity activity) {
            injectScreen(activity);
        }

        @Override
        public void injectCodeEntryActivity(me.co.talderia.cosmetics.ui.user.register.CodeEntryActivity activity) {
            injectScreen(activity);
        }

        @Override
        public void inject(me.co.talderia.cosmetics.ui.confirm_city.ConfirmCityActivity activity) {
            injectScreen(activity);
        }

        @Override
        public void injectDeleteUserActivity(me.co.talderia.cosmetics.ui.user.delete.DeleteUserActivity activity) {
            injectScreen(activity);
        }

        @Override
        public void inject(me.co.talderia.cosmetics.ui.myBfCards.editCard.EditCardActivity activity) {
            injectScreen(activity);
        }

        @Override
        public void injectEditProfileActivity(me.co.talderia.cosmetics.ui.user.editProfile.EditProfileActivity activity) {
            injectScreen(activity);
        }

        @Override
        public void inject(me.co.talderia.cosmetics.ui.events.EventDetailsActivity activity) {
            injectScreen(activity);
        }

        @Override
        public void inject(me.co.talderia.cosmetics.ui.events.EventsActivity activity) {
            injectScreen(activity);
        }

        @Override
        public void inject(me.co.talderia.cosmetics.ui.faq.FaqActivity activity) {
            injectScreen(activity);
        }

        @Override
        public void inject(me.co.talderia.cosmetics.ui.cart.delivery.CartFastDeliveryActivity activity) {
            injectScreen(activity);
        }

        @Override
        public void inject(me.co.talderia.cosmetics.ui.favorites.details.FavoritesListDetailsActivity activity) {
            injectScreen(activity);
        }

        @Override
        public void inject(me.co.talderia.cosmetics.ui.catalog.filters.FiltersActivity activity) {
            injectScreen(activity);
        }

        @Override
        public void injectForgotPasswordActivity(me.co.talderia.cosmetics.ui.user.forgotPassword.ForgotPasswordActivity activity) {
            injectScreen(activity);
        }

        @Override
        public void inject(me.co.talderia.cosmetics.ui.main.MainActivity activity) {
            injectScreen(activity);
        }

        @Override
        public void inject(me.co.talderia.cosmetics.ui.myBfCards.preview.MyCardsActivity activity) {
            injectScreen(activity);
        }

        @Override
        public void injectNotificationDetailsActivity(me.co.talderia.cosmetics.ui.user.notifications.details.NotificationDetailsActivity activity) {
            injectScreen(activity);
        }

        @Override
        public void injectActivity(me.co.talderia.cosmetics.ui.onBoarding.OnBoardingActivity activity) {
            injectScreen(activity);
        }

        @Override
        public void inject(me.co.talderia.cosmetics.ui.orders.details.OrderDetailsActivity activity) {
            injectScreen(activity);
        }

        @Override
        public void inject(me.co.talderia.cosmetics.ui.orders.tabs.OrdersActivity activity) {
            injectScreen(activity);
        }

        @Override
        public void inject(me.co.talderia.cosmetics.ui.orders.status.OrderStatusActivity activity) {
            injectScreen(activity);
        }

        @Override
        public void inject(me.co.talderia.cosmetics.ui.beauty_friend.partners.PartnersActivity activity) {
            injectScreen(activity);
        }

        @Override
        public void inject(me.co.talderia.cosmetics.ui.user.changePassword.ChangePasswordActivity activity) {
            injectScreen(activity);
        }

        @Override
        public void onPaymentTypesSelected(me.co.talderia.cosmetics.ui.cart.payment_types.CartPaymentTypesActivity activity) {
            injectScreen(activity);
        }

        @Override
        public void injectPaymentCards(me.co.talderia.cosmetics.ui.myPaymentCards.MyPaymentCardsActivity activity) {
            injectScreen(activity);
        }

        @Override
        public void inject(me.co.talderia.cosmetics.ui.cart.payment.web.CartPaymentWebActivity activity) {
            injectScreen(activity);
        }

        @Override
        public void injectRegisterActivity(me.co.talderia.cosmetics.ui.user.register.register.RegisterActivity activity) {
            injectScreen(activity);
        }

        @Override
        public void inject(me.co.talderia.cosmetics.ui.user.RegistrationSliderActivity activity) {
            injectScreen(activity);
        }

        @Override
        public void inject(me.co.talderia.cosmetics.ui.scan.ScanActivity activity) {
            injectScreen(activity);
        }

        @Override
        public void inject(me.co.talderia.cosmetics.ui.splash.StartActivity activity) {
            injectScreen(activity);
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Builds Hilt's factory from the keyed view-model classes and a builder of ViewModelC.
            // A requested class found among the keys is created through the view-model map; any
            // other class goes to the default factory.
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(viewModelKeys(), viewModelComponentBuilder());
        }

        @Override
        public FragmentComponentBuilder fragmentComponentBuilder() {
            return new FragmentComponentBuilder() {
                private Fragment fragment;

                @Override
                public FragmentComponentBuilder fragment(Fragment fragment) {
                    this.fragment = fragment;
                    return this;
                }

                @Override
                public FragmentComponent build() {
                    // FragmentC is given the screen's activity, not the fragment, because its
                    // injectors need only the host's goTo.
                    return new FragmentC(activity);
                }
            };
        }

        @Override
        public ViewComponentBuilder viewComponentBuilder() {
            return new ViewComponentBuilder() {
                @Override
                public ViewComponentBuilder view(View view) {
                    return this;
                }

                @Override
                public ViewComponent build() {
                    // ViewC carries no members, so views get nothing injected.
                    return new ViewC();
                }
            };
        }
    }

    /** A fragment's component: the fragments' injectors, which hand them the host screen's navigator. */
    private final class FragmentC extends ViewModelComponentBase {
        private final Activity activity;

        FragmentC(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void inject(app.barcode.ProductFragment fragment) {
        }

        @Override
        public void inject(app.cart.address.CartAddressOptionsFragment fragment) {
            // FragmentFieldInjector places the host screen's navigator into the fragment. This
            // requires the host screen to have been injected already.
            app.cart.address.FragmentFieldInjector.injectField(fragment, navigator(activity));
        }

        @Override
        public void injectCatalogOptionsFragment(app.catalog.options.CatalogOptionsFragment fragment) {
        }

        @Override
        public void injectFragment(app.keychain.KeyChainListFragment fragment) {
            // Hands the host's navigator to FragmentFactoryInjector for this fragment, under the
            // same precondition that the screen was injected first.
            app.keychain.FragmentFactoryInjector.injectFactory(fragment, navigator(activity));
        }

        @Override
        public void inject(app.label.ItemLabelFragment fragment) {
        }

        @Override
        public void inject(app.locations.LocationsFragment fragment) {
        }

        @Override
        public void inject(app.partners.PartnersFragment fragment) {
        }

        @Override
        public void inject(app.register.PhoneRegistrationFragment fragment) {
            // DelegateInjector receives the host's navigator for the registration fragment.
            app.register.DelegateInjector.injectDelegate(fragment, navigator(activity));
        }

        @Override
        public void inject(app.tabs.TabbedFragment fragment) {
        }

        @Override
        public void injectItemListFragment(app.ui.ItemListFragment fragment) {
            // FieldInjector receives the host's navigator for the list fragment.
            app.ui.FieldInjector.injectDependency(fragment, navigator(activity));
        }

        @Override
        public void injectCardDetailFragment(app.ui.cards.CardDetailFragment fragment) {
        }

        @Override
        public void inject(me.co.talderia.cosmetics.ui.orders.tabs.OrdersTabFragment fragment) {
            // This fragment's goTo is assigned directly, so it shares the host screen's
            // ActivityNavigator instance.
            fragment.goTo = navigator(activity);
        }

        @Override
        public void inject(partner.ui.PartnerDetailFragment fragment) {
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Uses the same keys and view-model map as ActivityC, so a fragment's view models get
            // the same data sources as the screen's would.
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(viewModelKeys(), viewModelComponentBuilder());
        }

        @Override
        public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
            return new ViewWithFragmentComponentBuilder() {
                @Override
                public ViewWithFragmentComponentBuilder view(View view) {
                    return this;
                }

                @Override
                public ViewWithFragmentComponent build() {
                    // ViewWithFragmentC carries no members, so these views get nothing injected
                    // either.
                    return new ViewWithFragmentC();
                }
            };
        }
    }

    private static final class ViewC extends ActivityComponentBase {
    }

    private static final class ViewWithFragmentC extends SimpleComponentBase {
    }

    /** The push service's component. */
    private final class ServiceC extends ReceiverComponentBase {
        @Override
        public void injectMyFirebaseMessagingService(me.co.talderia.cosmetics.services.MyFirebaseMessagingService service) {
            // Each injection calls api(), so the service receives whatever the Api provider
            // returns at that moment.
            service.api = api();
        }
    }

    /** The ViewModels that take a data source; the others are made by the default factory. */
    private Map<Class<?>, Boolean> viewModelKeys() {
        // Each call rebuilds this set from viewModelMap, with one TRUE entry per class that has a
        // provider. The providers are only lambdas here, so no data source or ViewModel is
        // created.
        Map<Class<?>, Boolean> keys = new HashMap<>();
        for (Class<?> key : viewModelMap().keySet()) {
            keys.put(key, Boolean.TRUE);
        }
        return keys;
    }

    private Map<Class<?>, Provider<ViewModel>> viewModelMap() {
        // The map is rebuilt on every call. Each provider creates a new data source over api() and
        // a new ViewModel around it whenever it is asked. For example, requesting
        // CartPaymentViewModel runs new PaymentDataSource(api()) and then new CartPaymentViewModel
        // with that source.
        Map<Class<?>, Provider<ViewModel>> map = new HashMap<>();
        map.put(app.barcode.BarcodeSearchViewModel.class, () -> new app.barcode.BarcodeSearchViewModel(new app.barcode.TransactionDataSource(api())));
        map.put(app.core2.UserViewModel.class, () -> new app.core2.UserViewModel(new app.core2.ApiDataSource(api())));
        map.put(app.cosmetics.ui.CosmeticsViewModel.class, () -> new app.cosmetics.ui.CosmeticsViewModel(new app.cosmetics.ui.CosmeticsRepository(api())));
        map.put(app.favorites.FavoritesViewModel.class, () -> new app.favorites.FavoritesViewModel(new app.favorites.FavoritesRepository(api())));
        map.put(app.home.HomeViewModel.class, () -> new app.home.HomeViewModel(new app.home.CosmeticsDataSource(api())));
        map.put(app.keychain.KeychainViewModel.class, () -> new app.keychain.KeychainViewModel(new app.keychain.KeychainRepository(api())));
        map.put(app.locations.LocationViewModel.class, () -> new app.locations.LocationViewModel(new app.locations.LocationRepository(api())));
        map.put(app.partners.PartnersViewModel.class, () -> new app.partners.PartnersViewModel(new app.partners.PartnersRepository(api())));
        // Several packages declare a class named CartDataSource. Each entry's fully qualified name
        // picks which one its ViewModel receives, so changing an import-free name here changes the
        // data source.
        map.put(app.ui.CartViewModel.class, () -> new app.ui.CartViewModel(new app.ui.CartDataSource(api())));
        map.put(cart.payment.CartPaymentViewModel.class, () -> new cart.payment.CartPaymentViewModel(new cart.payment.PaymentDataSource(api())));
        map.put(login.LoginViewModel.class, () -> new login.LoginViewModel(new login.LoginRepository(api())));
        map.put(me.co.talderia.cosmetics.ui.beauty_friend._bf.BFViewModel.class, () -> new me.co.talderia.cosmetics.ui.beauty_friend._bf.BFViewModel(new repository.HomeRepository(api())));
        map.put(me.co.talderia.cosmetics.ui.beauty_friend.babyClub.BabyClubViewModel.class, () -> new me.co.talderia.cosmetics.ui.beauty_friend.babyClub.BabyClubViewModel(new repository.BabyClubRepository(api())));
        map.put(me.co.talderia.cosmetics.ui.call_center.CallCenterViewModel.class, () -> new me.co.talderia.cosmetics.ui.call_center.CallCenterViewModel(new app.callcenter.ConfigDataSource(api())));
        map.put(me.co.talderia.cosmetics.ui.cart.address.edit.AddressEditViewModel.class, () -> new me.co.talderia.cosmetics.ui.cart.address.edit.AddressEditViewModel(new app.data.cart.CartDataSource(api())));
        map.put(me.co.talderia.cosmetics.ui.cart.address.list.AddressListViewModel.class, () -> new me.co.talderia.cosmetics.ui.cart.address.list.AddressListViewModel(new app.cart.address.AddressDataSource(api())));
        map.put(me.co.talderia.cosmetics.ui.cart.available.AvailableCartViewModel.class, () -> new me.co.talderia.cosmetics.ui.cart.available.AvailableCartViewModel(new app.cart.CartDataSource(api())));
        map.put(me.co.talderia.cosmetics.ui.cart.cards.CartCardsViewModel.class, () -> new me.co.talderia.cosmetics.ui.cart.cards.CartCardsViewModel(new app.cards.BfCardDataSource(api())));
        map.put(me.co.talderia.cosmetics.ui.cart.confirmation.CartConfirmationViewModel.class, () -> new me.co.talderia.cosmetics.ui.cart.confirmation.CartConfirmationViewModel(new repository.CartRepository(api())));
        map.put(me.co.talderia.cosmetics.ui.cart.delivery.CartDeliveryViewModel.class, () -> new me.co.talderia.cosmetics.ui.cart.delivery.CartDeliveryViewModel(new repository.CartRepository(api())));
        map.put(me.co.talderia.cosmetics.ui.cart.main.CartViewModel.class, () -> new me.co.talderia.cosmetics.ui.cart.main.CartViewModel(new app.cart2.CartDataSource(api())));
        map.put(me.co.talderia.cosmetics.ui.cart.message.CartMessageViewModel.class, () -> new me.co.talderia.cosmetics.ui.cart.message.CartMessageViewModel(new delivery.DeliveryDataSource(api())));
        map.put(me.co.talderia.cosmetics.ui.cart.payment_types.PaymentTypesViewModel.class, () -> new me.co.talderia.cosmetics.ui.cart.payment_types.PaymentTypesViewModel(new payment.PaymentRepository(api())));
        map.put(me.co.talderia.cosmetics.ui.catalog.brands.BrandCatalogViewModel.class, () -> new me.co.talderia.cosmetics.ui.catalog.brands.BrandCatalogViewModel(new app.brands.BrandDataSource(api())));
        map.put(me.co.talderia.cosmetics.ui.catalog.main.CatalogViewModel.class, () -> new me.co.talderia.cosmetics.ui.catalog.main.CatalogViewModel(new cosmetics.data.CosmeticsDataSource(api())));
        map.put(me.co.talderia.cosmetics.ui.confirm_city.ConfirmCityViewModel.class, () -> new me.co.talderia.cosmetics.ui.confirm_city.ConfirmCityViewModel(new user.data.UserDataSource(api())));
        map.put(me.co.talderia.cosmetics.ui.events.EventViewModel.class, () -> new me.co.talderia.cosmetics.ui.events.EventViewModel(new cosmetics.cart.CartDataSource(api())));
        map.put(me.co.talderia.cosmetics.ui.favorites.details.ShoppingListViewModel.class, () -> new me.co.talderia.cosmetics.ui.favorites.details.ShoppingListViewModel(new app.shoppinglist.ShoppingListDataSource(api())));
        map.put(me.co.talderia.cosmetics.ui.main.CardsViewModel.class, () -> new me.co.talderia.cosmetics.ui.main.CardsViewModel(new data.CardsRepository(api())));
        map.put(me.co.talderia.cosmetics.ui.myBfCards.editCard.EditCardViewModel.class, () -> new me.co.talderia.cosmetics.ui.myBfCards.editCard.EditCardViewModel(new me.co.talderia.cosmetics.data.HomeViewModel(api())));
        map.put(me.co.talderia.cosmetics.ui.myBfCards.preview.CardPreviewViewModel.class, () -> new me.co.talderia.cosmetics.ui.myBfCards.preview.CardPreviewViewModel(new repository.CardRepository(api())));
        map.put(me.co.talderia.cosmetics.ui.myPaymentCards.PaymentCardsViewModel.class, () -> new me.co.talderia.cosmetics.ui.myPaymentCards.PaymentCardsViewModel(new repositories.PaymentCardRepository(api())));
        map.put(me.co.talderia.cosmetics.ui.orders.details.OrderDetailsViewModel.class, () -> new me.co.talderia.cosmetics.ui.orders.details.OrderDetailsViewModel(new repository.OrderRepository(api())));
        map.put(me.co.talderia.cosmetics.ui.orders.tabs.OrdersViewModel.class, () -> new me.co.talderia.cosmetics.ui.orders.tabs.OrdersViewModel(new orders.OrdersRepository(api())));
        map.put(me.co.talderia.cosmetics.ui.singleItem.SingleItemViewModel.class, () -> new me.co.talderia.cosmetics.ui.singleItem.SingleItemViewModel(new app.cosmetics.datasource.CosmeticsDataSource(api())));
        map.put(me.co.talderia.cosmetics.ui.singleItem.variants.VariantsViewModel.class, () -> new me.co.talderia.cosmetics.ui.singleItem.variants.VariantsViewModel(new app.items.SingleItemDataSource(api())));
        map.put(me.co.talderia.cosmetics.ui.user.delete.DeleteProfileViewModel.class, () -> new me.co.talderia.cosmetics.ui.user.delete.DeleteProfileViewModel(new profile.ProfileDataSource(api())));
        map.put(me.co.talderia.cosmetics.ui.user.notifications.details.NotificationDetailsViewModel.class, () -> new me.co.talderia.cosmetics.ui.user.notifications.details.NotificationDetailsViewModel(new cosmetics.remote.CosmeticsDataSource(api())));
        map.put(me.co.talderia.cosmetics.ui.user.notifications.main.NotificationsViewModel.class, () -> new me.co.talderia.cosmetics.ui.user.notifications.main.NotificationsViewModel(new app.notifications.CosmeticsRemoteDataSource(api())));
        map.put(me.co.talderia.cosmetics.ui.user.settings.ProfileSettingsViewModel.class, () -> new me.co.talderia.cosmetics.ui.user.settings.ProfileSettingsViewModel(new app.cosmetics.data.UserInfoDataSource(api())));
        map.put(profile.ProfileViewModel.class, () -> new profile.ProfileViewModel(new app.profile.UserDataSource(api())));
        return map;
    }

    private ViewModelComponentBuilder viewModelComponentBuilder() {
        return new ViewModelComponentBuilder() {
            @Override
            public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
                return this;
            }

            @Override
            public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
                return this;
            }

            @Override
            public ViewModelComponent build() {
                // A new ViewModelC per build. Its map comes from viewModelMap, so no providers are
                // shared between builds.
                return new ViewModelC();
            }
        };
    }

    /** The view-model map: each ViewModel made with its data source. */
    private final class ViewModelC extends WorkerComponentBase {
        @Override
        public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
            // Hilt looks up the requested ViewModel class here and calls get on its provider.
            return viewModelMap();
        }

        @Override
        public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
            // Empty because no ViewModel here is created through assisted injection.
            return Collections.emptyMap();
        }
    }
}
