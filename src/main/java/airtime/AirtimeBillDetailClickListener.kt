/*
 * A click listener whose index picks what happens. Index 0 asks the user to confirm cancelling a
 * booked order. Index 1 sends the cancel request, and any other index shows the fee details. The
 * confirm dialog built for index 0 sets a new instance with index 1 as its positive listener, so
 * the cancel request goes out only after the user taps yes. The order number is the only request
 * field set. Fees come from feeDetailList when it exists, and otherwise from taxFee alone.
 */
package airtime

import app.dialog3.DialogBuilder
import airtime.topup.api.CancelPreOrderAction
import android.view.Gravity
import android.view.View
import app.resources2.StringResources
import app.resources9.ResourceIds
import app.util.CommonUtils
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.galviza.jalrevo.airtime.bean.AirtimeDetailData
import com.galviza.jalrevo.airtime.bean.req.AirtimePreOrderCancelReq
import com.galviza.jalrevo.airtime.ui.AirtimeBillDetailActivity
import com.galviza.jalrevo.airtime.viewmodel.AirTimeDownTimeOrderDetailViewModel
import com.galviza.jalrevo.core.ui.dialog.PaymentFeeDetailDialog
import com.galviza.jalrevo.custom_view.Layout2
import com.galviza.jalrevo.custom_view.dialog.TipsDialog

class AirtimeBillDetailClickListener(private val mActivity: AirtimeBillDetailActivity, private val mDetail: AirtimeDetailData, private val index: Int) : View.OnClickListener {
    /**
     * Index 2 falls into the else branch, so this constructor builds a fee-details listener.
     */
    constructor(detail: AirtimeDetailData, activity: AirtimeBillDetailActivity) : this(activity, detail, 2)

    override fun onClick(v: View) {
        when (index) {
            0 -> {
                val builder = DialogBuilder(mActivity)
                builder.setTitle(StringResources.qt_airtime_down_time_detail_cancel_books_title)
                builder.message = mActivity.getString(StringResources.qt_airtime_down_time_detail_cancel_books_tips)
                builder.negativeText = mActivity.getString(ResourceIds.core_no)
                // No extra action on the negative button: the dialog only closes.
                builder.negativeListener = null
                // A second listener with index 1 handles the yes button, which turns the
                // confirmation into the actual cancel request.
                builder.setPositiveButton(ResourceIds.core_yes_cancel, AirtimeBillDetailClickListener(mActivity, mDetail, 1))
                builder.show()
            }
            1 -> {
                // The cast assumes the activity's view model is
                // AirTimeDownTimeOrderDetailViewModel; any other type throws ClassCastException
                // here.
                val model = mActivity.viewModel as AirTimeDownTimeOrderDetailViewModel
                val req = AirtimePreOrderCancelReq()
                req.orderNo = mDetail.orderNo
                // The action is passed as a lambda, and model.cancelResult is handed over with it.
                AppToolkit.runRequest(model, { CancelPreOrderAction(req) }, model.cancelResult, 0L, false, false, 28)
                return
            }
            else -> if (mDetail.feeDetailList != null) {
                PaymentFeeDetailDialog(mActivity).apply {
                    show()
                    update(mDetail.feeDetailList)
                }
            } else {
                // A missing tax fee is formatted as 0 rather than skipping the dialog.
                val tips = CommonUtils.formatVatFee(mActivity, mDetail.taxFee ?: 0L)
                TipsDialog(mActivity, Layout2.cv_tips_dialog).apply {
                    setMessage(tips)
                    setButtonText(null)
                    setMessageGravity(Gravity.CENTER)
                    show()
                }
            }
        }
    }

}
