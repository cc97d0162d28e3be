package rechargeapi

import app.bridge.RetrofitProvider
import com.galviza.jalrevo.cash_in.network.IRechargeService

/**
 * Holds the one add money and withdraw service, created on first use.
 */
class RechargeApiHolder private constructor() {

    @JvmField
    val service: IRechargeService = RetrofitProvider.getInstance().retrofit.create(IRechargeService::class.java)

    companion object {
        @JvmField
        val instance = RechargeApiHolder()

        @JvmField
        val apiClient = instance
    }
}
