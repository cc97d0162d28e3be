/*
 * Turns result-state emissions into UI reactions on the withdraw fragment. When caseIndex is 0 it
 * handles the pre-order config response; every other value handles the order-creation response. In
 * both cases LoadingState opens the loading dialog, and SuccessResult or ErrorResult closes it, so
 * each request's dialog is closed by its final state. The config case stores the returned config
 * on withdrawFragment and hands it to the estimated-interest view. The order case either launches
 * a preview flow with the order id and principal, or opens a tips dialog chosen by the response
 * code.
 */
package com.galviza.jalrevo.valrebex.ui.fragment

import android.text.TextUtils
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.custom_view.dialog.CommonTipsDialogFragment
import com.galviza.jalrevo.custom_view.dialog.CommonTipsDialogHelper
import com.galviza.jalrevo.custom_view.dialog.DialogButton
import com.galviza.jalrevo.custom_view.dialog.MessageStyle as DialogText
import com.galviza.jalrevo.valrebex.bean.resp.CreateCashBoxOrderResp
import com.galviza.jalrevo.valrebex.bean.resp.GetCashBoxBeforeOrderConfigResp
import com.galviza.jalrevo.valrebex.ui.activity.ValreBexLazyProvider
import com.galviza.jalrevo.util.ToastUtils
import app.resources9.ResourceIds as CoreStrings
import app.view.showFragmentToast
import app.managemoneyres.MoneyStrings
import app.betting.callbacks.PreviewIntentFactory
import app.theme.ColorRes2 as ThemeColors

// Holds several observers of the fragment; caseIndex selects which one runs.
class CashBoxWithdrawFragmentCallback(val fragment: CashBoxWithdrawFragment, val withdrawFragment: CashBoxWithdrawFragment, val caseIndex: Int) : Function1<Any?, Unit> {
    /**
     * invoke takes an untyped value, so each branch casts p1 to the ResultState it expects.
     * Passing a value that is not a ResultState for the chosen caseIndex throws ClassCastException
     * at the cast.
     */
    override fun invoke(p1: Any?) {
        when (caseIndex) {
            0 -> {
                // The generic argument is erased, so at runtime only ResultState itself is
                // checked. A wrong payload type would fail later, where data is read.
                val state = p1 as ResultState<GetCashBoxBeforeOrderConfigResp>
                when (state) {
                    is LoadingState -> {
                        fragment.showLoadingDialog(true, true)
                    }
                    is SuccessResult -> {
                        fragment.showLoadingDialog(false, true)
                        // If the inner payload is null, nothing is stored and the view keeps its
                        // previous config. Inside apply, this is the config object.
                        state.data.data?.apply {
                            withdrawFragment.cashBoxConfig = this
                            // The config is kept on the fragment and also pushed to the
                            // estimated-interest view. That view update is skipped when the view
                            // is null.
                            withdrawFragment.estimatedInterestView?.setConfig(this)
                        }
                    }
                    is ErrorResult -> {
                        fragment.showLoadingDialog(false, true)
                        ToastUtils.showLong(state.error)
                    }
                }
            }
            else -> {
                // Every caseIndex other than 0 lands here, including negative values, so they all
                // get this cast.
                val result = p1 as ResultState<CreateCashBoxOrderResp>
                when (result) {
                    is LoadingState -> {
                        fragment.showLoadingDialog(true, true)
                    }
                    is SuccessResult -> {
                        fragment.showLoadingDialog(false, true)
                        val data = result.data

                        // SuccessResult only means the request completed. The response's own
                        // isSuccess flag decides between launching the preview and showing a tips
                        // dialog.
                        if (data.isSuccess) {
                            // This cast throws if mActivity is not a BaseActivity.
                            val activity = withdrawFragment.mActivity as BaseActivity
                            val launcher = PreviewIntentFactory(activity, 4)
                            // orderId and principal are passed through as they are and are null
                            // when the inner data is null. The fields set after them are fixed
                            // literals.
                            launcher.orderNo = data.data?.orderId
                            launcher.setOrderAmount(data.data?.principal)
                            launcher.displayOrderAmount = "1"
                            launcher.customerId = "40"
                            launcher.transType = "t6"
                            launcher.orderType = "67"
                            launcher.launch()
                        } else {
                            val respCode: String = data.respCode
                            val respMsg = data.respMsg
                            // Two pairs of response codes each lead to a limit dialog, and the two
                            // dialogs differ only in the number given to ValreBexLazyProvider by
                            // the upgrade button. Any other code gets the generic dialog.
                            when {
                                "CFRONT_800078" == respCode || "33000039" == respCode -> {
                                    // The title comes from a string resource and the body is
                                    // respMsg at size 14f in the normal text colour. The exit
                                    // button has no action, and the upgrade button's lambda runs
                                    // ValreBexLazyProvider(5). All three dialogs use the same tag.
                                    CommonTipsDialogHelper.createDialog(
                                            DialogText(withdrawFragment.getString(MoneyStrings.mm_limit_exceeds)),
                                            DialogText(
                                                    respMsg,
                                                    14f,
                                                    ThemeColors.ppColorTextNormal
                                            ),
                                            DialogButton(withdrawFragment.getString(MoneyStrings.mm_action_exit)),
                                            DialogButton(
                                                    withdrawFragment.getString(MoneyStrings.mm_action_upgrade),
                                                    { ValreBexLazyProvider(5).invoke() }
                                            )
                                    ).show(withdrawFragment.childFragmentManager, "showCommonTipsDialog")
                                }
                                "CFRONT_800081" == respCode || "33000040" == respCode -> {
                                    // The layout is the same as the dialog above; only the
                                    // provider argument changes, to 6.
                                    CommonTipsDialogHelper.createDialog(
                                            DialogText(withdrawFragment.getString(MoneyStrings.mm_limit_exceeds)),
                                            DialogText(
                                                    respMsg,
                                                    14f,
                                                    ThemeColors.ppColorTextNormal
                                            ),
                                            DialogButton(withdrawFragment.getString(MoneyStrings.mm_action_exit)),
                                            DialogButton(
                                                    withdrawFragment.getString(MoneyStrings.mm_action_upgrade),
                                                    { ValreBexLazyProvider(6).invoke() }
                                            )
                                    ).show(withdrawFragment.childFragmentManager, "showCommonTipsDialog")
                                }
                                else -> {
                                    // null takes the slot where the other dialogs pass the exit
                                    // button, so the only button given is confirm.
                                    CommonTipsDialogHelper.createDialog(
                                            DialogText(withdrawFragment.getString(CoreStrings.core_opps)),
                                            DialogText(
                                                    respMsg,
                                                    14f,
                                                    ThemeColors.ppColorTextNormal
                                            ),
                                            null,
                                            DialogButton(withdrawFragment.getString(CoreStrings.core_confirm))
                                    ).show(withdrawFragment.childFragmentManager, "showCommonTipsDialog")
                                }
                            }
                        }
                    }
                    is ErrorResult -> {
                        fragment.showLoadingDialog(false, true)
                        val error = result.error
                        // An empty or null error shows nothing here. The config branch, by
                        // contrast, passes state.error straight to ToastUtils.
                        if (!TextUtils.isEmpty(error)) {
                            withdrawFragment.showFragmentToast(error)
                        }
                    }
                }
            }
        }
    }
}
