/*
 * Observes the early refund order detail request for the result screen. A successful response
 * fills the binding's rows with the type, member, order number, end date, pay type and amount,
 * then calls bindResultActions. An unsuccessful response shows its message as a toast, and a null
 * response is ignored. A failure also shows its message as a toast, and each subscription is
 * registered with the activity.
 */
package app.home

import com.galviza.jalrevo.core.base.BaseObserver
import com.galviza.jalrevo.core.bean.rsp.BuyEarlyRefundOrderDetailRsp
import com.galviza.jalrevo.ui.activity.BuyEarlyRefundResultActivity
import com.galviza.jalrevo.util.TimeUtils
import com.galviza.jalrevo.util.ToastUtils
import io.reactivex.disposables.Disposable
import java.text.SimpleDateFormat
import java.util.Locale
import app.resources9.ResourceIds as CoreResourceRefs

class BuyEarlyRefundResultCallback(private val activity: BuyEarlyRefundResultActivity) : BaseObserver<Any?>() {
    override fun onSuccess(data: Any?) {
        val response = data as BuyEarlyRefundOrderDetailRsp?
        if (response != null) {
            if (response.isSuccess) {
                val respData: BuyEarlyRefundOrderDetailRsp.DataBean = response.data
                val binding = activity.binding
                binding?.let {
                    // set content data
                    binding.typeItem.setContent(activity.getString(CoreResourceRefs.core_early_refund))
                    binding.memberItem.setContent(respData.memberName)
                    binding.orderItem.setContent(activity.orderNo)
                    // The end time uses a fixed English pattern: abbreviated month, two-digit day
                    // and four-digit year, after the prefix "Until ".
                    binding.validUntilItem.setContent(
                        StringBuilder("Until ").append(
                            TimeUtils.millis2String(
                                respData.endTime,
                                SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH)
                            )
                        ).toString()
                    )
                    binding.payTypeItem.contentTv?.setText(respData.payTypeName)
                    binding.amountProgress.setAmount(respData.amount)
                }

                // This runs even when binding is null, so the result actions are bound whether or
                // not the rows were filled.
                activity.bindResultActions()
            } else {
                ToastUtils.showLong(response.respMsg)
            }
        }
    }

    override fun onFailure(msg: String) {
        ToastUtils.showLong(msg)
    }

    override fun onSubscribe(disposable: Disposable) {
        activity.addSubscription(disposable)
    }
}
