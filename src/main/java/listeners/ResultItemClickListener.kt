package listeners

import android.view.View
import androidx.core.os.bundleOf
import app.drawee.AppUtils2
import app.util.IntentFactory
import com.galviza.jalrevo.cash_in.ui.activity.WithdrawAgentPaymentResultActivity
import com.galviza.jalrevo.core.bean.rsp.PaymentMethodComb
import com.galviza.jalrevo.core.bean.rsp.QueryOrderDetailRsp
import com.galviza.jalrevo.util.ActivityUtils

/**
 * Row clicks of the withdraw agent payment result, picked by kind: 27 a payment method row opens
 * its jumpUrl; 28 "View Detail" opens the common order detail of the order (orderNo and
 * transType), as the pay-shop result page opens it. Both are tracked first.
 */
class ResultItemClickListener(
    private val kind: Int,
    private val activity: WithdrawAgentPaymentResultActivity,
    private val item: Any?
) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (kind == 27) {
            activity.trackClick("TransferPaymentResultsClick", "PaymentMethod")
            val method = item as PaymentMethodComb
            ActivityUtils.startActivity(IntentFactory.buildIntent(activity, method.jumpUrl))
        } else {
            activity.trackClick("TransferPaymentResultsClick", "ViewDetail")
            val detail = item as QueryOrderDetailRsp
            AppUtils2.goToRnPage(
                bundleOf("orderNo" to detail.orderNo, "transType" to detail.transType),
                "CommonDetail"
            )
        }
    }
}
