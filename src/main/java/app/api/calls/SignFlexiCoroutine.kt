package app.api.calls

import app.cache.CreditRepository

suspend fun signFlexiCoroutine(): Any {
    return CreditRepository.getInstance().apiService.signFlexiAgreement()
}
