/*
 * Supplies AddBankAccountFragment's lazy values by index: 0 finds the top-tips TextView in its
 * root view, or null if there is none, and any other index yields the activity-scoped
 * AddBankCardAccountViewModel.
 */
package com.galviza.jalrevo.core.ui.fragment

import app.resourceids.ViewIds
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.galviza.jalrevo.core.viewmodel.AddBankCardAccountViewModel

class AddBankAccountLazyProvider(
    private val fragment: AddBankAccountFragment,
    private val index: Int
) : Function0<Any?> {
    override fun invoke() = when (index) {
        0 -> fragment.rootView?.findViewById<TextView>(ViewIds.tvTopTips)
        else -> ViewModelProvider(fragment.requireActivity())[AddBankCardAccountViewModel::class.java]
    }
}
