/*
 * Drives the create plan screen's next button and input styling as the user types, in the amount
 * field for mode 0 and the goal name field for any other mode. All real work happens in
 * onTextChanged, and the before and after callbacks route to empty helpers. Both modes switch the
 * edited field to a medium font once it holds text. Both enable next only when the amount is
 * non-empty and the goal name has at most 30 characters, reading both fields from the activity
 * binding.
 */
package com.galviza.jalrevo.valrebex.ui.activity

import android.graphics.Typeface
import android.text.Editable
import android.text.TextUtils
import android.view.View
import com.galviza.jalrevo.custom_view.SimpleTextWatcher
import app.resources.StringIds

/**
 * Watches the create plan inputs: mode 0 follows the amount field, any other mode the goal name field.
 */
class CreatePlanTextWatcher(
    val activity: CreatePlanActivity,
    val mode: Int,
) : SimpleTextWatcher {
    override fun afterTextChanged(charSequence: Editable?) {
        when (mode) {
            0 -> updateAfterChange(charSequence)
            else -> updateAfterChangeAlt(charSequence)
        }

    }

    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
        when (mode) {
            0 -> updateBeforeChange(charSequence, start, count, after)
            else -> updateBeforeChange(charSequence, start, count, after)
        }
    }

    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
        when (mode) {
            0 -> {
                val binding = activity.binding
                // The font follows the text passed in, so it reflects the new content of the field
                // being edited.
                binding.etAmount.typeface = if (TextUtils.isEmpty(charSequence?.toString()))
                    Typeface.create("sans-serif", Typeface.NORMAL)
                else
                    Typeface.create("sans-serif-medium", Typeface.NORMAL)
                // Starts disabled so that an empty amount leaves next off; a goal name of 31 or
                // more characters also keeps it off, e.g. amount 500 with a 31-character name
                // gives false.
                var enabled = false
                if (!TextUtils.isEmpty(binding.etAmount.text.toString())) {
                    val length = activity.binding.etGoalName.text.toString().length
                    if (length in 0..30) {
                        enabled = true
                    }
                }
                binding.btnNext.isEnabled = enabled
                // Any amount edit clears earlier input errors and hides the error group before the
                // activity is told of the change.
                activity.showInputError(null)
                activity.binding.groupError?.visibility = View.GONE
                activity.onInputChanged()
            }
            else -> {
                activity.binding.etGoalName.typeface = if (TextUtils.isEmpty(charSequence?.toString()))
                    Typeface.create("sans-serif", Typeface.NORMAL)
                else
                    Typeface.create("sans-serif-medium", Typeface.NORMAL)
                val length = activity.binding.etGoalName?.text.toString().length
                val binding = activity.binding
                // The goal name may hold at most 30 characters
                binding.btnNext?.isEnabled =
                    !TextUtils.isEmpty(binding.etAmount?.text.toString()) &&
                        activity.binding.etGoalName?.text.toString().length in 0..30
                // Only over-limit names get the tip; e.g. length 31 shows it, while length 30
                // gives an empty tip, which hides the error view below.
                val tip = if (length > 30) {
                    activity.resources.getString(StringIds.mm_input_goal_limit)
                } else {
                    ""
                }
                activity.binding.tvGoalNameError?.visibility =
                    if (TextUtils.isEmpty(tip)) View.GONE else View.VISIBLE
                activity.binding.tvGoalNameError?.text = tip
            }
        }
    }

    private fun updateOnChange(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}
    private fun updateBeforeChange(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}
    private fun updateAfterChange(charSequence: Editable?) {}
    private fun updateAfterChangeAlt(charSequence: Editable?) {}

}
