/*
 * Handles clicks on the feedback screen, with the page number fixing the action: page 0 opens the
 * feedback list route, and any other page submits the typed feedback.
 */
package app.credit.callback2

import android.text.TextUtils
import android.view.View

import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.credit.ui.activity.okcard.OcFeedbackActivity

class FeedbackClickListener(val activity: OcFeedbackActivity, val page: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (page) {
            0 -> {
                ARouter.getInstance()
                    .build("/credit_score/oc_feedback_list_activity").navigation(activity)
            }
            else -> {
                // A blank or whitespace-only text does nothing. Without selected images, feedback
                // is submitted at once; with images, the loading dialog is shown and
                // uploadImage(0) is called instead of submitFeedback. feedbackBuilder is emptied
                // on both paths first.
                if (!TextUtils.isEmpty(activity.feedbackEditText.text.toString().trim())) {
                    if (activity.mSelectedImgData.isEmpty()) {

                        activity.feedbackBuilder.delete(0, activity.feedbackBuilder.length)
                        activity.submitFeedback()
                    } else {
                        activity.showLoadingDialog(true)
                        activity.feedbackBuilder.setLength(0)
                        if (!activity.mSelectedImgData.isEmpty()) {
                            activity.uploadImage(0)
                        }
                    }
                }
            }
        }
    }
}
