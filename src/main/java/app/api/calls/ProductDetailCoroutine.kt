package app.api.calls

import app.cache.CreditRepository
import kotlin.coroutines.Continuation

suspend fun productDetailCoroutine(loanItemId: Int): Any {
    return CreditRepository.getInstance().apiService.getProductDetailSus(loanItemId)
}

/**
 * The productDetailCoroutine request as a suspend block for the view-model launchers. The last argument is
 * the unused completion of the compiled form.
 */
class ProductDetailCoroutine(private val loanItemId: Int, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = productDetailCoroutine(loanItemId)
}
