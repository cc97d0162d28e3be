package app.callback2

import com.galviza.jalrevo.cash_in.ui.activity.BindBankCardResultActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The bind-card result page's status poll as the suspend block BindCardResultCoroutine launches:
 * one [BindBankCardCheckPayCoroutine] step. The last constructor argument is the unused completion
 * of the compiled form.
 */
internal class AdSourceProvider(
    private val activity: BindBankCardResultActivity,
    completion: Continuation<Any?>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = BindBankCardCheckPayCoroutine(activity)
}
