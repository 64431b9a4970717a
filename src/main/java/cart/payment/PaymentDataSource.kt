package cart.payment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import me.co.talderia.cosmetics.api.Api
import me.co.talderia.cosmetics.api.BaseDataSource
import me.co.talderia.cosmetics.api.Resource
import me.co.talderia.cosmetics.api._base.ResponseObject
import me.co.talderia.cosmetics.models.cart.payment.CartPayment

class PaymentDataSource(private val api: Api) : BaseDataSource() {
    suspend fun initPayment(cart: Int, amount: Int, coupon: String?):  Flow<Resource<ResponseObject<CartPayment>>> = flow {
        emit(Resource.Loading())
        val response =
            safeApiCall {
                // cart is the save-card flag, amount the cart id and coupon the saved card's token.
                // With no token, the overload without a token segment is called instead of
                // passing null. Loading is still emitted first.
                coupon?.let{
                    api.initPayment(saveCard = cart, cartId = amount, token = it)
                }?: api.initPayment(saveCard = cart, cartId = amount)
            }
        emit(response)

    }.flowOn(Dispatchers.IO)
}
