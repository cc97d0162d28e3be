package customerservice

import android.os.Bundle
import android.view.View
import com.galviza.jalrevo.core.config.CoreConstants
import com.galviza.jalrevo.core.config.RouterPath
import com.galviza.jalrevo.core.util.PushContantUtils
import com.galviza.jalrevo.core.util.PushMessageUtils
import com.galviza.jalrevo.group_buy.bean.resp.GroupBuyPaymentOrderDetailRsp
import com.galviza.jalrevo.group_buy.ui.activity.GroupBuyOrderDetailActivity

/**
 * The group-buy order's contact line: once logged in, customer service opens with the order's
 * details, like the local-life order detail does.
 */
class ContactServiceClickListener(
    private val activity: GroupBuyOrderDetailActivity,
    private val data: GroupBuyPaymentOrderDetailRsp.Data
) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (PushContantUtils.checkNeedLogin()) {
            val args = Bundle()
            args.putParcelable(
                CoreConstants.KEY.LOCAL_LIFE_ORDERS_CUSTOMER_SERVICE,
                activity.buildOrderInfo(data)
            )
            PushMessageUtils.pushCustomerService(activity, args, path = RouterPath.ODM_CUSTOMER_SERVICE_PAGE)
        }
    }
}
