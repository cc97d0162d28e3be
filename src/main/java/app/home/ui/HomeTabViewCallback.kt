/*
 * Wires an inflated view into the home tab, with kind picking the job: 0 the account bar, 1 the
 * top banner ad, any other value the top text ad. Found views and the account bar handler are
 * stored on the tab, so later calls reach them through its fields.
 */
package app.home.ui

import android.view.View
import app.credit.item.AdListenerAdapter
import app.event.EventPoster
import app.home3.HomeAccountBarHandler
import logging.Logger2
import app.resources12.StringResources
import app.resources12.ViewIds
import app.view.setVisibleOrGone
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.ui.fragment.HomeFragmentHomeTab
import com.galviza.jalrevo.util.MainAdUtils
import com.zhpan.indicator.IndicatorView

internal class HomeTabViewCallback(
    private val tab: HomeFragmentHomeTab,
    private val kind: Int,
) : Function1<View, Unit> {

    override fun invoke(view: View) {
        when (kind) {
            0 -> {
                // The bar is shown and refreshed only for logged-in users while EventPoster is
                // disabled; in every other case it is hidden.
                if (BaseApplication.hasLogin() && !EventPoster.isEnabled()) {
                    setVisibleOrGone(view, true)
                    // The handler is created once per tab and reused on later calls.
                    if (tab.accountBarHandler == null) tab.accountBarHandler = HomeAccountBarHandler(view)
                    tab.refreshAccountBar()
                } else {
                    // With EventPoster enabled, the handler is still created for the hidden bar.
                    if (EventPoster.isEnabled() && tab.accountBarHandler == null) tab.accountBarHandler = HomeAccountBarHandler(view)
                    setVisibleOrGone(view, false)
                }
            }

            1 -> {
                tab.bannerAdView = tab.requireView()
                    .findViewById(ViewIds.adBannerTop)
                // The banner field is assigned before this state check, so it stays set even when
                // setup is skipped.
                if (tab.isDetached || !tab.isAdded || tab.isRemoving) {
                    Logger2.log(tab.logTag, 3, arrayOf("initActivityBanner invalid fragment state"))
                } else {
                    // The id is set with an immediate load, as the one-argument setSlotId of the
                    // other ad views does.
                    tab.bannerAdView?.setSlotId(MainAdUtils.getAdSlotId(StringResources.main_ad_home_banner_slot_id), true)
                    val indicatorView = tab.requireView().findViewById<IndicatorView>(ViewIds.banner_indicator_view)
                    // The layout's indicator replaces the banner's own (hidden) one.
                    tab.bannerAdView?.setIndicatorView(indicatorView)
                    // The listener gets the same indicator the banner uses, together with the tab.
                    tab.bannerAdView?.adListener = AdListenerAdapter(1, indicatorView, tab)
                }
            }

            else -> {
                tab.topTextAdView = tab.requireView()
                    .findViewById(ViewIds.topTextAd)
                if (tab.isDetached || !tab.isAdded || tab.isRemoving) {
                    Logger2.log(tab.logTag, 3, arrayOf("setupTextAdView invalid fragment state"))
                    // The text ad is released and left unconfigured when the fragment is detached,
                    // not added or being removed.
                    tab.topTextAdView?.release()
                    return
                }

                tab.topTextAdView?.setSlotId(MainAdUtils.getAdSlotId(StringResources.main_home_top_text_slot_id))
                tab.topTextAdView?.adListener = HomeTabAdListener(tab, 2)
            }
        }
    }
}
