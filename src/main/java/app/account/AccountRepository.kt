package app.account

import androidx.lifecycle.LiveData
import me.co.talderia.cosmetics.api.old.EndPoints
import me.co.talderia.cosmetics.api.old.ServiceGenerator
import me.co.talderia.cosmetics.api.old.generics.ApiResponse
import me.co.talderia.cosmetics.api.old.generics.NetworkBoundResource
import me.co.talderia.cosmetics.api.old.generics.Resource
import me.co.talderia.cosmetics.models.KeyChainRequest
import me.co.talderia.cosmetics.models.User
import me.co.talderia.cosmetics.models.requests.CheckCodeRequest
import me.co.talderia.cosmetics.models.responses._base.ArrayOf
import me.co.talderia.cosmetics.models.responses._base.Response

/**
 * Registration calls of the SMS-code step: code check, app account (new or for a card holder),
 * lookups by phone and barcode, keychain request. Each call has its own NetworkBoundResource.
 */
class AccountRepository {

    fun verifyCode(request: CheckCodeRequest): LiveData<Resource<Boolean>> =
        object : NetworkBoundResource<Boolean, Response<String>>() {
            override fun createCall() = ServiceGenerator.endPoints(true).checkCode(request)
            override fun transformResponse(response: Response<String>) = response.response == "success"
        }.asLiveData

    // An app account for a loyalty-card holder (the step logged as "register_app_user"), through "add_existing_user"
    fun registerAppUser(request: User): LiveData<Resource<User>> = userCall { addExistingUserToBF(request) }

    // A new app account ("register"); a non-empty response text means it was not created
    fun registerUser(request: User): LiveData<Resource<User>> = userCall { register(request) }

    // A keychain member's own account (the step logged as "register_keychain_user"), through "register"
    fun registerKeychainUser(request: User): LiveData<Resource<User>> = userCall { register(request) }

    fun addKeyChain(request: KeyChainRequest): LiveData<Resource<User>> = userCall { addKeyChain(request) }

    fun loadUserByPhone(phoneNumber: String): LiveData<Resource<Array<User>>> =
        usersCall { findAppUserWithPhone(phoneNumber) }

    fun checkBarcode(barcode: String, phoneNumber: String): LiveData<Resource<Array<User>>> =
        usersCall { checkBarcode(barcode, phoneNumber) }

    private fun userCall(call: EndPoints.() -> LiveData<ApiResponse<User>>) =
        object : NetworkBoundResource<User, User>() {
            override fun createCall() = ServiceGenerator.endPoints(true).call()
            override fun transformResponse(response: User) = response
        }.asLiveData

    private fun usersCall(call: EndPoints.() -> LiveData<ApiResponse<ArrayOf<User>>>) =
        object : NetworkBoundResource<Array<User>, ArrayOf<User>>() {
            override fun createCall() = ServiceGenerator.endPoints(true).call()
            override fun transformResponse(response: ArrayOf<User>): Array<User> = response.response
        }.asLiveData
}
