/*
 * Suspend request that runs the loan entry pre-check through the credit repository's shared
 * instance and returns its result.
 */
package app.home2

import app.cache.CreditRepository

class LoanPreCheckCall : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return CreditRepository.Companion.getInstance()
            .creditService.loanEnterPreCheckForMvvm()
    }
}
