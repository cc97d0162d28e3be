/*
 * Builds the onboarding pager on a WelcomeActivity: it creates and attaches the page adapter, adds
 * one indicator dot per page, sets the pager's scroll speed and inflates the bottom stub. All of
 * this runs inside a "delayInit" trace section.
 */
package com.galviza.jalrevo.account.ui.activity

import androidx.core.os.TraceCompat
import com.galviza.jalrevo.custom_view.utils.CvUtils

internal class DelayedInitRunnable(private val activity: WelcomeActivity) : Runnable {

    override fun run() {
        TraceCompat.beginSection("delayInit")
        try {
            val fm = activity.supportFragmentManager
            activity.pagerAdapter = WelcomeActivity.FragmentAdapter(fm)
            activity.binding?.viewpager?.adapter =
                activity.pagerAdapter
            activity.binding?.viewpager?.offscreenPageLimit = 1
            activity.binding?.indicatorView?.let {
                activity.addIndicators(
                    it,
                    if (activity.pagerAdapter != null) {OnBoardingCount}else {
                        0
                    }
                )
            }

            CvUtils.setViewPagerScrollSpeed(activity.binding?.viewpager, 2000)
            // A ViewStub can be inflated only once, so this runnable must run at most once per
            // activity.
            activity.binding?.bottomViewStub?.inflate()
        } finally {
            TraceCompat.endSection()
        }
    }
}
