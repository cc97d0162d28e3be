/*
 * Finds the first adapter row whose memberId equals the fragment's memberId, waits 500 ms, then
 * emits that index; with no match it returns without emitting, so downstream collectors never run.
 */
package app.sendmoney.bankaccount

import com.galviza.jalrevo.send_money.ui.fragment.to_bank.BankAccountJalreVoContactFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class MemberPositionFlow(val fragment: BankAccountJalreVoContactFragment) {
    suspend fun collect(collector: FlowCollector<Int>) {
        // Find position
        val index = (0 until fragment.adapter.data.size).find { i ->
            fragment.adapter.data[i].memberId == fragment.memberId
        } ?: return
        
        // Delay
        delay(500L)
        
        // Emit
        collector.emit(index)
    }
}
