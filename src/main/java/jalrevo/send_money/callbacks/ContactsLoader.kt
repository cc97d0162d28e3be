/*
 * Finds the row of the fragment's target member on the IO dispatcher and, if one is emitted,
 * scrolls to it. Any exception from the search is caught by an empty handler, so collection simply
 * ends.
 */
package jalrevo.send_money.callbacks

import com.galviza.jalrevo.send_money.ui.fragment.to_jalrevo.TransferToJalreVoContactAllFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

suspend fun contactsLoader(fragment: TransferToJalreVoContactAllFragment) {
    val flow = flow<Int> {
        memberPositionFlow(this, fragment)
    }.flowOn(Dispatchers.IO)

    val retryFlow = flow.catch { }

    retryFlow.collectLatest { position ->
        scrollToMemberAction(fragment, position)
    }
}
