/*
 * Wraps remote user, verification, shopping-list and profile calls. Each method builds a one-off
 * NetworkBoundResource and returns its asLiveData. Every subclass supplies createCall, which asks
 * ServiceGenerator.endPoints for the request, and transformResponse, which maps the raw body to
 * the value callers receive: the body itself, the response field of a wrapper, a single id, or a
 * success flag. No state is shared between methods, and each call creates its own resource and
 * request LiveData.
 */
package app.core2

import androidx.lifecycle.LiveData
import me.co.talderia.cosmetics.api.old.ServiceGenerator
import me.co.talderia.cosmetics.api.old.generics.ApiResponse
import me.co.talderia.cosmetics.api.old.generics.NetworkBoundResource
import me.co.talderia.cosmetics.api.old.generics.Resource
import me.co.talderia.cosmetics.models.CreateShoppingListResponse
import me.co.talderia.cosmetics.models.User
import me.co.talderia.cosmetics.models.requests.CheckCodeRequest
import me.co.talderia.cosmetics.models.requests.CreateShoppingListRequest
import me.co.talderia.cosmetics.models.requests.SetPasswordRequest
import me.co.talderia.cosmetics.models.responses.CodeResponse
import me.co.talderia.cosmetics.models.responses._base.ArrayOf
import me.co.talderia.cosmetics.models.responses._base.Response

abstract class UserRemoteRepository  {

    fun addExistingUser(request: User): LiveData<Resource<User>> {
        return object : NetworkBoundResource<User, User>() {
            override fun createCall(): LiveData<ApiResponse<User>> {
                // This runs inside createCall, so the caller's User is changed in place only when
                // the resource asks for the call. Every plus sign is removed, so "+44 20" becomes
                // "44 20", and a null number is left as it is.
                request.phoneNumber?.let {
                    request.phoneNumber = it.replace("+","")
                }
                return ServiceGenerator.endPoints(true).addExistingUserToBF(request)
            }

            override fun transformResponse(item: User): User {
                return item
            }
        }.asLiveData
    }
    fun requestSmsCode(phoneNumber: String): LiveData<Resource<CodeResponse>> {
        return object : NetworkBoundResource<CodeResponse, CodeResponse>() {
            override fun createCall(): LiveData<ApiResponse<CodeResponse>> {
                return ServiceGenerator.endPoints(true).getSmsCode(phoneNumber)
            }

            override fun transformResponse(item: CodeResponse): CodeResponse {
                return item
            }
        }.asLiveData
    }
    fun checkCode(request: CheckCodeRequest): LiveData<Resource<Boolean>> {
        // The raw body is a Response whose response string is reduced to a flag in
        // transformResponse.
        return object : NetworkBoundResource<Boolean, Response<String>>() {
            override fun createCall(): LiveData<ApiResponse<Response<String>>> {
                return ServiceGenerator.endPoints(true).checkCode(request)
            }

            override fun transformResponse(item: Response<String>): Boolean {
                // The match is exact and case-sensitive: only "success" gives true, while
                // "Success", "ok" or any other value gives false. A rejected code and an
                // unexpected reply therefore look the same to callers.
                return item.response == "success"
            }
        }.asLiveData
    }
    fun createShoppingList(request: CreateShoppingListRequest): LiveData<Resource<Int>> {
        return object : NetworkBoundResource<Int, CreateShoppingListResponse>() {
            override fun createCall(): LiveData<ApiResponse<CreateShoppingListResponse>> {
                // Unlike most calls here, endPoints is called without the true argument, as in
                // updateProfile.
                return ServiceGenerator.endPoints().createShoppingList(request)
            }

            override fun transformResponse(item: CreateShoppingListResponse): Int {
                // Only the new list's id reaches callers, and the rest of
                // CreateShoppingListResponse is dropped.
                return item.shopping_list_id
            }
        }.asLiveData
    }
    fun findUserByPhone(phoneNumber: String): LiveData<Resource<Array<User>>> {
        return object : NetworkBoundResource<Array<User>, ArrayOf<User>>() {
            override fun createCall(): LiveData<ApiResponse<ArrayOf<User>>> {
                return ServiceGenerator.endPoints(true).findAppUserWithPhone(phoneNumber)
            }

            override fun transformResponse(item: ArrayOf<User>): Array<User> {
                // The wrapper's array is returned as it is, so an empty array reaches the caller
                // as a successful empty result.
                return item.response
            }
        }.asLiveData
    }
    fun findCosmeticsUser(phoneNumber: String): LiveData<Resource<Array<User>>> {
        return object : NetworkBoundResource<Array<User>, ArrayOf<User>>() {
            override fun createCall(): LiveData<ApiResponse<ArrayOf<User>>> {
                // This has the same shape as findUserByPhone but calls a different endpoint method
                // with the same phone string.
                return ServiceGenerator.endPoints(true).findCosmeticsUserWith(phoneNumber)
            }

            override fun transformResponse(item: ArrayOf<User>): Array<User> {
                return item.response
            }
        }.asLiveData
    }
    fun updateProfile(user: User): LiveData<Resource<User>> {
        return object : NetworkBoundResource<User, Response<User>>() {
            override fun createCall(): LiveData<ApiResponse<Response<User>>> {
                return ServiceGenerator.endPoints().updateProfile(user)
            }

            override fun transformResponse(item: Response<User>): User {
                return item.response
            }
        }.asLiveData
    }

    /**
     * Looks up the card holders that match the typed data; fields left empty match anything.
     */
    fun findMatch(
        name: String, surname: String, barcode: String, email: String, phoneNumber: String, dob: String
    ): LiveData<Resource<Array<User>>> {
        return object : NetworkBoundResource<Array<User>, ArrayOf<User>>() {
            override fun createCall(): LiveData<ApiResponse<ArrayOf<User>>> {
                // All six filters are forwarded in this order, and no trimming or empty-string
                // check happens here.
                return ServiceGenerator.endPoints(true).findMatch(name, surname, barcode, email, phoneNumber, dob)
            }

            override fun transformResponse(item: ArrayOf<User>): Array<User> {
                return item.response
            }
        }.asLiveData
    }

    /**
     * The owners of the loyalty card with this barcode.
     */
    fun lookupUser(barcode: String): LiveData<Resource<Array<User>>> {
        return object : NetworkBoundResource<Array<User>, ArrayOf<User>>() {
            override fun createCall(): LiveData<ApiResponse<ArrayOf<User>>> {
                // The second checkBarcode argument is passed as an empty string on every call.
                return ServiceGenerator.endPoints(true).checkBarcode(barcode, "")
            }

            override fun transformResponse(item: ArrayOf<User>): Array<User> {
                return item.response
            }
        }.asLiveData
    }

    fun setPassword(request: SetPasswordRequest): LiveData<Resource<Boolean>> {
        return object : NetworkBoundResource<Boolean, Response<String>>() {
            override fun createCall(): LiveData<ApiResponse<Response<String>>> {
                return ServiceGenerator.endPoints(true).setPassword(request)
            }

            override fun transformResponse(item: Response<String>): Boolean {
                // The rule is the same as in checkCode: true only for the exact string "success".
                return item.response == "success"
            }
        }.asLiveData
    }
}
