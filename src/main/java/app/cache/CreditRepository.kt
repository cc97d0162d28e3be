package app.cache

import app.bridge.RetrofitProvider

import com.galviza.jalrevo.credit.network.IApiCreditService

class CreditRepository {
    /**
     * Created once for each CreditRepository object, when that object is constructed.
     */
    val creditService: IApiCreditService =
        RetrofitProvider.getInstance().retrofit.create(IApiCreditService::class.java)

    companion object {
        @JvmStatic
        val instance: CreditRepository
            get() = ServiceHolder.sharedInstance
    }
}
