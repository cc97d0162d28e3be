/*
 * Routes taps on the all-bill screen through ARouter. Mode 0 opens the bill history screen. Any
 * other mode opens the repay screen with the activity's card number, a bill id of 0 and a null
 * order number.
 */
package app.credit.callback2

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.credit.ui.activity.okcard.OcAllBillActivity

class BillClickListener(
    val activity: OcAllBillActivity,
    val mode: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                // The activity is passed as the navigation context.
                ARouter.getInstance().build("/credit_score/oc_bill_history_activity").navigation(
                    activity as OcAllBillActivity
                )
            }

            else -> {
                // Only a billType equal to "oc_all_bill" adds the "oc_repay_all" scope extra. Any
                // other value takes the else branch, which sends the same extras without a scope.
                if ((activity as OcAllBillActivity).billType == "oc_all_bill") {
                    ARouter.getInstance().build("/credit_score/oc_repay_activity")
                        .withString("oc_repay_card_no", (activity as OcAllBillActivity).cardNo)
                        .withLong("oc_repay_bill_id", 0L)
                        .withString("oc_repay_order_no", null)
                        .withString("oc_all_repay_scope_type", "oc_repay_all")
                        .navigation(activity)
                } else {
                    ARouter.getInstance().build("/credit_score/oc_repay_activity")
                        .withString("oc_repay_card_no", (activity as OcAllBillActivity).cardNo)
                        .withLong("oc_repay_bill_id", 0L)
                        .withString("oc_repay_order_no", null)
                        .navigation(activity as OcAllBillActivity)
                }
            }
        }
    }
}
