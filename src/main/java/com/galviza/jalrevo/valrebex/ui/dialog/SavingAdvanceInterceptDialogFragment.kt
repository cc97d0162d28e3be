/*
 * Shows a bottom sheet with advance and set-break buttons and a daily fee line built from the
 * "daily_fee_rate" argument. Each of the two buttons and the close icon only dismisses the dialog.
 * The argument values below are read lazily on first access and are null when the fragment has no
 * arguments.
 */
package com.galviza.jalrevo.valrebex.ui.dialog

import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.dialog3.SafeDialog
import com.horcrux.svg.ScreenHelpers
import com.jalrevo.lib.ui.button.PpButton
import com.galviza.jalrevo.core.base.BaseMvvmDialogFragment
import com.galviza.jalrevo.valrebex.ui.viewmodel.CashBoxViewModel
import app.resources.LayoutIds
import app.resources.ViewIds
import app.resources9.StyleIds

class SavingAdvanceInterceptDialogFragment : BaseMvvmDialogFragment<CashBoxViewModel>() {

    override fun createDialog(baseDialog: SafeDialog): Dialog {
        val view = ScreenHelpers.inflateContentView(LayoutInflater.from(context), LayoutIds.mm_saving_advance_intercept_dialog_fragment, null, "inflate(...)", baseDialog)
        matchWidth = true
        wrapHeight = false
        cancelable = true
        windowAnimations = StyleIds.dialog_bottom_in_out
        gravity = Gravity.BOTTOM
        val mIvClose = view.findViewById<View>(ViewIds.ivClose)
        val layoutRoot = view.findViewById<ConstraintLayout>(ViewIds.layoutRoot)
        val mTvAdvance = view.findViewById<PpButton>(ViewIds.rtvAdvance)
        val mTvSetBreak = view.findViewById<PpButton>(ViewIds.rtvSetBreak)
        val mTvDailyFee = view.findViewById<TextView>(ViewIds.tvDailyFee)

        // The rate is shown as a percentage of a fraction, so 0.5 prints as "50.0% Daily Fee".
        // Bundle.getFloat returns 0 for a missing key, which shows "0.0% Daily Fee", and only
        // missing arguments leave the text untouched.
        dailyFeeRate?.let {
            mTvDailyFee.text = "${(it.times(100))}% Daily Fee"
        }

        mTvAdvance.setOnClickListener {
            dismiss()
        }
        mTvSetBreak.setOnClickListener {
            dismiss()
        }
        mIvClose?.setOnClickListener {
            dismiss()
        }
        return baseDialog
    }

    /**
     * These lazy values read their keys once. Reading them before arguments are attached caches
     * null for good.
     */
    val advanceAmount by lazy {
        arguments?.getString("advance_amount")
    }

    val breakAmount by lazy {
        arguments?.getString("break_amount")
    }

    val dailyFeeRate by lazy {
        arguments?.getFloat("daily_fee_rate")
    }

    /** The order and its trans type, as SavingAdvanceInterceptDialogFactory puts them. */
    val orderId by lazy {
        arguments?.getString("orderId")
    }

    val transType by lazy {
        arguments?.getString("transType")
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }

}
