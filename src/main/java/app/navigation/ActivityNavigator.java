/*
 * Turns the navigation requests of ShopView into explicit Intents, each aimed at one screen and
 * started from the single Activity held since construction. Most methods build the Intent, attach
 * their arguments as extras under string keys the target screen gets back, and start it either
 * plainly or for a result with a fixed request code that the caller's result handler must match.
 * The three methods that take a BaseFragment start through the fragment, so their results go there
 * instead. Three methods also finish the holding Activity. showShortcut and showSlide read a type
 * string from a model and route to other methods of this class.
 */
package app.navigation;

import android.app.Activity;
import android.content.Intent;

import app.core2.BaseFragment;

import java.util.ArrayList;

import me.co.talderia.cosmetics.models.Card;
import me.co.talderia.cosmetics.models.Filters;
import me.co.talderia.cosmetics.models.Shortcut;
import me.co.talderia.cosmetics.models.Slide;
import me.co.talderia.cosmetics.models.User;
import me.co.talderia.cosmetics.models.cart.CartAddress;
import me.co.talderia.cosmetics.models.cart.payment.CartPayment;
import me.co.talderia.cosmetics.models.delivery.DeliveryType;
import me.co.talderia.cosmetics.ui.beauty_friend._bf.BFActivity;
import me.co.talderia.cosmetics.ui.beauty_friend.babyClub.BabyClubActivity;
import me.co.talderia.cosmetics.ui.beauty_friend.partners.PartnersActivity;
import me.co.talderia.cosmetics.ui.call_center.CallCenterActivity;
import me.co.talderia.cosmetics.ui.cart.address.edit.CartEditAddressActivity;
import me.co.talderia.cosmetics.ui.cart.address.list.CartAddressListActivity;
import me.co.talderia.cosmetics.ui.cart.available.CartAvailableItemsActivity;
import me.co.talderia.cosmetics.ui.cart.cards.CartBFCardsActivity;
import me.co.talderia.cosmetics.ui.cart.confirmation.CartConfirmationActivity;
import me.co.talderia.cosmetics.ui.cart.delivery.CartFastDeliveryActivity;
import me.co.talderia.cosmetics.ui.cart.main.CartActivity;
import me.co.talderia.cosmetics.ui.cart.message.CartMessageActivity;
import me.co.talderia.cosmetics.ui.cart.payment.CartPaymentActivity;
import me.co.talderia.cosmetics.ui.cart.payment.web.CartPaymentWebActivity;
import me.co.talderia.cosmetics.ui.cart.payment_types.CartPaymentTypesActivity;
import me.co.talderia.cosmetics.ui.catalog.brands.BrandsActivity;
import me.co.talderia.cosmetics.ui.catalog.filters.FiltersActivity;
import me.co.talderia.cosmetics.ui.catalog.main.CatalogActivity;
import me.co.talderia.cosmetics.ui.confirm_city.ConfirmCityActivity;
import me.co.talderia.cosmetics.ui.events.EventDetailsActivity;
import me.co.talderia.cosmetics.ui.events.EventsActivity;
import me.co.talderia.cosmetics.ui.faq.FaqActivity;
import me.co.talderia.cosmetics.ui.favorites.details.FavoritesListDetailsActivity;
import me.co.talderia.cosmetics.ui.main.MainActivity;
import me.co.talderia.cosmetics.ui.myBfCards.addUser.AddUserActivity;
import me.co.talderia.cosmetics.ui.myBfCards.details.CardDetailsActivity;
import me.co.talderia.cosmetics.ui.myBfCards.editCard.EditCardActivity;
import me.co.talderia.cosmetics.ui.myBfCards.preview.MyCardsActivity;
import me.co.talderia.cosmetics.ui.myPaymentCards.MyPaymentCardsActivity;
import me.co.talderia.cosmetics.ui.onBoarding.OnBoardingActivity;
import me.co.talderia.cosmetics.ui.orders.details.OrderDetailsActivity;
import me.co.talderia.cosmetics.ui.orders.status.OrderStatusActivity;
import me.co.talderia.cosmetics.ui.orders.tabs.OrdersActivity;
import me.co.talderia.cosmetics.ui.scan.ScanActivity;
import me.co.talderia.cosmetics.ui.singleItem.SingleItemActivity;
import me.co.talderia.cosmetics.ui.singleItem.variants.VariantsActivity;
import me.co.talderia.cosmetics.ui.user.RegistrationSliderActivity;
import me.co.talderia.cosmetics.ui.user.changePassword.ChangePasswordActivity;
import me.co.talderia.cosmetics.ui.user.delete.DeleteUserActivity;
import me.co.talderia.cosmetics.ui.user.editProfile.EditProfileActivity;
import me.co.talderia.cosmetics.ui.user.notifications.details.NotificationDetailsActivity;
import me.co.talderia.cosmetics.ui.user.notifications.main.NotificationsActivity;
import me.co.talderia.cosmetics.ui.user.register.CodeEntryActivity;
import me.co.talderia.cosmetics.ui.user.register.register.RegisterActivity;
import me.co.talderia.cosmetics.ui.user.settings.ProfileSettingsActivity;
import me.co.talderia.cosmetics.ui.web.WebActivity;

import app.cart.address.AddressType;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * The only state is the Activity. Each explicit Intent is built from it, and outside the fragment
 * methods it is also the component that starts the Intent and gets any result.
 */
public final class ActivityNavigator implements ShopView {
    private final Activity activity;

    /**
     * Kotlin's parameter check throws on a null Activity, so the later methods can use the field
     * without checks of their own.
     */
    public ActivityNavigator(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
    }

    @Override
    public void showAvailableItems() {
        Intent intent = new Intent(this.activity, CartAvailableItemsActivity.class);
        this.activity.startActivity(intent);
    }

    @Override
    public void cartAddressList(AddressType addressType, Integer addressId) {
        // The check reports a null argument under the label "page", after the INTENT_PAGE extra,
        // not under the Java parameter name. It throws before any Intent is built, while addressId
        // is put as given.
        Intrinsics.checkNotNullParameter(addressType, "page");
        Intent intent = new Intent(this.activity, CartAddressListActivity.class);
        intent.putExtra("INTENT_PAGE", addressType);
        intent.putExtra("INTENT_ADDRESS", addressId);
        // The list screen answers with request code 132, and the calling Activity's
        // onActivityResult must test for that value to handle what comes back.
        this.activity.startActivityForResult(intent, 132);
    }

    @Override
    public void showCart() {
        Intent intent = new Intent(this.activity, CartActivity.class);
        this.activity.startActivity(intent);
    }

    @Override
    public void showMainTab(int tab) {
        Intent intent = new Intent(this.activity, MainActivity.class);
        // NEW_TASK together with CLEAR_TASK clears the existing task so MainActivity becomes its
        // root, and back then leaves the app instead of returning to earlier screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // tab is passed on unchecked. showLoginTab sends a fixed 3 under the same key.
        intent.putExtra("INTENT_MAIN_PAGE_TAB", tab);
        this.activity.startActivity(intent);
        // finish() also ends the calling Activity right after the start.
        this.activity.finish();
    }

    @Override
    public void showOrderDetails(int orderId) {
        Intent intent = new Intent(this.activity, OrderDetailsActivity.class);
        // ORDER_ID is also the key showOrderStatus uses, so both order screens get the id under
        // one name.
        intent.putExtra("ORDER_ID", orderId);
        this.activity.startActivity(intent);
    }

    @Override
    public void slider(SliderType sliderType, String barcode, int userDbId, int userId) {
        // sliderType and barcode must be non-null. The two int ids are sent as given, with no
        // check for zero or negative values.
        Intrinsics.checkNotNullParameter(sliderType, "sliderType");
        Intrinsics.checkNotNullParameter(barcode, "barcode");
        Intent intent = new Intent(this.activity, RegistrationSliderActivity.class);
        // SliderType is an enum and so Serializable, which selects the Serializable overload of
        // putExtra, and the receiver has to read it back as that enum type.
        intent.putExtra("SLIDER_TYPE", sliderType);
        intent.putExtra("BARCODE", barcode);
        intent.putExtra("USER_DB_ID", userDbId);
        intent.putExtra("USER_ID", userId);
        this.activity.startActivity(intent);
    }

    @Override
    public void showFastDelivery(DeliveryType deliveryType) {
        // The label "delivery" is only the text of the exception a null argument raises.
        Intrinsics.checkNotNullParameter(deliveryType, "delivery");
        Intent intent = new Intent(this.activity, CartFastDeliveryActivity.class);
        intent.putExtra("INTENT_DELIVERY", deliveryType);
        this.activity.startActivity(intent);
    }

    @Override
    public void babyClub(boolean signUp) {
        Intent intent = new Intent(this.activity, BabyClubActivity.class);
        intent.putExtra("BABY_CLUB_SIGN_UP", signUp);
        this.activity.startActivity(intent);
    }

    @Override
    public void showNotificationDetails(int notificationId, String type) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intent intent = new Intent(this.activity, NotificationDetailsActivity.class);
        // The id and the type string travel together. type is checked above, and the int id is
        // sent as given.
        intent.putExtra("EXTRA_NOTIFICATION_ID", notificationId);
        intent.putExtra("EXTRA_NOTIFICATION_TYPE", type);
        this.activity.startActivity(intent);
    }

    @Override
    public void showLoginTab() {
        Intent intent = new Intent(this.activity, MainActivity.class);
        // Tab 3 is fixed. Unlike showMainTab, no flags are set and the caller is not finished, so
        // the existing back stack stays.
        intent.putExtra("INTENT_MAIN_PAGE_TAB", 3);
        this.activity.startActivity(intent);
    }

    @Override
    public void showOrderStatus(int orderId) {
        Intent intent = new Intent(this.activity, OrderStatusActivity.class);
        intent.putExtra("ORDER_ID", orderId);
        this.activity.startActivity(intent);
    }

    @Override
    public void showDeleteUser(User user) {
        Intrinsics.checkNotNullParameter(user, "user");
        // The User is attached under "USER", the same key that showMyCards and showEditProfile use for
        // their screens.
        Intent intent = new Intent(this.activity, DeleteUserActivity.class);
        intent.putExtra("USER", user);
        this.activity.startActivity(intent);
    }

    @Override
    public void showSavedCardPayment(boolean saveCard, int cartId, String cardToken, int giftDots, String address, String fastDeliveryDetails) {
        // Only address is checked for null. cardToken and fastDeliveryDetails are passed on
        // without a check.
        Intrinsics.checkNotNullParameter(address, "address");
        // Targets the same web payment screen as showPayment, but this call sends a saved card
        // token and a cart id and never sets INTENT_PAYMENT_DATA, so the two calls differ by which
        // extras are present.
        Intent intent = new Intent(this.activity, CartPaymentWebActivity.class);
        intent.putExtra("INTENT_SAVE_CARD", saveCard);
        intent.putExtra("CART_ID", cartId);
        intent.putExtra("INTENT_CARD_TOKEN", cardToken);
        intent.putExtra("INTENT_GIFT_DOTS", giftDots);
        intent.putExtra("INTENT_CART_ADDRESS", address);
        intent.putExtra("INTENT_CART_FAST_DELIVERY_DETAILS", fastDeliveryDetails);
        this.activity.startActivity(intent);
    }

    @Override
    public void singleItemPage(int itemDbId, boolean fromCategories) {
        Intent intent = new Intent(this.activity, SingleItemActivity.class);
        // fromCategories is sent as is. showSlide reaches this method through the ShopView
        // defaults helper with false.
        intent.putExtra("ITEM_DB_ID", itemDbId);
        intent.putExtra("FROM_CATEGORIES", fromCategories);
        // The item screen answers with code 122 to this Activity, and a caller that must react to
        // it closing has to match that code.
        this.activity.startActivityForResult(intent, 122);
    }

    @Override
    public void showNotifications(BaseFragment baseFragment) {
        // A null fragment throws here under the label "fragment".
        Intrinsics.checkNotNullParameter(baseFragment, "fragment");
        Intent intent = new Intent(this.activity, NotificationsActivity.class);
        // Started through the fragment, so the result under code 126 reaches the fragment's
        // onActivityResult. The Activity only serves as the Intent's context.
        baseFragment.startActivityForResult(intent, 126);
    }

    @Override
    public void showVariants(int itemDbId, String variantName) {
        Intrinsics.checkNotNullParameter(variantName, "variantName");
        Intent intent = new Intent(this.activity, VariantsActivity.class);
        // ITEM_DB_ID is the same key singleItemPage uses. The variant name is added beside it, and
        // the result comes back under 128.
        intent.putExtra("ITEM_DB_ID", itemDbId);
        intent.putExtra("ITEM_VARIANT", variantName);
        this.activity.startActivityForResult(intent, 128);
    }

    @Override
    public void showCodeEntry() {
        Intent intent = new Intent(this.activity, CodeEntryActivity.class);
        // No extras are sent. The code screen is started for a result under 127.
        this.activity.startActivityForResult(intent, 127);
    }

    @Override
    public void showCartPayment(int giftDots, String address, String fastDeliveryDetails, boolean isPayed) {
        Intrinsics.checkNotNullParameter(address, "address");
        // Carries the same gift dots, address and fast delivery extras as the two web payment
        // methods, plus the paid flag.
        Intent intent = new Intent(this.activity, CartPaymentActivity.class);
        intent.putExtra("INTENT_GIFT_DOTS", giftDots);
        intent.putExtra("INTENT_CART_ADDRESS", address);
        intent.putExtra("INTENT_CART_FAST_DELIVERY_DETAILS", fastDeliveryDetails);
        intent.putExtra("INTENT_CART_IS_PAYED", isPayed);
        // The start is plain, so no result returns. The caller is finished right after, which
        // means back from the payment screen does not return to it.
        this.activity.startActivity(intent);
        this.activity.finish();
    }

    @Override
    public void cartFinishedScreen(int order_id, String title, String message, boolean show_place_another_order_button) {
        // A finished cart is shown as its order's details.
        showOrderDetails(order_id);
    }

    @Override
    public void showShortcut(Shortcut shortcut) {
        Intrinsics.checkNotNullParameter(shortcut, "shortcut");
        // The type must not be null, since a switch on a null String throws NullPointerException.
        // Any type not listed below reaches default and nothing opens.
        String type = shortcut.getType();
        switch (type) {
            default: {
                return;
            }
            case "product_list": {
                // The two known links are swapped for fixed display values, then trimmed and used
                // as the catalog's action filter, and any other link is only trimmed. For example
                // "akcija" reaches catalogWithParams as "Akcije", and " Sale " as "Sale".
                String link = shortcut.getLink();
                if (Intrinsics.areEqual(link, "akcija")) {
                    link = "Akcije";
                } else if (Intrinsics.areEqual(link, "noviteti")) {
                    link = "Novo";
                }
                // only the action filter is passed, the rest use their defaults
                ShopView.CartNavigatorDefaults.catalogWithParams(this, null, null, null, null, null, StringsKt.trim(link).toString(), null, null, null, 479, null);
                break;
            }
            case "event": 
            case "trend": 
            case "pharmacy": 
            case "organic_place": {
                // A link that is blank after trimming opens the list of that type, and otherwise
                // the untrimmed link is passed as the event id. For example type "pharmacy" with
                // link "  " calls showEvents("pharmacy"), while link "42" calls
                // showEventDetails("pharmacy", "42").
                if (StringsKt.trim(shortcut.getLink()).toString().length() > 0) {
                    this.showEventDetails(shortcut.getType(), shortcut.getLink());
                    break;
                }
                this.showEvents(shortcut.getType());
                break;
            }
            case "beauty_friend": {
                // beauty_friend opens BFActivity through showBeautyFriend, with no extras.
                this.showBeautyFriend();
            }
        }
    }

    @Override
    public void showFavorites(BaseFragment baseFragment) {
        Intrinsics.checkNotNullParameter(baseFragment, "fragment");
        Intent intent = new Intent(this.activity, FavoritesListDetailsActivity.class);
        // The result goes to the fragment under code 121, the same code showShoppingList uses, so
        // both land in one handler.
        baseFragment.startActivityForResult(intent, 121);
    }

    @Override
    public void showEditCard(Card card) {
        Intrinsics.checkNotNullParameter(card, "card");
        Intent intent = new Intent(this.activity, EditCardActivity.class);
        intent.putExtra("CARD", card);
        // The Card object travels under "CARD". showCardDetails uses the same key and request code
        // 123, so the handler cannot tell the two apart by code.
        this.activity.startActivityForResult(intent, 123);
    }

    @Override
    public void showShoppingList(BaseFragment baseFragment, int listId, String listName) {
        Intrinsics.checkNotNullParameter(baseFragment, "fragment");
        Intrinsics.checkNotNullParameter(listName, "listName");
        Intent intent = new Intent(this.activity, FavoritesListDetailsActivity.class);
        intent.putExtra("EXTRA_SHOPPING_LIST_ID", listId);
        intent.putExtra("EXTRA_SHOPPING_LIST_NAME", listName);
        // Same target and request code as showFavorites, but this one carries the list id and
        // name.
        baseFragment.startActivityForResult(intent, 121);
    }

    @Override
    public void showBeautyFriend() {
        Intent intent = new Intent(this.activity, BFActivity.class);
        this.activity.startActivity(intent);
    }

    @Override
    public void showReorder(int cartId) {
        Intent intent = new Intent(this.activity, CartActivity.class);
        // CartActivity is also started by showCart with no extras and by showCompletedCart with
        // COMPLETED_CART_ID. The receiver has to cope with each extra being absent.
        intent.putExtra("CART_ID", cartId);
        this.activity.startActivity(intent);
    }

    @Override
    public void cartConfirmation(int cartId) {
        Intent intent = new Intent(this.activity, CartConfirmationActivity.class);
        // CART_ID is the key showReorder sends to CartActivity and showSavedCardPayment sends to
        // the web payment screen.
        intent.putExtra("CART_ID", cartId);
        this.activity.startActivity(intent);
    }

    @Override
    public void showMyCards(User user) {
        Intrinsics.checkNotNullParameter(user, "user");
        Intent intent = new Intent(this.activity, MyCardsActivity.class);
        intent.putExtra("USER", user);
        this.activity.startActivity(intent);
    }

    @Override
    public void showRegister() {
        Intent intent = new Intent(this.activity, RegisterActivity.class);
        this.activity.startActivity(intent);
    }

    @Override
    public void showFaq() {
        Intent intent = new Intent(this.activity, FaqActivity.class);
        this.activity.startActivity(intent);
    }

    @Override
    public void showEvents(String eventType) {
        Intrinsics.checkNotNullParameter(eventType, "eventType");
        // EVENT_TYPE is shared with showEventDetails, so the list and detail screens get the type
        // under one key. showShortcut and showSlide fall back to this method when the link is
        // blank.
        Intent intent = new Intent(this.activity, EventsActivity.class);
        intent.putExtra("EVENT_TYPE", eventType);
        this.activity.startActivity(intent);
    }

    @Override
    public void showCatalog() {
        // This is the bare catalog with no extras. catalogWithParams targets the same
        // CatalogActivity with nine extras.
        Intent intent = new Intent(this.activity, CatalogActivity.class);
        this.activity.startActivity(intent);
    }

    @Override
    public void showPayment(CartPayment cartPayment, int giftDots, String address, String fastDeliveryDetails) {
        // The label "data" is only the text in the exception for a null cartPayment. address is
        // checked as well, and fastDeliveryDetails is not.
        Intrinsics.checkNotNullParameter(cartPayment, "data");
        Intrinsics.checkNotNullParameter(address, "address");
        Intent intent = new Intent(this.activity, CartPaymentWebActivity.class);
        // The CartPayment object must be a type putExtra accepts, such as Parcelable or
        // Serializable, and the same holds for the Card, User, Filters, CartAddress, AddressType
        // and DeliveryType extras elsewhere.
        intent.putExtra("INTENT_PAYMENT_DATA", cartPayment);
        intent.putExtra("INTENT_GIFT_DOTS", giftDots);
        intent.putExtra("INTENT_CART_ADDRESS", address);
        intent.putExtra("INTENT_CART_FAST_DELIVERY_DETAILS", fastDeliveryDetails);
        this.activity.startActivity(intent);
    }

    @Override
    public void showPaymentCards() {
        Intent intent = new Intent(this.activity, MyPaymentCardsActivity.class);
        this.activity.startActivity(intent);
    }

    @Override
    public void showCardDetails(Card card) {
        Intrinsics.checkNotNullParameter(card, "card");
        Intent intent = new Intent(this.activity, CardDetailsActivity.class);
        intent.putExtra("CARD", card);
        this.activity.startActivityForResult(intent, 123);
    }

    @Override
    public void showCartBfCards(int cardId, int keychainId) {
        Intent intent = new Intent(this.activity, CartBFCardsActivity.class);
        // Here "CARD" holds an int id, while showEditCard and showCardDetails put a Card object under
        // the same key. The reader must match the type its screen receives.
        intent.putExtra("CARD", cardId);
        intent.putExtra("KEYCHAIN", keychainId);
        this.activity.startActivity(intent);
    }

    @Override
    public void showChangePassword() {
        Intent intent = new Intent(this.activity, ChangePasswordActivity.class);
        this.activity.startActivity(intent);
    }

    @Override
    public void showBrands(ArrayList selectedBrands) {
        Intrinsics.checkNotNullParameter(selectedBrands, "selectedBrands");
        // The local holds the same Activity as the field, and both the Intent and the start use
        // it.
        Activity activity = this.activity;
        Intent intent = new Intent(this.activity, BrandsActivity.class);
        // The raw ArrayList goes in through the Serializable overload, since ArrayList implements
        // Serializable. Its elements must be serializable too, or writing the extras fails.
        intent.putExtra("INTENT_SELECTED_BRANDS", selectedBrands);
        // The brands screen answers with code 130, which the caller's handler must match.
        activity.startActivityForResult(intent, 130);
    }

    @Override
    public void showAddUser(boolean isKeychain) {
        Intent intent = new Intent(this.activity, AddUserActivity.class);
        intent.putExtra("IS_KEYCHAIN", isKeychain);
        this.activity.startActivity(intent);
    }

    @Override
    public void showCallCenter() {
        Intent intent = new Intent(this.activity, CallCenterActivity.class);
        this.activity.startActivity(intent);
    }

    @Override
    public void showCartMessage(String message) {
        Intent intent = new Intent(this.activity, CartMessageActivity.class);
        // This key is the lower-case "message", unlike the upper-case keys elsewhere, so the
        // receiver must use that exact string. message is not null-checked.
        intent.putExtra("message", message);
        this.activity.startActivity(intent);
    }

    @Override
    public void showFilters(Filters filters) {
        Intrinsics.checkNotNullParameter(filters, "filters");
        Intent intent = new Intent(this.activity, FiltersActivity.class);
        // INTENT_FILTERS is the same key catalogWithParams uses, so both screens get a Filters
        // object under one name. The filter screen answers with 129.
        intent.putExtra("INTENT_FILTERS", filters);
        this.activity.startActivityForResult(intent, 129);
    }

    @Override
    public void showWebPage(String title, String page) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(page, "page");
        Intent intent = new Intent(this.activity, WebActivity.class);
        // Both strings are checked above and passed as plain text under their own keys.
        intent.putExtra("INTENT_WEB_TITLE", title);
        intent.putExtra("INTENT_WEB_PAGE", page);
        this.activity.startActivity(intent);
    }

    @Override
    public void showScan() {
        Intent intent = new Intent(this.activity, ScanActivity.class);
        // The request code goes out twice with the same value 124: once as the start code and once
        // as a REQUEST_CODE extra, so the scan screen can see which code it was started with.
        intent.putExtra("REQUEST_CODE", 124);
        this.activity.startActivityForResult(intent, 124);
    }

    @Override
    public void catalogWithParams(String name, String mainCategoryName, String mainCategoryCode, String categoryCode, String subCategoryCode, String actionFilter, String numberOfPointsBf, String labels, Filters filters) {
        // Each of the nine arguments is checked, so a null in any of them throws before the Intent
        // is built. showShortcut and showSlide come here through
        // ShopView.CartNavigatorDefaults.catalogWithParams, passing null for the arguments they
        // leave out.
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(mainCategoryName, "mainCategoryName");
        Intrinsics.checkNotNullParameter(mainCategoryCode, "mainCategoryCode");
        Intrinsics.checkNotNullParameter(categoryCode, "categoryCode");
        Intrinsics.checkNotNullParameter(subCategoryCode, "subCategoryCode");
        Intrinsics.checkNotNullParameter(actionFilter, "actionFilter");
        Intrinsics.checkNotNullParameter(numberOfPointsBf, "numberOfPointsBf");
        Intrinsics.checkNotNullParameter(labels, "labels");
        Intrinsics.checkNotNullParameter(filters, "filters");
        Intent intent = new Intent(this.activity, CatalogActivity.class);
        intent.putExtra("INTENT_NAME", name);
        // Two keys are the plain names mainCategoryName and mainCategoryCode, while the rest carry
        // an INTENT_ prefix. The receiver must use each string exactly.
        intent.putExtra("mainCategoryName", mainCategoryName);
        intent.putExtra("mainCategoryCode", mainCategoryCode);
        intent.putExtra("INTENT_CAT_CODE", categoryCode);
        intent.putExtra("INTENT_SUB_CAT_CODE", subCategoryCode);
        intent.putExtra("INTENT_ACTION_FILTER", actionFilter);
        intent.putExtra("INTENT_BF_POINTS", numberOfPointsBf);
        intent.putExtra("INTENT_LABELS", labels);
        intent.putExtra("INTENT_FILTERS", filters);
        this.activity.startActivity(intent);
    }

    @Override
    public void showEventDetails(String type, String eventId) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(eventId, "eventId");
        Intent intent = new Intent(this.activity, EventDetailsActivity.class);
        // EVENT_ID is a String, so an event id taken from a shortcut or slide link is passed on as
        // text without parsing.
        intent.putExtra("EVENT_TYPE", type);
        intent.putExtra("EVENT_ID", eventId);
        this.activity.startActivity(intent);
    }

    @Override
    public void showPartners() {
        Intent intent = new Intent(this.activity, PartnersActivity.class);
        this.activity.startActivity(intent);
    }

    @Override
    public void showProfileSettings() {
        Intent intent = new Intent(this.activity, ProfileSettingsActivity.class);
        this.activity.startActivity(intent);
    }

    @Override
    public void showEditProfile(User user) {
        Intrinsics.checkNotNullParameter(user, "user");
        Intent intent = new Intent(this.activity, EditProfileActivity.class);
        intent.putExtra("USER", user);
        this.activity.startActivity(intent);
    }

    @Override
    public void showCompletedCart(int completedCartId) {
        Intent intent = new Intent(this.activity, CartActivity.class);
        // A completed cart is sent under its own key, separate from CART_ID in showReorder.
        intent.putExtra("COMPLETED_CART_ID", completedCartId);
        this.activity.startActivity(intent);
    }

    @Override
    public void showOnBoarding() {
        Intent intent = new Intent(this.activity, OnBoardingActivity.class);
        // Like showCartPayment, it finishes the caller after starting the next screen, so back
        // from onboarding does not return here.
        this.activity.startActivity(intent);
        this.activity.finish();
    }

    @Override
    public void showOrders() {
        Intent intent = new Intent(this.activity, OrdersActivity.class);
        this.activity.startActivity(intent);
    }

    @Override
    public void showSlide(Slide slide) {
        Intrinsics.checkNotNullParameter(slide, "slide");
        String type = slide.getType();
        // A null type is skipped here, whereas showShortcut switches on its type directly. Unknown
        // types reach default and return.
        if (type != null) {
            switch (type) {
                default: {
                    return;
                }
                case "product_list": {
                    String link = slide.getLink();
                    // checkNotNull throws on a null link instead of opening the catalog. The link
                    // becomes the second field of a new Filters whose other fields are empty
                    // strings, so a link of "x" yields new Filters("", "x", "", "").
                    Intrinsics.checkNotNull(link);
                    // only the filters are passed, the rest use their defaults
                    ShopView.CartNavigatorDefaults.catalogWithParams(this, null, null, null, null, null, null, null, null, new Filters("", link, "", ""), 255, null);
                    break;
                }
                case "single_product": {
                    String link = slide.getLink();
                    Intrinsics.checkNotNull(link);
                    // The link must hold a decimal integer, because Integer.parseInt throws
                    // NumberFormatException otherwise. "1234" opens item 1234, while "abc" throws.
                    ShopView.CartNavigatorDefaults.singleItemPage(this, Integer.parseInt(link), false, 2, null);
                    break;
                }
                case "event": 
                case "trend": {
                    String link = slide.getLink();
                    Intrinsics.checkNotNull(link);
                    // This is the same blank-link rule as showShortcut, but only for event and
                    // trend, and a null link throws at checkNotNull before the trim.
                    if (StringsKt.trim(link).toString().length() > 0) {
                        // The type was already checked non-null above, so showEventDetails's checks pass
                        // on the type.
                        String slideType = slide.getType();
                        String eventId = slide.getLink();
                        this.showEventDetails(slideType, eventId);
                        break;
                    }
                    // Reached only when the trimmed link is empty, after which control leaves the
                    // switch.
                    this.showEvents(slide.getType());
                }
            }
        }
    }

    @Override
    public void showPaymentTypes() {
        Intent intent = new Intent(this.activity, CartPaymentTypesActivity.class);
        this.activity.startActivity(intent);
    }

    @Override
    public void showEditAddress(CartAddress cartAddress, AddressType addressType) {
        // Only addressType is checked. cartAddress is put as given.
        Intrinsics.checkNotNullParameter(addressType, "page");
        Intent intent = new Intent(this.activity, CartEditAddressActivity.class);
        intent.putExtra("INTENT_ADDRESS", cartAddress);
        intent.putExtra("INTENT_PAGE", addressType);
        // Uses the same INTENT_ADDRESS and INTENT_PAGE keys as cartAddressList, but there
        // INTENT_ADDRESS holds an Integer id and here a CartAddress. Results come back with 133.
        this.activity.startActivityForResult(intent, 133);
    }

    @Override
    public void showConfirmCity() {
        Intent intent = new Intent(this.activity, ConfirmCityActivity.class);
        this.activity.startActivity(intent);
    }
}
