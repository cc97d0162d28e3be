package mj

import android.view.View
import app.resources11.IdRes
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.ui.activity.MerchantMyStoreActivity
import viewutil.ViewUtils

/**
 * Clicks of the merchant store page (kind 6): the QR code and the timed-out temporary code open
 * the member's receive QR code page, "all" opens the store's order history, and the temporary
 * code's close button hides its banner.
 */
class ActivityClickHandler(private val activity: MerchantMyStoreActivity, private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            6 -> when (v.id) {
                IdRes.ivMerchantQRCode, IdRes.rlTempCodeTimeOut ->
                    ARouter.getInstance().build("/app/main_qrcode_activity").navigation(activity)
                IdRes.tvAll ->
                    ARouter.getInstance().build("/main/my_store_merchant_history").navigation(activity)
                IdRes.ivTempCodeClose ->
                    ViewUtils.setVisible(activity.findViewById(IdRes.rlTempCode), false)
            }
        }
    }
}
