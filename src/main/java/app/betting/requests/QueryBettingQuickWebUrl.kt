package app.betting.requests

import teller.api.TellerApiHolder
import com.galviza.jalrevo.teller.business.IApiTellerService

/**
 * Returns a suspend block; the quick web URL query runs on invocation.
 */
fun queryBettingQuickWebUrl(configKey: String) =
    suspend {
        (TellerApiHolder.instance.service as IApiTellerService).queryBettingGetQuickWebUrl(configKey)
    }
