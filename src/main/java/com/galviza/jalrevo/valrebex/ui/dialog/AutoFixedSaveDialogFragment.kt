/*
 * Shows a full-width, bottom-anchored dialog that compares the current payout amount and maturity
 * date with the next ones. The data comes from a serializable bean passed in the fragment
 * arguments. newInstance stores the bean under a private key, and renewPopBean reads it back
 * lazily the first time createDialog touches it. createDialog inflates the layout, sets the window
 * options, fills the four text views and wires the dismiss actions. Every wired click dismisses
 * with state loss allowed, and nothing is reported back to the caller.
 */
package com.galviza.jalrevo.valrebex.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.jalrevo.lib.ui.button.PpButton
import com.galviza.jalrevo.custom_view.dialog.BaseDialogFragment
import com.galviza.jalrevo.valrebex.R
import com.galviza.jalrevo.valrebex.bean.WelvaRoPlanRenewPopBean
import common.applyFontByName
import app.util.formatCurrency
import app.util.date.DateFormats
import app.dialog3.SafeDialog

class AutoFixedSaveDialogFragment : BaseDialogFragment() {

    /**
     * Read once, on first access. It is null when arguments are absent or when the stored value is
     * not this bean type, because of the safe cast.
     */
    val renewPopBean: WelvaRoPlanRenewPopBean? by lazy {
        arguments?.getSerializable(ARG_RENEW_POP_BEAN) as? WelvaRoPlanRenewPopBean
    }

    override fun createDialog(baseDialog: SafeDialog): Dialog {
        val dialogView: View = LayoutInflater.from(context).inflate(
            R.layout.mm_fixed_auto_saving_dialog_fragment, null, false
        ).apply {
            baseDialog.setContentView(this)
        }

        matchWidth = true
        wrapHeight = false
        cancelable = true
        windowAnimations = R.style.dialog_bottom_in_out
        gravity = Gravity.BOTTOM

        val ivClose = dialogView.findViewById<View>(R.id.ivClose)
        // The hard cast throws if the layout lacks this id or if the id names a view that is not a
        // ConstraintLayout.
        val layoutPayoutCard = dialogView.findViewById<View>(R.id.layoutPayoutCard) as ConstraintLayout

        val tvCurrentAmount: TextView = dialogView.findViewById(R.id.tvCurrentAmount)
        val tvNextAmount: TextView = dialogView.findViewById(R.id.tvNextAmount)
        val tvCurrentDate: TextView = dialogView.findViewById(R.id.tvCurrentDate)
        val tvNextDate: TextView = dialogView.findViewById(R.id.tvNextDate)

        val clsFrame: ConstraintLayout = dialogView.findViewById(R.id.cls_frame)
        val rtvAgree: PpButton = dialogView.findViewById(R.id.rtvAgree)

        tvNextAmount.applyFontByName("fonts/JalreVoNum-Bold.ttf")
        tvCurrentAmount.applyFontByName("fonts/JalreVoNum-Bold.ttf")

        // With no bean, the amount and date views keep whatever the layout defines, and the payout
        // card gets no click listener. The agree button and the close icon still dismiss.
        if (renewPopBean != null) {
            renewPopBean?.let {
                // A null total is shown as 0. For example, a missing nextTotalPayback passes 0
                // into formatCurrency, not null.
                tvCurrentAmount.text = formatCurrency(it.totalPayback ?: 0, true)
                tvNextAmount.text = formatCurrency(it.nextTotalPayback ?: 0, true)

                // A missing maturity date becomes an empty string through orEmpty, so the view
                // reads "on " with nothing after it.
                val currentMaturityDate = renewPopBean?.maturityDate?.run {
                    DateFormats.dateFormat.format(this)
                }.orEmpty()
                tvCurrentDate.text = "on $currentMaturityDate"

                val nextMaturityDate = renewPopBean?.nextMaturityDate?.run {
                    DateFormats.dateFormat.format(this)
                }.orEmpty()
                tvNextDate.text = "on $nextMaturityDate"
            }

            layoutPayoutCard.setOnClickListener {
                dismissAllowingStateLoss()
            }
        }

        rtvAgree.setOnClickListener {
            dismissAllowingStateLoss()
        }

        // The safe call skips wiring when the layout has no ivClose view.
        ivClose?.setOnClickListener {
            dismissAllowingStateLoss()
        }
        return baseDialog
    }

    companion object {
        private const val ARG_RENEW_POP_BEAN = "arg_renew_pop_bean"
        /**
         * This is the only way shown to build the dialog. The bean travels through
         * putSerializable, so it must stay Serializable to be restored by renewPopBean.
         */
        fun newInstance(autoSaveData: WelvaRoPlanRenewPopBean): AutoFixedSaveDialogFragment {
            val dialogFragment = AutoFixedSaveDialogFragment()
            val bundle = Bundle().apply {
                putSerializable(ARG_RENEW_POP_BEAN, autoSaveData)
            }
            dialogFragment.arguments = bundle
            return dialogFragment
        }
    }


}
