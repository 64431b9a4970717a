package repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import me.co.talderia.cosmetics.api.Api
import me.co.talderia.cosmetics.api.BaseDataSource
import me.co.talderia.cosmetics.api.Resource

class BabyClubRepository(private val api: Api) : BaseDataSource() {

    suspend fun getClub() = flow {
        emit(Resource.Loading())
        emit(safeApiCall { api.getBabyClubData() })
    }.flowOn(Dispatchers.IO)

    /**
     * The reply's data is "success", "fail" (already signed up), "yearOver" or a message to show.
     */
    suspend fun saveBirthday(birthday: String) = flow {
        emit(Resource.Loading())
        emit(safeApiCall { api.babyClubSignUp(birthday) })
    }.flowOn(Dispatchers.IO)
}
