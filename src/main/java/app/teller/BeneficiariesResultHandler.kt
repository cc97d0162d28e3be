/*
 * Observes beneficiary request states for the beneficiaries screen and updates its paged list and
 * loading dialog. Kind 0 handles the list query: it shows the dialog while loading, then merges
 * the returned page into the activity's list, adapter and pull-to-refresh view. Any other kind
 * handles an operation whose CommonResult only yields a message, after which it starts a fresh
 * list load through loadBeneficiaries. Both branches cast the state and its data to the listed
 * types, so any other type makes the cast throw.
 */
package app.teller

import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.core.bean.QueryFamilyAccountRsp
import com.galviza.jalrevo.teller.ui.activity.BeneficiariesActivity
import com.galviza.jalrevo.util.ToastUtils

import app.resources2.StringResources
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SuccessResult

/**
 * BeneficiariesActivity result-state observers: kind 0 fills the beneficiary list,
 * other kinds show the response message and reload the list.
 */
class BeneficiariesResultHandler(
    private val view: BeneficiariesActivity,
    private val activity: BeneficiariesActivity,
    private val kind: Int
) : Function1<Any?, Any> {

    override fun invoke(p1: Any?): Any =
        when (kind) {
            0 -> {
                val state = p1 as ResultState<*>
                when (state) {
                    is LoadingState -> {
                        view.showLoadingDialog(true, true)
                    }

                    is SuccessResult<*> -> {
                        view.showLoadingDialog(false, true)
                        val rsp = state.data as QueryFamilyAccountRsp
                        if (rsp.isSuccess) {
                            rsp.data?.let { data ->
                                if (data.list != null) {
                                    activity.pageCount = data.totalPage
                                    activity.pageIndex = data.curPage
                                    // Page 1 replaces the list and later pages append: with
                                    // curPage 1 the old rows are cleared first, with curPage 2 the
                                    // new rows go after them.
                                    if (activity.pageIndex == 1) {
                                        // A null beneficiaryList is skipped by the safe calls, so
                                        // the adapter then receives null as its data.
                                        activity.beneficiaryList?.clear()
                                    }
                                    activity.beneficiaryList?.addAll(data.list)
                                    activity.mAdapter.data = activity.beneficiaryList
                                    activity.mAdapter.notifyDataSetChanged()
                                    activity.recordRecyclerView?.finishLoading()
                                    // The no-more text appears on the last page or beyond, for
                                    // example curPage 3 with totalPage 3, and also when totalPage
                                    // is 0.
                                    if (activity.pageIndex >= activity.pageCount) {
                                        activity.recordRecyclerView?.showNoMoreText(activity.getString(StringResources.qt_no_more))
                                    }
                                    activity.recordRecyclerView?.setRefreshing(false)
                                } else {
                                    // Every finished outcome, whether a null list, null data, a
                                    // failed response or an error, ends both the refresh and the
                                    // load-more state, so the view never stays busy.
                                    activity.recordRecyclerView?.setRefreshing(false)
                                    activity.recordRecyclerView?.finishLoading()
                                }
                            } ?: run {
                                activity.recordRecyclerView?.setRefreshing(false)
                                activity.recordRecyclerView?.finishLoading()
                            }
                        } else {
                            activity.recordRecyclerView?.setRefreshing(false)
                            activity.recordRecyclerView?.finishLoading()
                            ToastUtils.showShort(rsp.respMsg)
                        }
                    }

                    is ErrorResult -> {
                        view.showLoadingDialog(false, true)
                        activity.recordRecyclerView?.setRefreshing(false)
                        activity.recordRecyclerView?.finishLoading()
                        ToastUtils.showLong(state.error)
                    }
                }
                Unit
            }

            else -> {
                val state = p1 as ResultState<*>
                when (state) {
                    is LoadingState -> {
                        view.showLoadingDialog(true, true)
                    }

                    is SuccessResult<*> -> {
                        view.showLoadingDialog(false, true)
                        // The message is shown and the list reloaded without checking isSuccess,
                        // so a failed response also triggers loadBeneficiaries.
                        val rsp = state.data as CommonResult
                        ToastUtils.showShort(rsp.respMsg)
                        activity.loadBeneficiaries()
                    }

                    is ErrorResult -> {
                        // An error here only hides the dialog, with no toast and no reload.
                        view.showLoadingDialog(false, true)
                    }
                }
                Unit
            }
        }
}
