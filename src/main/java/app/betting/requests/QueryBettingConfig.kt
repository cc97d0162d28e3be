package app.betting.requests

import teller.api.TellerApiHolder
import com.galviza.jalrevo.teller.business.IApiTellerService

/**
 * configKey is passed through unchanged when the returned block runs.
 */
fun queryBettingConfig(configKey: String) =
    suspend {
        (TellerApiHolder.instance.service as IApiTellerService).queryBettingConfig(configKey)
    }
