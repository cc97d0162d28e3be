/*
 * Shows a bottom sheet that intercepts a withdrawal. It offers a close-account button, a
 * set-method button, an "again not" text and a close icon. Three of these share
 * WithdrawInterceptClickListener with indexes 0, 1 and 2, and set-method uses
 * MultiActionClickListener with action 24. The fragment observes the view model's close-reason,
 * navigation and progress LiveData, and only then starts a payment-method list request. That
 * request is handed the same navigationLiveData whose observer feeds ResultCallback2 on
 * rtvSetMethod.
 */
package com.galviza.jalrevo.valrebex.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import app.callback.ResultCallback2
import app.callback.ViewValueSupplier as LazyValueInitializer
import app.callback.MultiActionClickListener
import app.cashbox.PaymentMethodListQuery
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.horcrux.svg.ScreenHelpers
import com.jalrevo.lib.ui.button.PpButton
import com.galviza.jalrevo.core.base.BaseMvvmDialogFragment
import com.galviza.jalrevo.valrebex.ui.viewmodel.CashBoxViewModel
import app.resources9.StyleIds
import app.dialog3.SafeDialog
import moneydialogs.ImeDeleteKeyEventListener
import app.valrebex.dialog.WithdrawInterceptClickListener
import app.resources.LayoutIds
import app.resources.ViewIds

class WithdrawInterceptDialogFragment : BaseMvvmDialogFragment<CashBoxViewModel>() {

    /**
     * Private and lazy; the supplier bound to this fragment with argument 17 computes it on first
     * access.
     */
    private val defaultPos = lazy(LazyValueInitializer(this, 17))

    companion object {
        // Calling newInstance with no argument stores an empty string under "source".
        fun newInstance(source: String = "") = WithdrawInterceptDialogFragment().apply {
            arguments = Bundle().apply { putString("source", source) }
        }
    }

    override fun createDialog(baseDialog: SafeDialog): Dialog {

        val view: View = ScreenHelpers.inflateContentView(
            LayoutInflater.from(context),
            LayoutIds.mm_withdraw_intercept_dialog_fragment,
            null,
            "inflate(...)",
            baseDialog
        )

        // layout attributes
        matchWidth = true
        wrapHeight = false
        cancelable = true
        windowAnimations = StyleIds.dialog_bottom_in_out
        gravity = Gravity.BOTTOM

        // views
        val iv_close: View? = view.findViewById(ViewIds.ivClose)
        val layoutRoot: ConstraintLayout = view.findViewById(ViewIds.layoutRoot)
        val tvAggainNot: TextView = view.findViewById(ViewIds.tvAggainNot)
        // The close-account button is looked up by the rtvAgree id.
        val rtvCloseAccount: PpButton = view.findViewById(ViewIds.rtvAgree)
        val rtvSetMethod: PpButton = view.findViewById(ViewIds.rtvSetMethod)

        // actions
        rtvCloseAccount.setOnClickListener(
            WithdrawInterceptClickListener(this, 0)
        )

        // The argument order here is code, view, fragment, which differs from the fragment-first
        // order in the other dialog's use of this listener.
        rtvSetMethod.setOnClickListener(
            MultiActionClickListener(24, rtvSetMethod, this)
        )

        tvAggainNot.setOnClickListener(
            WithdrawInterceptClickListener(this, 1)
        )

        iv_close?.setOnClickListener(
            WithdrawInterceptClickListener(this, 2)
        )

        // observe results
        viewModel.closeReasonLiveData?.observe(
            this, Observer(
                ImeDeleteKeyEventListener(this, layoutRoot, rtvCloseAccount, 3)
            )
        )

        // Every value emitted on navigationLiveData goes to ResultCallback2 bound to rtvSetMethod
        // with argument 7. The safe call skips this when the LiveData is null.
        viewModel.navigationLiveData?.observe(
            this, Observer<Any?> { ResultCallback2(rtvSetMethod, 7).invoke(it) }
        )

        // The progress observer receives rtvSetMethod twice and this fragment.
        viewModel.progressLiveData?.observe(
            this, Observer(
                ImeDeleteKeyEventListener(rtvSetMethod, this, rtvSetMethod)
            )
        )

        // request data
        viewModel?.let {
            AppToolkit.runRequest(it, { PaymentMethodListQuery() }, it.navigationLiveData, 0L, false, false, 28)
        }

        return baseDialog
    }
}
