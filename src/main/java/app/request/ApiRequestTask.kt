package app.request

import app.bridge.NetworkClients

/**
 * A request that takes no parameters, selected by [kind]: 22 queries the OK Card pre-credit
 * info, 23 the payment methods without a trans type. Each invoke starts a new Observable.
 */
class ApiRequestTask(val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            22 -> NetworkClients.payApiService.getOkCardPreCreditInfo()
            23 -> NetworkClients.accountApiService.queryPaymentMethod()
            else -> throw IllegalStateException("ApiRequestTask: no request for kind $kind")
        }
    }
}
