/*
 * Watches a feedback text field and, after each edit, calls OcFeedbackActivity.refreshSubmitState;
 * the before and during callbacks do nothing. Mode 0 only refreshes the submit state. Any other
 * mode first writes the current text length into the letter-count view through the cs_max_letters
 * format string.
 */
package app.credit.callback2

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import app.resources7.ResourceIds
import com.galviza.jalrevo.credit.ui.activity.okcard.OcFeedbackActivity

class FeedbackTextWatcher(
    val activity: OcFeedbackActivity,
    val mode: Int,
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        when (mode) {
            0 -> {
                val activity = activity as OcFeedbackActivity
                OcFeedbackActivity.refreshSubmitState(activity)
            }

            else -> {
                val activity = activity as OcFeedbackActivity
                (activity.letterCountView.value as TextView).text =
                    activity.getString(ResourceIds.cs_max_letters, s.toString().length)
                // This runs after the counter update, so the submit state is checked against the
                // same edited text.
                OcFeedbackActivity.refreshSubmitState(activity)
            }
        }
    }
}
