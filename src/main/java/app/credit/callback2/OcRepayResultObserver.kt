/*
 * Handles each poll of a top-up order's detail for OcRepayResultActivity and decides whether
 * polling goes on. A failed request, or a response that is unsuccessful or has no data, queues
 * pollRunnable on the activity's mainHandler after pollIntervalMillis and shows a toast. A usable
 * response is split by status into success, failure or pending. Success and failure stop polling
 * and cancel any queued poll, while pending queues the next one. The observer reads and writes the
 * activity's polling, adLoaded, handler and view fields.
 */
package app.credit.callback2

import app.cache.CreditRepository
import app.credit.R
import app.util.CommonUtils
import com.galviza.adsdk.widgets.SingleAdView
import com.galviza.jalrevo.core.base.BaseObserver
import com.galviza.jalrevo.credit.bean.resp.TopUpOrderDetailRsp
import com.galviza.jalrevo.credit.ui.activity.okcard.OcRepayResultActivity
import com.galviza.jalrevo.custom_view.model.ModelPreviewItem
import com.galviza.jalrevo.util.ToastUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class OcRepayResultObserver(private val activity: OcRepayResultActivity) : BaseObserver<Any?>() {
    override fun onSubscribe(d: Disposable) {
        activity.addSubscription(d)
    }

    override fun onFailure(message: String?) {
        activity.apply {
            // A network failure does not end polling: the next attempt is queued before the
            // loading dialog is hidden.
            mainHandler.postDelayed(pollRunnable, pollIntervalMillis)
            showLoadingDialog(false)
        }
        ToastUtils.showShort(message)
    }

    override fun onSuccess(t: Any?) {
        val rsp = t as TopUpOrderDetailRsp?
        if (rsp?.isSuccess == true && rsp.data != null) {
            (rsp.data!!).run {
                // Statuses 1, 3 and 6 count as success and 2 and 7 as failure. Every other value,
                // including unlisted ones, is treated as still pending.
                when (status) {
                    1, 3, 6 -> {
                        activity.apply {
                            polling = false
                            // Removing the queued runnable keeps a poll posted earlier from
                            // running after the result is final.
                            mainHandler.removeCallbacks(pollRunnable)
                            (amountItem.value as ModelPreviewItem).setContent(
                                com.galviza.jalrevo.core.util.PayerInfoUtils.getPayTypeName(payType, bankName, bankCard)
                            )
                            progressModel.showSuccess(getString(R.string.cs_top_up_result_success))
                            // Success also fetches the repayment plan for orderNo, delivered on
                            // the main thread to CardResponseObserver with type 7. After that
                            // request starts, the five ad views are given their slot ids.
                            CreditRepository.getInstance().api
                                .getBillInsRepaymentPlan(orderNo)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(CardResponseObserver(activity, 7))
                            (adViewBanner.value as SingleAdView).setSlotId(
                                getString(R.string.oc_repay_result_top_slot_id)
                            )
                            (adViewSide.value as SingleAdView).setSlotId(
                                getString(R.string.oc_repay_result_middle_first_slot_id)
                            )
                            (adViewBottom.value as SingleAdView).setSlotId(
                                getString(R.string.oc_repay_result_middle_second_slot_id)
                            )
                            (adViewMiddle.value as SingleAdView).setSlotId(
                                getString(R.string.oc_repay_result_middle_third_slot_id)
                            )
                            (adViewTop.value as SingleAdView).setSlotId(
                                getString(R.string.oc_repay_result_bottom_slot_id)
                            )
                        }
                    }
                    2, 7 -> {
                        activity.apply {
                            polling = false
                            mainHandler.removeCallbacks(pollRunnable)
                            progressModel.showFailure(getString(R.string.cs_top_up_result_failed))
                            // adLoaded makes the interstitial show at most once per activity,
                            // whether the order fails or stays pending across many polls.
                            if (!adLoaded) {
                                adLoaded = true
                                showInterstitialAd()
                            }
                        }
                    }
                    else -> {
                        activity.apply {
                            // With pollIntervalMillis 3000, pollRunnable runs again 3000 ms later,
                            // repeating until a final status arrives.
                            polling = true
                            mainHandler.postDelayed(pollRunnable, pollIntervalMillis)
                            progressModel.showPending(pendingTime, pendingMessage)
                            if (!adLoaded) {
                                adLoaded = true
                                showInterstitialAd()
                            }
                        }
                    }
                }
            }
            // Returning here keeps the fallback below from queuing an extra poll.
            return
        }
        // A null, unsuccessful or data-less response keeps polling, the same as a network failure.
        activity.mainHandler.postDelayed(activity.pollRunnable, activity.pollIntervalMillis)
        ToastUtils.showShort(rsp?.respMsg)
    }
}
