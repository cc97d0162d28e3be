/*
 * Turns ResultState updates from the deposit page's requests into UI reactions, with the type
 * fixed at construction choosing which response is expected. For every type, LoadingState shows
 * the fragment's loading dialog, and success or error hides it. On success the payload is cast to
 * that type's response class and the host fragment is updated: order config and amount hint (0),
 * auto-save result (1), interest switch save (2) and fetch (3), and order creation for any other
 * value. Loading dialogs go through fragment, while views, dialogs and resources go through
 * hostFragment.
 */
package com.galviza.jalrevo.valrebex.ui.fragment

import android.text.TextUtils
import android.view.View
import com.facebook.imagepipeline.nativecode.AppToolkit
import app.resources9.ResourceIds
import app.event.EventPoster
import app.manage.api.InterestRateConfigHolder
import app.common.prefs.AppUtils2 as PrefsUtils
import app.resources.StringIds
import app.theme.ColorRes2 as AttrIds
import app.view.showFragmentToast
import app.util.CommonUtils
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.core.bean.cashier.CoreCashierPaymentExtra
import com.galviza.jalrevo.custom_view.dialog.CommonTipsDialogFragment
import com.galviza.jalrevo.custom_view.dialog.CommonTipsDialogHelper
import com.galviza.jalrevo.custom_view.dialog.DialogButton
import com.galviza.jalrevo.custom_view.dialog.MessageStyle
import com.galviza.jalrevo.valrebex.bean.resp.CreateCashBoxOrderResp
import com.galviza.jalrevo.valrebex.bean.resp.GetCashBoxBeforeOrderConfigResp
import com.galviza.jalrevo.valrebex.bean.resp.GetInterestSwitchResp
import com.galviza.jalrevo.valrebex.ui.activity.CashBoxPreviewIntentProvider
import com.galviza.jalrevo.valrebex.ui.activity.ValreBexLazyProvider
import com.galviza.jalrevo.valrebex.ui.dialog.TurnOnAutoSaveSuccessfullyDialogFragment
import com.galviza.jalrevo.util.ToastUtils
import org.greenrobot.eventbus.EventBus

/**
 * 按type分发处理存钱页各接口的返回结果
 */
class DepositResultObserver(
    private val fragment: CashBoxDepositFragment,
    private val hostFragment: CashBoxDepositFragment,
    private val type: Int
): (Any?) -> Unit {

    /**
     * A null or non-ResultState value throws at this unchecked cast. A ResultState that is none of
     * the three handled subclasses matches no branch and changes nothing.
     */
    override fun invoke(data: Any?) {
        data as ResultState<Any>
        when (type) {
            //获取现金盒下单前配置接口返回
            0 -> {
                when (data) {
                    is LoadingState -> {
                        fragment.showLoadingDialog(true, true)
                    }
                    is SuccessResult<*> -> {
                        fragment.showLoadingDialog(false, true)
                        // The cast throws if the payload is another class. A null inner data skips
                        // all updates, so the earlier config and hint stay in place.
                        val config = (data.data as GetCashBoxBeforeOrderConfigResp).data
                        config?.let {
                            // Stored on the host fragment, which is the field CashBoxProtocolSpan
                            // reads protocolUrl from when clicked.
                            hostFragment.cashBoxBeforeOrderConfig = it
                            hostFragment.amountInput?.run {
                                // The hint has the form "Min <formatted min>-Max <formatted max>",
                                // with no space around the dash; the formatting itself is left to
                                // CommonUtils.formatCurrency.
                                hint = "Min ${CommonUtils.formatCurrency(it.buyMinLimit, true)}-" +
                                        "Max ${CommonUtils.formatCurrency(it.buyMaxLimit, true)}"
                            }
                            hostFragment.interestView?.setConfig(it)
                        }
                    }
                    is ErrorResult -> {
                        fragment.showLoadingDialog(false, true)
                        ToastUtils.showLong(data.error)
                    }
                }
            }
            //保存自动存钱开关接口返回
            1 -> {
                when (data) {
                    is LoadingState -> {
                        fragment.showLoadingDialog(true, true)
                    }
                    is SuccessResult<*> -> {
                        fragment.showLoadingDialog(false, true)
                        val result = data.data as CommonResult
                        // The success dialog appears only if the save succeeded and the switch is
                        // checked when the response arrives; a failure shows the server's message.
                        hostFragment.autoSaveSwitchView?.run {
                            if (isChecked && result.isSuccess) {
                                //打开成功弹窗
                                TurnOnAutoSaveSuccessfullyDialogFragment.newInstance()
                                    .show(hostFragment.childFragmentManager,
                                        "showTurnOnAutoSaveSuccessfullyDialog")
                            }
                        }
                        if (!result.isSuccess) result.getRespMsg()?.run { ToastUtils.showShort(this) }
                    }
                    is ErrorResult -> {
                        fragment.showLoadingDialog(false, true)
                        ToastUtils.showLong(data.error)
                    }
                }
            }
            //打开关闭利息开关接口返回
            2 -> {
                when (data) {
                    is LoadingState -> {
                        fragment.showLoadingDialog(true, true)
                    }
                    is SuccessResult<*> -> {
                        fragment.showLoadingDialog(false, true)
                        val result = data.data as CommonResult
                        // On a failed result none of the state below changes, and only the server
                        // message, if any, is shown.
                        if (result.isSuccess) {
                            // If autoSaveSwitch is null the preference is not written, and the tip
                            // check below then uses whatever value was stored earlier.
                            hostFragment.autoSaveSwitch?.run {
                                //开启时提示成功
                                if (isChecked)
                                    AppToolkit.showToast(ResourceIds.core_successful)
                                // Writes 1 when checked and 0 otherwise. The tip check below reads
                                // this key back, so the write must happen first.
                                PrefsUtils.ppSetIntPref(if (isChecked) 1 else 0, "invest_interest_disable")
                                if (!isChecked) {
                                    hostFragment.amountInput?.run {
                                        //关闭时根据输入金额重新请求，并重新判断余额不足提示的展示
                                        hostFragment.viewModel?.loadDetail(getLong())
                                        hostFragment.interestView?.run {
                                            binding.tvAmountError.visibility =
                                                if (getLong() > (balance?.availableBalance ?: 0L)) View.VISIBLE
                                                else View.GONE
                                        }
                                    }
                                }
                                hostFragment.detailView?.run {
                                    visibility = if (isChecked) View.VISIBLE else View.GONE
                                }
                            }
                            hostFragment.interestView?.run {
                                val autoSaveDisable = PrefsUtils.ppGetIntPref(0, "invest_interest_disable")
                                // The tip is hidden only when the stored value is 1, as right
                                // after saving with the switch on. The default 0 keeps it visible
                                // when the key was never written.
                                interestTip?.visibility = if (autoSaveDisable == 1) View.GONE else View.VISIBLE
                            }
                            // Posted only after a successful save, once the switch, preference and
                            // views have been updated.
                            EventPoster.postMessageEvent(548, EventBus.getDefault())
                        } else {
                            result.getRespMsg()?.run {
                                ToastUtils.showShort(this)
                            }
                        }
                    }
                    is ErrorResult -> {
                        fragment.showLoadingDialog(false, true)
                        ToastUtils.showLong(data.error)
                    }
                }
            }
            //获取利息开关状态接口返回
            3 -> {
                when (data) {
                    is LoadingState -> {
                        fragment.showLoadingDialog(true, true)
                    }
                    is SuccessResult<*> -> {
                        fragment.showLoadingDialog(false, true)
                        val result = data.data as CommonBeanResult<GetInterestSwitchResp>
                        // Unlike the other types, a failed result here shows no message, and the
                        // switch keeps its current state.
                        if (result.isSuccess) {
                            val response = result.data
                            response?.run {
                                // The server's switchStatus drives three things at once. A value
                                // of 1 checks the switch, stores 1 and shows the detail; any other
                                // value unchecks it, stores that raw value and hides the detail.
                                hostFragment.autoSaveSwitch?.isChecked = (switchStatus == 1)
                                PrefsUtils.ppSetIntPref(switchStatus, "invest_interest_disable")
                                hostFragment.detailView?.run {
                                    visibility = if (switchStatus == 1) View.VISIBLE else View.GONE
                                }
                            }
                        }

                    }
                    is ErrorResult -> {
                        fragment.showLoadingDialog(false, true)
                        ToastUtils.showLong(data.error)
                    }
                }
            }
            else -> {
                when (data) {
                    is LoadingState -> {
                        fragment.showLoadingDialog(true, true)
                    }
                    is SuccessResult<*> -> {
                        fragment.showLoadingDialog(false, true)
                        val result = data.data as CreateCashBoxOrderResp
                        // On success the order id and principal from the response feed a cashier
                        // preview, which is launched from the host activity.
                        if (result.isSuccess) {
                            //下单成功后，跳转收银台
                            CashBoxPreviewIntentProvider(
                                hostFragment.mActivity as BaseActivity, 0
                            ).apply {
                                orderNo = result.data?.orderId
                                setOrderAmount(result.data?.principal)
                                transType = "t5"
                                orderType = "66"
                                val extras: MutableList<CoreCashierPaymentExtra> = ArrayList()
                                // The extra row pairs the annual-rate label with productRate
                                // multiplied by 100, trailing zeros removed and "%p.a." appended.
                                // For example, a product of 3.500 becomes 3.5%p.a.
                                extras?.add(CoreCashierPaymentExtra(hostFragment.resources.getString(
                                    StringIds.mm_annual_interest_rates),
                                    CommonUtils.trimTrailingZeros(CommonUtils.multiplyAmounts(InterestRateConfigHolder.getInstance().interestRateConfig?.productRate, "100").toString()) + "%p.a.")
                                )
                                setExtras(extras)
                            }.launch()
                        } else {
                            // Failures are matched on respCode, and every dialog shows respMsg as
                            // its body. The two limit pairs offer an upgrade, 14003048 reports no
                            // slots, fb_open_error_code uses the plain-string dialog form, and any
                            // other code gets a generic dialog.
                            val respCode: String = result.respCode
                            val respMsg = result.respMsg
                            when {
                                // Both codes show the limit dialog. Upgrade opens
                                // ValreBexLazyProvider(2); the pair below uses 3.
                                respCode == "CFRONT_800078" ||
                                        respCode == "33000039" -> {
                                    val dialog = CommonTipsDialogHelper.createDialog(
                                        MessageStyle(hostFragment.getString(StringIds.mm_limit_exceeds)),
                                        MessageStyle(respMsg, 14f, AttrIds.ppColorTextNormal),
                                        DialogButton(hostFragment.getString(StringIds.mm_action_exit)),
                                        DialogButton(hostFragment.getString(StringIds.mm_action_upgrade),
                                            { ValreBexLazyProvider(2).invoke() })
                                    )
                                    dialog.show(hostFragment.childFragmentManager,
                                        "showCommonTipsDialog")
                                }
                                respCode == "CFRONT_800081" ||
                                        respCode == "33000040" -> {
                                    val dialog = CommonTipsDialogHelper.createDialog(
                                        MessageStyle(hostFragment.getString(StringIds.mm_limit_exceeds)),
                                        MessageStyle(respMsg, 14f, AttrIds.ppColorTextNormal),
                                        DialogButton(hostFragment.getString(StringIds.mm_action_exit)),
                                        DialogButton(hostFragment.getString(StringIds.mm_action_upgrade),
                                            { ValreBexLazyProvider(3).invoke() })
                                    )
                                    dialog.show(hostFragment.childFragmentManager,
                                        "showCommonTipsDialog")
                                }
                                respCode == "14003048" -> {
                                    // null is passed where the limit dialogs take an exit button,
                                    // so only the confirm button is supplied.
                                    val dialog = CommonTipsDialogHelper.createDialog(
                                        MessageStyle(hostFragment.getString(StringIds.mm_no_slots_available)),
                                        MessageStyle(respMsg, 14f, AttrIds.ppColorTextNormal),
                                        null,
                                        DialogButton(hostFragment.getString(ResourceIds.core_confirm))
                                    )
                                    dialog.show(hostFragment.childFragmentManager,
                                        "showCommonTipsDialog")
                                }
                                respCode == "fb_open_error_code" -> {
                                    val dialog = CommonTipsDialogHelper.createDialog(
                                        hostFragment.resources.getString(StringIds.mm_fb_open_code_title),
                                        respMsg,
                                        hostFragment.resources.getString(ResourceIds.core_confirm)
                                    )
                                    // This dialog uses its own tag, showErrorDialog, while the
                                    // others share showCommonTipsDialog.
                                    dialog.show(hostFragment.childFragmentManager, "showErrorDialog")
                                }
                                else -> {
                                    val dialog = CommonTipsDialogHelper.createDialog(
                                        MessageStyle(hostFragment.getString(ResourceIds.core_opps)),
                                        MessageStyle(respMsg, 14f, AttrIds.ppColorTextNormal),
                                        null,
                                        DialogButton(hostFragment.getString(ResourceIds.core_confirm))
                                    )
                                    dialog.show(hostFragment.childFragmentManager,
                                        "showCommonTipsDialog")
                                }
                            }
                        }
                    }
                    is ErrorResult -> {
                        fragment.showLoadingDialog(false, true)
                        // Unlike the other types, the error here is shown through
                        // showFragmentToast on the host, and nothing is shown when the message is
                        // null or empty.
                        data.error.takeIf { !TextUtils.isEmpty(it) }?.run {
                            showFragmentToast(hostFragment, this)
                        }
                    }
                }
            }
        }
    }
}
