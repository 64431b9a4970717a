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
        // An anonymous fetcher: NetworkBoundResource calls createCall from its own constructor,
        // before a subclass's properties are set, while captured values are already in place.
        return object : NetworkBoundResource<Boolean, Response<String>>() {
            /**
             * Only an exact "success" maps to true; any other response text becomes false.
             */
            override fun transformResponse(item: Response<String>) = item.response == "success"
            override fun createCall() = ServiceGenerator.endPoints().changePassword(request)
        }.asLiveData
    }
}
