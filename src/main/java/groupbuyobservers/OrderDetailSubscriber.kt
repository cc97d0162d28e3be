package groupbuyobservers

import com.galviza.jalrevo.core.base.BaseObserver
import com.galviza.jalrevo.group_buy.bean.resp.GroupBuyPaymentOrderDetailRsp
import com.galviza.jalrevo.group_buy.ui.activity.GroupBuyOrderDetailActivity
import io.reactivex.disposables.Disposable
import toast.ToastUtils

/**
 * The group-buy order detail request's reply: the loading dialog closes; a successful reply with
 * data fills the page, a failed one (or a failed request) shows its message. The request ends
 * with the page (its subscriptions).
 */
class OrderDetailSubscriber(private val activity: GroupBuyOrderDetailActivity) :
    BaseObserver<GroupBuyPaymentOrderDetailRsp>() {

    override fun onSubscribe(d: Disposable) {
        activity.addSubscription(d)
    }

    override fun onSuccess(rsp: GroupBuyPaymentOrderDetailRsp) {
        activity.showLoadingDialog(false)
        val data = rsp.data
        if (rsp.isSuccess && data != null) {
            activity.updateUi(data)
        } else {
            ToastUtils.showError(rsp.respMsg)
        }
    }

    override fun onFailure(message: String?) {
        activity.showLoadingDialog(false)
        ToastUtils.showError(message)
    }
}
