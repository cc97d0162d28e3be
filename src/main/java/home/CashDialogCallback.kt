package home

import android.view.View
import com.galviza.jalrevo.ui.activity.BuyEarlyRefundResultActivity
import com.horcrux.svg.ScreenHelpers

/**
 * The early-refund result page's second button: the order's bill detail opens (the same
 * "/main/buy_early_refund_billdetail" page the bill list opens for this order type) and the result
 * page closes. [mode] is the result the page shows (0 success, 1 failure, 2 pending); the detail
 * page shows the order's own status, so every mode opens it alike.
 */
class CashDialogCallback(val activity: BuyEarlyRefundResultActivity, val mode: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        ScreenHelpers.navigateWithString("/main/buy_early_refund_billdetail", "orderId", activity.orderNo)
        activity.finish()
    }
}
