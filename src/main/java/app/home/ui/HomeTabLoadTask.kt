/*
 * Runs one of three home-tab jobs, picked by kind, on the home tab it holds. The ad branch
 * inflates ViewStubs. An inflated stub leaves the view hierarchy, so on later runs the bottom and
 * middle ad setup find no stub and skip. The top ad is set up again only while guestTopAdView is
 * null.
 */
package app.home.ui

import android.text.TextUtils
import android.view.ViewStub
import app.callback.HomeSnackBarCallback
import app.remoteconfig.SettingsStore
import app.home2.HomeFragmentPresenter
import app.home3.MenuCornerUtils
import app.jara.refer.ReferEarnAdListener
import app.resources12.StringResources
import app.resources12.ViewIds
import app.view.setVisibleOrGone
import com.galviza.adsdk.BatchAdManager
import com.galviza.adsdk.widgets.SingleAdView
import com.galviza.adsdk.widgets.snackbar.SnackBarAdView
import com.galviza.jalrevo.custom_view.utils.string
import com.galviza.jalrevo.valrebex.ui.activity.CashBoxAdVisibilityListener
import com.galviza.jalrevo.ui.fragment.HomeFragmentHomeTab

/**
 * kind 0 queries messages, kind 1 refreshes the menu corner and the account bar, and any other
 * value sets up the guest ad views and snack bar.
 */
internal class HomeTabLoadTask(
    private val tab: HomeFragmentHomeTab,
    private val kind: Int,
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                // A null presenter skips the message query.
                val presenter = tab.presenter as HomeFragmentPresenter?
                presenter?.queryMessages()
            }

            1 -> {
                // Refills the corner slot a clicked menu left empty; with every slot filled it
                // changes nothing, so repeated runs show each pending corner once.
                MenuCornerUtils.showNextCorner(tab.topFunctionsHolder?.adapter)
                tab.refreshAccountBar()
                // The scroll view's drag view was already put at rest by onPageResume.
            }

            else -> {
                // With batch pulling on, views are set up without an immediate load (second
                // setSlotId argument false) and joined into one batch that is refreshed at the
                // end.
                val enableBatchPull = SettingsStore.instance().getBoolean("featureBatchPullAd", false)
                var bottomBatchId: String? = null
                // requireView throws when the fragment has no view, so this branch must run while
                // the view exists.
                if (tab.guestTopAdView == null) {
                    tab.requireView()
                        .findViewById<ViewStub>(ViewIds.asyncGuestTopAd)
                        ?.inflate()
                        ?.let { view ->
                            tab.guestTopAdView = view.findViewById(ViewIds.adHomeGuestTop)
                            tab.guestTopAdView?.setAdListener(
                                HomeTabAdListener(tab, 1)
                            )
                            tab.guestTopAdView?.setSlotId(
                                string(
                                    StringResources.main_ad_home_guest_top,
                                    tab.context
                                ),
                                !enableBatchPull
                            )
                        }
                    if (enableBatchPull) {
                        // The top ad opens the batch. If the top view already existed,
                        // bottomBatchId stays null and the next ad opens a new batch.
                        bottomBatchId = BatchAdManager.addBatchAd(tab.guestTopAdView)
                    }
                }
                tab.requireView()
                    .findViewById<ViewStub>(ViewIds.ch_signup_login_text_area_stub)
                    ?.inflate()
                    ?.let { view ->
                        setVisibleOrGone(view, true)
                        tab.bottomAdView = view.findViewById(ViewIds.homeBottomAd)

                        tab.bottomAdView?.setAdListener(
                            HomeTabAdListener(tab, 0)
                        )
                        tab.bottomAdView?.setSlotId(
                            string(
                                StringResources.main_ad_home_not_log_in,
                                view.context
                            ),
                            !enableBatchPull
                        )
                        if (enableBatchPull) {
                            // Worked case with the flag on and all stubs present: the top view
                            // creates batch A, the bottom and middle views are appended to A, and
                            // A is refreshed once.
                            if (TextUtils.isEmpty(bottomBatchId)) {
                                bottomBatchId = BatchAdManager.addBatchAd(tab.bottomAdView)
                            } else {
                                BatchAdManager.appendBatchAd(bottomBatchId, tab.bottomAdView)
                            }
                        }
                    }
                tab.requireView().findViewById<ViewStub>(ViewIds.middleAdStub)
                    ?.let { stub ->
                        val adView = stub.inflate()
                            ?.findViewById<SingleAdView>(ViewIds.middleHomeBanner1)
                        // The visibility listener is attached before the slot id is set.
                        adView?.also { view ->
                            view.setAdListener(
                                CashBoxAdVisibilityListener(view)
                            )
                        }
                            ?.apply {
                                setSlotId(
                                    string(StringResources.main_ad_home_middle_banner, stub.context),
                                    !enableBatchPull
                                )
                            }
                        if (enableBatchPull) {
                            if (TextUtils.isEmpty(bottomBatchId)) {
                                bottomBatchId = BatchAdManager.addBatchAd(adView)
                            } else {
                                BatchAdManager.appendBatchAd(bottomBatchId, adView)
                            }
                        }
                    }

                // The batch id is kept on the tab, and the whole batch is requested in one refresh
                // after all views have joined it.
                if (enableBatchPull && !TextUtils.isEmpty(bottomBatchId)) {
                    tab.batchAdId = bottomBatchId
                    BatchAdManager.refreshBatchAd(bottomBatchId)
                }
                // The snack bar is shown only while the fragment is attached; any exception from
                // it is swallowed so the runnable does not fail.
                if (tab.isAdded && !tab.isDetached) {
                    try {
                        val slotId = tab.getString(StringResources.main_home_tab_snack_slot_id)
                        SnackBarAdView(
                            slotId,
                            ReferEarnAdListener(4)
                        ).show(tab.context, HomeSnackBarCallback(tab, 1))
                    } catch (ignored: Exception) {
                    }
                }
            }
        }
    }
}
