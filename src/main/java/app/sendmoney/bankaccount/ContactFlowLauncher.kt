package app.sendmoney.bankaccount

import com.galviza.jalrevo.send_money.ui.fragment.to_bank.BankAccountJalreVoContactFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion

/**
 * Looks up the position of the fragment's member off the main thread and shows its menu balloon.
 */
class ContactFlowLauncher(val fragment: BankAccountJalreVoContactFragment) {
    suspend fun launch() {
        // The lookup runs on IO, and the balloon step runs in the caller's context. The flow emits
        // at most once, so the balloon step runs at most once per launch.
        flow<Int> { MemberPositionFlow(fragment).collect(this) }
            .flowOn(Dispatchers.IO)
            .onCompletion { }
            .collectLatest(ScrollToMemberBalloon(fragment)::invoke)
    }
}
