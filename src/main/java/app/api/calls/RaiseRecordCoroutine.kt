/*
 * Queries the raise record through the credit repository singleton's API service.
 */
package app.api.calls

import app.cache.CreditRepository

suspend fun raiseRecordCoroutine(): Any {
    return CreditRepository.getInstance().apiService.queryRaiseRecord()
}
