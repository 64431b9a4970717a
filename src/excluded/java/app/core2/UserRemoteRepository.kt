package app.core2

import androidx.lifecycle.LiveData
import me.co.talderia.cosmetics.api.old.ServiceGenerator
import me.co.talderia.cosmetics.api.old.generics.NetworkBoundResource
import me.co.talderia.cosmetics.models.CreateShoppingListResponse
import me.co.talderia.cosmetics.models.User
import me.co.talderia.cosmetics.models.requests.CheckCodeRequest
import me.co.talderia.cosmetics.models.requests.CreateShoppingListRequest
import me.co.talderia.cosmetics.models.responses.CodeResponse
import me.co.talderia.cosmetics.models.responses._base.ArrayOf
import me.co.talderia.cosmetics.models.responses._base.Response

/**
 * Each method builds a NetworkBoundResource whose createCall issues the request and whose
 * transformResponse maps the response body to the value the returned LiveData carries.
 */
abstract class UserRemoteRepository  {

    fun addExistingUser(request: User): LiveData<User>{
        return object : NetworkBoundResource<User, User>() {
            override fun createCall(): LiveData<User> {
                // Every "+" is removed from the phone number, so "+123" becomes "123". The
                // caller's User object is changed itself, because request is not copied before the
                // assignment.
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
    fun requestSmsCode(phoneNumber: String): LiveData<CodeResponse> {
        return object : NetworkBoundResource<CodeResponse, CodeResponse>() {
            override fun createCall(): LiveData<CodeResponse> {
                return ServiceGenerator.endPoints(true).getSmsCode(phoneNumber)
            }

            override fun transformResponse(item: CodeResponse): CodeResponse {
                return item
            }
        }.asLiveData
    }
    fun checkCode(request: CheckCodeRequest): LiveData<Boolean> {
        return object : NetworkBoundResource<Boolean, Response>() {
            override fun createCall(): LiveData<Response> {
                return ServiceGenerator.endPoints(true).checkCode(request)
            }

            override fun transformResponse(item: Response): Boolean {
                // Only an exact "success" string counts as a passed check. Any other value,
                // including null, gives false.
                return item.response == "success"
            }
        }.asLiveData
    }
    fun createShoppingList(request: CreateShoppingListRequest): LiveData<Int> {
        return object : NetworkBoundResource<Int, CreateShoppingListResponse>() {
            override fun createCall(): LiveData<CreateShoppingListResponse> {
                return ServiceGenerator.endPoints().createShoppingList(request)
            }

            /**
             * The nullable return type lets a missing id reach observers as null.
             */
            override fun transformResponse(item: CreateShoppingListResponse): Int? {
                return item.shopping_list_id
            }
        }.asLiveData
    }
    fun findUserByPhone(phoneNumber: String): LiveData<Array<User>> {
        return object : NetworkBoundResource<Array<User>, ArrayOf>() {
            override fun createCall(): LiveData<ArrayOf> {
                return ServiceGenerator.endPoints(true).findAppUserWithPhone(phoneNumber)
            }

            override fun transformResponse(item: ArrayOf): Array<User> {
                return item.response as Array<User>
            }
        }.asLiveData
    }
    fun findCosmeticsUser(phoneNumber: String): LiveData<Array<User>> {
        return object : NetworkBoundResource<Array<User>, ArrayOf>() {
            override fun createCall(): LiveData<ArrayOf> {
                return ServiceGenerator.endPoints(true).findCosmeticsUserWith(phoneNumber)
            }

            override fun transformResponse(item: ArrayOf): Array<User> {
                return item.response as Array<User>
            }
        }.asLiveData
    }
    fun updateProfile(user: User): LiveData<User> {
        return object : NetworkBoundResource<User, Response>() {
            override fun createCall(): LiveData<Response> {
                return ServiceGenerator.endPoints().updateProfile(user)
            }

            override fun transformResponse(item: Response): User? {
                // A null response maps to a null User, because a null cast to User? succeeds.
                return item.response as User?
            }
        }.asLiveData
    }
}
