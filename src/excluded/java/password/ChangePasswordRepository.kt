package password

import androidx.lifecycle.LiveData
import app.core2.UserRemoteRepository
import me.co.talderia.cosmetics.api.old.ServiceGenerator
import me.co.talderia.cosmetics.api.old.generics.NetworkBoundResource
import me.co.talderia.cosmetics.api.old.generics.Resource
import me.co.talderia.cosmetics.models.requests.ChangePasswordRequest
import me.co.talderia.cosmetics.models.responses._base.Response

/**
 * Repository for the change-password request; each call gets its own fetcher and LiveData, so
 * separate requests never share state.
 */
class ChangePasswordRepository : UserRemoteRepository() {
    fun changePassword(request: ChangePasswordRequest): LiveData<Resource<Boolean>> {
        return ChangePasswordFetcher(request).asLiveData
    }

    internal class ChangePasswordFetcher(private val request: ChangePasswordRequest) :
        NetworkBoundResource<Boolean, Response>() {
        /**
         * Only an exact "success" maps to true; any other response text becomes false.
         */
        override fun transformResponse(item: Response) = item.response == "success"
        override fun createCall() = ServiceGenerator.endPoints().changePassword(request)
    }
}
