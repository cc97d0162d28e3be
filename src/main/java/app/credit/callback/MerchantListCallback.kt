/*
 * Handles the recent-merchant response. On success it replaces the contents of the activity's
 * retryHandler with the returned list and passes that same list to the controller; otherwise it
 * toasts the server message. The subscription is registered with the activity.
 */
package app.credit.callback

import com.galviza.jalrevo.core.base.BaseObserver
import com.galviza.jalrevo.core.bean.rsp.GetRecentMerchantsResp
import com.galviza.jalrevo.credit.ui.activity.SearchMIDActivity
import com.galviza.jalrevo.util.ToastUtils
import io.reactivex.disposables.Disposable

internal class MerchantListCallback(val activity: SearchMIDActivity) : BaseObserver<GetRecentMerchantsResp>() {
    override fun onSuccess(response: GetRecentMerchantsResp) {
        if (response.isSuccess) {
            response.data?.let {
                // A null data or list leaves the current contents and the screen untouched, with
                // no toast.
                val list = it.list ?: return
                activity.retryHandler.apply {
                    clear()  // 清空当前的数据
                    addAll(list) // 添加新的数据
                }
                activity.controller.updateMerchantList(activity.retryHandler)
            }
        }
        if (!response.isSuccess) {
            ToastUtils.showLong(response.respMsg)
        }
    }

    override fun onFailure(message: String?) {
        ToastUtils.showLong(message)
    }

    override fun onSubscribe(d: Disposable) {
        activity.addSubscription(d)
    }
}
