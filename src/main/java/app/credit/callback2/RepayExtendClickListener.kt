/*
 * Handles taps on the repayment-extension screen by type. Type 0 shows an explanatory dialog about
 * the down-payment ratio. Any other type creates an extension order from the activity's billData
 * and sends it on an IO thread. RepayExtendCallback of type 0 then handles the response on the
 * main thread.
 */
package app.credit.callback2

import android.view.Gravity
import android.view.View
import app.cache.CreditRepository
import app.credit.vellelix.DialogDismissClickListener
import app.dialog3.MessageDialog
import app.log.Logger
import app.resources7.ResourceIds
import app.resources9.CoreResourceRefs
import com.galviza.jalrevo.credit.bean.req.OcOrderReq
import com.galviza.jalrevo.credit.ui.activity.okcard.OcRepayExtendActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.text.DecimalFormat
import java.text.NumberFormat
import kotlin.jvm.internal.Ref

class RepayExtendClickListener : View.OnClickListener {
    private val TYPE_HINT = 0

    val mActivity: OcRepayExtendActivity
    val mType: Int

    constructor(activity: OcRepayExtendActivity, type: Int) {
        this.mActivity = activity
        mType = type
    }

    override fun onClick(v: View) {
        val activity = mActivity
        when (mType) {
            TYPE_HINT -> {
                // The percent pattern multiplies by 100 and keeps two decimals, so a ratio of
                // 0.125 shows as 12.50% and a missing ratio as 0.00%.
                val percentFormat: NumberFormat = DecimalFormat("0.00%")
                // holds the dialog so the button listener can dismiss it
                val dialogRef = Ref.ObjectRef<MessageDialog>()
                val builder = app.dialog3.Builder(activity)
                // Not cancelable, so the positive button is the way to close it.
                builder.cancelable = false
                builder.title =
                    MessageDialog.trimText(activity.getString(ResourceIds.cs_initial_dialog_title))
                builder.gravity = Gravity.START
                builder.message = activity.getString(
                    ResourceIds.cs_initial_payment_total_amount,
                    percentFormat.format(activity.billData?.extensionDownPaymentRatio ?: 0.0)
                )
                builder.positiveText = activity.getString(CoreResourceRefs.core_got_it)
                builder.positiveListener = DialogDismissClickListener(dialogRef, 7)
                val dialog = builder.create()
                // Set after create and before show so the dismiss listener finds the dialog when
                // the button is tapped.
                dialogRef.element = dialog
                dialog.show()
            }
            else -> {
                Logger.log(activity.TAG, 3, "createOrder >>>")
                activity.showLoadingDialog(true)
                // A null billId becomes the text "null" through toString, and a null operateType
                // is sent as null.
                val req = OcOrderReq(
                    activity.billData?.extensionAmount,
                    activity.billData?.cardNo,
                    activity.billId.toString(),
                    "l4",
                    activity.operateType?.toInt(),
                    activity.billData?.orderNo
                )
                CreditRepository.getInstance().api.createOcOrderV2(req).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(RepayExtendCallback(activity, 0))
            }
        }
    }
}
