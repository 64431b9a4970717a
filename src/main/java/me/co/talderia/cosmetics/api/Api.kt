/*
 * Declares the app's HTTP endpoints as one Retrofit service interface, from which Retrofit builds
 * the implementation at runtime. Each suspend method maps to one request, and its verb, path,
 * query, header and body come only from the annotations. Most calls that need a signed-in user
 * take an Authorization header whose default is bearerToken(). Kotlin evaluates that default again
 * at every call that omits the argument, so a token stored later is used without rebuilding the
 * service. A Retrofit Response carries the HTTP status and the decoded body, and callers read most
 * results through the ResponseObject or ResponseList wrappers. A few endpoints decode a model
 * directly, and one DELETE carries a body by going through the generic @HTTP annotation, because
 * Retrofit rejects @Body on @DELETE.
 */
package me.co.talderia.cosmetics.api

import app.core.AppPreferences
import app.ui.util.bearerToken
import app.ui.util.getDeviceId
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import me.co.talderia.cosmetics.api._base.ResponseList
import me.co.talderia.cosmetics.api._base.ResponseObject
import me.co.talderia.cosmetics.models.Actions
import me.co.talderia.cosmetics.models.BabyClub
import me.co.talderia.cosmetics.models.Card
import me.co.talderia.cosmetics.models.CardBackground
import me.co.talderia.cosmetics.models.CreateShoppingListResponse
import me.co.talderia.cosmetics.models.DeleteProfilePage
import me.co.talderia.cosmetics.models.DiscountInfo
import me.co.talderia.cosmetics.models.Event
import me.co.talderia.cosmetics.models.FavoritesList
import me.co.talderia.cosmetics.models.KeyChainUser
import me.co.talderia.cosmetics.models.Location
import me.co.talderia.cosmetics.models.LoginData
import me.co.talderia.cosmetics.models.Notification
import me.co.talderia.cosmetics.models.NotificationEventRequest
import me.co.talderia.cosmetics.models.Partners
import me.co.talderia.cosmetics.models.PaymentCard
import me.co.talderia.cosmetics.models.ResponseKeychainRequest
import me.co.talderia.cosmetics.models.TokenDeletion
import me.co.talderia.cosmetics.models.Transaction
import me.co.talderia.cosmetics.models.User
import me.co.talderia.cosmetics.models.cart.Cart
import me.co.talderia.cosmetics.models.cart.CartAddress
import me.co.talderia.cosmetics.models.cart.CartMetadata
import me.co.talderia.cosmetics.models.cart.EmptyCartCategory
import me.co.talderia.cosmetics.models.cart.payment.CartPayment
import me.co.talderia.cosmetics.models.cart.payment.spec.PaymentResponse
import me.co.talderia.cosmetics.models.categories.Subcategory
import me.co.talderia.cosmetics.models.config.ConfigResponse
import me.co.talderia.cosmetics.models.delivery.DeliveryType
import me.co.talderia.cosmetics.models.item.Item
import me.co.talderia.cosmetics.models.item.ItemsResponse
import me.co.talderia.cosmetics.models.order.Order
import me.co.talderia.cosmetics.models.order.OrdersResponse
import me.co.talderia.cosmetics.models.requests.CartAddressRequest
import me.co.talderia.cosmetics.models.requests.CartDeliveryTypeRequest
import me.co.talderia.cosmetics.models.requests.CartDiscountRequest
import me.co.talderia.cosmetics.models.requests.ChangeBFCardRequest
import me.co.talderia.cosmetics.models.requests.ChangeCardOrderRequest
import me.co.talderia.cosmetics.models.requests.CheckCodeRequest
import me.co.talderia.cosmetics.models.requests.CreateShoppingListRequest
import me.co.talderia.cosmetics.models.requests.LoginRequest
import me.co.talderia.cosmetics.models.requests.NotificationsArrayRequest
import me.co.talderia.cosmetics.models.requests.PayWithSavedCardRequest
import me.co.talderia.cosmetics.models.requests.RemoveItemFromFavsRequest
import me.co.talderia.cosmetics.models.requests.RemoveItemsFromShoppingListRequest
import me.co.talderia.cosmetics.models.requests.RenameShoppingListRequest
import me.co.talderia.cosmetics.models.requests.ResetPasswordRequest
import me.co.talderia.cosmetics.models.requests.ShoppingListItemRequest
import me.co.talderia.cosmetics.models.responses.CodeResponse
import me.co.talderia.cosmetics.models.responses.DeleteUser
import me.co.talderia.cosmetics.models.responses.Home
import me.co.talderia.cosmetics.models.responses.WebContent

/**
 * A non-2xx status does not throw: it comes back as a Response with isSuccessful false, a null
 * body and an errorBody. Network failures and body conversion failures are thrown from the suspend
 * call instead. Paths have no leading slash, so Retrofit resolves them against the path of the
 * base URL.
 */
interface Api {

    /**
     * pageName fills one path segment and is URL-encoded, so a "/" inside it becomes %2F and does
     * not add a path level. No Authorization header is sent.
     */
    @GET("get_page/{pageName}")
    suspend fun getPage(@Path("pageName") pageName: String): Response<ResponseObject<WebContent>>

    @GET("get_categories_from_main_category/{mainCategoryCode}")
    suspend fun getSubcategories(@Path("mainCategoryCode") mainCategoryCode: String): Response<ResponseList<Subcategory>>

    // Loyalty Cards
    @GET("get_transactions")
    suspend fun getTransactions(
        @Query("barcode") loyaltyCard: String,
        @Header("Authorization") token: String? = bearerToken()
    ): Response<ResponseList<Transaction>>

    /**
     * If a caller passes token = null, no Authorization header is sent, because Retrofit skips
     * null header values.
     */
    @GET("get_cards")
    suspend fun getCards(
        @Header("Authorization") token: String? = bearerToken()
    ): Response<ResponseList<Card>>

    /**
     * The background list is fetched with the same header default as getCards.
     */
    @GET("default_card_backgrounds")
    suspend fun getDefaultCardBackgrounds(
        @Header("Authorization") token: String? = bearerToken()
    ): Response<ResponseList<CardBackground>>

    /**
     * A GET with the card id as a query, e.g. id 7 gives "remove_card?card=7". The server's
     * message comes back inside a ResponseObject<String>.
     */
    @GET("remove_card")
    suspend fun removeCard(
        @Query("card") id: Int,
        @Header("Authorization") token: String? = bearerToken()
    ): Response<ResponseObject<String>>

    @Multipart
    @POST("edit_card")
    suspend fun editCard(
        @Part("card_id") id: Int,
        @Part("name") title: String,
        @Part file: MultipartBody.Part,
        @Header("Authorization") token: String? = bearerToken()
    ): Response<ResponseObject<String>>

    /**
     * The new card order travels as a serialized ChangeCardOrderRequest body, so the request shape
     * is set by that model and the converter.
     */
    @POST("order_cards")
    suspend fun changeCardsOrder(
        @Body newOrder: ChangeCardOrderRequest,
        @Header("Authorization") token: String? = bearerToken()
    ): Response<ResponseObject<String>>


    // Partners
    @GET("partners")
    suspend fun getPartners(): Response<ResponseObject<Partners>>


    // Login
    @POST("login")
    suspend fun login(@Body loginRequest: LoginRequest): Response<LoginData>

    /**
     * Reads the profile of the user identified by the bearer token. No user id is passed.
     */
    @GET("get_user_info")
    suspend fun getUserInfo(
        @Header("Authorization") token: String? = bearerToken()
    ): Response<ResponseObject<User>>

    /**
     * phoneNumber is query-encoded, so a leading "+" is sent as %2B rather than being read as a
     * space. No Authorization header is sent.
     */
    @GET("send_code")
    suspend fun getSmsCode(@Query("phoneNumber") phoneNumber: String): Response<CodeResponse>

    /**
     * The response type is a bare String, not a wrapper, so its decoding depends on the converter
     * registered for String.
     */
    @POST("check_code")
    suspend fun checkCode(@Body checkCodeRequest: CheckCodeRequest): Response<String>

    /**
     * Posts to "register" with the current bearer token attached. Unlike updateUserInfo, the User
     * comes back unwrapped.
     */
    @POST("register")
    suspend fun upgradeUser(
        @Body user: User,
        @Header("Authorization") token: String? = bearerToken()
    ): Response<User>

    /**
     * Sent with the token being retired. The header default is read at call time, so it must run
     * before any local token is cleared.
     */
    @GET("logout")
    suspend fun logout(
        @Header("Authorization") token: String? = bearerToken()
    ): Response<ResponseObject<String>>

    /**
     * The same User model is the body here as in upgradeUser, but the reply is wrapped in
     * ResponseObject.
     */
    @POST("change_user_info")
    suspend fun updateUserInfo(
        @Body user: User,
        @Header("Authorization") token: String? = bearerToken()
    ): Response<ResponseObject<User>>

    /**
     * userId is a String path segment, e.g. "42" gives DELETE "users/42", authorised by the bearer
     * header.
     */
    @DELETE("users/{user_id}")
    suspend fun delete(
        @Path("user_id") userId: String,
        @Header("Authorization") token: String? = bearerToken()
    ): Response<ResponseObject<DeleteUser>>

    /**
     * Unauthenticated, like login, and the reply is a bare String.
     */
    @POST("forgot_pass")
    suspend fun resetPassword(@Body resetPasswordRequest: ResetPasswordRequest): Response<String>

    /**
     * A list of plain strings with no auth header.
     */
    @GET("get_brands")
    suspend fun getBrands(): Response<ResponseList<String>>

    /**
     * Decodes directly into Actions, without a ResponseObject wrapper.
     */
    @GET("get_actions_list")
    suspend fun getActions(): Response<Actions>

    /**
     * Read and write calls for keychain users share the bearer header. The entries are removed by
     * an Int id.
     */
    @GET("get_keychain_user")
    suspend fun getKeychainUsers(
        @Header("Authorization") token: String? = bearerToken()
    ): Response<ResponseList<KeyChainUser>>

    /**
     * GET with the user id as a query, e.g. "remove_keychain_user?keychain_user=3".
     */
    @GET("remove_keychain_user")
    suspend fun removeKeychainUser(
        @Query("keychain_user") userId: Int,
        @Header("Authorization") token: String? = bearerToken()
    ): Response<ResponseObject<String>>

    /**
     * Posts the caller's reply, modelled by ResponseKeychainRequest, as the body.
     */
    @POST("response_keychain_user")
    suspend fun responseKeychainUser(
        @Body responseKeychainRequest: ResponseKeychainRequest,
        @Header("Authorization") token: String? = bearerToken()
    ): Response<ResponseObject<String>>


    // Articles
    @HTTP(method = "DELETE", path = "remove_article_from_favourite_list", hasBody = true)
    suspend fun removeItemFromFavorites(
        @Body request: RemoveItemFromFavsRequest,
        @Header("Authorization") token: String? = bearerToken()
    ): Response<ResponseObject<String>>

    /**
     * Deletion goes through POST with a NotificationsArrayRequest body, so several notifications
     * can be named in one call.
     */
    @POST("delete_notification")
    suspend fun deleteNotifications(
        @Body request: NotificationsArrayRequest,
        @Header("Authorization") token: String? = bearerToken()
    ): Response<ResponseObject<String>>

    /**
     * Returns full Item models for the token's favourites.
     */
    @GET("get_all_articles_from_favourite_list")
    suspend fun getFavorites(
        @Header("Authorization") token: String? = bearerToken()
    ): Response<ResponseList<Item>>

    /**
     * Public call returning the same Home model as the home endpoints, with no header sent.
     */
    @GET("beauty_friend")
    suspend fun getBFSlides(): Response<ResponseObject<Home>>

    /**
     * Returns CreateShoppingListResponse directly, not wrapped.
     */
    @POST("add_shopping_list")
    suspend fun createShoppingList(
        @Body request: CreateShoppingListRequest,
        @Header("Authorization") token: String? = bearerToken()
    ): Response<CreateShoppingListResponse>

    /**
     * The items to remove are described in the request body, not in the path.
     */
    @POST("remove_article_from_shopp_list")
    suspend fun removeItemFromShoppingList(
        @Body request: RemoveItemsFromShoppingListRequest,
        @Header("Authorization") token: String? = bearerToken()
    ): Response<ResponseObject<String>>

    /**
     * Toggles selection through a POST body rather than a path parameter.
     */
    @POST("select_article_in_shopp_list")
    suspend fun checkItem(
        @Body request: ShoppingListItemRequest,
        @Header("Authorization") token: String? = bearerToken()
    ): Response<ResponseObject<String>>


    /**
     * Every nullable filter that is passed as null is dropped from the URL. For example, page 1
     * and name "cream" with all others null gives "get_articles2?page=1&name=cream". The token is
     * optional here too: passing null sends no header.
     */
    @GET("get_articles2")
    suspend fun getArticles(
        @Query("page") page: Int,
        @Query("name") name: String?,
        @Query("brand") brand: String?,
        @Query("mainCategoryCode") mainCategoryCode: String?,
        @Query("categoryCode") categoryCode: String?,
        @Query("subCategoryCode") subCategoryCode: String?,
        @Query("action_filter") actionFilter: String?,
        @Query("numberOfPointsBf") numberOfPointsBf: String?,
        @Query("order") order: String?,
        @Query("minPrice") minPrice: String?,
        @Query("maxPrice") maxPrice: String?,
        @Query("labels") labels: String?,
        @Header("Authorization") token: String? = bearerToken()
    ): Response<ResponseObject<ItemsResponse>>

    /**
     * Decodes one Item directly, with no wrapper.
     */
    @GET("get_single_article2")
    suspend fun getSingleItem(
        @Query("id") id: Int,
        @Header("Authorization") token: String? = bearerToken()
    ): Response<Item>

    /**
     * listId is sent as the "id" query, e.g. listId 5 gives "get_shopp_list_articles?id=5".
     */
    @GET("get_shopp_list_articles")
    suspend fun getItemsFromFavoriteList(
        @Query("id") listId: Int,
        @Header("Authorization") token: String? = bearerToken()
    ): Response<ResponseList<Item>>

    /**
     * All three values are path segments, e.g. article 15, quantity 2 and action "a" give PUT
     * "cart/article/15/2/a". The reply is the resulting Cart.
     */
    @PUT("cart/article/{article_id}/{quantity}/{action}")
    suspend fun addItemToCart(
        @Path("article_id") articleID: Int,
        @Path("quantity") quantity: Int,
        @Path("action") action: String,
        @Header("Authorization") token: String? = bearerToken()
    ): Response<ResponseObject<Cart>>

    /**
     * The item id goes in the path here. Removal at removeItemFromFavorites uses a body instead.
     */
    @POST("add_article_to_favourite_list/{item_id}")
    suspend fun addItemToFavorites(
        @Path("item_id") articleID: Int,
        @Header("Authorization") token: String? = bearerToken()
    ): Response<ResponseObject<String>>

    /**
     * A PUT with no body, and the reply is the resulting Cart.
     */
    @PUT("cart/order")
    suspend fun orderCart(
        @Header("Authorization") token: String? = bearerToken()
    ): Response<ResponseObject<Cart>>

    /**
     * The message is sent as a query parameter, so it is URL-encoded and a space becomes %20.
     */
    @PUT("cart/delivery_message")
    suspend fun addDeliveryMessage(
        @Query("message") message: String,
        @Header("Authorization") token: String? = bearerToken()
    ): Response<ResponseObject<Cart>>

    // Config
    @GET("get_config")
    suspend fun getConfig(): Response<ResponseObject<ConfigResponse>>

    /**
     * Sent without an Authorization header, so it does not depend on a signed-in session.
     */
    @POST("notification/event")
    suspend fun sendNotificationEvent(@Body payload: NotificationEventRequest): Response<ResponseObject<String>>

    // Notification
    @GET("get_notifications2")
    suspend fun getNotifications(
        @Header("Authorization") token: String? = bearerToken()
    ): Response<ResponseList<Notification>>

    /**
     * Both the id and the type are required, non-null queries.
     */
    @GET("get_notification")
    suspend fun getNotification(
        @Query("notification_id") notificationId: Int,
        @Query("notification_type") notificationType: String,
        @Header("Authorization") token: String? = bearerToken()
    ): Response<ResponseObject<Notification>>

    /**
     * Returns list summaries. The items of one list come from getItemsFromFavoriteList.
     */
    @GET("get_shopp_lists_info")
    suspend fun getShoppingLists(
        @Header("Authorization") token: String? = bearerToken()
    ): Response<ResponseList<FavoritesList>>

    /**
     * Removal uses a GET with the list id as a query.
     */
    @GET("remove_shopping_list")
    suspend fun removeShoppingList(
        @Query("id") listId: Int,
        @Header("Authorization") token: String? = bearerToken()
    ): Response<ResponseObject<String>>

    /**
     * Renaming posts a RenameShoppingListRequest body.
     */
    @POST("change_shopping_list")
    suspend fun renameShoppingList(
        @Body request: RenameShoppingListRequest,
        @Header("Authorization") token: String? = bearerToken()
    ): Response<ResponseObject<String>>


    // Cart
    @POST("cart")
    suspend fun getCart(
        @Query("platform") platform: String = "android",
        @Header("Authorization") token: String? = bearerToken()
    ): Response<ResponseObject<Cart>>

    /**
     * Like most cart calls below, the reply is the whole updated Cart rather than a status.
     */
    @DELETE("cart/article/unavailable")
    suspend fun removeUnavailableItems(
        @Header("Authorization") token: String? = bearerToken()
    ): Response<ResponseObject<Cart>>

    /**
     * Returns category groups of suggested articles for an empty cart.
     */
    @GET("cart/suggested_articles")
    suspend fun getArticlesInEmptyCart(
        @Header("Authorization") token: String? = bearerToken()
    ): Response<ResponseList<EmptyCartCategory>>

    /**
     * A DELETE on the cart path itself. The cleared Cart is returned.
     */
    @DELETE("cart")
    suspend fun clearCart(
        @Header("Authorization") token: String? = bearerToken()
    ): Response<ResponseObject<Cart>>

    /**
     * city is a required query, e.g. "delivery/options?city=X".
     */
    @GET("delivery/options")
    suspend fun getDeliveryTypes(
        @Query("city") city: String,
        @Header("Authorization") token: String? = bearerToken()
    ): Response<ResponseList<DeliveryType>>

    /**
     * Cart metadata is read separately from the cart.
     */
    @GET("cart_meta")
    suspend fun getCartMetaData(
        @Header("Authorization") token: String? = bearerToken()
    ): Response<ResponseObject<CartMetadata>>

    /**
     * The delivery type goes in a JSON body, while selectAddress passes its id as a query.
     */
    @PUT("cart/delivery_type")
    suspend fun selectDeliveryType(
        @Body request: CartDeliveryTypeRequest,
        @Header("Authorization") token: String? = bearerToken()
    ): Response<ResponseObject<Cart>>

    /**
     * addressId is sent as "deliveryAddressId", e.g. 9 gives
     * "cart/delivery_address?deliveryAddressId=9".
     */
    @PUT("cart/delivery_address")
    suspend fun selectAddress(
        @Query("deliveryAddressId") addressId: Int,
        @Header("Authorization") token: String? = bearerToken()
    ): Response<ResponseObject<Cart>>

    /**
     * The same CartAddress model is returned by add and update.
     */
    @GET("user/address")
    suspend fun getAddressList(
        @Header("Authorization") token: String? = bearerToken()
    ): Response<ResponseList<CartAddress>>

    /**
     * Returns the created address.
     */
    @POST("user/address")
    suspend fun addAddress(
        @Body request: CartAddressRequest,
        @Header("Authorization") token: String? = bearerToken()
    ): Response<ResponseObject<CartAddress>>

    /**
     * Retrofit places values by their annotations, so the body coming before the path id is fine.
     */
    @PUT("user/address/{address_id}")
    suspend fun updateAddress(
        @Body request: CartAddressRequest,
        @Path("address_id") id: Int,
        @Header("Authorization") token: String? = bearerToken()
    ): Response<ResponseObject<CartAddress>>

    /**
     * The reply is a Cart, not the address list.
     */
    @DELETE("user/address/{address_id}")
    suspend fun deleteAddress(
        @Path("address_id") id: Int,
        @Header("Authorization") token: String? = bearerToken()
    ): Response<ResponseObject<Cart>>

    /**
     * A cart-level discount is set with a body. Group discounts use a path id instead.
     */
    @POST("cart/discount")
    suspend fun activateCartDiscount(
        @Body request: CartDiscountRequest,
        @Header("Authorization") token: String? = bearerToken()
    ): Response<ResponseObject<Cart>>

    /**
     * Activation is a POST and deactivation a DELETE on the same "cart/group/{group_id}/discount"
     * path.
     */
    @POST("cart/group/{group_id}/discount")
    suspend fun activateGroupDiscount(
        @Path("group_id") groupId: String,
        @Header("Authorization") token: String? = bearerToken()
    ): Response<ResponseObject<Cart>>

    /**
     * The cart-level DELETE takes no body.
     */
    @DELETE("cart/discount")
    suspend fun deactivateCartDiscount(
        @Header("Authorization") token: String? = bearerToken()
    ): Response<ResponseObject<Cart>>

    /**
     * groupId is a String path segment, matching activateGroupDiscount.
     */
    @DELETE("cart/group/{group_id}/discount")
    suspend fun deactivateGroupDiscount(
        @Path("group_id") groupId: String,
        @Header("Authorization") token: String? = bearerToken()
    ): Response<ResponseObject<Cart>>

    /**
     * No Authorization header is sent. The device id and the Firebase token are read from
     * getDeviceId() and AppPreferences at each call that omits them.
     */
    @GET("home_unreg_users2")
    suspend fun getHomeForNotLoggedInUsers(
        @Query("device_id") deviceId: String = getDeviceId(),
        @Query("firebase_token") notificationToken: String = AppPreferences.instance.getFirebaseToken(),
        @Query("os") os: String = "android"
    ): Response<ResponseObject<Home>>

    /**
     * Query parameters follow declaration order, so the URL is
     * "home3?firebase_token=…&device_id=…&os=android". The bearer header is added alongside them.
     */
    @GET("home3")
    suspend fun getHomeBannersAndShortcuts(
        @Header("Authorization") token: String? = bearerToken(),
        @Query("firebase_token") notificationToken: String = AppPreferences.instance.getFirebaseToken(),
        @Query("device_id") deviceId: String = getDeviceId(),
        @Query("os") os: String = "android"
    ): Response<ResponseObject<Home>>

    /**
     * Public list of discount descriptions.
     */
    @GET("action_types_page")
    suspend fun getDiscounts(): Response<ResponseList<DiscountInfo>>

    /**
     * A null type is omitted, leaving only "tepo?id=…".
     */
    @GET("tepo")
    suspend fun getEvents(
        @Query("id") id: String,
        @Query("type") type: String?,
        @Header("Authorization") token: String? = bearerToken()
    ): Response<ResponseList<Event>>

    /**
     * Public page data, while babyClubSignUp needs the token.
     */
    @GET("baby_club_page")
    suspend fun getBabyClubData(): Response<ResponseObject<BabyClub>>

    /**
     * Sign-up uses a GET with the date passed as the "dob" query string, unchanged.
     */
    @GET("baby_club")
    suspend fun babyClubSignUp(
        @Query("dob") dob: String,
        @Header("Authorization") token: String? = bearerToken()
    ): Response<ResponseObject<String>>

    /**
     * Public location list.
     */
    @GET("locations")
    suspend fun getLocations(): Response<ResponseList<Location>>

    /**
     * The path parameter takes the name token, so the header parameter is named authorization. A
     * call whose third argument is a non-null String resolves to this overload, because String is
     * more specific than the String? of the other overload.
     */
    @POST("cart/payment/{save_card}/{cart_id}/{token}")
    suspend fun initPayment(
        @Path("save_card") saveCard: Int,
        @Path("cart_id") cartId: Int,
        @Path("token") token: String,
        @Header("Authorization") authorization: String? = bearerToken()
    ): Response<ResponseObject<CartPayment>>

    /**
     * The variant without a token segment: a save_card of 1 and cart 20 give POST
     * "cart/payment/1/20".
     */
    @POST("cart/payment/{save_card}/{cart_id}")
    suspend fun initPayment(
        @Path("save_card") saveCard: Int,
        @Path("cart_id") cartId: Int,
        @Header("Authorization") token: String? = bearerToken()
    ): Response<ResponseObject<CartPayment>>

    /**
     * A new PayWithSavedCardRequest() is built as the body on each call that omits it. The reply
     * decodes into PaymentResponse without a wrapper.
     */
    @POST("cart/payment/{cartId}/pay/{tokenId}")
    suspend fun payWithSavedCard(
        @Path("cartId") cartId: Int,
        @Path("tokenId") tokenId: String,
        @Header("Authorization") token: String? = bearerToken(),
        @Body body: PayWithSavedCardRequest = PayWithSavedCardRequest()
    ): Response<PaymentResponse>

    /**
     * Rebuilds a cart from a past one by its cart id.
     */
    @POST("cart/{cart_id}/reorder")
    suspend fun reorder(
        @Path("cart_id") cartId: Int,
        @Header("Authorization") token: String? = bearerToken()
    ): Response<ResponseObject<Cart>>

    /**
     * paymentType goes in the query, not a body.
     */
    @PUT("cart/payment_type")
    suspend fun changePaymentType(
        @Query("paymentType") paymentType: String,
        @Header("Authorization") token: String? = bearerToken()
    ): Response<ResponseObject<Cart>>

    /**
     * The card choice is sent as a ChangeBFCardRequest body.
     */
    @PUT("cart/bf_card")
    suspend fun changeBFCard(
        @Body request: ChangeBFCardRequest,
        @Header("Authorization") token: String? = bearerToken()
    ): Response<ResponseObject<Cart>>

    /**
     * Public page content, with no header.
     */
    @GET("delete_account_page")
    suspend fun getDeleteProfilePageData(): Response<ResponseObject<DeleteProfilePage>>

    /**
     * Saved payment cards come back as PaymentCard entries.
     */
    @GET("user/payment_tokens")
    suspend fun getPaymentTokens(
        @Header("Authorization") token: String? = bearerToken()
    ): Response<ResponseList<PaymentCard>>

    /**
     * tokenId is a String path segment. The reply is a TokenDeletion.
     */
    @DELETE("user/payment_tokens/{token_id}")
    suspend fun deletePaymentToken(
        @Path("token_id") tokenId: String,
        @Header("Authorization") token: String? = bearerToken()
    ): Response<ResponseObject<TokenDeletion>>

    /**
     * Order details are keyed by cart id, e.g. 20 gives "order/20".
     */
    @GET("order/{cart_id}")
    suspend fun getOrderDetails(
        @Path("cart_id") cartId: Int,
        @Header("Authorization") token: String? = bearerToken()
    ): Response<ResponseObject<Order>>

    /**
     * Returns an OrdersResponse wrapper, not a list.
     */
    @GET("order")
    suspend fun getOrders(
        @Header("Authorization") token: String? = bearerToken()
    ): Response<ResponseObject<OrdersResponse>>

    /**
     * The {token} path placeholder is filled from tokenId, while the parameter named token is the
     * Authorization header.
     */
    @PUT("user/payment_tokens/{token}/main")
    suspend fun setCardAsDefault(
        @Path("token") tokenId: String,
        @Header("Authorization") token: String? = bearerToken()
    ): Response<ResponseObject<PaymentCard>>

    /**
     * A PUT with no body, and the reply is the resulting Cart.
     */
    @PUT("cart/prepayment")
    suspend fun prepayment(
        @Header("Authorization") token: String? = bearerToken()
    ): Response<ResponseObject<Cart>>

    /**
     * Returns a Cart rather than the address, like deleteAddress.
     */
    @PUT("user/address/{address_id}/make_default")
    suspend fun makeAddressDefault(
        @Path("address_id") id: Int,
        @Header("Authorization") token: String? = bearerToken()
    ): Response<ResponseObject<Cart>>
}
