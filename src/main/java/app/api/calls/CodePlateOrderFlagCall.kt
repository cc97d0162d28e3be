/*
 * Fetches the code plate order flag through the credit repository's shared API service.
 */
package app.api.calls

import app.cache.CreditRepository

object CodePlateOrderFlagCall {
    suspend operator fun invoke() = CreditRepository.ApiInstanceHolder.getInstance().apiService.getCodePlateOrderFlag()
}
