/*
 * Handles clicks on the biller transaction result screen, where the constructor's type picks the
 * role. Type 0 acts as back, and type 1 opens customer service with the order's payment method
 * spelled out. Any other type dispatches on the clicked view's id to the complete, try again, view
 * receipt or view detail action. Customer service, receipt and detail read the host's current
 * orderDetail and skip their work when it is null.
 */
package app.teller

import android.view.View
import app.bill.BillDetailHelper
import app.resources2.ViewIds
import app.sorting.BillUtils
import app.event.EventPoster
import app.util.AppCommonUtils
import app.util.CommonUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.core.bean.OrderInfoForCustomerService
import com.galviza.jalrevo.teller.ui.activity.BillerTransactionResultActivity
import com.galviza.jalrevo.util.ActivityUtils

class BillerTransactionResultClickListener(
    private val activity: BillerTransactionResultActivity,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        var orderInfoForCustomerService: OrderInfoForCustomerService? = null
        var returnType: String? = null
        val host = activity
        when (type) {
            0 -> {
                host.onBackPressed()
            }
            1 -> {
                // Tracks the click first, so it is recorded even when no order detail is
                // available.
                host.trackClickEvent("CustomerService")
                val orderDetail = host.orderDetail
                if (orderDetail != null) {
                    orderInfoForCustomerService = BillUtils.toCustomerServiceInfo(orderDetail)
                    if (orderInfoForCustomerService != null) {
                        // The payment method name comes from PayerInfoUtils, built from the
                        // account type (0 when missing), the bank name and the card number.
                        orderInfoForCustomerService.paymentMethod =
                            com.galviza.jalrevo.core.util.PayerInfoUtils.getPayTypeName(
                                orderDetail.payerAccountType ?: 0,
                                orderDetail.bankName,
                                orderDetail.payerCardNo
                            )
                    }
                }
                if (orderInfoForCustomerService != null) {
                    AppCommonUtils.market(host, orderInfoForCustomerService)
                }
            }
            else -> {
                val id = view.id
                if (id == ViewIds.tv_complete_btn) {
                    host.trackClickEvent("Complete")
                    val orderDetail = host.orderDetail
                    if (orderDetail != null) {
                        val orderStatus = orderDetail.orderStatus
                        if (orderStatus != null) {
                            // Statuses 2, 6, 7, 8 and 9 call ActivityUtils.finishToActivity for
                            // this activity class and then finish the host; other statuses check
                            // the returnType extension parameter.
                            val result: Any? = when (orderStatus.toInt()) {
                                2, 6, 7, 8, 9 -> {
                                    ActivityUtils.finishToActivity(BillerTransactionResultActivity::class.java, false)
                                    host.finish()
                                    Unit
                                }
                                else -> {
                                    val extParam = host.orderDetail?.payResultExtParam
                                    if (extParam != null) {
                                        // A missing payResultExtParam leaves returnType null,
                                        // which leads to the home page route.
                                        returnType = extParam["returnType"]
                                    }
                                    if ("1" == returnType) {
                                        ActivityUtils.finishToActivity(BillerTransactionResultActivity::class.java, false)
                                        host.finish()
                                        Unit
                                    } else {
                                        // The value returned by navigation() becomes result, so a
                                        // null value here falls through to posting the home event.
                                        ARouter.getInstance().build("/main/home").navigation()
                                    }
                                }
                            }
                            // Returns after either finishing branch, which yields Unit, and after
                            // a navigation that returns a non-null value; a null order detail or a
                            // null status also falls through to the event.
                            if (result != null) {
                                return
                            }
                        }
                    }
                    // Fallback when no navigation could be performed above
                    EventPoster.postEvent("/main/home")
                } else if (id == ViewIds.tv_btn_again) {
                    host.trackClickEvent("BottomRight")
                    // Unlike complete, this action does not depend on the order detail.
                    host.goBackToHomePage()
                } else if (id == ViewIds.tv_btn_view_receipt) {
                    val orderDetail = host.orderDetail
                    if (orderDetail != null) {
                        var logo = ""
                        // Category 35 uses billerLogo and every other category uses icon; if the
                        // chosen field is missing, the logo stays an empty string.
                        if ("35" == orderDetail.categoryId) {
                            val billerLogo = orderDetail.billerLogo
                            if (billerLogo != null) {
                                logo = billerLogo
                            }
                        } else {
                            val icon = orderDetail.icon
                            if (icon != null) {
                                logo = icon
                            }
                        }
                        BillUtils.openTransactionReceipt(logo, orderDetail)
                    }
                } else if (id == ViewIds.tv_view_detail || id == ViewIds.iv_view_detail) {
                    host.trackClickEvent("ViewDetail")
                    val orderDetail = host.orderDetail
                    if (orderDetail != null) {
                        // Opens the bill detail for the order's transType and orderNo; the text
                        // and the icon behave the same.
                        BillDetailHelper.navigateToBillDetailDefault(
                            orderDetail.transType,
                            orderDetail.orderNo
                        )
                    }
                }
            }
        }
    }
}
