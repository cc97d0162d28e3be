/*
 * Builds a bottom-anchored terms-and-conditions dialog for the cash box, backed by
 * CashBoxViewModel. The companion puts the payout options and the chosen option into the arguments
 * bundle. createDialog inflates the layout, sets the window properties, styles the terms text with
 * a clickable span, and wires close, cancel and agree to listeners that each get this fragment
 * plus a distinct index. It also observes viewModel.faqLiveData for the fragment's lifecycle,
 * sending updates to a handler that holds layoutRoot.
 */
package com.galviza.jalrevo.valrebex.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import app.callback.ActivityResultHandler
import app.callback.MultiActionClickListener
import com.horcrux.svg.ScreenHelpers
import com.galviza.jalrevo.core.base.BaseMvvmDialogFragment
import com.galviza.jalrevo.valrebex.bean.PayoutOption
import com.galviza.jalrevo.valrebex.ui.viewmodel.CashBoxViewModel
import app.dialog3.SafeDialog
import app.resources.LayoutIds
import app.resources.StringIds
import app.resources.ViewIds
import app.valrebex.dialog.TermsArgumentsProvider
import app.valrebex.dialog.TermsDismissClickListener
import app.betting.callbacks.ActionClickableSpan
import app.resources9.StyleIds
import app.util.TextHighlightUtils as RegularUtil

class CashBoxTermsConditionsDialogFragment : BaseMvvmDialogFragment<CashBoxViewModel>() {
    companion object {
        /**
         * Leaves arguments unset, unlike the two-argument overload below.
         */
        fun newInstance() = CashBoxTermsConditionsDialogFragment()

        /** Puts the options under "payout_option_list" and the chosen one under "extra_data", the keys termsArgumentsProvider reads. */
        fun newInstance(payoutOptions: ArrayList<PayoutOption>, selectedOption: PayoutOption?) =
            CashBoxTermsConditionsDialogFragment().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList("payout_option_list", payoutOptions)
                    // A null selectedOption is stored under the key as null.
                    putParcelable("extra_data", selectedOption)
                }
            }
    }

    /**
     * Both providers are built from this fragment and differ only by the index: 0 here and 1
     * below.
     */
    val termsArgumentsProvider by lazy(TermsArgumentsProvider(this, 0))
    val faqDetailsArgumentsProvider by lazy(TermsArgumentsProvider(this, 1))

    override fun createDialog(baseDialog: SafeDialog): Dialog {
        // inflates the layout and sets it as the dialog content
        val view = ScreenHelpers.inflateContentView(
            LayoutInflater.from(context), LayoutIds.mm_cashbox_terms_conditions_dialog_fragment, null,
            "inflate(...)", baseDialog
        )

        // Full width, unwrapped height, cancellable, and pinned to the bottom with the
        // bottom-in/out animation.
        matchWidth = true
        wrapHeight = false
        cancelable = true
        windowAnimations = StyleIds.dialog_bottom_in_out
        gravity = Gravity.BOTTOM

        val layoutRoot = view.findViewById<View>(ViewIds.layoutRoot)
        val ivClose = view.findViewById<View>(ViewIds.ivClose)
        val tvContent = view.findViewById<TextView>(ViewIds.tvContent)
        val rtvCancel = view.findViewById<View>(ViewIds.rtvCancel)
        val rtvAgree = view.findViewById<View>(ViewIds.rtvAgree)


        // Reads the text already in the inflated tvContent, so it must run after the lookups
        // above. The span gets this fragment and index 3, where the event variant of this dialog
        // uses 4.
        RegularUtil.richText(
            tvContent, tvContent.text.toString(), getString(StringIds.mm_terms_and_conditions),
            ActionClickableSpan(this, 3)
        )

        ivClose.setOnClickListener(TermsDismissClickListener(this, 0))

        rtvCancel.setOnClickListener(TermsDismissClickListener(this, 1))

        // Agree also receives layoutRoot, unlike close and cancel, which only get the fragment and
        // an index.
        rtvAgree.setOnClickListener(MultiActionClickListener(
            21,
            this,
            layoutRoot
        ))
        // The safe call skips observing when faqLiveData is null. With this fragment as owner,
        // updates only arrive while it is at least started, and they stop when it is destroyed.
        viewModel.faqLiveData?.observe(this, Observer(ActivityResultHandler(
            5,
            this,
            layoutRoot
        )))

        return baseDialog
    }
}
