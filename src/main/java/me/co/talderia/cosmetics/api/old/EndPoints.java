/*
 * Retrofit interface in which each method maps to a path relative to the client's base URL. @Query
 * arguments are appended to the URL, and @Body objects are serialized into the request body by the
 * client's converter. GET methods look up users or a code by phone number or barcode. POST methods
 * send a model and get back a User, a model, or a Response wrapper. PhoneRepository reaches
 * getSmsCode, findAppUserWithPhone and findCosmeticsUserWith through ServiceGenerator.
 */
package me.co.talderia.cosmetics.api.old;

import androidx.lifecycle.LiveData;

import me.co.talderia.cosmetics.api.old.generics.ApiResponse;
import me.co.talderia.cosmetics.models.CreateShoppingListResponse;
import me.co.talderia.cosmetics.models.KeyChainRequest;
import me.co.talderia.cosmetics.models.User;
import me.co.talderia.cosmetics.models.requests.ChangePasswordRequest;
import me.co.talderia.cosmetics.models.requests.CheckCodeRequest;
import me.co.talderia.cosmetics.models.requests.CreateShoppingListRequest;
import me.co.talderia.cosmetics.models.requests.ResetPasswordRequest;
import me.co.talderia.cosmetics.models.requests.SetPasswordRequest;
import me.co.talderia.cosmetics.models.requests.ShoppingListItemRequest;
import me.co.talderia.cosmetics.models.responses.CodeResponse;
import me.co.talderia.cosmetics.models.responses._base.ArrayOf;
import me.co.talderia.cosmetics.models.responses._base.Response;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The older endpoints, served under the same "api/" base as Api. Every call gives LiveData that
 * runs the request once it is observed and emits one ApiResponse.
 */
public interface EndPoints {

    /**
     * The number travels in the URL query, not in a body, and sendCode passes the CodeResponse on
     * unchanged.
     */
    @GET("send_code")
    LiveData<ApiResponse<CodeResponse>> getSmsCode(@Query("phoneNumber") String phoneNumber);

    /**
     * The code check answers with a Response whose payload is a String.
     */
    @POST("check_code")
    LiveData<ApiResponse<Response<String>>> checkCode(@Body CheckCodeRequest request);

    /**
     * register and add_existing_user take the same User body and return a User; only the path
     * differs.
     */
    @POST("register")
    LiveData<ApiResponse<User>> register(@Body User user);

    @POST("add_existing_user")
    LiveData<ApiResponse<User>> addExistingUserToBF(@Body User user);

    /**
     * Unlike register, the profile update wraps the returned User in a Response.
     */
    @POST("change_user_info")
    LiveData<ApiResponse<Response<User>>> updateProfile(@Body User user);

    /**
     * set_password, forgot_pass and change_password each answer with a Response carrying a String.
     */
    @POST("set_password")
    LiveData<ApiResponse<Response<String>>> setPassword(@Body SetPasswordRequest request);

    @POST("forgot_pass")
    LiveData<ApiResponse<Response<String>>> resetPassword(@Body ResetPasswordRequest request);

    @POST("change_password")
    LiveData<ApiResponse<Response<String>>> changePassword(@Body ChangePasswordRequest request);

    /**
     * Registered app users with this phone number.
     */
    @GET("find_user")
    LiveData<ApiResponse<ArrayOf<User>>> findAppUserWithPhone(@Query("phoneNumber") String phoneNumber);

    /**
     * Loyalty-card holders with this phone number, with or without an app account.
     */
    @GET("find_bf_user")
    LiveData<ApiResponse<ArrayOf<User>>> findCosmeticsUserWith(@Query("phoneNumber") String phoneNumber);

    /**
     * Card holders matching the typed personal data; empty values match anything.
     */
    @GET("find_match")
    LiveData<ApiResponse<ArrayOf<User>>> findMatch(
            @Query("name") String name,
            @Query("surname") String surname,
            @Query("barcode") String barcode,
            @Query("email") String email,
            @Query("phoneNumber") String phoneNumber,
            @Query("dob") String dob
    );

    /**
     * Retrofit leaves a null query value out of the URL, so either parameter can be omitted.
     */
    @GET("check_barcode")
    LiveData<ApiResponse<ArrayOf<User>>> checkBarcode(@Query("barcode") String barcode, @Query("phoneNumber") String phoneNumber);

    /**
     * Posts a KeyChainRequest and returns the single User the server sends back.
     */
    @POST("add_keychain_user")
    LiveData<ApiResponse<User>> addKeyChain(@Body KeyChainRequest request);

    @POST("add_shopping_list")
    LiveData<ApiResponse<CreateShoppingListResponse>> createShoppingList(@Body CreateShoppingListRequest request);

    /**
     * Adding an article returns a String Response, while creating a list returns its own response
     * model.
     */
    @POST("add_article_to_shopp_list")
    LiveData<ApiResponse<Response<String>>> addItemToShoppingList(@Body ShoppingListItemRequest request);
}
