/*
 * Polls a top-up order's status for CLRepaymentResultActivity and moves the screen through its
 * result states. Each usable reply may set currentStatus from the productSubId in its JSON
 * extensionInfo. Status 0, 1 or 5 reposts the activity's updateRunnable after delayMillis and
 * shows state 3. Status 3 removes the pending poll and fetches main data through
 * RepaymentResultObserver type 0. Any other status removes it, shows an interstitial ad and shows
 * state 2. The handler and runnable belong to the activity, so removeCallbacks here cancels its
 * pending poll.
 */
package app.vellelix

import android.text.TextUtils
import com.galviza.adsdk.widgets.Interstitial.InterstitialAdView
import com.galviza.jalrevo.core.base.BaseObserver
import com.galviza.jalrevo.credit.bean.resp.TopUpOrderDetailRsp
import com.galviza.jalrevo.credit.ui.activity.vellelix.CLRepaymentResultActivity
import com.galviza.jalrevo.util.ToastUtils
import app.cache.CreditRepository
import app.jara.refer.ReferEarnAdListener
import app.bridge.factory.BridgeFactoryA
import app.resources7.ResourceIds
import app.util.HandlerWrapper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class TopUpStatusObserver(val activity: CLRepaymentResultActivity) : BaseObserver<Any?>() {
    override fun onSuccess(response: Any?) {
        val resp = response as TopUpOrderDetailRsp?
        if (resp == null || !resp.isSuccess|| resp.data == null) {
            // do query failed
            ToastUtils.showShort(resp?.respMsg)
            // An unusable reply neither reposts the runnable nor changes the result view.
            return
        }
        val data = resp.data
        if (!TextUtils.isEmpty(data.extensionInfo)) {
            // extensionInfo is parsed with HandlerWrapper's fromJson into ExtensionInfo, and only
            // its productSubId is kept.
            activity.currentStatus = (HandlerWrapper.getInstance().fromJson(data.extensionInfo,
                    TopUpOrderDetailRsp.DataBean.ExtensionInfo::class.java) as TopUpOrderDetailRsp.DataBean.ExtensionInfo).productSubId
        }
        val status = data.status
        val handler = activity.handler
        val runnable = activity.updateRunnable
        if (status == 0 ||
                status == 1 ||
                status == 5) {
            handler.postDelayed(runnable,
                    activity.delayMillis)
            activity.updateResultView(3)
        } else if (status == 3) {
            activity.showLoadingDialog(true)
            CreditRepository.getInstance().api.getVelleLixNew()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(RepaymentResultObserver(activity, 0))
            // The pending poll is removed after the follow-up request starts;
            // RepaymentResultObserver then shows state 1 or 2.
            handler.removeCallbacks(runnable)
        } else {
            val id = activity.getString(ResourceIds.cl_repay_result_ad_slot_id)
            InterstitialAdView(id, 0, ReferEarnAdListener(14), BridgeFactoryA(19))
                    .show(activity)
            handler.removeCallbacks(runnable)
            activity.updateResultView(2)
        }
    }

    override fun onFailure(message: String?) {
        activity.showLoadingDialog(false)
        // do query failed
        ToastUtils.showShort(message)
    }

    override fun onSubscribe(d: Disposable) {
        activity.addSubscription(d)
    }
}
