package app.ui.verify

import android.widget.CompoundButton
import com.mikepenz.iconics.view.IconicsCheckBox
import com.galviza.jalrevo.core.bean.verify.VerifyQuestionOptionBean
import com.galviza.jalrevo.core.ui.fragment.verify.CheckSafetyAssessmentQAQuestionFragment

/**
 * Checked listener for option selection in Safety QA.
 */
class SafetyQaOptionCheckedListener(
    private val fragment: CheckSafetyAssessmentQAQuestionFragment,
    private val option: VerifyQuestionOptionBean,
    private val checkBox: IconicsCheckBox
) : CompoundButton.OnCheckedChangeListener {
    /**
     * Unchecking the other boxes calls this listener again with isChecked false. Commit stays
     * enabled because this box is still checked.
     */
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        val parent = fragment
        if (isChecked) {
            // Uncheck all other options, only one may be selected
            parent.optionCheckBoxes.forEach {
                if (it != checkBox) it.isChecked = false
            }
            // Record selected option
            parent.question?.selectedOptionId = option.optionNumber ?: ""
            parent.binding?.nextBtn?.isEnabled = true
        } else {
            // If all options are unchecked, disable commit button
            if (parent.optionCheckBoxes.none { it.isChecked }) {
                parent.binding?.nextBtn?.isEnabled = false
            }
        }
    }
}
