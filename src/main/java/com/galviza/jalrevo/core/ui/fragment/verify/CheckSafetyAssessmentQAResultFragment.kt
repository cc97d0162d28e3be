/*
 * Shows the result page of a safety assessment: it reads the answer held in the activity-scoped
 * SafetyAssessmentQAViewModel and flattens its groups and their items into one list for a
 * RecyclerView. setupViewModel must run before getLayoutId, because it installs the layout manager
 * and the SafetyAssessmentAdapter that getLayoutId fills, and it finds the enclosing QA fragment.
 * getLayoutId then fills the list, icon and tip text, and gives the continue, cancel and back
 * buttons a SafetyQaResultClickListener with codes 0, 1 and 2.
 */
package com.galviza.jalrevo.core.ui.fragment.verify

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.galviza.jalrevo.core.adapter.SafetyAssessmentAdapter
import com.galviza.jalrevo.core.base.BaseMvvmVBFragment
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.databinding.CoreSafetyAssessmentQaQuestionResultFragmentBinding
import com.galviza.jalrevo.core.ui.mvvm.SafetyAssessmentQAViewModel

import icons.jalrevo.IconResources

import app.util.CommonUtils

import app.ui.verify.SafetyQaResultClickListener

class CheckSafetyAssessmentQAResultFragment :
    BaseMvvmVBFragment<BaseViewModel, CoreSafetyAssessmentQaQuestionResultFragmentBinding>() {

    private val qaViewModel: SafetyAssessmentQAViewModel by activityViewModels()

    /**
     * Null when this fragment is not nested under a CheckSafetyAssessmentQAFragment; it is set in
     * setupViewModel.
     */
    var parentQaFragment: CheckSafetyAssessmentQAFragment? = null

    /**
     * Does nothing to the list when the view model holds no answer yet, but the click listeners
     * are still wired.
     */
    override fun getLayoutId(): Int {
        qaViewModel.answerLiveData.value?.let {
            val list = mutableListOf<Any>()
            // Each group is followed by its own items, so groups A with content [a1, a2] and B
            // with null content give [A, a1, a2, B].
            it.detailDTOList?.forEach { group ->
                list.add(group)
                val content = group.content
                if (!content.isNullOrEmpty()) {
                    list.addAll(content)
                }
            }
            (binding?.resultRy?.adapter as SafetyAssessmentAdapter).setList(list)
            // takeIf turns an empty icon string into null, so no remote load is attempted for it.
            val titleIcon = it.titleIcon?.takeIf { icon -> icon.isNotEmpty() }
            if (titleIcon != null) {
                CommonUtils.loadRemoteImage(binding?.ivIcon, titleIcon)
            }
            // A missing description sets empty text and overwrites the layout's text.
            binding?.tvTips?.text = it.titleDesc ?: ""
        }

        binding?.continueBtn?.setOnClickListener(SafetyQaResultClickListener(this, 0))
        binding?.cancelBtn?.setOnClickListener(SafetyQaResultClickListener(this, 1))
        binding?.titleBar?.setBackButton(IconResources.pay_Close)
        binding?.titleBar?.setBackButtonClickListener(SafetyQaResultClickListener(this, 2))
        return 0
    }

    override fun initData() {
    }

    override fun setupViewModel(): Int {
        super.setupViewModel()
        parentQaFragment = safeGetQaFragment()
        binding?.titleBar?.setBackButton(IconResources.pay_Close)
        binding?.resultRy?.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding?.resultRy?.adapter = SafetyAssessmentAdapter()
        return 0
    }

    // The QA fragment hosts this one two levels up.
    private fun safeGetQaFragment(): CheckSafetyAssessmentQAFragment? {
        // Null if either ancestor level is missing.
        val parent: Fragment? = parentFragment?.parentFragment
        if (parent is CheckSafetyAssessmentQAFragment) {
            return parent
        }
        return null
    }

    /**
     * Inflate view by view binding class.
     *
     * @param inflater
     * @param container
     */
    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): CoreSafetyAssessmentQaQuestionResultFragmentBinding {
        return CoreSafetyAssessmentQaQuestionResultFragmentBinding.inflate(inflater, container, false)
    }
}
