/*
 * Shows a centered, cancelable confirmation that tells the user how much a withdrawal will lose.
 * It has agree, cancel and close controls. The amount comes from a lazy value, is cast to Long?,
 * and is formatted into a localized message; a null amount shows as 0. The three controls share
 * WithdrawSureClickListener with indexes 0, 1 and 2. The confirm and cancel callbacks default to
 * empty lambdas.
 */
package com.galviza.jalrevo.valrebex.ui.dialog

import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.callback.ViewValueSupplier as LazyValueInitializer
import com.horcrux.svg.ScreenHelpers
import com.jalrevo.lib.ui.button.PpButton
import com.galviza.jalrevo.core.base.BaseMvvmDialogFragment
import com.galviza.jalrevo.valrebex.ui.viewmodel.CashBoxViewModel
import app.dialog3.SafeDialog
import app.valrebex.dialog.WithdrawSureClickListener
import app.resources.LayoutIds
import app.resources.StringIds
import app.resources.ViewIds
import app.util.CommonUtils

class WithdrawSureDialogFragment : BaseMvvmDialogFragment<CashBoxViewModel>() {

    var onConfirmAction: () -> Unit = {}
    var onCancelAction: () -> Unit = {}

    companion object {}

    /**
     * Lazy, so the supplier bound to this fragment with argument 18 runs only when createDialog
     * first reads it.
     */
    val lostAmount = lazy(LazyValueInitializer(this, 18))

    override fun createDialog(baseDialog: SafeDialog): Dialog {

        val view: View = ScreenHelpers.inflateContentView(
            LayoutInflater.from(context),
            LayoutIds.mm_withdraw_sure_dialog_fragment,
            null,
            "inflate(...)",
            baseDialog
        )

        // layout attributes
        matchWidth = true
        wrapHeight = false
        gravity = Gravity.CENTER
        cancelable = true

        // views
        val iv_close: View? = view.findViewById(ViewIds.ivClose)
        val layoutRoot: ConstraintLayout = view.findViewById(ViewIds.layoutRoot)
        val rtvAgree: PpButton = view.findViewById(ViewIds.rtvAgree)
        val rtvCancel: PpButton = view.findViewById(ViewIds.rtvCancel)

        // The cast accepts null, which is then shown as 0L; a non-Long value would throw
        // ClassCastException here. For example, a null amount produces the message with
        // formatCurrency(0L, true).
        val amount = lostAmount.value as Long?
        view.findViewById<TextView>(ViewIds.tvContent).text =
            getString(StringIds.mm_withdraw_lost, CommonUtils.formatCurrency(amount ?: 0L, true))

        // actions
        rtvAgree.setOnClickListener(
            WithdrawSureClickListener(this, 0)
        )

        rtvCancel.setOnClickListener(
            WithdrawSureClickListener(this, 1)
        )

        // The close icon is nullable, so a layout without ivClose leaves only the agree and cancel
        // actions.
        iv_close?.setOnClickListener(
            WithdrawSureClickListener(this, 2)
        )

        return baseDialog
    }
}
