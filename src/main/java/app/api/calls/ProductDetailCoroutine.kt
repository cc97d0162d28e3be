package app.api.calls

import app.cache.CreditRepository

suspend fun productDetailCoroutine(loanItemId: Int): Any {
    return CreditRepository.getInstance().apiService.getProductDetailSus(loanItemId)
}
