/*
 * Observer callback for the result streams of CashBoxDepositFragment, where the action code
 * chooses which result type it expects and which part of the screen it updates. Every branch casts
 * its input to ResultState, ignores the loading state and toasts the error text. On success it
 * casts the payload to that stream's response type before writing into the fragment's views or
 * fields. These casts are not checked against the action, so an instance registered on a stream of
 * another type fails at runtime with a ClassCastException.
 */
package com.galviza.jalrevo.valrebex.ui.fragment

import android.view.View
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CommonListResultV2
import com.galviza.jalrevo.core.bean.rsp.GetAutoTransferConfigResp
import com.galviza.jalrevo.core.bean.rsp.GetCashBoxNewcomerResp
import com.galviza.jalrevo.main.export.bean.rsp.GetUserAssetsAmountResp
import com.galviza.jalrevo.valrebex.bean.CashBoxRemainingBalance
import com.galviza.jalrevo.util.ToastUtils

class CashBoxDepositObserver(
    val fragment: CashBoxDepositFragment,
    val action: Int
) : Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        when (action) {
            0 -> {
                when (val state = p1 as ResultState<*>) {
                    is LoadingState -> {

                    }
                    is ErrorResult -> {
                        ToastUtils.showLong(state.error)
                    }
                    is SuccessResult<*> -> {
                        val cardLittleSavings =
                                (state.data as CommonBeanResult<*>).data as GetCashBoxNewcomerResp?
                        val show = (cardLittleSavings != null && !cardLittleSavings.cashBoxMemberStatus)
                        fragment.titleTextView?.setVisibility(if (show) View.GONE else View.VISIBLE)
                        fragment.titleBar?.getRightImageView1()?.setVisibility(if (show) View.VISIBLE else View.GONE)
                    }
                }
                // Unit is returned only to satisfy Function1<Any?, Any>; the result carries no
                // meaning.
                return Unit
            }
            1 -> {
                when (val state = p1 as ResultState<*>) {
                    is LoadingState -> {

                    }
                    is ErrorResult -> {
                        ToastUtils.showLong(state.error)
                    }
                    is SuccessResult<*> -> {
                        val list = state.data as CommonListResultV2<*>
                        // The list payload goes to the interest view as it is, and nothing is
                        // written if interestView is null.
                        fragment.interestView?.setInterestRates(list.data)
                    }
                }
                return Unit
            }
            2 -> {
                when (val state = p1 as ResultState<*>) {
                    is LoadingState -> {

                    }
                    is ErrorResult -> {
                        ToastUtils.showLong(state.error)
                    }
                    is SuccessResult<*> -> {
                        val total = state.data as GetUserAssetsAmountResp
                        // A response without data leaves the shown balance as it was.
                        total.data?.let { fragment.interestView?.setBalance(it) }
                    }
                }
                return Unit
            }
            3 -> {
                when (val state = p1 as ResultState<*>) {
                    is LoadingState -> {

                    }
                    is ErrorResult -> {
                        ToastUtils.showLong(state.error)
                    }
                    is SuccessResult<*> -> {
                        val resp = state.data as CommonBeanResult<*>
                        // The config is kept on the fragment, and the same isAutoTransfer value
                        // drives both views. A value of 1 checks the switch and hides the amount
                        // hint, while any other value or a null payload unchecks it and shows the
                        // hint.
                        fragment.autoTransferConfig =
                                resp.data as GetAutoTransferConfigResp?
                        fragment.autoSaveSwitchView?.isChecked =
                                (resp.data as GetAutoTransferConfigResp?)?.isAutoTransfer == 1
                        fragment.amountHintView?.setVisibility((if ((resp.data as GetAutoTransferConfigResp?)?.isAutoTransfer == 1) View.GONE else View.VISIBLE))
                    }
                }
                return Unit
            }
            else -> {
                when (val state = p1 as ResultState<*>) {
                    is LoadingState -> {

                    }
                    is ErrorResult -> {
                        ToastUtils.showLong(state.error)
                    }
                    is SuccessResult<*> -> {
                        // Any action code other than 0 to 3 lands here and treats the payload as
                        // the remaining CashBox balance.
                        val balance =
                                (state.data as CommonBeanResult<*>).data as CashBoxRemainingBalance?
                        if (null != balance) {
                            fragment.interestView?.let {
                                it.remainingBalance = balance
                                // The balance is assigned before refreshBalance so the refresh
                                // draws the new value.
                                it.refreshBalance()
                            }
                        }
                    }
                }
                return Unit
            }
        }
    }
}
