/*
 * Handles clicks on the assessment question screen by kind. Kind 0 builds a CommitAnswerReq from
 * the selected option and runs SubmitSafetyAssessmentFn through the host fragment's ViewModel,
 * posting to verifyResultLiveData. Kind 1 shows a leave dialog whose negative button is a new
 * kind-2 listener, and that listener asks the host to submit its assessment requests.
 */
package app.ui.verify

import app.dialog3.DialogBuilder
import android.view.View
import app.callback.ActionClickListener2
import app.cashier.payment.SubmitSafetyAssessmentFn
import app.resources9.ResourceIds as CoreResourceRefs
import app.util.CommonUtils
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.galviza.jalrevo.core.bean.req.CommitAnswerReq
import com.galviza.jalrevo.core.ui.fragment.verify.CheckSafetyAssessmentQAQuestionFragment

/**
 * Click listener for CheckSafetyAssessmentQAQuestionFragment.
 */
class SafetyQaQuestionClickListener(
    private val fragment: CheckSafetyAssessmentQAQuestionFragment,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> { // Commit answer / submit
                if (CommonUtils.isRapidClick()) return
                val parent = fragment
                // Nothing is sent unless a question exists and its selectedOptionId is non-empty.
                // SafetyQaOptionCheckedListener sets that id, and it uses an empty string when the
                // option has no number, which stops the request here.
                val q = parent.question ?: return
                val selectedId = q.selectedOptionId ?: return
                if (selectedId.isEmpty()) return

                val qaFragment = parent.hostFragment ?: return

                val commitReq = CommitAnswerReq().apply {
                    questionCode = q.questionCode
                    questionContent = q.questionContent
                    optionNumber = selectedId
                    // The option text is found by matching optionNumber to the selected id, and it
                    // stays null when there is no list or no match.
                    optionContent = q.optionDTOList
                        ?.find { it.optionNumber == selectedId }
                        ?.optionContent
                    token = qaFragment.token
                }
                val vm = qaFragment.viewModel ?: return
                AppToolkit.runRequest(vm, { SubmitSafetyAssessmentFn(commitReq)() }, vm.verifyResultLiveData)
            }
            1 -> { // Back confirmation
                val parent = fragment
                DialogBuilder(parent.context).apply {
                    setTitle(CoreResourceRefs.core_safety_assessment_leave_title)
                    message = parent.getString(CoreResourceRefs.core_safety_assessment_leave_tips)
                    negativeText = parent.getString(CoreResourceRefs.core_cancel)
                    negativeListener = SafetyQaQuestionClickListener(parent, 2)
                    setPositiveButton(CoreResourceRefs.core_continue, ActionClickListener2(24))
                    show()
                }
            }
            else -> {
                // Negative button of the leave dialog
                fragment.hostFragment?.submitAssessmentRequests()
            }
        }
    }
}
