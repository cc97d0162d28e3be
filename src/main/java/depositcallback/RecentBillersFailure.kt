package depositcallback

import com.galviza.jalrevo.teller.ui.fragment.BettingDepositHomeFragment
import com.galviza.jalrevo.util.ToastUtils

/** Recent billers that fail to load leave the deposit page's recent row empty; the message is toasted. */
class RecentBillersFailure(private val fragment: BettingDepositHomeFragment) : (String?) -> Unit {

    override fun invoke(message: String?) {
        fragment.recentBillerList.clear()
        fragment.depositAdapters?.getRecentBillerAdapter()?.setList(null)
        ToastUtils.showLong(message)
    }
}
