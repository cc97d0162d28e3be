/*
 * Turns the result states of four balance-page requests into updates on a
 * MeBalanceAccountActivity, with kind choosing which request this listener handles. Loading states
 * are ignored and errors show a long toast. A success casts the payload to the type that kind
 * expects, then updates activity fields, view visibility, the statement adapter or the signed-in
 * user's cached record. kind 0 stores a bitmap and text pair, 1 handles a guarantee query, 2
 * handles balance account info, and any other value handles the account statement.
 */
package app.listener2

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import app.data.UserSessionManager
import app.util.CommonUtils as AmountFormatter
import app.view.setVisibleOrGone
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.AccountFlowBean
import com.galviza.jalrevo.core.bean.BalanceAccountInfo
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.main.export.bean.rsp.GuaranteeQueryRsp
import com.galviza.jalrevo.ui.activity.me.MeBalanceAccountActivity
import com.galviza.jalrevo.util.ToastUtils

/**
 * The producer of each state must match kind: the casts of SuccessResult data throw
 * ClassCastException when the payload's class differs.
 */
class AdapterItemClickListener(
    private val activity: MeBalanceAccountActivity,
    private val kind: Int,
) : (ResultState<*>) -> Unit {

    override fun invoke(state: ResultState<*>) {
        when (kind) {
            0 -> when (val it = state) {
                is LoadingState -> Unit
                is SuccessResult<*> -> {
                    val pair = it.data as Pair<android.graphics.Bitmap?, String?>
                    activity.cashBoxPair = pair
                    MeBalanceAccountActivity.refreshAccountTips(activity)
                }
                is ErrorResult -> {
                    ToastUtils.showLong(it.error)
                    it.javaClass
                    Unit
                }
            }
            1 -> when (val it = state) {
                is LoadingState -> Unit
                is SuccessResult<*> -> {
                    val commonResult = it.data as CommonBeanResult<GuaranteeQueryRsp>
                    // Views change only when the call succeeded, data is present and
                    // guaranteeSuccess is true. In that case the title bar and empty state are
                    // shown and the guarantee entry is hidden; any other outcome leaves the layout
                    // unchanged and shows no toast.
                    if (commonResult.isSuccess) {
                        commonResult.data?.let {
                            if (it.guaranteeSuccess) {
                                activity.binding?.run {
                                    titleBarView.visibility = View.VISIBLE
                                    emptyStateView.visibility = View.VISIBLE
                                    guaranteeEntry.visibility = View.GONE
                                }
                            }
                        }
                    }
                }
                is ErrorResult -> {
                    ToastUtils.showLong(it.error)
                    it.javaClass
                    Unit
                }
            }
            2 -> when (val it = state) {
                is LoadingState -> Unit
                is SuccessResult<*> -> {
                    val result = it.data as BalanceAccountInfo
                    // A failed result shows respMsg in a short toast, while transport errors use a
                    // long toast.
                    if (result.isSuccess) {
                        result.data?.let { data ->
                            BaseApplication.getInstance().getUser().apply {
                                // The stored balance account id is replaced, and the user cache
                                // refreshed, only when the response carries a non-empty accountId.
                                if (!TextUtils.isEmpty(data.accountId)) {
                                    balanceAccountId = data.accountId
                                    BaseApplication.get().getUserDataSource().javaClass
                                    UserSessionManager.refreshUserCache(this)
                                }
                            }
                            activity.balance = data.availableBalance
                            activity.frozenAmount = data.frozenBalance
                            activity.refreshBalanceDisplay()

                            activity.binding?.frozenBalanceText?.text =
                                AmountFormatter.formatCurrency(data.frozenBalance, true)
                            // Without tips text, frozenTipsText keeps whatever it showed before.
                            if (!TextUtils.isEmpty(data.frozenAmountTips)) {
                                val builder = SpannableStringBuilder(data.frozenAmountTips)
                                if (!TextUtils.isEmpty(data.frozenAmountHighlightTips)) {
                                    // A highlight that is not found in the tips (indexOf gives -1)
                                    // falls back to start 0. Example: tips "Frozen 50 view rules"
                                    // with highlight "view rules" give start 10 and end 20. A
                                    // missing highlight of length 4 gives a span of 0..4, and the
                                    // end is capped at the text length.
                                    val indexOf: Int? = data.frozenAmountTips.indexOf(
                                        data.frozenAmountHighlightTips
                                    ).takeIf { it >= 0 }
                                    val intValue =
                                        ((indexOf ?: 0) + data.frozenAmountHighlightTips.length)
                                            .coerceAtMost(builder.length)
                                    builder.setSpan(
                                        FrozenAmountLinkSpan(data, activity),
                                        (indexOf ?: 0),
                                        intValue,
                                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                    // LinkMovementMethod is installed only when a span was added,
                                    // and it is what lets the span receive taps.
                                    activity.binding?.frozenTipsText?.movementMethod =
                                        LinkMovementMethod.getInstance()
                                }
                                activity.binding?.frozenTipsText?.text = builder
                            }

                            MeBalanceAccountActivity.refreshAccountTips(activity)
                        }
                    } else {
                        ToastUtils.showShort(result.respMsg)
                    }
                }
                is ErrorResult -> {
                    ToastUtils.showLong(it.error)
                    Unit
                }
            }
            else -> when (val it = state) {
                is LoadingState -> Unit
                is SuccessResult<*> -> {
                    val accountFlowBean = it.data as AccountFlowBean
                    if (accountFlowBean.isSuccess) {
                        accountFlowBean.data?.let { data ->
                            data.list?.let { r ->
                                activity.statementAdapter?.apply {
                                    // The adapter's data is replaced, not appended to; a null list
                                    // leaves the adapter and the views unchanged.
                                    clearData()
                                    addData(r)
                                    // The title and the bill list are shown when the list has
                                    // rows, and the submit button is shown only when it is empty,
                                    // so the screen shows either the list or the button.
                                    activity.binding?.statementTitle?.let { v ->
                                        setVisibleOrGone(v, dataList.size > 0)
                                    }
                                    activity.binding?.submitButton?.let { v ->
                                        setVisibleOrGone(v, dataList.size == 0)
                                    }
                                    activity.binding?.dueBillList?.let { v ->
                                        setVisibleOrGone(v, dataList.size > 0)
                                    }
                                }
                            }
                        }
                    } else {
                        ToastUtils.showShort(accountFlowBean.respMsg)
                    }
                }
                is ErrorResult -> {
                    ToastUtils.showLong(it.error)
                    Unit
                }
            }
        }
    }
}
