package app.home.fetch

import app.bridge.NetworkClients
import com.galviza.jalrevo.core.network.api.AccountApiService
import kotlin.coroutines.Continuation

/**
 * Uses the account client rather than MainApiHolder; the cast throws on another type.
 */
suspend fun queryBalanceAccount() =
    (NetworkClients.accountService as AccountApiService).queryBalanceAccountByNew()

/**
 * The queryBalanceAccount request as a suspend block for the view-model launchers. Both arguments
 * (arity and completion) belong to the compiled form and are unused.
 */
class QueryBalanceAccount(arity: Int, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = queryBalanceAccount()
}
