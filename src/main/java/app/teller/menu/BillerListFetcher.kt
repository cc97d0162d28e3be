package app.teller.menu

import com.galviza.jalrevo.teller.business.IApiTellerService
import teller.api.TellerApiHolder

/**
 * Biller list fetcher.
 * Fetches all biller list via IApiTellerService
 */
suspend fun fetchBillerList(): Any? {
    // The cast throws if the holder exposes a different service type.
    val service = TellerApiHolder.instance.service as IApiTellerService
    val result = service.getAllBillerList()
    return result
}
