/*
 * Shows a notice built from three caller-supplied texts, for interest, repayment and prepayment,
 * and closes when the close image is tapped.
 */
package com.galviza.jalrevo.credit.ui.dialog

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import viewutil.ViewUtils
import com.galviza.jalrevo.custom_view.dialog.BaseDialog
import java.text.DecimalFormat
import app.account.res.ResourceIds
import creditres.ResourceLayouts

class CLNoticeDialog(context: Context, private val mInterestRatio: Double?,
                     private val penaltyRatio: Double?,private val interestContent: String?,
                     private val  repaymentContent: String?, private val prepaymentContent: String?) : BaseDialog(context, ResourceLayouts.cs_cl_notice_dialog_layout) {

    override fun initViews() {
        val df = DecimalFormat("0.00%")
        // Each text is set as given, so a null content leaves its TextView empty rather than
        // falling back to layout text.
        findViewById<TextView>(ResourceIds.cl_notice_interest_tv).text = interestContent
        findViewById<TextView>(ResourceIds.notice_repayment_content_tv).text = repaymentContent
        findViewById<TextView>(ResourceIds.notice_prepayment_content_tv).text = prepaymentContent
        ViewUtils.setClickListener(findViewById<ImageView>(ResourceIds.close_img)) { dismiss() }
    }
}
