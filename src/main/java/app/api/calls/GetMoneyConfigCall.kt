package app.api.calls

import app.bridge.NetworkClients
import com.galviza.jalrevo.core.network.PayApiService

suspend fun getMoneyConfigCall(): Any? {
  val client = NetworkClients.ApiServiceHolder.payApiService as PayApiService
  // The argument is always 1, and callers cannot pass another value.
  return client.getMoneyConfig(1)
}
