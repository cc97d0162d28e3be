/*
 * Handles clicks for several unrelated screens in one listener, choosing the action by caseIndex
 * and casting target and payload to the types that action needs. Case 0 handles a product row and
 * case 1 a loan coupon link. Cases 2 and 3, and any index outside 0 to 4, show an order-status
 * dialog on a bill, recharge or airtime detail screen. Case 4 starts authentication for a device.
 * The confirmed flag changes each action, and the dialog and coupon cases do nothing when it is
 * false.
 */
package app.credit.item

import android.text.TextUtils
import android.view.View
import app.event.EventPoster
import app.util.StatisticsUtil
import app.util.IntentFactory
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galviza.jalrevo.account.bean.rsp.QueryDeviceRsp
import com.galviza.jalrevo.airtime.bean.AirtimeDetailData
import com.galviza.jalrevo.airtime.bean.rsp.R2COrderDetailResp
import com.galviza.jalrevo.airtime.ui.AirtimeBillDetailActivity
import com.galviza.jalrevo.core.ui.dialog.BillDetailProcessDialog
import com.galviza.jalrevo.credit.bean.ProductContentInfo
import com.galviza.jalrevo.credit.bean.other.LoanCoupon
import com.galviza.jalrevo.credit.view.ProductContentListAdapter
import com.galviza.jalrevo.credit.view.ProductContentListView
import com.galviza.jalrevo.device.ui.activity.DeviceListActivity
import com.galviza.jalrevo.r2c.ui.activity.Recharge2CashDetailActivity
import com.galviza.jalrevo.teller.bean.BillPaymentOrderDetailRsp
import com.galviza.jalrevo.teller.ui.activity.BillPaymentOrderDetailActivity

class ProductItemClickListener : View.OnClickListener {
    val target: Any
    val payload: Any?

    // Selects which of the click actions below this listener performs.
    val caseIndex: Int
    val confirmed: Boolean

    /**
     * Sets up case 0, where target is the product info and payload is the row's view holder.
     */
    constructor(holder: BaseViewHolder, info: ProductContentInfo, confirmed: Boolean) {
        caseIndex = 0
        target = info
        payload = holder
        this.confirmed = confirmed
    }

    /**
     * Sets up case 4, where target is the device list screen and payload is the device to act on.
     */
    constructor(activity: DeviceListActivity, device: QueryDeviceRsp, confirmed: Boolean) {
        caseIndex = 4
        target = activity
        payload = device
        this.confirmed = confirmed
    }

    /**
     * In this general form, target and payload must be the types the chosen case casts to.
     * Otherwise onClick throws a ClassCastException.
     */
    constructor(target: Any, caseIndex: Int, payload: Any?, confirmed: Boolean){
        this.caseIndex = caseIndex
        this.confirmed = confirmed
        this.target = target
        this.payload = payload
    }

    override fun onClick(v: View) {
        when(caseIndex){
            0 -> {
                val info = target as ProductContentInfo
                val holder = payload as BaseViewHolder
                // Business loans post their own analytics event. Every other product goes through
                // ProductContentListView.addClickEvent.
                if (info.loanProduct == "JALREVO_BUSINESS_LOAN") {
                    EventPoster.post(
                        "BusinessLoanIncreaseLimitLoanPageClick",
                        "module_name",
                        "Borrow",
                        StatisticsUtil.getInstance()
                    )
                } else {
                    ProductContentListView.addClickEvent(info)
                }
                // Statuses other than needApply, disable and canBorrow navigate straight to the
                // item's jump target. For those three statuses, a confirmed listener also
                // navigates, while an unconfirmed one hands the item to the adapter's apply click
                // listener if one is set.
                if (!TextUtils.equals("needApply", info.status)
                    && !TextUtils.equals("disable", info.status)
                    && !TextUtils.equals("canBorrow", info.status)
                ) {
                    IntentFactory.navigate(info.jumpPath, info.jumpType, info.jumpParams)
                } else if (confirmed) {
                    IntentFactory.navigate(
                        info.jumpPath,
                        info.jumpType,
                        info.jumpParams
                    )
                } else {
                    val adapter = holder.bindingAdapter as ProductContentListAdapter
                    adapter.onApplyClickListener?.onApplyClick(info)
                }
            }
            1 -> {
                if (confirmed) {
                    // The coupon may be null, in which case a null link is passed to openUrl.
                    val coupon = payload as LoanCoupon?
                    LoanItemProvider.openUrl(coupon?.androidLink)
                }
            }
            2 -> {
                val launcher = BillPaymentOrderDetailActivity.Companion
                if (confirmed) {
                    val dialog =
                        target as BillPaymentOrderDetailActivity?
                    val d = BillDetailProcessDialog(dialog!!)
                    d.show()
                    d.fillData((payload as BillPaymentOrderDetailRsp).orderStatusInfo)
                }
                return
            }
            3 -> {
                val launcher = Recharge2CashDetailActivity.REQUEST_CODE
                if (confirmed) {
                    val dialog =
                        target as Recharge2CashDetailActivity?
                    val d = BillDetailProcessDialog(dialog!!)
                    d.show()
                    d.fillData((payload as R2COrderDetailResp).orderStatusInfo)
                }
                return
            }
            4 -> {
                val d = payload as QueryDeviceRsp
                val activity = target as DeviceListActivity
                // The device is stored on the activity before navigating. confirmed selects the
                // activate request code and unconfirmed the deactivate one, so the two requests
                // carry different codes.
                activity.pendingDevice = d
                ARouter.getInstance()
                    .build("/account/authentication")
                    .navigation(
                        activity, if (confirmed) {
                            (DeviceListActivity.REQUEST_ACTIVATE_DEVICE)
                        } else {
                            (DeviceListActivity.REQUEST_DEACTIVATE_DEVICE)
                        }
                    )
            }
            else -> {
                // Any index other than 0 to 4 lands here and treats target as an airtime bill
                // detail screen.
                val launcher = AirtimeBillDetailActivity.REQUEST_CODE
                if (confirmed) {
                    val dialog =
                        target as AirtimeBillDetailActivity?
                    val d = BillDetailProcessDialog(dialog!!)
                    d.show()
                    d.fillData((payload as AirtimeDetailData).orderStatusInfo)
                }
            }
        }
    }
}
