/*
 * Declares the navigation calls for the app's screens, each taking ids, model objects or strings
 * for its target. The nested CartNavigatorDefaults class supplies static helpers for seven of
 * these calls that emulate default arguments. In each helper a bitmask chooses which arguments to
 * replace with defaults, and a non-null marker is rejected. The resulting values are then
 * forwarded to the same-named method on the given ShopView. Callers must pass null as the marker
 * for any helper to reach the view.
 */
package app.navigation;

import app.cart.address.AddressType;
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

public interface ShopView {

     /**
      * Bit 2^(k-1) of mask stands for the k-th argument after shopView, so 1 is the first, 2 the
      * second and 4 the third. A set bit swaps that argument for its default, and a clear bit
      * keeps the caller's value.
      */
     abstract class CartNavigatorDefaults {

        /**
         * Bit 1 forces the sign-up flag to false; with mask 1, passing true still yields false.
         */
        public static void babyClub(ShopView shopView,boolean signUp, int mask, Object marker) {
            // The marker is checked before the mask, so any non-null marker throws even with mask
            // 0.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: babyClub");
            }
            if((mask & 1) != 0) {
                signUp = false;
            }
            // With mask 0, signUp passes through unchanged.
            shopView.babyClub(signUp);
        }

        /**
         * Bit 1 would be sliderType, which has no default and is always passed through. With mask
         * 14, barcode becomes empty and both ids become 0.
         */
        public static void slider(ShopView shopView,
                                  SliderType sliderType,
                                  String barcode,
                                  int userDbId,
                                  int userId,
                                  int mask,
                                  Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: slider");
            }
            // With mask 6, barcode becomes empty and userDbId becomes 0, while userId keeps the
            // caller's value.
            if ((mask & 2) != 0) {
                barcode = "";
            }
            if ((mask & 4) != 0) {
                userDbId = 0;
            }
            if ((mask & 8) != 0) {
                userId = 0;
            }
            shopView.slider(sliderType, barcode, userDbId, userId);
        }


        /**
         * Bit 1 sets cartId to 0.
         */
        public static void cartConfirmation(  ShopView shopView,
                                              int cartId,
                                    int mask,
                                    Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: cartConfirmation");
            }
            // With mask 0, cartId is forwarded as given; there is no other argument to default.
            if ((mask & 1) != 0) {
                cartId = 0;
            }
            shopView.cartConfirmation(cartId);
        }

        /**
         * Bit 2 replaces addressId with null.
         */
        public static void cartAddressList(ShopView shopView,
                                           AddressType addressType,
                                           Integer addressId,
                                           int mask,
                                           Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: cartAddressList");
            }
            // Bit 1, for addressType, is never tested, so addressType always passes through.
            if ((mask & 2) != 0) {
                addressId = null;
            }
            shopView.cartAddressList(addressType, addressId);
        }

        /**
         * Only bit 8, the fourth argument, is tested; order_id, title and message are always
         * forwarded as given.
         */
        public static void cartFinishedScreen(ShopView shopView,
                                              int order_id,
                                              String title,
                                              String message,
                                              boolean showPlaceAnotherOrderButton,
                                              int mask,
                                              Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: cartFinishedScreen");
            }
            // Unlike the boolean defaults in babyClub and singleItemPage, this one is true: with
            // mask 8, a caller's false becomes true.
            if ((mask & 8) != 0) {
                showPlaceAnotherOrderButton = true;
            }
            shopView.cartFinishedScreen(order_id, title, message, showPlaceAnotherOrderButton);
        }
        /**
         * Bit 2 turns fromCategories off; itemDbId is always passed as given.
         */
        public static void singleItemPage(ShopView shopView,int itemDbId, boolean fromCategories, int mask, Object marker){
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: singleItemPage");
            }

            // With mask 3, bit 1 is ignored and only fromCategories is reset.
            if ((mask & 2) != 0) {
                fromCategories = false;
            }
            shopView.singleItemPage(itemDbId, fromCategories);
        }

        /**
         * Bits 1 through 256 cover the nine arguments after shopView, in order. Omitted strings
         * become empty, except mainCategoryCode.
         */
        public static void catalogWithParams(
                ShopView shopView,
                String name,
                String mainCategoryName,
                String mainCategoryCode,
                String categoryCode,
                String subCategoryCode,
                String actionFilter,
                String numberOfPointsBf,
                String labels,
                Filters filters,
                int mask,
                Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: catalogWithParams");
            }
            // With mask 5, name becomes empty, mainCategoryName is kept and mainCategoryCode
            // becomes "0".
            if ((mask & 1) != 0) {
                name = "";
            }
            if ((mask & 2) != 0) {
                mainCategoryName = "";
            }
            // mainCategoryCode defaults to "0" rather than an empty string.
            if ((mask & 4) != 0) {
                mainCategoryCode = "0";
            }
            // Bit 256 builds a new Filters with fixed arguments.
            shopView.catalogWithParams(name, mainCategoryName, mainCategoryCode, (mask & 8) != 0 ? "" : categoryCode, (mask & 16) != 0 ? "" : subCategoryCode, (mask & 32) != 0 ? "" : actionFilter, (mask & 64) != 0 ? "" : numberOfPointsBf, (mask & 128) != 0 ? "" : labels, (mask & 256) != 0 ? new Filters() : filters);

        }
    }

    void showPartners();
    void showProfileSettings();
    void showCodeEntry();
    void showEditProfile(User user);
    void showCartMessage(String message);
    void showFastDelivery(DeliveryType deliveryType);
    void showCompletedCart(int completedCartId);
    void showNotifications(BaseFragment baseFragment);
    void showEditCard(Card card);
    void showBeautyFriend();
    void showSlide(Slide slide);
    void showOrderStatus(int orderId);
    void showPaymentTypes();
    void showScan();
    void showLoginTab();
    void showEvents(String eventType);
    void showReorder(int cartId);
    void showEventDetails(String type, String eventId);
    void showNotificationDetails(int notificationId, String type);
    void showVariants(int itemDbId, String variantName);
    void showOnBoarding();
    void showDeleteUser(User user);
    void showOrders();
    void showShortcut(Shortcut shortcut);
    void showShoppingList(BaseFragment baseFragment, int listId, String listName);
    void showFavorites(BaseFragment baseFragment);
    /**
     * showPayment, showSavedCardPayment and showCartPayment share the giftDots, address and
     * fastDeliveryDetails parameters.
     */
    void showPayment(CartPayment cartPayment, int giftDots, String address, String fastDeliveryDetails);
    void showSavedCardPayment(boolean saveCard, int cartId, String cardToken, int giftDots, String address, String fastDeliveryDetails);
    /**
     * The list is a raw ArrayList, so this interface does not fix its element type.
     */
    void showBrands(ArrayList selectedBrands);
    void showFaq();
    void showFilters(Filters filters);
    void showOrderDetails(int orderId);
    void showMainTab(int tab);
    void showChangePassword();
    void showCallCenter();
    void showRegister();
    void showPaymentCards();
    void showCatalog();
    void showMyCards(User user);
    void showWebPage(String title, String page);
    void showConfirmCity();
    void showAddUser(boolean isKeychain);
    void showAvailableItems();
    void showCart();
    void showEditAddress(CartAddress cartAddress, AddressType addressType);
    void showCartBfCards(int cardId, int keychainId);
    void singleItemPage(int itemDbId, boolean fromCategories);
    void showCardDetails(Card card);

    void slider(SliderType sliderType, String barcode, int userDbId, int userId);

    void cartConfirmation(int cartId);

    /**
     * A null addressId is the default that cartAddressList supplies.
     */
    void cartAddressList(AddressType addressType, Integer addressId);

    /**
     * The parameter is named show_place_another_order_button here but showPlaceAnotherOrderButton
     * in the helper; both are the same fourth argument.
     */
    void cartFinishedScreen(int order_id, String title, String message, boolean show_place_another_order_button);

    void catalogWithParams(String name, String mainCategoryName, String mainCategoryCode, String categoryCode, String subCategoryCode, String actionFilter, String numberOfPointsBf, String labels, Filters filters);

    void babyClub(boolean signUp);

    /**
     * Differs from showPayment by taking an isPayed flag instead of a CartPayment.
     */
    void showCartPayment(int giftDots, String address, String fastDeliveryDetails, boolean isPayed);
}
