/*
 * Handles clicks on the transaction result screen, with the behaviour picked by the type given at
 * construction. Type 0 ignores the clicked view and builds an OrderInfoForCustomerService from the
 * activity's order detail, then passes it to AppCommonUtils.market. Any other type dispatches on
 * the view id: the complete button either goes home or returns to the caller, depending on the
 * order type, and the detail text or icon routes to the order detail page. Clicks made while the
 * activity has no order detail do nothing in either branch.
 */
package app.paycode.result

import android.view.View
import app.resources9.ResourceIds
import app.resources12.ViewIds
import app.util.AppCommonUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.core.bean.OrderInfoForCustomerService
import com.galviza.jalrevo.ui.activity.paycode.PayCodeTransactionResultActivity

class TransactionResultClickListener(
    private val activity: PayCodeTransactionResultActivity, private val type: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            // Type 0 opens customer service for the current order
            0 -> {
                val customerInfo: OrderInfoForCustomerService? =
                    activity.orderDetail?.let { data ->
                        OrderInfoForCustomerService().apply {
                            // Order type "73" gets the core_jalrevo_code label, and every other
                            // order type gets core_merchant_payment.
                            paymentType = if (activity.orderType == "73") {
                                activity.getString(ResourceIds.core_jalrevo_code)
                            } else {
                                activity.getString(ResourceIds.core_merchant_payment)
                            }
                            // A null update time or amount is sent as 0 instead of being left out.
                            time = data.updateTime ?: 0L
                            amount = data.amount ?: 0L
                            orderNumber = data.orderNo
                            orderStatus = data.orderStatusDesc
                            faqUrl = data.faqLink
                            transType = data.transType
                            paymentMethod = data.payTypeDesc
                        }
                    }
                customerInfo?.let {
                    AppCommonUtils.market(activity, it)
                }
            }

            else -> {
                val id = view.id
                if (id == ViewIds.tvComplete) {
                    // The same "73" check decides between gotoHome and backToCaller, so both
                    // branches for that order type leave through the home route.
                    if (activity.orderType == "73") {
                        AppCommonUtils.gotoHome(null)
                    } else {
                        activity.backToCaller()
                    }
                } else if (id == ViewIds.tvDetail ||
                    id == ViewIds.ivDetail
                ) {
                    // The route carries orderNo and subTransType under the same keys that
                    // PayCodeDetailLauncher uses.
                    activity.orderDetail?.let {
                        ARouter.getInstance()
                            .build("/main/paycode_order_detail")
                            .withString(
                                "orderNo",
                                it.orderNo
                            )
                            .withString("extra_type", it.subTransType)
                            .navigation()
                    }
                }
            }
        }
    }
}
