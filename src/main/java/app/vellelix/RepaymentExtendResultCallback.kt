/*
 * Handles the order-detail response on the extension result screen. On success it parses the JSON
 * extensionInfo string into an ExtensionInfo and keeps its loan number in the activity's
 * extraInfo. It then may show an interstitial ad depending on the order status. A missing or
 * failed response only shows a short toast.
 */
package app.vellelix

import android.text.TextUtils
import com.galviza.adsdk.widgets.Interstitial.InterstitialAdView
import com.galviza.jalrevo.core.base.BaseObserver
import com.galviza.jalrevo.credit.bean.resp.TopUpOrderDetailRsp
import com.galviza.jalrevo.credit.ui.activity.vellelix.CLRepaymentExtendResultActivity
import com.galviza.jalrevo.util.ToastUtils
import app.resources7.ResourceIds
import app.jara.refer.ReferEarnAdListener
import app.bridge.factory.BridgeFactoryA as BridgeFactory
import app.util.HandlerWrapper
import io.reactivex.disposables.Disposable

class RepaymentExtendResultCallback(private val activity: CLRepaymentExtendResultActivity) : BaseObserver<Any?>() {

    override fun onSubscribe(disposable: Disposable) {
        activity.addSubscription(disposable)
    }

    override fun onSuccess(response: Any?) {
        val body = response as TopUpOrderDetailRsp?
        if (body != null && body.isSuccess && body.data != null) {
            if (!TextUtils.isEmpty(body.data.extensionInfo)) {
                HandlerWrapper.getInstance()
                // Parsed only when extensionInfo is non-empty; otherwise extraInfo keeps its
                // previous value.
                val info = HandlerWrapper.fromJson2(
                    body.data.extensionInfo,
                    TopUpOrderDetailRsp.DataBean.ExtensionInfo::class.java
                ) as TopUpOrderDetailRsp.DataBean.ExtensionInfo
                activity.extraInfo = info.loanNo
            }
            val status = body.data.status
            // Show the interstitial ad unless the order is in status 1, 3 or 6.
            if (status != 1 &&
                status != 3 &&
                status != 6
            ) {
                // The ad uses the slot id from resources with a ReferEarnAdListener and a
                // BridgeFactory, and is shown on the activity.
                InterstitialAdView(
                    activity.getString(ResourceIds.cl_repay_result_ad_slot_id),
                    0,
                    ReferEarnAdListener(13),
                    BridgeFactory(19)
                ).show(activity)
            }
            // Returning here limits the toast below to null or unsuccessful responses.
            return
        }
        ToastUtils.showShort(body?.respMsg)
    }

    /**
     * Only the failure path closes the loading dialog in this class.
     */
    override fun onFailure(errorMsg: String?) {
        activity.showLoadingDialog(false)
        ToastUtils.showShort(errorMsg)
    }
}
