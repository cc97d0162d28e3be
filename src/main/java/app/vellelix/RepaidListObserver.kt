/*
 * Feeds one page of the repaid list into CLRepaymentListActivity's shared mData list and its
 * RecyclerView. The isRefresh flag decides whether the page replaces or extends the list, and any
 * failure steps pageNo back by one.
 */
package app.vellelix

import com.galviza.jalrevo.core.base.BaseObserver
import com.galviza.jalrevo.credit.bean.rsp.OcRepaidListResp
import com.galviza.jalrevo.credit.ui.activity.vellelix.CLRepaymentListActivity
import com.galviza.jalrevo.util.ToastUtils
import app.resources7.DrawableIds
import io.reactivex.disposables.Disposable

class RepaidListObserver(val activity: CLRepaymentListActivity,
                         val isRefresh: Boolean
) : BaseObserver<Any?>() {
    override fun onSuccess(response: Any?) {
        val body = response as OcRepaidListResp?
        activity.showLoadingDialog(false)
        if (body == null || !body.isSuccess()) {
            // A failed reply leaves mData and the view untouched; only the page counter moves
            // back.
            activity.pageNo--
            ToastUtils.showShort(body?.respMsg)
            return
        }
        // A missing total is stored as -1.
        activity.totalCount = if (body.data?.total != null) body.data.total!! else -1
        // A refresh clears earlier pages so the incoming page becomes the whole list.
        if (isRefresh) {
            activity.mData.clear()
        }
        if (body.data?.list != null) {
            if (body.data.list.isNotEmpty()) {
                // Null entries are dropped before appending.
                activity.mData.addAll(body.data.list.filterNotNull())
            }
        }
        // The list background is set only while there is at least one item.
        if (activity.mData.isEmpty()) {
            activity.recyclerView.background = null
        } else {
            activity.recyclerView.setBackgroundResource(DrawableIds.cs_cl_bill_repayment_list_bg)
        }
        // The adapter is attached on the first successful load, and later loads only notify it of
        // changed data.
        if (activity.recyclerView.adapter == null) {
            activity.recyclerView.adapter = activity.mAdapter
        } else {
            activity.mAdapter.notifyDataSetChanged()
        }
    }

    override fun onFailure(message: String?) {
        activity.showLoadingDialog(false)
        activity.pageNo--
        ToastUtils.showShort(message)
    }

    override fun onSubscribe(d: Disposable) {
        activity.addSubscription(d)
    }
}
