/*
 * Handles taps on the quick-bet transaction result screen. Kind 0 copies the bill's customer id to
 * the clipboard and shows a toast; every other kind closes the activity.
 */
package app.betting.callbacks

import android.text.TextUtils
import android.view.View
import app.resources9.CoreResourceRefs
import app.util.CommonUtils as AmountFormatter
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.galviza.jalrevo.betting.ui.activity.BettingQuickBetTranscationResultActivity
import com.galviza.jalrevo.util.ClipboardUtils

class ResultClickListener(
    private val activity: BettingQuickBetTranscationResultActivity,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val mActivity = activity
        when (kind) {
            1 -> {
                mActivity.finish()
            }
            0 -> {
                // Taps that the rapid-click check reports are ignored.
                if (!AmountFormatter.isRapidClick()) {
                    val customerId = mActivity.mBillOrderDetail.customerId
                    // A null or empty customer id copies nothing and shows no toast.
                    if (!TextUtils.isEmpty(customerId)) {
                        ClipboardUtils.copyText(mActivity.mBillOrderDetail.customerId)
                        AppToolkit.showToast(CoreResourceRefs.core_copy_success)
                    }
                }
            }
            else -> {
                mActivity.finish()
            }
        }
    }
}
