/*
 * Supplies one object for the betting history screen on demand, chosen by kind: the nav host
 * fragment, its nav controller, or a pager adapter set to a single page.
 */
package app.betting.callbacks

import androidx.navigation.fragment.NavHostFragment
import app.resources2.ViewIds
import com.galviza.jalrevo.betting.ui.activity.BettingHistoryActivity
import com.galviza.jalrevo.betting.ui.adapter.BettingHistoryTypePagerAdapter

class BettingHistoryLazyFactory(
    private val activity: BettingHistoryActivity,
    private val kind: Int,
) : Function0<Any> {
    /**
     * Kind 0 builds a fresh factory with kind 1, so both read the same activity's fragment
     * manager.
     */
    override fun invoke(): Any {
        val activity = activity
        when (kind) {
            0 -> {
                // The nav controller of the nav host kind 1 finds.
                return (BettingHistoryLazyFactory(activity, 1).invoke() as NavHostFragment).navController
            }
            1 -> {
                val defaultCode = BettingHistoryActivity.defaultCode
                // findFragmentById finds only a fragment that has already been added, so calling
                // this before the nav host is attached makes the cast below throw.
                val nhf = activity.supportFragmentManager.findFragmentById(ViewIds.nav_host_fragment)
                return nhf as NavHostFragment
            }
            else -> {
                val defaultCode = BettingHistoryActivity.defaultCode
                val adapter = BettingHistoryTypePagerAdapter(activity)
                // itemCount is set right after construction, so the pager shows exactly one page.
                adapter.itemCount = 1
                return adapter
            }
        }
    }
}
