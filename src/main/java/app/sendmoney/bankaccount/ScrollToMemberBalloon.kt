/*
 * Runs ScrollToPositionCoroutine for a row on the main dispatcher, waits 500 ms, then anchors the
 * balloon from fragment.getNextLazy() to that row's ViewIds.iivMenu view.
 */
package app.sendmoney.bankaccount

import app.popup.DrawableUtils
import app.resources8.ViewIds
import com.galviza.jalrevo.send_money.ui.fragment.to_bank.BankAccountJalreVoContactFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class ScrollToMemberBalloon(val fragment: BankAccountJalreVoContactFragment) {
    suspend fun invoke(position: Int) {
        withContext(Dispatchers.Main, ScrollToPositionCoroutine(fragment, position, null) as suspend CoroutineScope.() -> Any?)
        
        delay(500L)
        
        // Show balloon
        fragment.adapter.let { adapter ->
            adapter.getViewByPosition(position, ViewIds.iivMenu)?.let { view ->
                if (!fragment.getNextLazy().value.isShowing) {
                    // The balloon is shown only when a view exists for the row and the balloon is
                    // not already showing.
                    DrawableUtils.showBalloon(view, fragment.getNextLazy().value)
                }
            }
        }
        
        // Cleared even when no balloon was shown.
        fragment.memberId = ""
    }
}
