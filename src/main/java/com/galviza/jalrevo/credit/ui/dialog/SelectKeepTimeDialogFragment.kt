/*
 * Bottom-sheet dialog that lets the user pick a repayment period from a list and reports the
 * chosen index through onKeepTimeSelected. newInstance packs the loan term, repayment type and
 * period list into arguments, and the lazy properties read them back on first use. The adapter is
 * built from the term and type. createDialog inflates the layout, wires close, cancel and confirm,
 * hands the list to the adapter, and switches the title and repayment texts by repaymentType.
 * Confirm reports an index only when it fits the list, then closes in every case.
 */
package com.galviza.jalrevo.credit.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.horcrux.svg.ScreenHelpers
import com.galviza.jalrevo.credit.bean.resp.CLRepaymentPlanData
import com.galviza.jalrevo.credit.ui.adapter.vellelix.CLKeepTimeDialogAdapter
import com.galviza.jalrevo.custom_view.dialog.BaseDialogFragment
import app.resources9.StyleIds
import app.resources7.LayoutIds
import app.resources7.ResourceIds
import app.resources7.ViewIds
import app.dialog3.SafeDialog
import app.view.setDebouncedClickListener

class SelectKeepTimeDialogFragment : BaseDialogFragment() {

    companion object {

        /**
         * A null loanTerm or repaymentType is simply not stored. The list is stored even when null
         * and is read back as empty.
         */
        @JvmStatic
        fun newInstance(
            loanTerm: Int?,
            repaymentType: Int?,
            keepTimeList: ArrayList<CLRepaymentPlanData>?
        ): SelectKeepTimeDialogFragment {
            val fragment = SelectKeepTimeDialogFragment()
            fragment.arguments = Bundle().apply {
                loanTerm?.let { putInt("loanTerm", it) }
                repaymentType?.let { putInt("repaymentType", it) }
                putSerializable("keepTimeList", keepTimeList)
            }
            return fragment
        }
    }

    /**
     * Built on first use, which reads loanTerm and repaymentType from the arguments, so it must
     * not be touched before the arguments are set.
     */
    val keepTimeAdapter: CLKeepTimeDialogAdapter by lazy {
        CLKeepTimeDialogAdapter(loanTerm, repaymentType)
    }
    /**
     * A missing key, or anything under the key that is not a List, becomes an empty list.
     */
    val keepTimeList: List<*> by lazy {
        (requireArguments().getSerializable("keepTimeList") as? List<*>).orEmpty()
    }
    /**
     * Bundle.getInt returns 0 for a missing key, so a null repaymentType from newInstance reads
     * back as 0 and this property is never null.
     */
    val repaymentType: Int? by lazy {
        requireArguments().getInt("repaymentType")
    }
    /**
     * As with repaymentType, an absent loanTerm reads back as 0.
     */
    private val loanTerm: Int? by lazy {
        requireArguments().getInt("loanTerm")
    }

    /**
     * Receives the selected adapter position, not the list item. The default does nothing, so
     * callers assign it before the dialog is shown.
     */
    @JvmField var onKeepTimeSelected: (Any?) -> Unit = {}

    override fun createDialog(baseDialog: SafeDialog): Dialog {
        val view = ScreenHelpers.inflateContentView(
            LayoutInflater.from(context),
            LayoutIds.cs_cl_select_keep_time_dialog,
            null,
            "inflate(...)",
            baseDialog
        )
        // These base-class settings make the sheet full-width, cancellable and sliding in from the
        // bottom, and they are set before the dialog is returned.
        matchWidth = true
        // BaseDialogFragment applies one flag to back presses and outside touches alike.
        cancelable = true
        windowAnimations = StyleIds.dialog_bottom_in_out
        gravity = Gravity.BOTTOM
        val ivClose: View = view.findViewById(ViewIds.ivClose)
        setDebouncedClickListener({
            dismissAllowingStateLoss()
        }, ivClose)
        val tvCancel: View = view.findViewById(ViewIds.tvCancel)
        setDebouncedClickListener({
            dismissAllowingStateLoss()
        }, tvCancel)
        val tvConfirm: View = view.findViewById(ViewIds.tvConfirm)
        setDebouncedClickListener({
            // Reports the selection only when it is an index inside keepTimeList; for example,
            // with three periods, position 3 is dropped. The dialog closes either way.
            keepTimeAdapter.selectedPosition?.takeIf { it in keepTimeList.indices }?.let { onKeepTimeSelected(it) }
            dismissAllowingStateLoss()
        }, tvConfirm)
        val tvTitle = view.findViewById<TextView>(ViewIds.tvTitle)
        val layoutRepayment = view.findViewById<LinearLayout>(ViewIds.layoutRepayment)
        val tvRepaymentType = view.findViewById<TextView>(ViewIds.tvRepaymentType)
        val tvRepaymentPeriod = view.findViewById<TextView>(ViewIds.tvRepaymentPeriod)
        view.findViewById<View>(ViewIds.rvPeriods).apply {
            // The cast lets the block set a layout manager and adapter on the view.
            this as RecyclerView
            layoutManager = LinearLayoutManager(requireContext())
            adapter = keepTimeAdapter
            @Suppress("UNCHECKED_CAST")
            keepTimeAdapter.setList(keepTimeList as Collection<Nothing>)
            // Child clicks are delivered only for registered ids, so the check box must be added
            // here for the shared listener to receive them.
            keepTimeAdapter.addChildClickViewIds(ViewIds.ckKeepTime)
            // Ticking the check box and tapping the row both select the period and rebuild the
            // per-period text.
            val keepTimeClick = KeepTimeItemClickListener(this@SelectKeepTimeDialogFragment, tvRepaymentPeriod)
            keepTimeAdapter.setOnItemChildClickListener(keepTimeClick)
            keepTimeAdapter.setOnItemClickListener(keepTimeClick)
        }
        // Repayment type 1 hides the repayment row and asks when to repay. Every other type, 0
        // included, shows the row and asks how long to keep.
        layoutRepayment.visibility = if (repaymentType != 1) View.VISIBLE else View.GONE
        tvTitle.text =
            getString(if (repaymentType != 1) ResourceIds.cs_cl_how_long_to_keep else ResourceIds.cs_cl_when_to_repay)
        // Only type 2 is labeled spread repayment and shows the per-period line; the others read
        // as one-off settlement.
        tvRepaymentType.text =
            if (repaymentType != 2) getString(ResourceIds.cs_cl_oneoff_settlement) else getString(
                ResourceIds.cs_oc_spread_repayment
            )
        tvRepaymentPeriod.visibility = if (repaymentType != 2) View.GONE else View.VISIBLE
        // This is the index of the preselected row, or -1 when the adapter has none, so it is a
        // position, not a term length.
        val termSpan = keepTimeAdapter.selectedPosition ?: -1
        tvRepaymentPeriod.text =
            if (repaymentType == 2 && termSpan < keepTimeAdapter.itemCount && termSpan > -1) {
                getString(
                    ResourceIds.cs_cl_per_period_with_unit,
                    ScreenHelpers.formatFirstArgs(
                        arrayOf<Any?>(
                            keepTimeAdapter.getItem(termSpan).termSpan,
                            if (TextUtils.equals(
                                    "D",
                                    keepTimeAdapter.getItem(termSpan).termSpanUnit
                                )
                            ) "days" else "months"
                        ),
                        2,
                        "%d %s",
                        "format(...)"
                    )
                )
            } else {
                ""
            }
        // Returns the SafeDialog handed in by the base class.
        return baseDialog
    }
}
