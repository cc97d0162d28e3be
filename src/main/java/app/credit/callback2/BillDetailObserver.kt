/*
 * Handles the result of a bill detail request for OcBillDetailActivity. The subscription is
 * registered with the activity. A successful response becomes the activity's current bill and
 * triggers refreshBillInfo. Failures and unsuccessful responses only show a short toast.
 */
package app.credit.callback2

import com.galviza.jalrevo.core.base.BaseObserver
import com.galviza.jalrevo.credit.bean.rsp.OcBillDetailResp
import com.galviza.jalrevo.credit.ui.activity.okcard.OcBillDetailActivity
import com.galviza.jalrevo.util.ToastUtils
import io.reactivex.disposables.Disposable

class BillDetailObserver(private val activity: OcBillDetailActivity,
                         private val type: Int
) : BaseObserver<Any?>() {
    override fun onSubscribe(d: Disposable) {
        activity.addSubscription(d)
    }

    override fun onFailure(message: String?) {
        ToastUtils.showShort(message)
    }

    override fun onSuccess(t: Any?) {
        // A null result leaves rsp null, so it takes the else branch.
        val rsp = t as OcBillDetailResp?
        if (rsp?.isSuccess == true) {
            val data = rsp.data
            activity.curBill = data
            activity.refreshBillInfo()
        } else {
            ToastUtils.showShort(rsp?.respMsg)
        }
    }
}
