/*
 * Returns the host activity's default ViewModel factory for ViewModels created from this result
 * fragment.
 */
package app.ui.verify

import com.galviza.jalrevo.core.ui.fragment.verify.CheckSafetyAssessmentQAResultFragment

class SafetyQaResultFactory(private val fragment: CheckSafetyAssessmentQAResultFragment) : Function0<Any> {
    override fun invoke() = fragment.requireActivity().defaultViewModelProviderFactory
}
