/*
 * Builds a credit API service from the shared Retrofit instance and exposes it under several field
 * names that all hold the same reference. The companion returns the shared repository from
 * ServiceHolder.sharedInstance, while Holder and its aliases lead to ApiInstanceHolder, which
 * wraps that shared repository lazily and re-exposes its service under the same names. Each
 * directly constructed CreditRepository calls retrofit.create itself and so gets its own service
 * object.
 */
package app.cache

import app.bridge.RetrofitProvider

import com.galviza.jalrevo.credit.network.IApiCreditService

class CreditRepository {
    /**
     * Created once per repository; every alias field below copies this reference, so on one
     * instance service, apiService, api and creditApi are the same object.
     */
    val creditService: IApiCreditService =
        RetrofitProvider.getInstance().retrofit.create(IApiCreditService::class.java)

    @JvmField
    val service: IApiCreditService = creditService

    @JvmField
    val apiService: IApiCreditService = creditService

    @JvmField
    val api: IApiCreditService = creditService

    @JvmField
    val creditApi: IApiCreditService = creditService

    companion object {
        @JvmStatic
        val instance: CreditRepository
            get() = ServiceHolder.sharedInstance

        /**
         * Kotlin callers ask for the shared instance by its Java getter's name.
         */
        @JvmName("sharedInstance")
        fun getInstance(): CreditRepository = instance

        /**
         * The shared service holder under the names its callers use.
         */
        val holder: Holder
            get() = Holder

        val provider: Holder
            get() = Holder

        val apiHolder: Holder
            get() = Holder
    }

    object Holder {
        @get:JvmName("sharedHolder")
        val instance: ApiInstanceHolder
            get() = ApiInstanceHolder.getInstance()

        @JvmStatic
        fun getInstance(): ApiInstanceHolder = ApiInstanceHolder.getInstance()
    }

    /**
     * The credit service of the shared instance under the names its callers use.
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
            /**
             * The holder is built on the first getInstance call, which is also when the outer
             * companion's shared instance is first read; by lazy's default synchronized mode keeps
             * it to one build across threads.
             */
            private val holder by lazy { ApiInstanceHolder(instance) }

            @JvmStatic
            fun getInstance(): ApiInstanceHolder = holder
        }
    }
}
