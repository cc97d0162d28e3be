/*
 * Builds AddBankCardFragmentV2's lazy values by index. These are the card number, expiry, PIN and
 * CVV fields with their titles and error dividers, the tips and button views, the expiry month
 * picker and the activity-scoped view model. Every view lookup goes through rootView, so reading
 * one before the view exists gives null.
 */
package com.galviza.jalrevo.core.ui.fragment

import app.resourceids.ViewIds
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.mikepenz.iconics.view.IconicsImageView
import com.jalrevo.lib.ui.button.PpButton
import com.galviza.jalrevo.core.dialog.MonthPickDialog
import com.galviza.jalrevo.core.viewmodel.AddBankCardAccountViewModel
import com.galviza.jalrevo.custom_view.model.ModelErrorDivider

class AddBankCardLazyProvider(
    private val fragment: AddBankCardFragmentV2,
    private val index: Int
) : Function0<Any?> {
    /**
     * Indices 0 to 17 are matched explicitly; 18 and any other value fall through to the CVV title
     * lookup.
     */
    override fun invoke() = when (index) {
        0 -> fragment.rootView?.findViewById<TextView>(ViewIds.select_other_method_tv)
        1 -> fragment.rootView?.findViewById<ModelErrorDivider>(ViewIds.med_valid_thru)
        2 -> fragment.rootView?.findViewById<TextView>(ViewIds.tv_valid_thru)
        3 -> fragment.rootView?.findViewById<TextView>(ViewIds.tv_valid_thru_title)
        4 -> fragment.rootView?.findViewById<ModelErrorDivider>(ViewIds.med_card_no)
        5 -> fragment.rootView?.findViewById<EditText>(ViewIds.et_bank_card_no)
        6 -> fragment.rootView?.findViewById<TextView>(ViewIds.tv_card_no_title)
        7 -> fragment.rootView?.findViewById<TextView>(ViewIds.tvTopTips)
        // The fragment is passed as the picker's callback, so it must implement the callback type
        // MonthPickDialog expects; the click listener later shows this same instance.
        8 -> MonthPickDialog(fragment.requireContext()).apply {
            setShowConfirmBtn(true)
            setDateRange(0, 30)
            setCallBack(fragment)
        }

        // Scoped to the host activity, so when both fragments sit in one activity this is the same
        // instance AddBankAccountFragment receives.
        9 -> ViewModelProvider(fragment.requireActivity())[AddBankCardAccountViewModel::class.java]
        10 -> fragment.rootView?.findViewById<PpButton>(ViewIds.next_bt)
        11 -> fragment.rootView?.findViewById<TextView>(ViewIds.tv_add_card_tips)
        12 -> fragment.rootView?.findViewById<ModelErrorDivider>(ViewIds.med_card_pin)
        13 -> fragment.rootView?.findViewById<IconicsImageView>(ViewIds.iiv_card_pin_show)
        14 -> fragment.rootView?.findViewById<EditText>(ViewIds.et_card_pin)
        15 -> fragment.rootView?.findViewById<TextView>(ViewIds.tv_card_pin_title)
        16 -> fragment.rootView?.findViewById<ModelErrorDivider>(ViewIds.med_cvv)
        17 -> fragment.rootView?.findViewById<EditText>(ViewIds.et_cvv)
        else -> fragment.rootView?.findViewById<TextView>(ViewIds.tv_cvv_title)
    }
}
