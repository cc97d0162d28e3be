/*
 * Shows a list of banks with a search field and a letter side bar, and hands the tapped bank back
 * to its caller. createDialog inflates the layout, wires the views, adapter and listeners, and
 * returns the dialog. The bank list itself is loaded afterwards in onActivityCreated by a
 * coroutine tied to this fragment's lifecycle. A tap posts the bank as a fragment result on
 * parentFragmentManager under REQUEST_SELECT_BANK, stores the bank under RESULT_BANK, and then
 * closes the dialog, so the caller must register its listener on that same FragmentManager with
 * these keys.
 */
package com.galviza.jalrevo.send_money.ui.activity.transfer_via_ussd

import com.jalrevo.lib.ui.titlebar.PpTitleBar
import com.galviza.jalrevo.core.bean.BankInfo
import com.galviza.jalrevo.custom_view.CompatStateEditText
import com.galviza.jalrevo.custom_view.DividerDecoration
import com.galviza.jalrevo.custom_view.dialog.BaseDialogFragment
import com.galviza.jalrevo.send_money.R
import com.galviza.jalrevo.send_money.adapter.SelectBankForTransferViaUssdAdapter
import com.galviza.jalrevo.send_money.ui.view.SideBarView
import app.dialog3.SafeDialog
import icons.jalrevo.IconResources
import transfer.BankListInitializer
import transfer.SideBarLetterListener
import java.util.concurrent.CopyOnWriteArrayList
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.widget.addTextChangedListener
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.launch

class SelectBankForTransferViaUssdDialog: BaseDialogFragment() {

    companion object{
        /**
         * Request key and bundle key shared with the result listener; the bank under RESULT_BANK
         * is read back there as a Parcelable.
         */
        const val REQUEST_SELECT_BANK = "REQUEST_SELECT_BANK"
        const val RESULT_BANK = "RESULT_BANK"

        fun newInstance() = SelectBankForTransferViaUssdDialog()
    }

    /**
     * These views are null until createDialog binds them from the inflated layout.
     */
    var bankRecyclerView: RecyclerView?=null
    var searchIcon: ImageView?=null
    var searchEditText: CompatStateEditText?=null
    private var sideBarView: SideBarView?=null

    /**
     * Created once per dialog instance on first use, then attached to bankRecyclerView in
     * createDialog.
     */
    val adapter by lazy {
        SelectBankForTransferViaUssdAdapter()
    }

    /** Every bank of the list, ungrouped; the search filters it and an empty search regroups it. */
    val extraLazy = lazy { CopyOnWriteArrayList<BankInfo>() }

    override fun createDialog(baseDialog: SafeDialog): Dialog {
        val view: View = LayoutInflater.from(requireContext())
            .inflate(R.layout.sm_dialog_select_bank_for_transfer_via_ussd, null)
        baseDialog.setContentView(view)
        matchWidth = true
        wrapHeight = true
        dimBehind = false
        windowAnimations = R.style.dialog_bottom_in_out
        bankRecyclerView = view.findViewById(R.id.bank_rv)
        searchIcon = view.findViewById(R.id.search_iv)
        searchEditText = view.findViewById(R.id.search_et)
        sideBarView = view.findViewById(R.id.side_bar)

        val titleBar = view.findViewById<PpTitleBar>(R.id.title_bar)
        titleBar?.setBackIcon(
            IconResources.pay_Close,
            ContextCompat.getColor(requireContext(), R.color.ppColorTextPrimary)
        )
        titleBar.setBackButtonClickListener {
            dismissAllowingStateLoss()
        }

        // Both listeners write the same icon visibility, so the last event wins: focus hides the
        // icon, and clearing the text while focused shows it again.
        searchEditText?.setOnFocusChangeListener { _, hasFocus ->
            searchIcon?.visibility = if (hasFocus) View.GONE else View.VISIBLE
        }
        searchEditText?.addTextChangedListener {
            searchIcon?.visibility = if (it.isNullOrEmpty()) View.VISIBLE else View.GONE
        }

        sideBarView?.letters =
            resources.getStringArray(R.array.sm_select_bank_slide_bar_value_new).toList()
        // A letter with no bank leaves the list where it is.
        sideBarView?.setOnLetterChangeListener(SideBarLetterListener(this))

        bankRecyclerView?.layoutManager = LinearLayoutManager(requireContext())
        bankRecyclerView?.addItemDecoration(
            DividerDecoration(
                ContextCompat.getColor(requireContext(), R.color.ppColorDividerLine),
                1,
                30,
                30
            )
            .also {
                it.setDrawHeaderFooter(false)
            }
        )
        bankRecyclerView?.adapter = adapter
        bankRecyclerView?.isNestedScrollingEnabled = false

        // A null item at the position posts nothing and keeps the dialog open; bundleOf throws if
        // BankInfo is not a type a Bundle can hold.
        adapter.setOnItemClickListener { adapter, _, position ->
            (adapter as SelectBankForTransferViaUssdAdapter).getItem(position)?.let { bank ->
                parentFragmentManager.setFragmentResult(
                    REQUEST_SELECT_BANK,
                    bundleOf(RESULT_BANK to bank)
                )
                // dismissAllowingStateLoss closes the dialog without throwing even if the host
                // state is already saved.
                dismissAllowingStateLoss()
            }
        }

        return baseDialog
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        //获取银行列表
        lifecycleScope.launch {
            // The coroutine runs on lifecycleScope, so it is cancelled when the dialog is
            // destroyed.
            BankListInitializer(this@SelectBankForTransferViaUssdDialog).initialize()
        }
    }

}
