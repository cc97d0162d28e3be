/*
 * Runs a deferred step for the withdraw screen: mode 0 opens the biller picker, and any other mode
 * reloads the biller list with a LazyInitializer set as the pending value first.
 */
package betting.withdraw

import app.ad.LazyInitializer
import app.betting.requests.BettingWithdrawBillerListQuery
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.galviza.jalrevo.betting.ui.fragment.BettingWithdrawHomeFragment
import com.galviza.jalrevo.betting.viewmodel.BettingWithDrawViewModel

class WithdrawRefreshAction : () -> Unit {
    private var fragment: BettingWithdrawHomeFragment
    private var mode: Int

    constructor(fragment: BettingWithdrawHomeFragment, mode: Int) {
        this.fragment = fragment
        this.mode = mode
    }

    override fun invoke() {
        when (mode) {
            0 -> fragment.showBillerPicker()
            else -> {
                val viewModel = fragment.viewModel as BettingWithDrawViewModel?
                viewModel?.let {
                    val initializer = LazyInitializer(26)
                    val liveData = it.withdrawOptionsLiveData
                    // The pending value is assigned before the request starts, so it is already in
                    // place when the response arrives.
                    liveData.pendingValue = initializer
                    AppToolkit.runLoadingRequest(it, BettingWithdrawBillerListQuery(1, null), liveData, 0L)
                }
            }
        }
    }
}
