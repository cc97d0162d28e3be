package depositcallback

import com.galviza.jalrevo.betting.bean.BettingBillerListItemBean
import com.galviza.jalrevo.teller.ui.fragment.BettingDepositHomeFragment

/** The user's recent billers replace the deposit page's recent list and its row. */
class RecentBillersSuccess(private val fragment: BettingDepositHomeFragment) : (List<BettingBillerListItemBean>) -> Unit {

    override fun invoke(billers: List<BettingBillerListItemBean>) {
        fragment.recentBillerList.clear()
        fragment.recentBillerList.addAll(billers)
        fragment.depositAdapters?.getRecentBillerAdapter()?.setList(billers)
    }
}
