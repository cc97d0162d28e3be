/*
 * Shows the result of a feedback submission as an icon, a title and a message chosen from the
 * status passed in. A "got it" button only closes the dialog. Views are looked up lazily the first
 * time initViews touches them.
 */
package com.galviza.jalrevo.credit.ui.dialog

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import app.resources7.DrawableIds
import app.resources7.LayoutIds
import app.resources7.ResourceIds
import app.resources7.ViewIds
import viewutil.ClickUtils
import com.galviza.jalrevo.custom_view.dialog.BaseDialog

class OcFeedbackSubmitResultDialog(
    context: Context,
    private val status: Int,
    private val msg: String,
) : BaseDialog(context, LayoutIds.cs_oc_feedback_submit_result_dialog) {

    private val gotItBt: Button? by lazy { findViewById<Button>(ViewIds.got_it_bt) }
    private val submitMsgTxt: TextView? by lazy { findViewById<TextView>(ViewIds.submit_msg_txt) }
    private val statusTv: TextView? by lazy { findViewById<TextView>(ViewIds.status_tv) }
    private val statusImg: ImageView? by lazy { findViewById<ImageView>(ViewIds.status_img) }

    companion object{
        /**
         * FEEDBACK_SUBMIT_FAILED is never compared directly. The when below checks only for
         * success, and every other value takes the failure branch.
         */
        const val FEEDBACK_SUBMIT_SUCCESS = 0 // 提交成功
        const val FEEDBACK_SUBMIT_FAILED = 1 // 提交失败
    }

    override fun initViews() {

        // For example, status 0 shows the success icon and fixed success strings, while status 1
        // or any other number such as 7 shows the failure icon and the caller's msg.
        when(status){
            FEEDBACK_SUBMIT_SUCCESS -> {
                statusImg?.setImageResource(DrawableIds.cs_cl_borrow_success_icon)
                statusTv?.text = mContext.getString(ResourceIds.cs_oc_feedback_success)
                // On success the caller's msg is ignored and a fixed resource string is shown
                // instead.
                submitMsgTxt?.text = context.getString(ResourceIds.cs_oc_feedback_success_msg)
            }
            else -> {
                statusImg?.setImageResource(DrawableIds.cs_operation_fail_icon)
                statusTv?.text = mContext.getString(ResourceIds.cs_oc_oops)
                // The message text is shown exactly as passed, so an empty msg leaves the message
                // line blank.
                submitMsgTxt?.text = msg
            }
        }
        gotItBt?.let { gotIt ->
            ClickUtils.setDebouncedClickListener(View.OnClickListener {
                dismiss()
            }, gotIt)
        }
    }
}
