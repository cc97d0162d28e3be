/*
 * Handles the result states of two balance-statement requests for MeBalanceStatementFragment, with
 * the request chosen by the type given at construction: 0 for the balance-account lookup, any
 * other value for a page of account flow. For type 0, a successful reply with a non-empty
 * accountId is written into the application user, copied to the fragment and cached. For the flow
 * reply, the observer updates the paging fields, refills or extends the adapter's list and, on the
 * first page, shows the payout and income totals. Loading states are ignored and errors are
 * toasted.
 */
package app.home.ui

import android.widget.TextView
import app.data.UserSessionManager
import android.text.TextUtils
import app.util.CommonUtils
import app.view.setVisibleOrGone
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.AccountFlowBean
import com.galviza.jalrevo.core.bean.BalanceAccountInfo
import com.galviza.jalrevo.ui.fragment.MeBalanceStatementFragment
import com.galviza.jalrevo.util.ToastUtils
import kotlin.math.abs

class BalanceStatementObserver(val fragment: MeBalanceStatementFragment, val type: Int) :
    (ResultState<*>) -> Unit {

    override fun invoke(it: ResultState<*>) {
        when (type) {
            0 -> {
                when (it) {
                    is LoadingState -> {}
                    is SuccessResult<*> -> {
                        // The cast expects the type-0 request to yield a BalanceAccountInfo; any
                        // other payload throws ClassCastException here.
                        val data = it.data as BalanceAccountInfo
                        if (data.isSuccess) {
                            val info = BaseApplication.getInstance().user
                            // An empty or null accountId leaves the stored user and the fragment's
                            // accountId untouched.
                            if (!TextUtils.isEmpty(data.data?.accountId)) {
                                info.balanceAccountId = data.data?.accountId
                                fragment.accountId = info.balanceAccountId
                                UserSessionManager.refreshUserCache(info)
                            }
                        }
                    }
                    is ErrorResult -> {
                        ToastUtils.showLong(it.error)
                    }
                }
            }
            else -> {
                when (it) {
                    is LoadingState -> {}
                    is SuccessResult<*> -> {
                        val data = it.data as AccountFlowBean
                        // Both the load-more and refresh indicators stop before isSuccess is
                        // checked, so an unsuccessful reply also ends the spinner.
                        fragment.getSwipeRecyclerView()?.stopLoadingMore()
                        fragment.getSwipeRecyclerView()?.setRefreshing(false)
                        if (data.isSuccess) {
                            // When data.data is null, pageCount becomes 0 and the adapter is not
                            // touched.
                            fragment.pageCount = data.data?.total ?: 0
                            data.data?.apply {
                                fragment.pageNum = curPage
                                fragment.pageCount = totalPage
                                // Page 1 is a fresh load, so old rows are cleared before adding;
                                // pages 2 and later append to the existing list.
                                if (fragment.pageNum == 1) {
                                    fragment.statementAdapter?.clearData()
                                }
                                list?.let { fragment.statementAdapter?.dataList?.addAll(it) }
                                fragment.statementAdapter?.notifyDataSetChanged()
                            }
                            // 刷新时 获取余额部分数据
                            if (fragment.pageNum == 1) {
                                data.data?.extData?.apply {
                                    // The payout is shown as an absolute value, so a payOutAmount
                                    // of -250 displays like 250, while income is formatted as
                                    // given.
                                    fragment.balanceView.value?.setVisibleOrGone(true)
                                    (fragment.titleView.value as TextView?)?.text =
                                        CommonUtils.formatCurrency(abs(payOutAmount), false)
                                    (fragment.backView.value as TextView?)?.text =
                                        CommonUtils.formatCurrency(inComeAmount, false)
                                }
                            }
                        } else {
                            // A reply marked unsuccessful shows its message and puts the list into
                            // its error state.
                            ToastUtils.showShort(data.respMsg)
                            fragment.getSwipeRecyclerView()?.onError("Load fail")
                        }
                    }
                    is ErrorResult -> {
                        // Request errors only stop the indicators and toast, and the list and
                        // paging fields keep their previous values.
                        val error: String = it.error
                        fragment.getSwipeRecyclerView()?.stopLoadingMore()
                        fragment.getSwipeRecyclerView()?.setRefreshing(false)
                        ToastUtils.showLong(error)
                    }
                }
            }
        }
    }

}
