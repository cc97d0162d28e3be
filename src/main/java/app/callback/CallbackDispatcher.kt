package app.callback

import android.text.TextUtils
import app.util.AppCommonUtils
import app.view.showContextToast
import app.betting.callbacks.PreviewIntentFactory
import app.intent.BaseIntentBuilder
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.account.ui.fragment.auth.VerifySafePinFragment
import com.galviza.jalrevo.account.ui.fragment.identify.IdentityVerificationStep2Fragment
import com.galviza.jalrevo.cash_in.ui.activity.WithdrawInputAmountActivity
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CommonListResult
import com.galviza.jalrevo.core.bean.CreateBizOrderReq
import com.galviza.jalrevo.core.bean.CreateBizOrderResp
import com.galviza.jalrevo.core.bean.bill.BillType
import com.galviza.jalrevo.core.bean.cashier.CoreCashierPaymentExtra
import com.galviza.jalrevo.core.dialog.SelectBillTypeDialog
import com.galviza.jalrevo.credit.ui.activity.okcard.OcRepaidListActivity
import com.galviza.jalrevo.main.export.bean.rsp.HomeCouponRewardsItems
import com.galviza.jalrevo.send_money.ui.activity.TransferResultActivity
import com.galviza.jalrevo.send_money.ui.activity.st4bu.ScheduleTransferForBankUnstableOrderListActivity
import com.galviza.jalrevo.send_money.ui.dialog.ExceedsDailyLimitDialog
import com.galviza.jalrevo.teller.bean.resp.BillerHistoryItemBean
import com.galviza.jalrevo.teller.ui.activity.BeneficiariesActivity
import com.galviza.jalrevo.teller.ui.fragment.BaseBillerHistoryFragment
import com.galviza.jalrevo.util.TimeUtils
import com.jalrevo.lib.ui.picker.wheel.interfaces.IPickerViewData
import picker.CascadePickerDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import app.resources9.ResourceIds as CoreStrings

/**
 * Callbacks of several screens; [kind] selects which one runs for [target]. Kinds 21 and 28 take a
 * picked date (millis), kind 18 a chosen bill type, kinds 2 and 27 two arguments, and the kinds
 * handed to g.m (6, 7, 10, 15, 22) the live data's pending value and the result.
 */
class CallbackDispatcher(
    val target: Any?,
    val kind: Int
) : Function2<Any?, Any?, Any?>, SelectBillTypeDialog.CallBack {

    operator fun invoke(p1: Long) {
        when (kind) {
            21 -> {
                // The picked birthday is kept as a Calendar in the field's tag, shown as
                // "MMM dd, yyyy", as when the saved birthday is restored.
                val fragment = target as IdentityVerificationStep2Fragment
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = p1
                fragment.binding?.inputBirthday?.tag = calendar
                fragment.binding?.inputBirthday?.setEditContent(
                    TimeUtils.date2String(calendar.time, SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH))
                )
                fragment.updateNextButton()
            }
            28 -> {
                // A new month reloads the order list from its first page.
                val activity = target as ScheduleTransferForBankUnstableOrderListActivity
                activity.setSelectedDate(p1)
                activity.pageNo = 1
                activity.loadOrders()
            }
            else -> throw IllegalStateException("No date callback for kind $kind")
        }
    }

    override fun onTypeSelected(billType: BillType) {
        // Kind 18: the repaid list reloads from its first page with the chosen status filter.
        val activity = target as OcRepaidListActivity
        activity.statusFilter = billType.type
        activity.loadList(true)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            2 -> {
                // Claim of a reward coupon: the position travels with the request, so the result
                // can find the row that shows the loading state.
                val holder = target as app.click.RewardsCouponHolder
                val item = p1 as HomeCouponRewardsItems
                holder.viewModel.addExtraAccount(item.couponId, p2 as Int)
            }
            6 -> {
                val request = p1 as CreateBizOrderReq?
                val result = p2 as CommonBeanResult<*>
                val activity = target as WithdrawInputAmountActivity
                if (result.isSuccess) {
                    val data = result.data as CreateBizOrderResp?
                    if (data != null) {
                        // Over the daily limit the limit dialog replaces the cashier.
                        if (data.amountLimitPopUp == true) {
                            val dialog = ExceedsDailyLimitDialog(activity)
                            dialog.show()
                            dialog.setData(data)
                        } else {
                            // The withdraw cashier preview; PreviewIntentFactory sends the payee
                            // account type (its displayOrderAmount) as "payee_account_type".
                            val builder: BaseIntentBuilder = PreviewIntentFactory(activity, 1)
                            builder.displayOrderAmount = data.payeeAccountType
                            builder.orderNo = data.orderNo
                            builder.setOrderAmount(data.amount)
                            builder.calculationExtInfo = data.calculationExtInfo
                            builder.transType = request?.transType
                            builder.orderType = "69"
                            val extras = ArrayList<CoreCashierPaymentExtra>()
                            extras.add(CoreCashierPaymentExtra(activity.getString(CoreStrings.core_account_number),
                                AppCommonUtils.maskLast4Digits(data.accountNo)))
                            if (!TextUtils.isEmpty(data.payeeMerchantName)) {
                                extras.add(CoreCashierPaymentExtra(activity.getString(CoreStrings.core_name),
                                    data.payeeMerchantName ?: ""))
                            }
                            builder.setExtras(extras)
                            builder.launch()
                        }
                    }
                } else {
                    activity.showContextToast(result.respMsg)
                }
            }
            7 -> {
                // A beneficiary was added: the list reloads from its first page.
                val activity = target as BeneficiariesActivity
                activity.pageIndex = 1
                activity.loadBeneficiaries()
            }
            10 -> {
                val fragment = target as BaseBillerHistoryFragment<*>
                val result = p2 as CommonListResult<*>
                val isRefresh = fragment.pageIndex == 1
                fragment.binding?.srlHistory?.isRefreshing = false
                @Suppress("UNCHECKED_CAST")
                val page = result.data as CommonListResult.CommonList<BillerHistoryItemBean>?
                val rows = fragment.addDateHeaders(page, isRefresh)
                val adapter = fragment.getAdapter()
                if (isRefresh) adapter.setList(rows) else adapter.addData(rows)
                // The last page ends load more; any other page allows the next one.
                if (page == null || page.curPage >= page.totalPage) {
                    adapter.loadMoreModule.loadMoreEnd()
                } else {
                    adapter.loadMoreModule.loadMoreComplete()
                }
            }
            15 -> {
                // As in the password screen: a verify status closes the screen while it is alive.
                val fragment = target as VerifySafePinFragment
                if (p2 != null && AppCommonUtils.isActivityAlive(fragment.activity)) {
                    fragment.activity?.onBackPressed()
                }
            }
            22 -> {
                // The receipt of the paid order opens on the receipt screen.
                val activity = target as TransferResultActivity
                activity.payOrderData?.let { payOrder ->
                    ARouter.getInstance()
                        .build("/sm/receipt")
                        .withString("extra_id", payOrder.orderNo)
                        .navigation()
                }
            }
            27 -> {
                // Third column of a three-level cascade: the children of the chosen second-level
                // item, or an empty list where there is none.
                val dialog = target as CascadePickerDialog
                val first = p1 as Int
                val second = p2 as Int
                val firstItem: IPickerViewData? = dialog.items?.getOrNull(first)
                return firstItem?.childList?.getOrNull(second)?.childList ?: emptyList<IPickerViewData>()
            }
            else -> throw IllegalStateException("No callback for kind $kind")
        }
        return Unit
    }
}
