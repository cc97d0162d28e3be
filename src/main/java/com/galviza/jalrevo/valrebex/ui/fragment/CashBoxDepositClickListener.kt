/*
 * Click handler shared by the views of CashBoxDepositFragment, where the action code picks the
 * behaviour: go back, open the CashBox terms, close the CashBox, show an interest-mode
 * confirmation dialog, or validate the typed amount and place a deposit order. It reads the
 * fragment's views, config and view model directly at click time, so it only works once those
 * fields are set. The dialogs built here send their button taps to CashBoxDepositDialogAction with
 * codes 5 to 8.
 */
package com.galviza.jalrevo.valrebex.ui.fragment

import android.widget.TextView
import android.text.TextUtils
import android.view.View
import app.drawee.AppUtils2
import app.resources.StringIds
import app.resources9.ResourceIds
import app.theme.ColorRes2
import app.util.CommonUtils
import com.galviza.jalrevo.core.config.AppConfig
import com.galviza.jalrevo.custom_view.dialog.CommonTipsDialogFragment
import com.galviza.jalrevo.custom_view.dialog.CommonTipsDialogHelper
import com.galviza.jalrevo.custom_view.dialog.DialogButton
import com.galviza.jalrevo.custom_view.dialog.MessageStyle

class CashBoxDepositClickListener(
    val fragment: CashBoxDepositFragment,
    val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                fragment.onBackPressed()
            }
            1 -> {
                val url = "/h5/conditions/ng/cashBox"
                // A null config or an empty protocolUrl falls back to the fixed relative path,
                // which AppConfig.getFullUrl then expands.
                val fullUrl = if (TextUtils.isEmpty(fragment.cashBoxBeforeOrderConfig?.protocolUrl)) url else fragment.cashBoxBeforeOrderConfig?.protocolUrl
                AppUtils2.openWebViewWithTitle(
                    AppConfig.getFullUrl(fullUrl),
                    fragment.getString(StringIds.mm_terms_and_conditions)
                )
            }
            2 -> {
                val viewModel = fragment.viewModel
                if (viewModel != null) {
                    // The switch state becomes 1 when checked and 0 otherwise. The double-bang
                    // throws if autoSaveSwitchView is null, while a null view model just skips the
                    // call.
                    val isAutoSaveOpen =
                            if (fragment.autoSaveSwitchView!!.isChecked) 1 else 0
                    viewModel.closeCashBox(isAutoSaveOpen, "cash_box_deposit", "")
                }
            }
            3 -> {
                // This reads autoSaveSwitch, not the autoSaveSwitchView used by the close and
                // order paths.
                val hasAutoSave = fragment.autoSaveSwitch!!.isChecked
                // When interest earning is off, the dialog offers to turn it on; Cancel and
                // Confirm map to dialog action codes 5 and 6.
                if (!hasAutoSave) {
                    CommonTipsDialogHelper.createDialog(
                        MessageStyle(fragment.getString(ResourceIds.core_reminder)),
                        MessageStyle(
                            "Start earning interest on your Savings and Earning Account (CashBox, Fixed Savings, Target Savings, Spend&Save and SafeBox).",
                            14f,
                            ColorRes2.ppColorTextNormal
                        ),
                        DialogButton(
                            text = fragment.getString(ResourceIds.core_cancel),
                            onClick = CashBoxDepositDialogAction(fragment, 5)
                        ),
                        DialogButton(
                            text = fragment.getString(ResourceIds.core_confirm),
                            onClick = CashBoxDepositDialogAction(fragment, 6)
                        )
                    ).show(fragment.childFragmentManager, "showCommonTipsDialog")
                } else {
                    // When it is on, the dialog warns about Riba-Free Mode instead, and uses codes
                    // 7 and 8 so the dialog action can tell the two flows apart.
                    CommonTipsDialogHelper.createDialog(
                        MessageStyle(fragment.getString(ResourceIds.core_reminder)),
                        MessageStyle(
                            "Enable Riba-Free Mode, you will no longer earn interest on your savings and earning account. (CashBox, Fixed Savings, Target Savings, Spend&Save and SafeBox)",
                            14f,
                            ColorRes2.ppColorTextNormal
                        ),
                        DialogButton(
                            text = fragment.getString(ResourceIds.core_cancel),
                            onClick = CashBoxDepositDialogAction(fragment, 7)
                        ),
                        DialogButton(
                            text = fragment.getString(ResourceIds.core_confirm),
                            onClick = CashBoxDepositDialogAction(fragment, 8)
                        )
                    ).show(fragment.childFragmentManager, "showCommonTipsDialog")
                }
            }
            else -> {
                val beforeOrderConfig = fragment.cashBoxBeforeOrderConfig
                // Without a before-order config, neither the limit message nor the order happens.
                if (null != beforeOrderConfig) {
                    // The limit check only applies when the amount input exists
                    if (fragment.amountInput != null && (fragment.amountInput!!.getLong() > beforeOrderConfig.buyMaxLimit || fragment.amountInput!!.getLong() < beforeOrderConfig.buyMinLimit)
                    ) {
                        // Example: with buyMinLimit 100 and buyMaxLimit 5000, an input of 50 or
                        // 6000 builds the limit message from both formatted bounds and stops here.
                        // The inputs 100 and 5000 themselves pass, because both comparisons are
                        // strict.
                        val summary = fragment.resources.getString(
                            StringIds.mm_input_amount_limit,
                            CommonUtils.formatCurrency(beforeOrderConfig.buyMinLimit, true),
                            CommonUtils.formatCurrency(beforeOrderConfig.buyMaxLimit, true)
                        )
                        fragment.summaryView?.setVisibility(if (!TextUtils.isEmpty(summary)) View.VISIBLE else View.GONE)
                        (fragment.summaryView as TextView?)?.text = summary
                        // Returning keeps an out-of-range amount from reaching loadOrder.
                        return
                    }
                    val viewModel = fragment.viewModel ?: return
                    // This is null when the amount input is absent (sent as 0). In that case the
                    // limit check was also skipped. The auto-save flag is read from
                    // autoSaveSwitchView, which the mirroring keeps equal to the guide switch.
                    val orderAmount = fragment.amountInput?.getLong()
                    // An absent switch view sends false as the auto-save flag.
                    viewModel.loadOrder(orderAmount ?: 0L, fragment.autoSaveSwitchView?.isChecked == true)

                }
            }
        }
    }
}
