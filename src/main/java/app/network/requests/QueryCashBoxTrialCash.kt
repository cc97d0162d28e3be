package app.network.requests

import com.galviza.jalrevo.core.network.PayApiService
import app.bridge.NetworkClients as PayApiHolder

/**
 * Always sends the literal 2; callers cannot choose a different value.
 */
suspend fun queryCashBoxTrialCash(): Any? = (PayApiHolder.instance.payService as PayApiService).queryCashBoxTrialCash(2)
