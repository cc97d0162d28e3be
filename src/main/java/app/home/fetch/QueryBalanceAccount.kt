package app.home.fetch

import app.bridge.NetworkClients
import com.galviza.jalrevo.core.network.api.AccountApiService

/**
 * Uses the account client rather than MainApiHolder; the cast throws on another type.
 */
suspend fun queryBalanceAccount() =
    (NetworkClients.accountService as AccountApiService).queryBalanceAccountByNew()
