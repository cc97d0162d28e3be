package app.api.calls

import app.cache.CreditRepository

suspend fun borrowPageLinkCoroutine(): Any {
    return CreditRepository.getInstance().apiService.queryBorrowPageLink()
}
