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

/**
 * Screens and UI updates the navigation layer can request. Methods with optional arguments are
 * reached through CartNavigatorDefaults, which fills in defaults and then calls the interface
 * method.
 */
public interface ShopView {

     /**
      * Each helper takes a mask in which bit value 1 << n marks the nth argument after shopView,
      * counting from zero, as omitted. The trailing Object must be null; any other value throws
      * before any argument is touched.
      */
     abstract class CartNavigatorDefaults {

        /**
         * Bit 1 forces the consent flag to false; with mask 1, passing true still yields false.
         */
        public static void babyClub(ShopView shopView,boolean babyClubConsentRequired, int mask, Object secondAddress) {
            if (secondAddress != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: babyClub");
            }
            if((mask & 1) != 0) {
                babyClubConsentRequired = false;
            }
            shopView.babyClub(babyClubConsentRequired);
        }

        /**
         * Bit 1 would be sliderType, which has no default and is always passed through. With mask
         * 14, text becomes empty and both numbers become 0.
         */
        public static void slider(ShopView shopView,
                                  SliderType sliderType,
                                  String text,
                                  int first,
                                  int second,
                                  int mask,
                                  Object secondUnused) {
            if (secondUnused != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: slider");
            }
            if ((mask & 2) != 0) {
                text = "";
            }
            if ((mask & 4) != 0) {
                first = 0;
            }
            if ((mask & 8) != 0) {
                second = 0;
            }
            shopView.slider(sliderType, text, first, second);
        }


        /**
         * The int named orderNumber is the mask, not an order value; bit 1 sets orderID to 0.
         */
        public static void cartConfirmation(  ShopView shopView,
                                              int orderID,
                                    int orderNumber,
                                    Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: cartConfirmation");
            }
            if ((orderNumber & 1) != 0) {
                orderID = 0;
            }
            shopView.cartConfirmation(orderID);
        }

        /**
         * The int named orderNumber is the mask; bit 2 replaces showSettingsDialog with null.
         */
        public static void cartAddressList(ShopView shopView,
                                           AddressType addressType,
                                           Integer showSettingsDialog,
                                           int orderNumber,
                                           Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: cartAddressList");
            }
            if ((orderNumber & 2) != 0) {
                showSettingsDialog = null;
            }
            shopView.cartAddressList(addressType, showSettingsDialog);
        }

        /**
         * Only the flag has a default: bit 8 forces it to true. order_id, title and message are
         * always passed as given, so bits 1, 2 and 4 change nothing.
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
            if ((mask & 8) != 0) {
                showPlaceAnotherOrderButton = true;
            }
            shopView.cartFinishedScreen(order_id, title, message, showPlaceAnotherOrderButton);
        }
        /**
         * Bit 2 turns uncommonNumber off; productID is always passed as given.
         */
        public static void singleItemPage(ShopView shopView,int productID, boolean uncommonNumber, int mask, Object marker){
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: singleItemPage");
            }

            if ((mask & 2) != 0) {
                uncommonNumber = false;
            }
            shopView.singleItemPage(productID, uncommonNumber);
        }

        /**
         * Bits 1 through 256 cover the nine arguments after shopView, in order. Omitted strings
         * become empty, except categoryID.
         */
        public static void catalogWithParams(
                ShopView shopView,
                String str,
                String value,
                String categoryID,
                String manufacturerID,
                String screenTitle,
                String description,
                String image,
                String extra,
                Filters filters,
                int mask,
                Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: catalogWithParams");
            }
            if ((mask & 1) != 0) {
                str = "";
            }
            if ((mask & 2) != 0) {
                value = "";
            }
            // categoryID defaults to "0" rather than an empty string.
            if ((mask & 4) != 0) {
                categoryID = "0";
            }
            String category = categoryID;
            String manufacturer = (mask & 8) != 0 ? "" : manufacturerID;
            String screenTitle2 = (mask & 16) != 0 ? "" : screenTitle;
            String description2 = (mask & 32) != 0 ? "" : description;
            String image2 = (mask & 64) != 0 ? "" : image;
            // Bit 256 builds a new Filters with fixed arguments. Values go by position, so the
            // interface's parameter names differ from these local names.
            shopView.catalogWithParams(str, value, category, manufacturer, screenTitle2, description2, image2, (mask & 128) != 0 ? "" : extra, (mask & 256) != 0 ? new Filters() : filters);

        }
    }

    void showLogin();
    void showRegister();
    void showHome();
    void showProfile(User user);
    void showTitle(String title);
    void showDeliveryType(DeliveryType deliveryType);
    void showTab(int tabIndex);
    void showProductDetails(BaseFragment fragment);
    void showCard(Card card);
    void showSearch();
    void showSlide(Slide slide);
    void showItemCount(int new_m);
    void showNotifications();
    void showWelcome();
    void showEmptyState();
    void showWebPage(String urlStr);
    void showOrder(int orderId);
    void showError(String title, String message);
    void showMessage(int code, String str);
    void showCategory(int categoryId, String categoryName);
    void showCart();
    void showUserProfile(User user);
    void showWishlist();
    void showShortcut(Shortcut shortcut);
    void showProductAt(BaseFragment fragment , int position, String category);
    void showProductList(BaseFragment fragment);
    void showPayment(CartPayment payment,int orderId, String city, String street);
    void showFilterDialog( boolean visible, int categoryID, String categoryName, int manufacturerID, String manufacturerName, String instance);
    void showBanners(ArrayList banners);
    void showCheckout();
    void applyFilters(Filters newFilters);
    void setWishlistCount(int count);
    void setCartCount(int count);
    void refresh();
    void goBack();
    void close();
    void dismiss();
    void showSettings();
    void showAccount(User user);
    void showPromo(String promoCode, String promoHowUse);
    void showOffline();
    void setRefreshing(boolean refreshing);
    void showLoading();
    void hideLoading();
    void showAddress(CartAddress address, AddressType addressType);
    void showRating(int orderId, int rating);
    void singleItemPage(int productID,boolean uncommonNumber);
    void showSavedCard(Card card);

    void slider(SliderType sliderType, String text, int first, int second);

    void cartConfirmation(  int order_id);

    /**
     * A null showSettingsDialog is the default that cartAddressList supplies.
     */
    void cartAddressList(  AddressType addressType, Integer showSettingsDialog);

    void cartFinishedScreen(int order_id, String title, String message, boolean show_place_another_order_button);

    /**
     * The helper's value lands in manufacturerId and its manufacturerID lands in q, by position.
     */
    void catalogWithParams(String str, String manufacturerId, String category_id, String q, String browse_list_name, String description, String image, String extra, Filters filters);

    void babyClub(boolean babyClubConsentRequired);

    void showCartPayment(int giftDots, String address, String fastDeliveryDetails, boolean isPayed);
}
