/*
 * Routes taps on the transfer result screen using the mode fixed at construction. Modes 0 and 2
 * return to the transfer entry, 1 and 5 contact customer service, 3 opens the receipt page, 4
 * saves the recipient as a favourite, and any other mode starts a new transfer. Several paths read
 * transferData or payOrderData from the activity and stop when that field is null.
 */
package app.send.listeners

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.galviza.jalrevo.core.base.LazyProvider
import com.galviza.jalrevo.send_money.bean.event.CouponEvent
import com.galviza.jalrevo.send_money.bean.event.TransactionEvent
import com.galviza.jalrevo.send_money.bean.resp.AddFavoriteReq
import com.galviza.jalrevo.send_money.ui.activity.TransferResultActivity
import com.galviza.jalrevo.send_money.viewmodel.TransferResultViewModel
import com.galviza.jalrevo.util.ActivityUtils
import app.sendmoney.recipient.AddFavoriteRecipientCall
import org.greenrobot.eventbus.EventBus

class TransferResultClickListener(
    private val activity: TransferResultActivity,
    private val mode: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                activity.finishToTransferEntry()
            }
            1, 5 -> {
                // The click is tracked even when transferData is null, in which case no
                // customer-service contact follows.
                activity.trackResultEvent("TransferPaymentResultsClick", "CustomerService")
                activity.transferData?.let { activity.contactCustomerService() }
            }
            2 -> {
                activity.finishToTransferEntry()
            }
            3 -> {
                activity.payOrderData?.let { payOrder ->
                    activity.trackResultEvent("TransferPaymentResultsClick", "ViewReceipt")
                    ARouter.getInstance()
                        .build("/sm/receipt")
                        .withString("extra_id", payOrder.orderNo)
                        .navigation()
                }
            }
            4 -> {
                // The request is gated on payOrderData but filled from transferData; if
                // transferData is null, it goes out with the field values AddFavoriteReq starts
                // with.
                if (activity.payOrderData != null) {
                    val model = activity.viewModel as TransferResultViewModel
                    val req = AddFavoriteReq().apply {
                        activity.transferData?.let { transfer ->
                            orderId = transfer.orderNo
                            recipientBankAccount = transfer.recipientBankAccount
                            recipientBankCode = transfer.recipientBankCode
                            recipientBankName = transfer.recipientBankName
                            recipientMobileNo = transfer.recipientPhone
                        }
                    }
                    val callback = LazyProvider(activity, 17)
                    val liveData = model.addFavoriteLiveData
                    liveData.callback = callback
                    AppToolkit.runLoadingRequest(model, AddFavoriteRecipientCall(req, null), liveData, 0L)
                }
            }
            else -> {
                // Both events are posted before any activity is finished, and TransactionEvent
                // carries sendAgain = true.
                EventBus.getDefault().post(CouponEvent())
                EventBus.getDefault().post(TransactionEvent().apply { sendAgain = true })
                // The first class in inputAmountActivities that is still on the back stack wins:
                // the stack is unwound to it, this screen finishes, and return skips the fallback
                // below. If no class is found, finishToTransferEntry runs.
                TransferResultActivity.inputAmountActivities.forEach { cls ->
                    if (ActivityUtils.isActivityExistsInStack(cls)) {
                        ActivityUtils.finishToActivity(cls, false)
                        activity.finish()
                        return
                    }
                }
                activity.finishToTransferEntry()
            }
        }
    }
}
