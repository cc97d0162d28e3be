/*
 * Routes the result of one RxJava request back to the screen that made it, with the integer kind
 * choosing how target is cast and which of its fields change. The disposable arrives through
 * onSubscribe and is registered with the target. The outcome then arrives through onSuccess or
 * onFailure, which update the target's list data, page counter and views. For the paged lists,
 * reset decides whether the new page replaces the rows already held or is appended to them, and a
 * failed load steps the page counter back by one. For the two one-time-code views, reset instead
 * decides whether the loading state is cleared and the other-methods dialog opened.
 */
package app.callback

import android.view.View
import android.widget.TextView

import app.resources7.ViewIds

import com.galviza.jalrevo.core.base.BaseObserver
import com.galviza.jalrevo.core.bean.CommonListResultV2
import com.galviza.jalrevo.core.viewmodel.OneTimeCodeV3View
import com.galviza.jalrevo.core.viewmodel.OneTimeCodeV4View
import com.galviza.jalrevo.credit.bean.resp.CLHistoryBillResp
import com.galviza.jalrevo.credit.bean.resp.OcHistoryBillListResp
import com.galviza.jalrevo.credit.bean.rsp.OcRepaidListResp
import com.galviza.jalrevo.credit.ui.activity.okcard.OcBillDetailActivity
import com.galviza.jalrevo.credit.ui.activity.okcard.OcBillHistoryActivity
import com.galviza.jalrevo.credit.ui.activity.okcard.OcRepaidListActivity
import com.galviza.jalrevo.credit.ui.fragment.CLBorrowListFragment
import com.galviza.jalrevo.credit.ui.fragment.CLRepaymentListFragment
import com.galviza.jalrevo.credit.ui.fragment.OcBillFragment
import com.galviza.jalrevo.custom_view.DrawableIds
import com.galviza.jalrevo.util.ToastUtils

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 *
 *class:统一响应回调
 *
 */
class ResponseObserver(val target: Any?, val reset: Boolean, val kind: Int) : BaseObserver<Any?>() {
    /**
     * Every branch casts target with a plain as to the type its kind implies, so a target of
     * another type makes the cast throw. Kinds outside 0 to 6 fall to the else branch and are
     * handled as OcRepaidListActivity.
     */
    override fun onFailure(message: String?) {
        when (kind) {
            KIND_BILL_HISTORY->{
                val activity = target as OcBillHistoryActivity
                // Steps the page counter back by one, for example from 3 to 2. The same rollback
                // appears in every paged branch here and in onSuccess.
                --activity.pageNo
                ToastUtils.showShort(message)
                // The recycler view is made visible on failure as well as on success, so the
                // screen still shows the rows it already holds.
                activity.recyclerView.visibility=View.VISIBLE
            }
            KIND_BILL_DETAIL->{
                val activity = target as OcBillDetailActivity
                --activity.pageNo
                ToastUtils.showShort(message)
                activity.recyclerView.visibility=View.VISIBLE
            }
            // One-time-code kinds only report the message in a long toast, because they keep no
            // page counter.
            KIND_ONE_TIME_CODE_V3->{
                ToastUtils.showLong(message)
                // With reset, the loading view gives way to the other-methods layout and the
                // dialog opens even though no channel list arrived, so smsChannels keeps its
                // earlier value.
                if (reset) {
                    val ui = target as OneTimeCodeV3View
                    ui.loadingView.visibility = View.GONE
                    ui.othersLayout.visibility = View.VISIBLE
                    ui.showOtherMethodsDialog()
                }
            }
            KIND_ONE_TIME_CODE_V4->{
                ToastUtils.showLong(message)
                if (reset) {
                    val ui = target as OneTimeCodeV4View
                    // This follows the same sequence as V3, but it works through
                    // OneTimeCodeV4View's methods instead of setting the views directly.
                    ui.notifyLoadingCallback(false)
                    ui.updateOthersVisibility()
                    ui.showOtherMethodsDialog()
                }
            }
            // The two CL list fragments also close their loading dialog, which the other paged
            // kinds leave alone.
            KIND_C_BORROW ->{
                val activity = target as CLBorrowListFragment
                activity.showLoadingDialog(false)
                --activity.pageNum
                ToastUtils.showShort(message)
            }
            KIND_C_REPAY ->{
                val activity = target as CLRepaymentListFragment
                activity.showLoadingDialog(false)
                --activity.pageNum
                ToastUtils.showShort(message)
            }
            // OcBillFragment counts its pages with pageIndex, and its views are left as they were.
            KIND_OC_HOME_BILL ->{
                val fragment=target as OcBillFragment
                --fragment.pageIndex
                ToastUtils.showShort(message)

            }
            else -> {
                val activity = target as OcRepaidListActivity
                --activity.pageNum
                ToastUtils.showShort(message)
            }
        }
    }

    /**
     * Each paged branch reads the same shape: a nullable response whose isSuccess gates the update
     * and whose data holds total and list. A null response, or one with isSuccess false, is
     * handled like onFailure: the page is rolled back and respMsg is shown in a toast, and respMsg
     * is null when the response itself is null.
     */
    override fun onSuccess(response: Any?) {
        when (kind) {
            KIND_BILL_HISTORY->{
                val activity = target as OcBillHistoryActivity
                val responseV2: OcHistoryBillListResp? = response as OcHistoryBillListResp?
                if (responseV2 != null && responseV2.isSuccess) {
                    // totalCount takes data.total when both data and total exist, and -1
                    // otherwise. For example, a total of 25 gives 25, and missing data gives -1.
                    activity.totalCount = if ((responseV2.data != null && responseV2.data.total != null)) responseV2.data.total else -1
                    // With reset set to true, this page replaces the held rows. With false, it is
                    // appended after them, so 10 held rows plus 10 new ones give 20.
                    if (reset) {
                        activity.mData.clear()
                    }
                    val resp = responseV2.data
                    if (resp != null && resp.list != null && !resp.list.isEmpty()) {
                        // Here the list is added as it comes, while the bill-detail branch first
                        // drops null entries with filterNotNull.
                        activity.mData.addAll(responseV2.data.list)
                    }
                    // The adapter is refreshed even when reset cleared the rows and none came
                    // back, so the list then shows empty.
                    activity.mAdapter.notifyDataSetChanged()
                } else {
                    -- activity.pageNo
                    ToastUtils.showShort(responseV2?.respMsg)
                }
                activity.recyclerView.visibility=View.VISIBLE
            }
            KIND_BILL_DETAIL->{
                val activity = target as OcBillDetailActivity
                val responseV: OcRepaidListResp? = response as OcRepaidListResp?
                if (responseV != null && responseV.isSuccess) {
                    activity.totalCount = if ((responseV.data != null && responseV.data.total != null)) responseV.data.total else -1
                    if (reset) {
                        activity.mData.clear()
                    }
                    val resp = responseV.data
                    if (resp != null && resp.list != null && !resp.list.isEmpty()) {
                        activity.mData.addAll(responseV.data.list.filterNotNull())
                    }
                    activity.mAdapter.notifyDataSetChanged()
                } else {
                    -- activity.pageNo
                    ToastUtils.showShort(responseV?.respMsg)
                }
                activity.recyclerView.visibility=View.VISIBLE
            }
            KIND_ONE_TIME_CODE_V3->{

                // This cast has no ?, so a null response throws here instead of reaching the
                // success check. From this line on, response is smart-cast for the rest of the
                // branch.
                response as CommonListResultV2<*>
                val ui = target as OneTimeCodeV3View
                if (reset) {
                    ui.loadingView.visibility = View.GONE
                    ui.othersLayout.visibility = View.VISIBLE
                }
                // smsChannels is assigned only on success. The element type is not checked at
                // runtime because of erasure, so the unchecked cast accepts any list.
                if (response.isSuccess) {
                    @Suppress("UNCHECKED_CAST")
                    ui.smsChannels = response.data as List<com.galviza.jalrevo.core.bean.rsp.SmsChannelRsp>?
                }
                // The dialog opens only after smsChannels has been set, so with reset it opens
                // once the new channel list is in place. Without reset, only the list changes.
                if (reset) {
                    ui.showOtherMethodsDialog()
                }
            }
            KIND_ONE_TIME_CODE_V4->{
                // This follows the same flow as V3, with the loading and visibility changes handed
                // to OneTimeCodeV4View.
                response as CommonListResultV2<*>
                val ui = target as OneTimeCodeV4View
                if (reset) {
                    ui.notifyLoadingCallback(false)
                    ui.updateOthersVisibility()
                }
                if (response.isSuccess) {
                    @Suppress("UNCHECKED_CAST")
                    ui.smsChannels = response.data as List<com.galviza.jalrevo.core.bean.rsp.SmsChannelRsp>?
                }
                if (reset) {
                    ui.showOtherMethodsDialog()
                }

            }
            KIND_C_BORROW ->{
                val activity = target as CLBorrowListFragment
                // The loading dialog closes before the response is checked, so it is dismissed on
                // every outcome.
                activity.showLoadingDialog(false)

                val respV2: CLHistoryBillResp? = response as CLHistoryBillResp?
                if (respV2 != null && respV2.isSuccess) {
                    activity.totalCount = if ((respV2.data != null && respV2.data.total != null)) respV2.data.total else -1
                    if (reset) {
                        activity.mData.clear()
                    }
                    val resp = respV2.data
                    // A non-empty page shows the list and hides the empty view.
                    if (resp != null && resp.list != null && !resp.list.isEmpty()) {
                        activity.mData.addAll(respV2.data.list)
                        activity.recyclerView?.visibility = View.VISIBLE
                        activity.emptyView?.visibility = View.GONE
                    } else {
                        // An empty page switches to the empty view only on reset. An empty later
                        // page keeps the rows and views already shown, so if page 3 returns no
                        // rows, pages 1 and 2 stay visible.
                        if (reset) {
                            activity.recyclerView?.visibility = View.GONE
                            activity.emptyView?.visibility = View.VISIBLE

                            // The tips TextView inside the empty view is looked up by
                            // ViewIds.tvTips each time instead of being held by the fragment.
                            activity.emptyView?.findViewById<TextView>(ViewIds.tvTips)?.text = "No Loan Records"
                        }
                    }
                    activity.mAdapter.notifyDataSetChanged()
                } else {
                    --activity.pageNum
                    ToastUtils.showShort(respV2?.respMsg)
                }
            }
            KIND_C_REPAY ->{
                val activity = target as CLRepaymentListFragment
                activity.showLoadingDialog(false)

                val respV2: OcRepaidListResp? = response as OcRepaidListResp?
                if (respV2 != null && respV2.isSuccess) {
                    // This fragment keeps its total in totalSize rather than totalCount, and -1
                    // again marks a missing total.
                    activity.totalSize = if ((respV2.data != null && respV2.data.total != null)) respV2.data.total else -1
                    if (reset) {
                        activity.mData.clear()
                    }
                    val resp = respV2.data
                    if (resp != null && resp.list != null && !resp.list.isEmpty()) {
                        activity.mData.addAll(respV2.data.list.filterNotNull())
                        activity.recyclerView?.visibility = View.VISIBLE
                        activity.tvTips?.visibility = View.GONE
                    } else {
                        // As in the borrow branch, the empty state replaces the list only on
                        // reset.
                        if (reset) {
                            activity.recyclerView?.visibility = View.GONE
                            activity.tvTips?.visibility = View.VISIBLE
                            activity.tvTips?.findViewById<TextView>(ViewIds.tvTips)?.text = "No Repayment Records"
                        }
                    }
                    activity.mAdapter.notifyDataSetChanged()
                } else {
                    --activity.pageNum
                    ToastUtils.showShort(respV2?.respMsg)
                }
            }
            KIND_OC_HOME_BILL ->{
                val fragment=target as OcBillFragment
                val respV2: OcRepaidListResp? = response as OcRepaidListResp?
                if (respV2 != null && respV2.isSuccess) {

                    // totalCount covers every bill in the response, both instalment and other,
                    // because it is set before the list is split.
                    fragment.totalCount = if ((respV2.data != null && respV2.data.total != null)) respV2.data.total else -1
                    // Both lists are cleared together because a single response fills both of
                    // them.
                    if (reset) {
                        fragment.mListData.clear()
                        fragment.mInstalmentListData.clear()
                    }
                    // 分期账单: 只保留 operationType = 99
                    // 其他账单：都展示
                    val resp = respV2.data
                    if (resp != null && resp.list != null && !resp.list.isEmpty()) {
                        // 根据 operationType 拆分账单
                        for (detailBean in resp.list.filterNotNull()) {
                            // operationType is compared with the integer 99, and each non-null
                            // bill lands in exactly one of the two lists. For example, operation
                            // types 99, 1 and 99 give two instalment rows and one other row.
                            if (detailBean.operationType == "99".toInt()) {
                                // 分期账单
                                fragment.mInstalmentListData.add(detailBean)
                            } else {
                                // 其他账单
                                fragment.mListData.add(detailBean)
                            }
                        }
                    }
                    when {
                        // With billTypeFilter set to "99", the ordinary list is hidden outright,
                        // whatever mListData holds.
                        fragment.billTypeFilter == "99" -> { // 筛选 分期账单
                            fragment.listRecyclerView.visibility = View.GONE
                        }
                        else -> {
                            when {
                                // Without that filter, the ordinary list is hidden only when
                                // instalments exist and ordinary rows don't. When both lists are
                                // empty, it stays visible with no background.
                                fragment.mListData.isEmpty() && fragment.mInstalmentListData.isNotEmpty() -> {// 只有分期账单 => 隐藏
                                    fragment.listRecyclerView.visibility = View.GONE
                                }
                                else -> {
                                    // 非分期
                                    if (fragment.mListData.isEmpty()) {
                                        // Removing the background keeps an empty list from drawing
                                        // the white rounded card, and a non-empty list gets the
                                        // card back.
                                        fragment.listRecyclerView.background = null
                                    } else {
                                        fragment.listRecyclerView.setBackgroundResource(DrawableIds.cv_shape_rect_corner_12_bg_white)
                                    }
                                    fragment.listRecyclerView.visibility = View.VISIBLE
                                    fragment.adapter?.notifyDataSetChanged()
                                }
                            }
                        }
                    }

                    when {
                        // This second when sets the instalment list separately from the first.
                        // With the filter, the instalment list is always shown, and it gets the
                        // white card only when it has rows.
                        fragment.billTypeFilter == "99" -> {// 筛选 分期账单
                            if (fragment.mInstalmentListData.isEmpty()) {
                                fragment.instalmentRecyclerView.background = null
                            } else {
                                fragment.instalmentRecyclerView.setBackgroundResource(DrawableIds.cv_shape_rect_corner_12_bg_white)
                            }
                            fragment.instalmentRecyclerView?.visibility = View.VISIBLE
                            fragment.instalmentAdapter?.notifyDataSetChanged()
                        }
                        // Without the filter, an empty instalment list is hidden entirely, while a
                        // non-empty one is shown on its white card and refreshed.
                        fragment.mInstalmentListData.isEmpty() -> {// 没有分期账单 => 隐藏
                            fragment.instalmentRecyclerView?.visibility = View.GONE
                        }
                        else -> {
                            if (fragment.mInstalmentListData.isEmpty()) {
                                fragment.instalmentRecyclerView.background = null
                            } else {
                                fragment.instalmentRecyclerView.setBackgroundResource(DrawableIds.cv_shape_rect_corner_12_bg_white)
                            }
                            fragment.instalmentRecyclerView?.visibility = View.VISIBLE
                            fragment.instalmentAdapter?.notifyDataSetChanged()
                        }
                    }
                } else {
                    // 请求失败, 回退 page index
                    -- fragment.pageIndex
                    ToastUtils.showShort(respV2?.respMsg)
                }

            }
            else -> {
                // The fallback kind fills dataList and refreshes adapter, the names
                // OcRepaidListActivity uses, and it leaves the activity's views untouched.
                val activity = target as OcRepaidListActivity
                val dataResp: OcRepaidListResp? = response as OcRepaidListResp?
                if (dataResp != null && dataResp.isSuccess) {
                    activity.totalCount = if ((dataResp.data != null && dataResp.data.total != null)) dataResp.data.total else -1
                    if (reset) {
                        activity.dataList.clear()
                    }
                    val resp = dataResp.data
                    if (resp != null && resp.list != null && !resp.list.isEmpty()) {
                        activity.dataList.addAll(dataResp.data.list.filterNotNull())
                    }
                    activity.adapter.notifyDataSetChanged()
                } else {
                    -- activity.pageNum
                    ToastUtils.showShort(dataResp?.respMsg)
                }
            }
        }
    }

    /**
     * Hands the disposable to the target. Paged screens take it through addSubscription, while the
     * one-time-code views collect it in their own CompositeDisposable.
     */
    override fun onSubscribe(disposable: Disposable) {
        when (kind) {
            KIND_BILL_HISTORY->{
                val activity = target as OcBillHistoryActivity
                activity.addSubscription(disposable)
            }
            KIND_BILL_DETAIL->{
                val activity = target as OcBillDetailActivity
                activity.addSubscription(disposable)
            }
            KIND_ONE_TIME_CODE_V3->{
                val ui = target as OneTimeCodeV3View
                // The composite is created on first use, so a view whose disposables field is
                // still null can still take its first request.
                if (ui.disposables == null) {
                    ui.disposables = CompositeDisposable()
                }
                ui.disposables.add(disposable)
            }
            KIND_ONE_TIME_CODE_V4->{
                val ui = target as OneTimeCodeV4View
                if (ui.disposables == null) {
                    ui.disposables = CompositeDisposable()
                }
                ui.disposables.add(disposable)
            }
            KIND_C_BORROW ->{
                val fragment = target as CLBorrowListFragment
                fragment.addSubscription(disposable)
            }
            KIND_C_REPAY ->{
                val fragment = target as CLRepaymentListFragment
                fragment.addSubscription(disposable)
            }
            KIND_OC_HOME_BILL ->{
                val fragment=target as OcBillFragment
                fragment.addSubscription(disposable)
            }
            else -> {
                val activity = target as OcRepaidListActivity
                activity.addSubscription(disposable)
            }

        }
    }

    /**
     * These codes are private to the class, and the kind passed to the constructor is matched
     * against them. For example, 2 routes to OcBillFragment, and any number outside 0 to 6 routes
     * to OcRepaidListActivity.
     */
    companion object {
        private val KIND_C_BORROW = 0
        private val KIND_C_REPAY =  1
        private val KIND_OC_HOME_BILL =  2
        private val KIND_ONE_TIME_CODE_V3 = 3
        private val KIND_ONE_TIME_CODE_V4 = 4
        private val KIND_BILL_DETAIL=5
        private val KIND_BILL_HISTORY=6
    }

}
