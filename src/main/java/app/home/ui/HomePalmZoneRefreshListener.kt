/*
 * Handles pull-to-refresh and item clicks for the palm zone tab. Clicks arrive as a view and a
 * position, and the position picks the action: open the rules page, or open rewards, with sign-up
 * or login for logged-out users.
 */
package app.home.ui

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.util.AppCommonUtils
import app.util.StatisticsUtil
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.callback.Argument2Callback
import com.galviza.jalrevo.ui.activity.PalmZoneRewardsActivity
import com.galviza.jalrevo.ui.fragment.HomePalmZoneTabV2

internal class HomePalmZoneRefreshListener(
    private val tab: HomePalmZoneTabV2,
) : SwipeRefreshLayout.OnRefreshListener, Argument2Callback<Any?, Any?> {

    override fun onRefresh() {
        // The spinner is switched off as soon as refreshAll returns, not when new data arrives;
        // with no binding, nothing is reset.
        tab.refreshAll()
        tab.binding?.swipeRefreshLayout?.isRefreshing = false
    }

    override fun invoke(view: Any?, extra: Any?) {
        val insetPx = view as View
        // Both arguments must be non-null and of these types, or the casts throw.
        val position = extra as Int
        // Positions other than 0 and 2 do nothing.
        when (position) {
            0 -> AppCommonUtils.openUrl("/h5/reward/rules")
            2 -> {
                if (BaseApplication.hasLogin()) {
                    val host = tab.activity
                    if (host != null) {
                        PalmZoneRewardsActivity.launch(host)
                    }
                    // The click is tracked even when the tab has no activity to launch from.
                    StatisticsUtil.getInstance().trackClickElement(
                        "HomePalmZoneTabV2_element_click",
                        "Rewards",
                        ""
                    )
                } else {
                    // Logged-out users go to sign-up or login instead, with no click tracked.
                    AppCommonUtils.openSignUpOrLogin(null, null)
                }
            }
        }
    }
}
