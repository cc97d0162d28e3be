package app.cache

import com.galviza.jalrevo.credit.network.IApiCreditService

/**
 * The credit service of CreditRepository's shared instance under the names its callers use.
 */
class ApiInstanceHolder private constructor(creditRepository: CreditRepository) {

    @JvmField
    val creditService: IApiCreditService = creditRepository.creditService

    @JvmField
    val service: IApiCreditService = creditService

    @JvmField
    val apiService: IApiCreditService = creditService

    @JvmField
    val api: IApiCreditService = creditService

    @JvmField
    val creditApi: IApiCreditService = creditService

    companion object {
        private val holder by lazy { ApiInstanceHolder(CreditRepository.instance) }

        @JvmStatic
        fun getInstance(): ApiInstanceHolder = holder
    }
}
