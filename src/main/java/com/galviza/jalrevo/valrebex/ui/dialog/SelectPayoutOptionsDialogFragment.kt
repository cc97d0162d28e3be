/*
 * Shows a bottom-sheet list of the payout options passed through newInstance, stores the row the
 * user taps in selectedOption and redraws the list. It also observes two view-model streams: an
 * emission from ruleDetailLiveData dismisses the dialog, and one from faqLiveData refreshes the
 * list. viewModel.loadRecords() is called only after both observers are attached. The close icon
 * only dismisses.
 */
package com.galviza.jalrevo.valrebex.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog3.SafeDialog
import com.horcrux.svg.ScreenHelpers
import com.scwang.smartrefresh.layout.util.DensityUtil
import com.galviza.jalrevo.core.base.BaseMvvmDialogFragment
import com.galviza.jalrevo.custom_view.DividerDecoration
import com.galviza.jalrevo.valrebex.bean.PayoutOption
import com.galviza.jalrevo.valrebex.ui.adapter.PayoutOptionListAdapter
import com.galviza.jalrevo.valrebex.ui.viewmodel.CashBoxViewModel
import app.resources.LayoutIds
import app.resources.ViewIds
import app.resources9.StyleIds
import app.theme.ColorRes2 as ThemeColors

class SelectPayoutOptionsDialogFragment : BaseMvvmDialogFragment<CashBoxViewModel>() {

    /**
     * Holds the last option tapped in the list, and stays null until the first tap.
     */
    var selectedOption: PayoutOption? = null
    var selectable: Boolean? = true

    /** The cash box membership status of the newcomer query (null until it answers). */
    var cashBoxMemberStatus: Boolean? = null

    override fun createDialog(baseDialog: SafeDialog): Dialog {
        val view = ScreenHelpers.inflateContentView(LayoutInflater.from(context), LayoutIds.mm_select_payout_options_dialog_fragment, null, "inflate(...)", baseDialog)
        matchWidth = true
        wrapHeight = false
        cancelable = true
        windowAnimations = StyleIds.dialog_bottom_in_out
        gravity = Gravity.BOTTOM
        val mIvClose = view.findViewById<View>(ViewIds.ivClose)
        val mRvPayoutOptions = view.findViewById<RecyclerView>(ViewIds.rvPayoutOptions)
        val mLayoutRoot = view.findViewById<ConstraintLayout>(ViewIds.layoutRoot)
        // The callback casts the tapped value to PayoutOption?, stores it and then redraws every
        // row, because notifyDataSetChanged offers no finer update.
        val adapter = PayoutOptionListAdapter(payoutOptions) { option ->
            selectedOption = option as PayoutOption?
            mRvPayoutOptions.adapter?.notifyDataSetChanged()
        }
        mRvPayoutOptions.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // The divider line is 1 dp converted to pixels, in the theme's divider color. Setting
        // drawLastItem to false leaves no line under the final row.
        val decor = DividerDecoration(
            ContextCompat.getColor(requireContext(), ThemeColors.ppColorDividerLine),
            DensityUtil.dp2px(1f)
        )
        decor.drawLastItem = false
        mRvPayoutOptions.addItemDecoration(decor)
        mRvPayoutOptions.adapter = adapter

        mIvClose.setOnClickListener {
            dismiss()
        }

        // The fragment is the lifecycle owner. The ?. call skips observing when the LiveData is
        // null.
        viewModel.ruleDetailLiveData?.observe(this) {
            dismiss()
        }

        viewModel.faqLiveData?.observe(this) {
            adapter.notifyDataSetChanged()
        }
        // Loading starts only after both observers are registered.
        viewModel.loadRecords()
        return baseDialog
    }


    /**
     * Read on first access, when the adapter is built, from the "payout_option_list" argument
     * that newInstance puts; empty when the dialog was opened without it.
     */
    val payoutOptions by lazy {
        arguments?.getParcelableArrayList<PayoutOption>("payout_option_list") ?: ArrayList<PayoutOption>()
    }

    companion object {
        /** Puts the options under "payout_option_list", the key payoutOptions reads. */
        fun newInstance(payoutOptions: ArrayList<PayoutOption>?) =
            SelectPayoutOptionsDialogFragment().apply {
                arguments = Bundle().apply {
                    // A null list is stored as null, and payoutOptions then falls back to an empty
                    // list.
                    putParcelableArrayList("payout_option_list", payoutOptions)
                }
            }
    }

}
