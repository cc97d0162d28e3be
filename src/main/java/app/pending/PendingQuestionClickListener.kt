package app.pending

import android.view.View
import app.util.AppCommonUtils
import com.blankj.utilcode.util.ActivityUtils
import com.galviza.jalrevo.core.bean.OrderInfoForCustomerService

/**
 * The question mark of a pending order: opens the pending-order FAQ of the transaction type, as
 * the other pending screens do through AppCommonUtils.market (the FAQ link is asked of the server
 * for the type).
 */
class PendingQuestionClickListener(private val transType: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        val activity = ActivityUtils.getActivityByContext(v.context) ?: return
        val info = OrderInfoForCustomerService()
        info.transType = transType.toString()
        AppCommonUtils.market(activity, info)
    }
}
