/*
 * Shows the schedule top-up FAQ as a vertical list with divider lines between entries. No divider
 * is drawn for the header, the footer or the last item. Wiring happens in getLayoutId, and
 * initData asks the view model for FAQ data with argument 1. Each value posted to
 * scheduleItemsResult replaces the whole list.
 */
package com.galviza.jalrevo.airtime.ui.fragment

import com.galviza.jalrevo.airtime.ui.adapter.ScheduleTopUpFAQAdapter
import com.galviza.jalrevo.airtime.viewmodel.ScheduleTopUpViewModel
import com.galviza.jalrevo.core.R as CoreR
import com.galviza.jalrevo.core.base.BaseMvvmVBFragment
import com.galviza.jalrevo.custom_view.DividerDecoration
import com.galviza.jalrevo.custom_view.R
import com.galviza.jalrevo.custom_view.utils.getDp
import com.galviza.jalrevo.teller.databinding.QtFragmentAirtimeScheduleGuideBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class ScheduleTopUpGuideFragment :
    BaseMvvmVBFragment<ScheduleTopUpViewModel, QtFragmentAirtimeScheduleGuideBinding>() {
    val faqAdapter: ScheduleTopUpFAQAdapter by lazy { ScheduleTopUpFAQAdapter() }

    override fun getLayoutId(): Int {
        binding?.tvAddNumbers?.setOnClickListener {
        }
        binding?.ryFAQ?.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        // The divider takes its colour from the core divider colour, its thickness from the dp1
        // dimension and two further 16dp values.
        val decoration = DividerDecoration(
            ContextCompat.getColor(requireContext(), CoreR.color.ppColorDividerLineDark),
            resources.getDimensionPixelOffset(R.dimen.dp1),
            getDp(16),
            getDp(16),
        ).apply {
            drawHeaderFooter = false
            drawLastItem = false
        }
        binding?.ryFAQ?.addItemDecoration(decoration)
        binding?.ryFAQ?.adapter = faqAdapter
        // Each new value replaces the adapter data completely instead of being appended.
        viewModel?.scheduleItemsResult?.observe(this) {
            faqAdapter.setList(it)
        }
        return 0
    }

    override fun initData() {
        // Only the request is made here. The rows appear when the observer set in getLayoutId
        // receives the result.
        viewModel?.queryScheduleFaq(1)
    }

    override fun inflateBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?
    ): QtFragmentAirtimeScheduleGuideBinding {
        return QtFragmentAirtimeScheduleGuideBinding.inflate(layoutInflater, container, false)
    }
}
