/*
 * Each call returns a cold flow that emits Loading, then one safeApiCall result. flowOn moves the
 * api request to the IO dispatcher while collectors keep their own context. No state is kept
 * between calls.
 */
package me.co.talderia.cosmetics.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import me.co.talderia.cosmetics.api.Api
import me.co.talderia.cosmetics.api.BaseDataSource
import me.co.talderia.cosmetics.api.Resource
import okhttp3.MultipartBody

/**
 * The card editing calls (the edit card screen's repository): name and picture, the default
 * backgrounds, and removal.
 */
class HomeViewModel(private val api: Api) : BaseDataSource() {

    /**
     * The picture goes up as a multipart part, together with the card id and the name.
     */
    suspend fun saveCard(id: Int, name: String, image: MultipartBody.Part) = flow {
        emit(Resource.Loading())
        emit(safeApiCall { api.editCard(id, name, image) })
    }.flowOn(Dispatchers.IO)

    suspend fun loadCardBackgrounds() = flow {
        emit(Resource.Loading())
        emit(safeApiCall { api.getDefaultCardBackgrounds() })
    }.flowOn(Dispatchers.IO)

    suspend fun deleteCard(id: Int) = flow {
        emit(Resource.Loading())
        emit(safeApiCall { api.removeCard(id) })
    }.flowOn(Dispatchers.IO)
}
