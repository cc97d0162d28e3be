/*
 * Dispatches clicks on the cash box main screen, with the constructor type selecting the action
 * for each listener instance. Actions read state held on the fragment, such as the daily limit,
 * review show type, interest flag, withdraw intercept flag, account info and auto-transfer config.
 * Dialogs go through the fragment's child fragment manager, so the fragment must be attached when
 * a click arrives. Several actions log an analytics event before navigating by ARouter, a React
 * Native page or a URL route, and types outside 0 to 8 fall through to the auto-save screen.
 */
package com.galviza.jalrevo.valrebex.ui.fragment

import android.view.View
import app.drawee.AppUtils2 as AppUtils
import app.util.AppCommonUtils
import app.util.CommonUtils
import app.util.StatisticsUtil
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.custom_view.dialog.CommonTipsDialogFragment
import com.galviza.jalrevo.custom_view.dialog.CommonTipsDialogHelper
import com.galviza.jalrevo.custom_view.dialog.DialogButton
import com.galviza.jalrevo.custom_view.dialog.MessageStyle
import com.galviza.jalrevo.valrebex.ui.activity.ValreBexLazyProvider
import com.galviza.jalrevo.valrebex.ui.dialog.MoreFunctionDialogFragment
import com.galviza.jalrevo.valrebex.ui.dialog.WithdrawInterceptDialogFragment
import app.resources9.ResourceIds as ResourceRes
import app.resources.StringIds as StringRes
import app.common.prefs.AppUtils2 as PrefUtils
import app.theme.ColorRes2 as ThemeColorRes

class CashBoxMainClickListener(private val fragment: CashBoxMainFragment, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (this.type) {
            0 -> {
                MoreFunctionDialogFragment.newInstance().show(fragment.childFragmentManager, "showMoreFunctionDialog")
            }
            1 -> {
                // Tier 3 users get a single confirm dialog stating the limit. Other users get a
                // styled message naming their account tier, with an exit button and an upgrade
                // button that runs ValreBexLazyProvider(4).
                if (BaseApplication.get().user.isTier3User) {
                    CommonTipsDialogHelper.createDialog(
                        null,
                        fragment.getString(
                            StringRes.mm_cashbox_t3_maximum_limit_tips,
                            CommonUtils.formatCurrency(
                                fragment.mobileDailyLimit,
                                true
                            )
                        ),
                        fragment.getString(ResourceRes.core_confirm)
                    ).show(fragment.childFragmentManager, "showCashBoxMaximumLimitTipsDialog")
                    return
                } else {
                    CommonTipsDialogHelper.createDialog(
                        null,
                        MessageStyle(
                            fragment.getString(
                                StringRes.mm_cashbox_maximum_limit_tips,
                                CommonUtils.formatCurrency(
                                    fragment.mobileDailyLimit,
                                    true
                                ),
                                BaseApplication.get().user.mobileMoneyAccountTier
                            ),
                            14f,
                            ThemeColorRes.ppColorTextDisable
                        ),
                        DialogButton(fragment.getString(StringRes.mm_action_exit)),
                        DialogButton(
                            fragment.getString(
                                StringRes.mm_action_upgrade
                            ), { ValreBexLazyProvider(4).invoke() }
                        )
                    ).show(fragment.childFragmentManager, "showCashBoxMaximumLimitTipsDialog")

                }
            }
            2 -> {
                // Types 2 and 3 open the same trial cash page but log different event names. Type
                // 2 labels review show types 3 and 4, type 3 labels 1 and 2, and any other value
                // is logged under the shared Other name.
                StatisticsUtil.getInstance().trackClickElement(
                    "cashboxHomePageElementClick",
                    when (fragment.reviewShowType) {
                        3 -> "JalreVo_CashBoxOld_Trial_Cash3_Click"
                        4 -> "JalreVo_CashBoxOld_Trial_Cash4_Click"
                        else -> "JalreVo_CashBoxOld_Trial_Cash_Other_Click"
                    },
                    ""
                )
                AppUtils.goToRnPage(null, "TrialCashHome")
            }
            3 -> {
                StatisticsUtil.getInstance().trackClickElement(
                    "cashboxHomePageElementClick",
                    when (fragment.reviewShowType) {
                        1 -> "JalreVo_CashBoxOld_Trial_Cash1_Click"
                        2 -> "JalreVo_CashBoxOld_Trial_Cash2_Click"
                        else -> "JalreVo_CashBoxOld_Trial_Cash_Other_Click"
                    },
                    ""
                )
                AppUtils.goToRnPage(null, "TrialCashHome")
            }
            4 -> {
                StatisticsUtil.getInstance().trackClick("JalreVo_CashBoxSave_Return_Click")
                fragment.activity?.finish()
            }
            5 -> {
                // Types 5 and 6 behave the same way: a flag value of exactly 1 opens the interest
                // setting route, and any other value opens the rates overview.
                if (fragment.investInterestDisabled == 1) {
                    AppCommonUtils.openUrl("/cashbox/interest-setting")
                } else {
                    AppCommonUtils.openUrl("/cashbox/interest-rates-overview.html")
                }
            }
            6 -> {
                if (fragment.investInterestDisabled == 1) {
                    AppCommonUtils.openUrl("/cashbox/interest-setting")
                } else {
                    AppCommonUtils.openUrl("/cashbox/interest-rates-overview.html")
                }
            }
            7 -> {
                StatisticsUtil.getInstance().trackClick("JalreVo_CashBoxOld_Withdraw_Click")
                // The intercept dialog appears only when the fragment enables it and the stored
                // preference, which defaults to true, has not been turned off. Otherwise the
                // deposit/withdraw activity opens directly with cash_box_type 2.
                if (fragment.withdrawInterceptEnabled && PrefUtils.getBooleanPref("SHOW_INTERCEPT_DIALOG", true)) {
                    WithdrawInterceptDialogFragment.newInstance().show(fragment.childFragmentManager, "showWithdrawDialog")
                } else {
                    ARouter.getInstance().build("/manage_money/cash_box_deposit_withdraw_activity")
                        .withInt("cash_box_type", 2).navigation()
                }
            }
            8 -> {
                // Toggles whether the savings balance is shown
                val show = !PrefUtils.getBooleanPref("cash_box_saving_shown", true)
                fragment.updateBalanceVisibilityIcon(show)
                fragment.updateAccountInfo(show, fragment.accountInfo)
                // Writing the new value is what lets the next tap invert it; the screen is updated
                // first from the local value.
                PrefUtils.putBooleanPref("cash_box_saving_shown", show)
            }
            else -> {
                StatisticsUtil.getInstance()
                    .trackClick("JalreVo_CashBoxOld_Auto_Save_Click")
                // Passes the fragment's current auto-transfer config as a parcelable so the
                // auto-save screen opens with it.
                ARouter.getInstance().build("/manage_money/cash_box_auto_save_activity")
                    .withParcelable("auto_transfer_config", fragment.autoTransferConfig).navigation()
            }
        }
    }
}
