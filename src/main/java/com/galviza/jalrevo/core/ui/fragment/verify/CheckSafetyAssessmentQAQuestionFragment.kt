/*
 * Question screen of the nested assessment graph. It watches questionLiveData on the
 * activity-scoped SafetyAssessmentQAViewModel, stores the current question, and enables next only
 * while a question is present. Next submits through the host, and the title bar close icon opens
 * the host's timeout dialog. Observing with viewLifecycleOwner means setupViewModel must run after
 * the view exists.
 */
package com.galviza.jalrevo.core.ui.fragment.verify

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import com.galviza.jalrevo.core.base.BaseMvvmVBFragment
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.bean.verify.VerifyQuestionNodeBean
import com.galviza.jalrevo.core.databinding.CoreSafetyAssessmentQaQuestionFragmentBinding
import com.galviza.jalrevo.core.ui.mvvm.SafetyAssessmentQAViewModel
import com.mikepenz.iconics.view.IconicsCheckBox
import icons.jalrevo.IconResources

class CheckSafetyAssessmentQAQuestionFragment :
    BaseMvvmVBFragment<BaseViewModel,
            CoreSafetyAssessmentQaQuestionFragmentBinding>() {


    override fun getLayoutId(): Int {
        return 0
    }

    override fun initData() {
    }

    /**
     * Because it is activity-scoped, this is the same instance the host and dialog fragments get.
     */
    private val qaViewModel: SafetyAssessmentQAViewModel by activityViewModels()
    var hostFragment: CheckSafetyAssessmentQAFragment? = null
    override fun setupViewModel(): Int {
        super.setupViewModel()
        // The assessment host sits two levels up, above the NavHostFragment
        hostFragment = parentFragment?.parentFragment as? CheckSafetyAssessmentQAFragment

        // viewLifecycleOwner throws if no view exists yet, and the observer is removed when the
        // view is destroyed.
        qaViewModel.questionLiveData.observe(
            viewLifecycleOwner,
            Observer<VerifyQuestionNodeBean?> {
                question = it
                binding?.nextBtn?.isEnabled = it != null
            })
        // Next starts disabled, and the observer turns it on only for a non-null question.
        binding?.nextBtn?.isEnabled = false
        binding?.nextBtn?.setOnClickListener {
            hostFragment?.submitAssessmentRequests()
        }
        binding?.titleBar?.setBackButton(IconResources.pay_Close)
        binding?.titleBar?.setBackButtonClickListener {
            hostFragment?.showTransferTimeoutDialog()
        }
        return 0
    }

    val options = mutableListOf<String>()
    /** One check box per option of the shown question; one at a time is checked. */
    val optionCheckBoxes = mutableListOf<IconicsCheckBox>()
    /**
     * Holds the last value from questionLiveData, which is null until a question arrives.
     */
    var question: VerifyQuestionNodeBean? = null

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): CoreSafetyAssessmentQaQuestionFragmentBinding {
        return CoreSafetyAssessmentQaQuestionFragmentBinding.inflate(inflater, container, false)
    }


}
