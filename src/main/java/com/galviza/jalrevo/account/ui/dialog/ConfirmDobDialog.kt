/*
 * Shows a date-of-birth confirmation built from the rsp's teenagerPop data and logs each tap as a
 * click event that carries ageGrade as age-type. Continue runs onCompleted and then dismisses.
 * Cancel and the close icon only dismiss.
 */
package com.galviza.jalrevo.account.ui.dialog

import android.content.Context
import android.view.View
import app.account.res.R
import app.util.StatisticsUtil
import app.view.setClickListeners
import com.galviza.jalrevo.account.bean.rsp.CheckIdentifyRsp
import com.galviza.jalrevo.account.databinding.AcDialogConfirmDobBinding
import com.galviza.jalrevo.core.util.statistic.ClickEvent
import com.galviza.jalrevo.custom_view.dialog.BaseDialog
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.blankj.utilcode.util.SpanUtils

class ConfirmDobDialog(
    context: Context?,
    private val rsp: CheckIdentifyRsp?,
    private val onCompleted: (() -> Unit)? = null,
) : BaseDialog(context, R.layout.ac_dialog_confirm_dob), View.OnClickListener {
    private var binding: AcDialogConfirmDobBinding? = null

    override fun initViews() {
        binding =
            AcDialogConfirmDobBinding.bind(findViewById(R.id.rootView)).apply {
                // Only the two buttons go through onClick. The close icon is wired below, and only
                // when teenagerPop is present.
                setClickListeners(btnContinue, btnCancel)
            }
        // With a null rsp or teenagerPop, the texts keep their layout values and the close icon
        // gets no listener here.
        rsp?.teenagerPop?.apply {
            binding?.apply {
                tvTitle.text = popTitle
                // setForegroundColor styles the most recently appended span, so only
                // popHighlightMsg is coloured.
                tvMsg.text =
                    SpanUtils()
                        .append(popMsg)
                        .append(popHighlightMsg)
                        .setForegroundColor(colorInt(app.theme.R.color.ppColorPrimary, context))
                        .create()
                tvLevel.text = birthday
                ivClose.setOnClickListener {
                    StatisticsUtil.getInstance().trackClickEvent(
                        ClickEvent("Popup_Confirm_DOB_Click_Close")
                            .add("age-type", rsp?.teenagerPop?.ageGrade?.toString())
                    )
                    dismiss()
                }
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnContinue -> {
                StatisticsUtil.getInstance().trackClickEvent(
                    ClickEvent("Popup_Confirm_DOB_Click").add("content", "Continue")
                        .add("age-type", rsp?.teenagerPop?.ageGrade?.toString())
                )
                // onCompleted runs before the dismiss, and no other path calls it.
                onCompleted?.invoke()
                dismiss()
            }

            R.id.btnCancel -> {
                StatisticsUtil.getInstance().trackClickEvent(
                    ClickEvent("Popup_Confirm_DOB_Click").add("content", "Re-enter ID")
                        .add("age-type", rsp?.teenagerPop?.ageGrade?.toString())
                )
                dismiss()
            }

            else -> {}
        }
    }
}
