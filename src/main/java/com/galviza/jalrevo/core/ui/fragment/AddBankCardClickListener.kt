/*
 * Handles clicks on AddBankCardFragmentV2, with the index fixed at construction choosing the
 * action. The actions are clearing the saved draft and closing the dialog, showing or masking the
 * PIN, opening the CVV help dialog, validating before the binding check, showing a card-details
 * hint, or opening the expiry month picker. Every branch reads and writes the fragment's state
 * directly.
 */
package com.galviza.jalrevo.core.ui.fragment

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.view.IconicsImageView
import com.galviza.jalrevo.core.dialog.MonthPickDialog
import com.galviza.jalrevo.core.util.statistic.ClickEvent
import com.galviza.jalrevo.util.SPUtils
import app.resources9.ResourceIds
import app.dialog3.DialogBuilder
import icons.jalrevo.IconResources
import app.screens.support.JoinTransform
import app.util.StatisticsUtil

class AddBankCardClickListener(
    private val fragment: AddBankCardFragmentV2,
    private val index: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (index) {
            0 -> {
                val dialog = fragment.dialog
                if (dialog != null) {
                    // The draft is removed only while the fragment has a dialog; if it has none,
                    // the click does nothing.
                    SPUtils.getInstance("draft_record")
                        .remove("_key_bank_draft")
                    dialog.dismiss()
                }
            }

            1 -> {
                // isInitialized serves as the PIN-visible flag: true shows the digits, false masks
                // them, and the icon below follows the same flag.
                fragment.isInitialized = !fragment.isInitialized
                fragment.getPinInput()?.let {
                    it.transformationMethod = if (fragment.isInitialized)
                        HideReturnsTransformationMethod.getInstance()
                    else
                        PasswordTransformationMethod.getInstance()
                }
                // 更换图标
                val icon = fragment.helpIcon
                if (icon != null) {
                    val drawable = IconicsDrawable(
                        fragment.requireContext(),
                        if (fragment.isInitialized) IconResources.pay_Show else IconResources.pay_Hide
                    )
                    JoinTransform(15).invoke(drawable)
                    icon.icon = drawable
                }
            }

            2 -> {
                fragment.CheckCvvDialog(fragment.requireContext()).show()
            }

            3 -> {
                // Tracked before validation, so taps that fail validateInputs are counted too;
                // checkCardBinding runs only when validateInputs returns true.
                StatisticsUtil.getInstance().trackClickEvent(ClickEvent("addnewcardPagenextClick"))
                if (fragment.validateInputs()) {
                    fragment.checkCardBinding()
                }
            }

            4 -> {
                val builder = DialogBuilder(fragment.requireContext())
                builder.setMessage(ResourceIds.core_please_enter_your_card_details_tips)
                builder.setPositiveButton(ResourceIds.core_confirm, null)
                builder.show()
            }

            else -> {
                (fragment.monthPickDialog.value as MonthPickDialog).show()
                // Preselects the stored expiry only when both year and month are positive; at 0 or
                // below, the picker keeps its own default date.
                if (fragment.expiryYear > 0 && fragment.expiryMonth > 0) {
                    (fragment.monthPickDialog.value as MonthPickDialog).setNowPickDate(
                        fragment.expiryYear,
                        fragment.expiryMonth
                    )
                }
            }
        }
    }
}
