/*
 * Returns the host activity's default ViewModel factory for ViewModels created from this question
 * fragment.
 */
package app.ui.verify

import com.galviza.jalrevo.core.ui.fragment.verify.CheckSafetyAssessmentQAQuestionFragment

class SafetyQaQuestionFactory(private val fragment: CheckSafetyAssessmentQAQuestionFragment) : Function0<Any> {
    override fun invoke() = fragment.requireActivity().defaultViewModelProviderFactory
}
