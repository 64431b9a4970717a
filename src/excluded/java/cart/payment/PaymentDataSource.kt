package cart.payment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import me.co.talderia.cosmetics.api.Api
import me.co.talderia.cosmetics.api.BaseDataSource
import me.co.talderia.cosmetics.api.Resource

class PaymentDataSource(private val api: Api) : BaseDataSource() {
    suspend fun initPayment(cart: Int, amount: Int, coupon: String?):  Flow<Resource<Any>> = flow {
        emit(Resource.Loading())
        val response =
            safeApiCall {
                // With no coupon, the overload without a coupon argument is called instead of
                // passing null. Loading is still emitted first.
                coupon?.let{
                    api.initPayment(cart = cart, amount = amount, coupon = it)
                }?: api.initPayment(cart = cart, amount = amount)
            }
        emit(response)

    }.flowOn(Dispatchers.IO)
}
