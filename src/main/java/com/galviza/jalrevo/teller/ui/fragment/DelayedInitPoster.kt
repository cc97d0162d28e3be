/*
 * Defers the fragment's secondary setup. run only posts a DelayedInitTask to the handler, so the
 * work happens on a later turn of that handler's queue rather than inline. The task inflates the
 * biller USSD stub, initializes the quick access item, binds the ad banner and loads both single
 * ad views, all inside a "delayInit" trace section.
 */
package com.galviza.jalrevo.teller.ui.fragment

import android.os.Handler
import androidx.core.os.TraceCompat
import androidx.fragment.app.Fragment
import com.galviza.jalrevo.core.util.AccountNoFormatter
import ads.DrawableUtils as AdViewBinder

class DelayedInitPoster(
    private val handler: Handler,
    private val fragment: Fragment,
    private val outer: BettingDepositHomeFragment
) : Runnable {
    override fun run() {
        handler.post(DelayedInitTask(fragment, outer))
    }

    class DelayedInitTask(
        private val fragment: Fragment,
        private val outer: BettingDepositHomeFragment
    ) : Runnable {
        override fun run() {
            // By the time the posted task runs, the fragment may have been removed or detached, so
            // all setup is skipped in that case.
            if (fragment.isAdded && !fragment.isDetached) {
                TraceCompat.beginSection("delayInit")
                // The finally block closes the trace section even if a setup step throws, which
                // keeps beginSection and endSection paired.
                try {
                    if (AccountNoFormatter.isValidActivity(outer.getActivity())) {
                        // Inflate the biller item and initialize
                        val binding = outer.binding
                        if (binding != null) {
                            // inflate2 receives the negation of lazyState's current value, with
                            // BillerItemInitializer as its callback.
                            binding.stubBillerUssd?.inflate2(!outer.lazyState.value, BillerItemInitializer(outer))
                        }

                        val binding2 = outer.binding
                        if (binding2 != null) {
                            binding2.quickAccessItem?.init("96", outer.pageSource())
                        }

                        // Init ad view
                        val binding3 = outer.depositAdapters
                        if (binding3 != null) {
                            binding3.bindView(outer.binding?.adBannerView)
                        }
                        AdViewBinder.loadAd(outer.binding?.singleAdView, true)
                        AdViewBinder.loadAd(outer.binding?.extraSingleAdView, true)
                    }
                } finally {
                    TraceCompat.endSection()
                }
            }
        }
    }
}
