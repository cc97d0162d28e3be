/*
 * Hosts the add-bank-account steps in a child container and shares the host activity's
 * AddBankCardAccountViewModel, which it observes for as long as its view lives. Back presses pop
 * one child step, or close the activity once the select-bank step is showing.
 */
package com.galviza.jalrevo.core.ui.fragment

import app.resourceids.LayoutIds
import app.resourceids.ViewIds
import account.callbacks.CallbackDispatcher
import com.alibaba.android.arouter.facade.annotation.Route
import com.galviza.jalrevo.core.ui.activity.AddBankCardAccountActivity
import com.galviza.jalrevo.core.ui.fragment.bankaccount.AddBankAccountBaseFragment
import com.galviza.jalrevo.core.ui.fragment.bankaccount.AddBankAccountSelectBankFragment
import com.galviza.jalrevo.core.viewmodel.AddBankCardAccountViewModel
import livedata.LiveDataObserver

@Route(path = "/coreImpl/add_account_fragment")
class AddBankAccountFragment : AddBankAccountBaseFragment(),
    AddBankCardAccountActivity.BackPressedListener {
    /**
     * Looked up in rootView on first read; if it is read before the view exists, the null result
     * stays cached by lazy.
     */
    val topTipsView by lazy(AddBankAccountLazyProvider(this, 0))

    override fun getLayoutId(): Int {
        return LayoutIds.core_add_bank_account_fragment
    }

    /**
     * Scoped to the activity, so other fragments in the same activity get this same instance; the
     * provider returns Any?, hence the cast below.
     */
    private val viewModel by lazy(AddBankAccountLazyProvider(this, 1))


    override fun observeData() {
        (viewModel as AddBankCardAccountViewModel).bankCardAccountLiveData
            .observe(viewLifecycleOwner, LiveDataObserver(CallbackDispatcher(this, 15)))
    }


    fun showSelectBankFragment() {
        // Passes on this fragment's own arguments so the step sees the same extras; the back-stack
        // entry is what onBackPressed later pops.
        childFragmentManager.beginTransaction()
            .replace(
                ViewIds.fragmentContainer,
                AddBankAccountSelectBankFragment().apply { arguments = this@AddBankAccountFragment.arguments })
            .addToBackStack(null)
            .commitAllowingStateLoss()
    }

    override fun onBackPressed() {
        val fragment = childFragmentManager.findFragmentById(ViewIds.fragmentContainer)
        if (fragment is AddBankAccountSelectBankFragment) {
            activity?.finish()
        } else {
            childFragmentManager.popBackStack()
        }
    }

    companion object {
        const val defaultIndex = 0
    }
}
