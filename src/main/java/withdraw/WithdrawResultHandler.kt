/*
 * Applies the result of one of several withdraw-page requests to the fragment, with the branch
 * given at construction choosing which response type is expected. Each branch casts its argument
 * to ResultState, ignores LoadingState and toasts the error text of ErrorResult. On success it
 * writes fragment fields such as the bank card list, selected card, available balance and amount
 * limit, which WithdrawKeyboardListener later reads. The bank account branch also starts a
 * follow-up query for the last used account number.
 */
package withdraw

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.viewModelScope
import app.resources4.StringRes2
import com.galviza.jalrevo.cash_in.ui.fragment.WithdrawV2Fragment
import com.galviza.jalrevo.cash_in.ui.viewmodel.WithdrawViewModel
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.BalanceAccountInfo
import com.galviza.jalrevo.core.bean.rsp.CommonStringResult
import com.galviza.jalrevo.core.bean.rsp.GetMoneyConfigResp
import com.galviza.jalrevo.core.bean.rsp.QueryLimitAmountResp
import com.galviza.jalrevo.core.bean.rsp.WithdrawBankAccRsp
import com.blankj.utilcode.util.SpanUtils
import com.galviza.jalrevo.util.ToastUtils
import kotlinx.coroutines.launch
import app.network.requests.LastWithdrawBankAccLauncher
import app.event.EventPoster
import app.util.CommonUtils
import app.view.setVisibleOrGone

/**
 * 处理提现页各请求的结果，[branch] 决定处理哪一个
 */
class WithdrawResultHandler(val fragment: WithdrawV2Fragment, val branch: Int) :
    Function1<Any, Unit> {

    override fun invoke(p1: Any) {
        when (branch) {
            0 -> {
                // The cast assumes every caller passes a ResultState; any other value throws here.
                when (val it: ResultState<*> = p1 as ResultState<*>) {
                    is LoadingState -> {

                    }
                    is SuccessResult<*> -> {
                        val result = it.data as GetMoneyConfigResp
                        // Results are appended to existing entries, and a null list adds nothing;
                        // the adapter is then told the whole data set changed.
                        fragment.configs?.addAll(result.data ?: arrayListOf())
                        fragment.cashinList?.adapter?.notifyDataSetChanged()
                    }
                    is ErrorResult -> {
                        ToastUtils.showLong(it.error)
                    }
                }
            }

            1 -> {
                when (val it: ResultState<*> = p1 as ResultState<*>) {
                    is LoadingState -> {

                    }
                    is SuccessResult<*> -> {
                        val result = it.data as WithdrawBankAccRsp
                        if (result.isSuccess) {
                            if (null != result.data) {
                                // Page 0 or 1 starts a fresh list; any later page, such as curPage
                                // 2, is appended to what earlier pages loaded.
                                if (result.data!!.curPage == 0 || result.data!!.curPage == 1){
                                    fragment.mBankCardInfos.clear()
                                }
                                fragment.mBankCardInfos.addAll(result.data!!.list)
                                // The dialog is handed the accumulated list after each page, so
                                // its choices match what has loaded so far.
                                fragment.bankCardDialog?.setBankCardInfos(fragment.mBankCardInfos)
                                // An existing selection is kept across pages; only when none
                                // exists does the first loaded card become selected.
                                if (fragment.mBankCardInfos.isNotEmpty() && fragment.selectedBankCard == null) {
                                    fragment.selectedBankCard = fragment.mBankCardInfos[0]
                                }
                                if (fragment.selectedBankCard != null) {
                                    fragment.showSelectedBankCard(fragment.selectedBankCard!!)
                                    fragment.bankCardDialog?.initNowSelectedBankCard(
                                        fragment.selectedBankCard
                                    )
                                }
                                // Visibility is decided on each page load from the whole
                                // accumulated list, not from the latest page alone.
                                if(fragment.mBankCardInfos.isEmpty()){
                                  fragment.allBillAdapter.value?.setVisibility(View.VISIBLE)
                                  fragment.dueBillAdapter.value?.setVisibility(View.GONE)
                                }else{
                                  fragment.allBillAdapter.value?.setVisibility(View.GONE)
                                  fragment.dueBillAdapter.value?.setVisibility(View.VISIBLE)
                                }
                                (fragment.viewModel as WithdrawViewModel?)?.let {
                                    // The key is built from the user id and the country locale, so
                                    // different users or locales give different keys.
                                    val key = "Pref_${EventPoster.getUserId()}" +
                                            "_queryLastWithdrawBankAccNo_" +
                                            "${BaseApplication.getCountryLocale()}"
                                    val lastBankAccQuery = LastWithdrawBankAccLauncher(it.successEvent, key)
                                    // Runs in the view model's scope and reports through
                                    // successEvent; it is launched once per loaded page, only when
                                    // page data is non-null and the view model exists.
                                    it.viewModelScope.launch { lastBankAccQuery() }
                                }
                            }
                        } else {
                            ToastUtils.showLong(result.respMsg)
                        }
                    }
                    is ErrorResult -> {
                        ToastUtils.showLong(it.error)
                    }
                }
            }
            2 -> {
                when (val it: ResultState<*> = p1 as ResultState<*>) {
                    is LoadingState -> {

                    }
                    is SuccessResult<*> -> {
                        val result = it.data as CommonStringResult?
                        if (result != null && result.isSuccess) {
                            // A null or empty account number leaves any earlier lastBankAccNo
                            // unchanged.
                            if (null != result.data && !TextUtils.isEmpty(result.data)) {
                                fragment.lastBankAccNo = result.data
                            }
                        } else {
                            // Also reached for a null result, and then null is passed as the
                            // message.
                            ToastUtils.showLong(result?.respMsg)
                        }
                    }
                    is ErrorResult -> {
                        ToastUtils.showLong(it.error)
                    }
                }
            }
            3 -> {
                when (val it: ResultState<*> = p1 as ResultState<*>) {
                    is LoadingState -> {

                    }
                    is SuccessResult<*> -> {
                        val result = it.data as BalanceAccountInfo?
                        result ?: return
                        val resultData = result.data
                        if (result.isSuccess && null != resultData) {
                            // Kept on the fragment because the keyboard's action key compares it
                            // with the entered amount before submitting.
                            fragment.availableBalance = resultData?.availableBalance!!
                            fragment.rightTextView.value?.setVisibleOrGone(true)
                            // The label is made visible only after a successful load, so before
                            // that it keeps whatever state it had.
                            fragment.rightTextView.value?.text =
                                fragment.getString(
                                    StringRes2.core_balance_x,
                                    CommonUtils.formatCurrency(
                                        fragment.availableBalance,
                                        false
                                    )
                                )
                        } else {
                            ToastUtils.showShort(result.respMsg)
                        }
                    }
                    is ErrorResult -> {
                        ToastUtils.showLong(it.error)
                    }
                }
            }
            else -> { //提现金额限制查询
                // Any branch value other than 0 to 3 lands here and is treated as the amount-limit
                // response.
                when (val it: ResultState<*> = p1 as ResultState<*>) {
                    is LoadingState -> {

                    }
                    is SuccessResult<*> -> {
                        val result = it.data as QueryLimitAmountResp
                        if (result.isSuccess) {
                            val resultData = result.data
                            if (null != resultData) {
                                // Stored so the action key can reject amounts above maxAmount or
                                // below minAmount.
                                fragment.amountLimit = resultData

                                resultData.let {
                                    // Example: minAmount 100 and maxAmount 5000 give a hint made
                                    // of the two formatAmount results joined by a hyphen, drawn at
                                    // size 16 with the true flag giving the size in dp.
                                    val bulder = SpanUtils()
                                        .append(
                                            CommonUtils.formatAmount(it.minAmount)
                                                    + "-"
                                                    + CommonUtils.formatAmount(it.maxAmount)
                                        )
                                        .setFontSize(16, true)
                                        .create()
                                    fragment.amountEditText()?.setHint(bulder)
                                }
                            }
                        } else {
                            // A failed response leaves amountLimit as it was, so any earlier limit
                            // keeps applying.
                            ToastUtils.showShort(result.respMsg)
                        }
                    }
                    is ErrorResult -> {
                        ToastUtils.showLong(it.error)
                    }
                }
            }
        }
    }

    /**
     * Delegates to the primary constructor with the same fragment and branch; owner is neither
     * stored nor used.
     */
    constructor(owner: WithdrawV2Fragment, fragment: WithdrawV2Fragment, branch: Int) :
            this(fragment, branch)
}
