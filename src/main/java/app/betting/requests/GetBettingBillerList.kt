package app.betting.requests

import teller.api.TellerApiHolder
import com.galviza.jalrevo.teller.business.IApiTellerService

/**
 * The biller list is fetched each time the returned block runs.
 */
fun getBettingBillerList() = suspend {
    (TellerApiHolder.instance.service as IApiTellerService).getBettingBillerList()
}
