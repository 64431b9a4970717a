/*
 * Each method wraps one endpoint call in an anonymous NetworkBoundResource: createCall builds the
 * request through ServiceGenerator.endPoints(true), transformResponse turns the raw body into the
 * value callers get, and asLiveData exposes the result. Callers observe the returned LiveData and
 * read loading, error and success from the Resource status. The code request passes its body
 * through unchanged, while the check and the reset reduce a string body to a Boolean.
 */
package app.passwordreset

import androidx.lifecycle.LiveData
import me.co.talderia.cosmetics.api.old.ServiceGenerator
import me.co.talderia.cosmetics.api.old.generics.NetworkBoundResource
import me.co.talderia.cosmetics.api.old.generics.Resource
import me.co.talderia.cosmetics.models.requests.CheckCodeRequest
import me.co.talderia.cosmetics.models.requests.ResetPasswordRequest
import me.co.talderia.cosmetics.models.responses.CodeResponse
import me.co.talderia.cosmetics.models.responses._base.Response

/**
 * Forgot-password calls: SMS code, code check, new password. Only an exact "success" counts as a
 * passed check or reset.
 */
class AccountRepository {

    fun requestCode(phoneNumber: String): LiveData<Resource<CodeResponse>> {
        return object : NetworkBoundResource<CodeResponse, CodeResponse>() {
            /**
             * The SMS code response is returned as is, with nothing mapped.
             */
            override fun createCall() = ServiceGenerator.endPoints(true).getSmsCode(phoneNumber)
            override fun transformResponse(response: CodeResponse) = response
        }.asLiveData
    }

    fun checkCode(request: CheckCodeRequest): LiveData<Resource<Boolean>> {
        return object : NetworkBoundResource<Boolean, Response<String>>() {
            override fun createCall() = ServiceGenerator.endPoints(true).checkCode(request)
            /**
             * The comparison is exact and case-sensitive, so "Success", surrounding spaces or a
             * null body all give false.
             */
            override fun transformResponse(response: Response<String>) = response.response == "success"
        }.asLiveData
    }

    fun resetPassword(request: ResetPasswordRequest): LiveData<Resource<Boolean>> {
        return object : NetworkBoundResource<Boolean, Response<String>>() {
            override fun createCall() = ServiceGenerator.endPoints(true).resetPassword(request)
            /**
             * Same mapping as checkCode: only the exact text success yields true.
             */
            override fun transformResponse(response: Response<String>) = response.response == "success"
        }.asLiveData
    }
}
