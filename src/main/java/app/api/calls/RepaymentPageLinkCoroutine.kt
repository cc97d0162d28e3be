package app.api.calls

import app.cache.CreditRepository

suspend fun repaymentPageLinkCoroutine(): Any {
    return CreditRepository.getInstance().apiService.queryRepaymentPageLink()
}
