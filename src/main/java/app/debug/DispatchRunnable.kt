/*
 * Bundles many small actions into one Runnable, picks one by the case number and runs it against
 * component1 cast to that case's type. Case 0 is the only multi-step path. While a benchmark is
 * active in MMKV, it turns a PerfRecord into a CaltaBexRecord and appends it to a JSON list kept
 * in MMKV. It then cancels any pending open task and schedules the next benchmark round after a
 * minimum stay. Every other case makes one short call on its component: animations, list
 * refreshes, dialogs, result queries or view updates.
 */
package app.debug

import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.facebook.react.uimanager.UIManagerModule
import com.google.gson.reflect.TypeToken
import com.galviza.jalrevo.account.ui.fragment.upgrade.UpgradeTier3StepAddressFragment
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.dialog.ShareDialog
import com.galviza.jalrevo.credit.ui.activity.vellelix.CLBorrowResultActivity
import com.galviza.jalrevo.credit.ui.activity.vellelix.CLInstallmentUpGradeResultActivity
import com.galviza.jalrevo.credit.ui.activity.vellelix.CLOpenAccountBaseActivity
import com.galviza.jalrevo.credit.ui.activity.vellelix.CLRepaymentResultActivity
import com.galviza.jalrevo.credit.ui.activity.okcard.OcRepayResultActivity
import com.galviza.jalrevo.jara_packet.ui.activity.ReferEarnHomePageActivity
import com.galviza.jalrevo.jara_packet.ui.activity.ReferEarnRewardDialogActivity
import com.galviza.jalrevo.send_money.ui.fragment.MoneyTransferHistoryFragment
import com.galviza.jalrevo.ui.fragment.TransactionHistoryFragment
import com.galviza.jalrevo.ui.view.ModelPremiumScrollNotice
import com.galviza.jalrevo.util.ToastUtils
import app.cache.CreditRepository
import app.caltabex.PerfRecord
import app.compat.TabsHostUpdater
import app.merchant.handlers.MerchantJsBridge
import app.home.card.HomeMessageViewHolder
import app.merchant.handlers.ResultObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlin.math.max
import loading.LoadingButtonPanel
import logging.LogUtils
import share.ShareRequestCallback
import viewutil.ViewUtils

/**
 * Runs one of several unrelated actions chosen by _case. component1 must be the type that case
 * casts to, or run() throws ClassCastException. Any _case outside 0 to 22 takes the home
 * message flipper (HomeMessageViewHolder) branch.
 */
class DispatchRunnable(val component1: Any, val _case: Int): Runnable {
    override fun run() {
        when(_case){
            0 -> {
                // Does nothing unless the bm_active flag is set. If unset, iteration defaults to 1
                // and interceptor use defaults to true.
                if (CaltaBexBenchmark.getMmkv().decodeBool("bm_active", false)) {
                    val iteration = CaltaBexBenchmark.getMmkv().decodeInt("bm_iteration", 1)
                    val useInterceptor = CaltaBexBenchmark.getMmkv().decodeBool("bm_use_interceptor", true)
                    val openIndex = CaltaBexBenchmark.openIndex
                    val metrics = component1 as PerfRecord
                    // Combines the run settings read from MMKV with every metric of the PerfRecord
                    // into one stored record.
                    val record = CaltaBexRecord(
                        iteration, openIndex, useInterceptor, metrics.url, metrics.initMs,
                        metrics.fp, metrics.fcp, metrics.dcl, metrics.loadEventEnd, metrics.ttfb,
                        metrics.nativePageCostMs, metrics.cacheHitRate, metrics.cacheProbeHitCount,
                        metrics.cacheProbeTotalCount
                    )
                    try {
                        val mmkv = CaltaBexBenchmark.getMmkv()
                        // Each call reads, appends to and rewrites the whole list. A missing key
                        // starts from an empty JSON array.
                        val json = mmkv.decodeString("bm_results_json") ?: "[]"
                        val type = object : TypeToken<MutableList<CaltaBexRecord>>() {}.type
                        val gson = CaltaBexBenchmark.gson
                        val list: MutableList<CaltaBexRecord> =
                            gson.fromJson<MutableList<CaltaBexRecord>>(json, type) ?: ArrayList()
                        list.add(record)
                        mmkv.encode("bm_results_json", gson.toJson(list))
                    } catch (e: Exception) {
                        LogUtils.e("CaltaBexBenchmark", "appendResult failed", e)
                    }
                    // Minimum time to stay on the page before the next open
                    val minStay = if (openIndex == 1) 20000L else 10000L
                    val stayed = System.currentTimeMillis() - CaltaBexBenchmark.roundStartTimeMs
                    // Example: with openIndex 2 and 4000 ms stayed, 10000 − 4000 leaves 6000 ms to
                    // wait. With 12000 ms stayed, max clamps the wait to 0, so the round is posted
                    // at once.
                    val remaining = max(0L, minStay - stayed)
                    CaltaBexBenchmark.log(
                        "\u6027\u80fd\u6570\u636e\u5df2\u8bb0\u5f55\uff1a\u8f6e\u6b21=" + iteration +
                            " openIndex=" + openIndex +
                            " fcp=" + metrics.fcp +
                            " dcl=" + metrics.dcl +
                            " ttfb=" + metrics.ttfb +
                            " cacheHit=" + metrics.cacheHitRate +
                            "\uff0c\u5df2\u505c\u7559 " + stayed +
                            "ms\uff0c\u8fd8\u9700\u7b49\u5f85 " + remaining + "ms"
                    )
                    val pending = CaltaBexBenchmark.pendingOpenTask
                    val handler = CaltaBexBenchmark.mainHandler
                    if (pending != null) {
                        // Removing the queued open task leaves the postDelayed below as the only
                        // scheduled next step.
                        handler.removeCallbacks(pending)
                    }
                    CaltaBexBenchmark.pendingOpenTask = null
                    // Only the first record of a round schedules the next one. A later record in
                    // the same round still gets saved and cancels the pending task, but posts
                    // nothing.
                    if (!CaltaBexBenchmark.roundFinished) {
                        CaltaBexBenchmark.roundFinished = true
                        // Uses the application context when no activity is currently resumed.
                        val context = CaltaBexBenchmark.topActivity ?: BaseApplication.get()
                        // The next round is started with the same openIndex after the remaining
                        // delay.
                        handler.postDelayed({ CaltaBexBenchmark.runBenchmarkRound(openIndex, context) }, remaining)
                    }
                }
            }
            // Closes the bridge's activity the same way the Back key would.
            1 -> (component1 as MerchantJsBridge).activity.onBackPressed()
            3 -> (component1 as TabsHostUpdater).applyPendingUpdates()
            4 -> {
                val fragment = component1 as UpgradeTier3StepAddressFragment
                // Scrolls only while the fragment's activity passes the validity check and its
                // binding and scroll view exist.
                if (ViewUtils.isActivityValid(fragment.activity)) {
                    val scrollView = fragment.binding?.scrollView
                    if (scrollView != null) {
                        // The target y is the scroll view's bottom edge, so the content scrolls
                        // toward its end.
                        scrollView.smoothScrollTo(0, scrollView.bottom)
                    }
                }
            }
            5 -> {
                val activity = component1 as ReferEarnHomePageActivity
                // The countdown text is animated only for an activity that is not finishing and is
                // still alive.
                if (!activity.isFinishing) {
                    val view = activity.mCountdownText
                    if (view != null && ViewUtils.isActivityAlive(activity)) {
                        try {
                            val animation = AnimationUtils.loadAnimation(activity, jarapacket.R.anim.jp_anim_scale)
                            if (animation != null) {
                                // The scale runs back and forth without end.
                                animation.repeatCount = Animation.INFINITE
                                animation.repeatMode = Animation.REVERSE
                            }
                            // The loaded animation is stored on the activity, and is null if
                            // loading returned nothing.
                            activity.animation = animation
                            if (animation != null) {
                                view.startAnimation(animation)
                            }
                        } catch (e: Exception) {
                        }
                    }
                }
            }
            6 -> (component1 as ReferEarnRewardDialogActivity).animationView.playAnimation()
            9 -> {
                val panel = component1 as LoadingButtonPanel
                // The button is re-enabled together with hiding the loading view.
                panel.loadingView?.visibility = View.GONE
                panel.actionButton?.isEnabled = true
            }
            11 -> (component1 as ShareDialog).show()
            12 -> {
                // The tip is shown on the dialog held by the callback, not on component1 itself.
                val dialog = (component1 as ShareRequestCallback).shareDialog
                if (ShareDialog.isContextValid(dialog, dialog.context)) {
                    // Only shown while the dialog and its context pass the validity check.
                    ShareDialog.getTipView(dialog).visibility = View.VISIBLE
                    ShareDialog.getTipTextView(dialog).text = ShareDialog.getTipText(dialog)
                }
            }
            // Redraws the whole list, since no item range is given.
            13 -> (component1 as TransactionHistoryFragment).adapter.notifyDataSetChanged()
            14 -> (component1 as MoneyTransferHistoryFragment).adapter.notifyDataSetChanged()
                        16 -> {
                val activity = component1 as CLBorrowResultActivity
                // Logs at level 3 under the activity's tag, then reloads the repayment plan.
                LogUtils.log(activity.TAG, 3, "getDataPolling >>>")
                activity.loadRepaymentPlan()
            }
            17 -> {
                val activity = component1 as CLInstallmentUpGradeResultActivity
                val creditService = CreditRepository.getInstance().creditApi
                // A missing openAccountData or applyId sends the query with an empty id.
                val applyId = activity.openAccountData?.applyId ?: ""
                // The query runs on the IO scheduler, and ResultObserver, built with the activity
                // and 14, receives the result on the main thread.
                creditService.queryVelleLixStatus(applyId).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ResultObserver(activity, 14))
            }
            18 -> {
                val activity = component1 as CLOpenAccountBaseActivity
                // Hides the loading dialog before the long toast is shown.
                activity.showLoadingDialog(false)
                ToastUtils.showLong(activity.getString(credit.R.string.cs_oc_install_plugin_failed))
            }
            19 -> (component1 as CLRepaymentResultActivity).loadRepayResult()
            20 -> (component1 as OcRepayResultActivity).queryOrderResult()
            21 -> (component1 as UIManagerModule).uiImplementation.dispatchViewUpdates(-1)
            22 -> {
                val notice = component1 as ModelPremiumScrollNotice
                // The stored position and the scroll are both reset to the first item, so they
                // agree.
                notice.position = 0
                notice.scrollToPosition(0)
            }
            else -> (component1 as HomeMessageViewHolder).viewFlipper?.startFlipping()
        }
    }
}
