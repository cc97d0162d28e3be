/*
 * Scans the fragment's adapter data for the first entry whose memberId equals the fragment's
 * memberId. It waits 500 ms, then emits that index once and stops. With no match it emits nothing.
 */
package jalrevo.send_money.callbacks

import com.galviza.jalrevo.send_money.ui.fragment.to_jalrevo.TransferToJalreVoContactAllFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

suspend fun memberPositionFlow(
    flowCollector: FlowCollector<Int>,
    fragment: TransferToJalreVoContactAllFragment
) {
    fragment.adapter.data.indices.forEach { position ->
        if (fragment.adapter.data[position].memberId == fragment.memberId) {
            delay(500L)
            flowCollector.emit(position)
            return
        }
    }
}
