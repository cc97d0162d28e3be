/*
 * Kind 0 yields the host activity's ViewModelStore, and any other kind yields its default creation
 * extras, so ViewModels obtained with these share the activity's scope.
 */
package app.ui.verify

import com.galviza.jalrevo.core.ui.fragment.verify.CheckSafetyAssessmentQAQuestionFragment

// CheckSafetyAssessmentQAQuestionFragment
class SafetyQaQuestionStoreProvider(
    private val fragment: CheckSafetyAssessmentQAQuestionFragment,
    private val kind: Int
) : Function0<Any> {
    override fun invoke() = when (kind) {
        0 -> {
            // Store owner selector
            fragment.requireActivity().viewModelStore
        }
        else -> fragment.requireActivity().defaultViewModelCreationExtras
    }
}
