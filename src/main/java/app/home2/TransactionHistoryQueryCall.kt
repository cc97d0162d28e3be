/*
 * Suspend request that fetches the last transaction history with no arguments and returns its raw
 * result.
 */
package app.home2

import app.api.MainApiHolder

class TransactionHistoryQueryCall : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return MainApiHolder.apiClient.apiService.queryLastTransactionHistory()
    }
}
