/*
 * Shows the activity's error text only when taskAllDone is called with true and resultData carries
 * a non-empty errorContent; otherwise it is hidden.
 */
package app.credit.callback2

import android.text.TextUtils
import com.galviza.jalrevo.credit.ui.activity.okcard.OcApplyResultActivity
import com.galviza.jalrevo.credit.view.OpenResultTaskView
import app.view.setVisibleOrGone

class OcApplyResultTaskListener(
    val activity: OcApplyResultActivity,
) : OpenResultTaskView.taskAllDoneInterface {
    override fun taskAllDone(list: Boolean) {
        activity.errorTextView.value.setVisibleOrGone(!TextUtils.isEmpty(activity.resultData?.errorContent) && list)
    }
}
