package app.betting.callbacks

import androidx.navigation.fragment.NavHostFragment
import app.resources2.ViewIds
import com.galviza.jalrevo.betting.ui.activity.BettingHistoryActivity
import com.galviza.jalrevo.betting.ui.adapter.BettingHistoryTypePagerAdapter

/**
 * Lazy initializers for BettingHistoryActivity, chosen by kind. A missing nav host fragment makes
 * kind 1's cast throw.
 */
class BettingHistoryLazyFactory(
    private val activity: BettingHistoryActivity,
    private val kind: Int,
) : Function0<Any> {
    override fun invoke(): Any {
        val activity = activity
        when (kind) {
            0 -> {
                // Reading historyLazy here initialises it first if needed.
                return activity.historyLazy.value.navController
            }
            1 -> {
                val defaultCode = BettingHistoryActivity.defaultCode
                val nhf = activity.supportFragmentManager.findFragmentById(ViewIds.nav_host_fragment)
                return nhf as NavHostFragment
            }
            else -> {
                val defaultCode = BettingHistoryActivity.defaultCode
                val adapter = BettingHistoryTypePagerAdapter(activity)
                // The pager is fixed to a single page.
                adapter.itemCount = 1
                return adapter
            }
        }
    }
}
