/*
 * Builds the guest loan home screen from a view binding that is not attached to the container. It
 * wires the title bar back button to finish the hosting activity and fills the bottom info view
 * from the shared LoanConfigParser instance during view setup.
 */
package com.galviza.jalrevo.credit.ui.fragment

import app.config.LoanConfigParser
import app.view.setDebouncedClickListener
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.galviza.jalrevo.core.base.BaseMvvmVBFragment
import com.galviza.jalrevo.credit.databinding.CsFragmentLoanHomeGuestBinding
import com.galviza.jalrevo.credit.ui.viewmodel.LoanHomeGuestViewModel

/**
 * Loan home page shown to guests.
 * The bottom info is taken from LoanConfigParser.
 */
class LoanHomeGuestFragment : BaseMvvmVBFragment<LoanHomeGuestViewModel, CsFragmentLoanHomeGuestBinding>() {

    companion object {
        fun newInstance() = LoanHomeGuestFragment()
    }

    override fun getLayoutId(): Int = 0

    override fun getLayoutId4(): Int = 0

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): CsFragmentLoanHomeGuestBinding {
        // Passing false leaves attaching the inflated root view to the container for later.
        return CsFragmentLoanHomeGuestBinding.inflate(inflater, container, false)
    }

    override fun initData() {

    }

    override fun initView(): Int {
        // Safe calls skip all wiring while the binding is null; back closes the whole activity
        // rather than just this fragment.
        binding?.titleBar?.setBackButtonClickListener {
            activity?.finish()
        }
        binding?.titleBar?.rightImageView1?.let {
            setDebouncedClickListener({ }, it)
        }
        binding?.btnBorrowNow?.setOnClickListener { }
        binding?.viewLoanHomeBottomInfo?.bind(LoanConfigParser.getInstance().bottomInfo, null, null)
        return 0
    }
}
