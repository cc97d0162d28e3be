/*
 * Handles the reply to a booking-detail request. The subscription is handed to the page, and both
 * outcomes first close the loading dialog and stop the pull-to-refresh spinner. A successful reply
 * with data is stored in the controller's orderData, and an unsuccessful one shows its message as
 * a long toast.
 */
package app.atm.ui

import com.galviza.jalrevo.raldarel.bean.rsp.QueryAppointmentDetailResp
import com.galviza.jalrevo.raldarel.ui.atm.BookingDetailPage
import com.galviza.jalrevo.util.ToastUtils
import com.galviza.jalrevo.custom_view.swipe.VerticalSwipeRefreshLayout
import com.galviza.jalrevo.core.base.BaseObserver
import io.reactivex.disposables.Disposable

class BookingDetailCallback(private val presenter: BookingDetailController, private val view: BookingDetailPage) : BaseObserver<QueryAppointmentDetailResp?>() {
    override fun onSubscribe(d: Disposable) {
        view.addSubscription(d)
    }

    override fun onFailure(msg: String?) {
        view.showLoadingDialog(false)
        (view.detailHolder().page.refreshContainer.value as VerticalSwipeRefreshLayout).isRefreshing=false
        ToastUtils.showLong(msg)
    }

    override fun onSuccess(resp: QueryAppointmentDetailResp?) {
        view.showLoadingDialog(false)
        (view.detailHolder().page.refreshContainer.value as VerticalSwipeRefreshLayout).isRefreshing=false
        val bean = if (resp!!.isSuccess()) {
            resp
        } else {
            null
        }
        if (bean != null) {
            // If a successful reply has null data, the method returns here and orderData keeps its
            // previous value.
            presenter.orderData = bean.data ?: return
        }
        if (!resp.isSuccess()) {
            ToastUtils.showLong(resp.getRespMsg())
        }
    }
}
