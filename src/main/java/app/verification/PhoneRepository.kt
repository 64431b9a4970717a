/*
 * Wraps the older EndPoints calls in NetworkBoundResource objects and hands out their asLiveData.
 * Each method builds an anonymous subclass: its createCall sends the request through
 * ServiceGenerator.endPoints(true), and its transformResponse turns the wire type into the result
 * type. The three user lookups share usersCall, which takes the request as an EndPoints extension
 * lambda, so only the endpoint differs between them.
 */
package app.verification

import androidx.lifecycle.LiveData
import me.co.talderia.cosmetics.api.old.EndPoints
import me.co.talderia.cosmetics.api.old.ServiceGenerator
import me.co.talderia.cosmetics.api.old.generics.ApiResponse
import me.co.talderia.cosmetics.api.old.generics.NetworkBoundResource
import me.co.talderia.cosmetics.api.old.generics.Resource
import me.co.talderia.cosmetics.models.User
import me.co.talderia.cosmetics.models.responses.CodeResponse
import me.co.talderia.cosmetics.models.responses._base.ArrayOf

/**
 * Phone step of registration: sends the SMS code and looks the number up among app users
 * (searchUsers, checkUser) and loyalty-card holders (fetchUsers).
 */
class PhoneRepository {

    fun sendCode(phoneNumber: String): LiveData<Resource<CodeResponse>> {
        return object : NetworkBoundResource<CodeResponse, CodeResponse>() {
            override fun createCall() = ServiceGenerator.endPoints(true).getSmsCode(phoneNumber)
            /**
             * Both type parameters are CodeResponse, so the body passes through unchanged.
             */
            override fun transformResponse(response: CodeResponse) = response
        }.asLiveData
    }

    fun searchUsers(phoneNumber: String) = usersCall { findAppUserWithPhone(phoneNumber) }

    /**
     * Sends the same find_user request as searchUsers.
     */
    fun checkUser(phoneNumber: String) = usersCall { findAppUserWithPhone(phoneNumber) }

    fun fetchUsers(phoneNumber: String) = usersCall { findCosmeticsUserWith(phoneNumber) }

    private fun usersCall(call: EndPoints.() -> LiveData<ApiResponse<ArrayOf<User>>>): LiveData<Resource<Array<User>>> {
        return object : NetworkBoundResource<Array<User>, ArrayOf<User>>() {
            override fun createCall() = ServiceGenerator.endPoints(true).call()
            /**
             * Unwraps the array held in ArrayOf.response, so callers get a plain Array<User>.
             */
            override fun transformResponse(response: ArrayOf<User>): Array<User> = response.response
        }.asLiveData
    }
}
