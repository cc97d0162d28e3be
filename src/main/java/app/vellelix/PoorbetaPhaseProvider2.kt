package app.vellelix

import com.galviza.jalrevo.credit.ui.activity.vellelix.CLOpenResultActivity

/**
 * The open-result page's delayed steps; [phase] picks which one runs: 1 queries the loan status
 * again, 2 turns the pending banner one page and reschedules, 3 starts the banner's auto scroll.
 */
class PoorbetaPhaseProvider2(private val activity: CLOpenResultActivity, private val phase: Int) : Runnable {

    override fun run() {
        when (phase) {
            1 -> activity.queryLoanStatus()
            2 -> {
                activity.binding?.pendingRiskVp?.let { viewPager ->
                    viewPager.setCurrentItem(viewPager.currentItem + 1, true)
                }
                activity.startBannerAutoScroll(activity.bannerIntervalMs)
            }
            3 -> activity.startBannerAutoScroll(activity.bannerIntervalMs)
            else -> throw IllegalArgumentException("PoorbetaPhaseProvider2: no step $phase")
        }
    }
}
