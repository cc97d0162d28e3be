/*
 * Updates the withdraw account query screen from two lookups, with kind choosing the branch: 0 the
 * code-plate member search, anything else recent merchants. Neither branch reacts to LoadingState.
 * ErrorResult shows its error in a long toast, and a failed response shows respMsg in a short
 * toast. On success, branch 0 either fills the member list or toasts and hides the content. The
 * other branch fills the recent list or calls showEmptyState.
 */
package app.callback2

import android.view.View
import android.widget.LinearLayout
import app.resources4.StringRes2 as StringRes
import app.view.setVisibleOrGone
import com.galviza.jalrevo.cash_in.ui.activity.WithdrawQueryAccountListActivity
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.CommonListResultV2
import com.galviza.jalrevo.core.bean.QueryMemberByCodePlateResp
import com.galviza.jalrevo.core.bean.rsp.QueryRecentlyMerchantResp
import com.galviza.jalrevo.util.ToastUtils

internal class WithdrawQueryResultHandler(
    private val activity: WithdrawQueryAccountListActivity,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (kind) {
            0 -> {
                val state = it as ResultState<*>
                // Loading states are ignored here
                if (state is SuccessResult<*>) {
                    // The element type argument is not checked at runtime because of erasure. Only
                    // the outer CommonListResultV2 type is verified.
                    val resp = state.data as CommonListResultV2<QueryMemberByCodePlateResp>
                    if (resp.isSuccess) {
                        // These resets run before the emptiness check. An empty result therefore
                        // ends with the empty view and title hidden as well as the content.
                        with(activity) {
                            contentLayout().visibility = View.VISIBLE
                            emptyView().visibility = View.GONE
                            resultTitleText().visibility = View.GONE
                        }
                        // An empty or null list shows the not-an-account message and hides the
                        // content, so nothing of the result area stays visible.
                        if (resp.data.isNullOrEmpty()) {
                            ToastUtils.showLong(
                                activity.getString(StringRes.ci_not_jalrevo_accout)
                            )
                            activity.contentLayout().setVisibleOrGone(false)
                        } else {
                            with(activity) {
                                resultTitleText().visibility = View.VISIBLE
                                resultTitleText().text = getString(StringRes.ci_query_result)
                                memberListView().visibility = View.VISIBLE
                                // setList replaces the adapter's items with this result rather
                                // than appending to the previous ones.
                                memberAdapter().setList(resp.data)
                                memberAdapter().notifyDataSetChanged()
                                (hintLayout.value as LinearLayout).setVisibleOrGone(false)
                            }
                        }
                    } else {
                        ToastUtils.showShort(resp.respMsg)
                    }
                } else if (state is ErrorResult) {
                    ToastUtils.showLong(state.error)
                }
            }
            else -> {
                val state = it as ResultState<*>
                // Loading states are ignored here
                if (state is SuccessResult<*>) {
                    val resp = state.data as QueryRecentlyMerchantResp
                    if (resp.isSuccess) {
                        // isNullOrEmpty already covers null, so both a null and an empty list go
                        // to showEmptyState.
                        if (resp.data == null || resp.data.isNullOrEmpty()) {
                            activity.showEmptyState()
                        } else {
                            // Unlike branch 0, this path neither hides the empty view nor sets the
                            // title text. Both keep whatever state they already had.
                            with(activity) {
                                contentLayout().visibility = View.VISIBLE
                                resultTitleText().visibility = View.VISIBLE
                                recentAdapter().setList(resp.data)
                                recentAdapter().notifyDataSetChanged()
                            }
                        }
                    } else {
                        ToastUtils.showShort(resp.respMsg)
                    }
                } else if (state is ErrorResult) {
                    ToastUtils.showLong(state.error)
                }
            }
        }
    }
}
