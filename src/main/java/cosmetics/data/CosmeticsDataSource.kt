package cosmetics.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import me.co.talderia.cosmetics.api.Api
import me.co.talderia.cosmetics.api.BaseDataSource
import me.co.talderia.cosmetics.api.Resource
import me.co.talderia.cosmetics.models.requests.RemoveItemFromFavsRequest

/**
 * Data source responsible for making network calls related to cosmetics and favorites.
 *
 * This class interacts with the [Api] interface and handles the execution
 * of requests on the IO dispatcher, wrapping responses in a [Resource]
 * to provide a consistent structure for success, error, and loading states.
 *
 * @property api Interface for cosmetic-related endpoints.
 */
class CosmeticsDataSource(private val api: Api) : BaseDataSource() {

    /**
     * Add a product to the cart.
     *
     * @param productId ID of the product to add.
     * @param quantity Quantity of the product.
     * @return Flow of [Resource] with server response.
     */
    suspend fun addItemToCart(productId: Int, quantity: Int) = flow {
        // Nothing here runs until the flow is collected, and every new collection sends the
        // request again. Loading is emitted first so a collector can show progress before the
        // result arrives.
        emit(Resource.Loading())
        // The fixed "add" argument is sent on every call, so this method only ever performs that
        // one cart action.
        val response = safeApiCall { api.addItemToCart(productId, quantity, "add") }
        // This is the last emission, so collectors see exactly two values: Loading, then this
        // result.
        emit(response)
    }.flowOn(Dispatchers.IO)

    /**
     * Add a product to the user's favorites.
     *
     * @param productId ID of the product to add.
     * @return Flow of [Resource] with server response.
     */
    suspend fun addItemToFavorites(productId: Int) = flow {
        emit(Resource.Loading())
        val response = safeApiCall { api.addItemToFavorites(productId) }
        emit(response)
    }.flowOn(Dispatchers.IO)

    /**
     * Fetch available actions.
     *
     * @return Flow of [Resource] with server response.
     */
    suspend fun getActions() = flow {
        emit(Resource.Loading())
        val response = safeApiCall { api.getActions() }
        emit(response)
    }.flowOn(Dispatchers.IO)

    /**
     * Fetch the current user's cart.
     *
     * @return Flow of [Resource] with server response.
     */
    suspend fun getCart() = flow {
        emit(Resource.Loading())
        val response = safeApiCall { api.getCart() }
        emit(response)
    }.flowOn(Dispatchers.IO)

    /**
     * Fetch backend configuration.
     *
     * @return Flow of [Resource] with server response.
     */
    suspend fun getConfig() = flow {
        emit(Resource.Loading())
        val response = safeApiCall { api.getConfig() }
        // Because of flowOn(Dispatchers.IO), the emits and the request run on IO, while the
        // collector keeps its own dispatcher.
        emit(response)
    }.flowOn(Dispatchers.IO)

    /**
     * Fetch user's favorite items.
     *
     * @return Flow of [Resource] with server response.
     */
    suspend fun getFavorites() = flow {
        emit(Resource.Loading())
        val response = safeApiCall { api.getFavorites() }
        emit(response)
    }.flowOn(Dispatchers.IO)

    /**
     * Fetch one page of articles/products from the server.
     *
     * @param page 1-based page number.
     * @param name Search text; the other parameters are the catalog filters. Empty strings mean
     * no filter.
     * @return Flow of [Resource] with server response.
     */
    suspend fun getArticles(
        page: Int, name: String?, brand: String?, mainCategoryCode: String?, categoryCode: String?,
        subCategoryCode: String?, actionFilter: String?, numberOfPointsBf: String?, order: String?,
        minPrice: String?, maxPrice: String?, labels: String?
    ) = flow {
        emit(Resource.Loading())
        // The filters are passed by position, so their order here must match the order of the
        // parameters of api.getArticles; swapping two String? values would still compile.
        val response = safeApiCall {
            api.getArticles(
                page, name, brand, mainCategoryCode, categoryCode, subCategoryCode,
                actionFilter, numberOfPointsBf, order, minPrice, maxPrice, labels
            )
        }
        emit(response)
    }.flowOn(Dispatchers.IO)

    /**
     * Fetch subcategories for a given category.
     *
     * @param categoryId Parent category ID.
     * @return Flow of [Resource] with server response.
     */
    suspend fun getSubcategories(categoryId: String) = flow {
        emit(Resource.Loading())
        val response = safeApiCall { api.getSubcategories(categoryId) }
        emit(response)
    }.flowOn(Dispatchers.IO)

    /**
     * Remove an item from user's favorites.
     *
     * @param request Request describing the item to remove.
     * @return Flow of [Resource] with server response.
     */
    suspend fun removeItemFromFavorites(request: RemoveItemFromFavsRequest) = flow {
        emit(Resource.Loading())
        val response = safeApiCall { api.removeItemFromFavorites(request) }
        emit(response)
    }.flowOn(Dispatchers.IO)
}
