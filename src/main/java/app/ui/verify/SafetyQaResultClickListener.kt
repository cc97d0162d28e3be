/*
 * Handles clicks on the assessment result screen by kind. Kind 0 runs ConfirmSafetyAssessmentFn
 * with the parent QA fragment's token through its ViewModel and posts to tokenLiveData. Kinds 1
 * and 2 show cancel and leave dialogs, and their negative buttons get new listeners of kind 3 and
 * 4. Both of those fall into the else branch, so cancelling and leaving end the same way, by
 * submitting the parent's assessment requests.
 */
package app.ui.verify

import app.dialog3.DialogBuilder
import android.view.View
import app.callback.ActionClickListener2
import app.cashier.payment.ConfirmSafetyAssessmentFn
import app.resources9.ResourceIds as CoreResourceRefs
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.galviza.jalrevo.core.ui.fragment.verify.CheckSafetyAssessmentQAResultFragment

/**
 * Click listener for CheckSafetyAssessmentQAResultFragment.
 */
class SafetyQaResultClickListener(
    private val fragment: CheckSafetyAssessmentQAResultFragment,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> { // Confirm submit
                val parent = fragment
                val qaFragment = parent.parentQaFragment ?: return
                val vm = qaFragment.viewModel ?: return
                // A missing token is sent as an empty string and does not stop the request, while
                // a missing parent fragment or ViewModel ends the click silently.
                AppToolkit.runRequest(vm, { ConfirmSafetyAssessmentFn(qaFragment.token ?: "")() }, vm.tokenLiveData)
            }
            1 -> { // Cancel confirmation
                val parent = fragment
                DialogBuilder(parent.context).apply {
                    setTitle(CoreResourceRefs.core_safety_assessment_cancel_title)
                    message = parent.getString(CoreResourceRefs.core_safety_assessment_cancel_tips)
                    negativeText = parent.getString(CoreResourceRefs.core_cancel)
                    negativeListener = SafetyQaResultClickListener(parent, 3)
                    setPositiveButton(CoreResourceRefs.core_continue, ActionClickListener2(24))
                    show()
                }
            }
            2 -> { // Leave confirmation
                val parent = fragment
                DialogBuilder(parent.context).apply {
                    setTitle(CoreResourceRefs.core_safety_assessment_leave_title)
                    message = parent.getString(CoreResourceRefs.core_safety_assessment_leave_tips)
                    negativeText = parent.getString(CoreResourceRefs.core_cancel)
                    negativeListener = SafetyQaResultClickListener(parent, 4)
                    setPositiveButton(CoreResourceRefs.core_continue, ActionClickListener2(24))
                    show()
                }
            }
            else -> { // Negative button of the cancel and leave dialogs
                // This branch is reached by kinds 3, 4 or any other value, and it does nothing
                // once the parent QA fragment is gone.
                fragment.parentQaFragment?.submitAssessmentRequests()
            }
        }
    }
}
