/*
 * Inflates a second variant of the repayment summary layout and exposes its child views as public
 * nullable properties. Callers fill those views and change their visibility themselves, because no
 * binding logic lives here. OneTouchBorrowView2 reads the agreement view and sets parentBtnLayout
 * after this view is inflated.
 */
package com.galviza.jalrevo.credit.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import app.res.ids2.DrawableResources
import app.res.ids2.IdResources
import app.res.ids2.LayoutResources
import com.galviza.jalrevo.custom_view.model.BaseModel
import com.blankj.utilcode.util.SizeUtils

/**
 * @param attrs 自定义的属性集
 */
class BorrowCLInfoView2 @JvmOverloads constructor(
    context  : Context,
    attrs    : AttributeSet? = null,
    defStyle : Int           = defaultValue
) : BaseModel(context, attrs, defStyle) {

    companion object {
        private const val defaultValue = 0
    }

    /**
     * All of these stay null until inflateView runs. Any of them can also remain null if the
     * layout lacks the id.
     */
    var interestLayout: LinearLayout? = null
    var interestSubLayout: LinearLayout? = null
    var feeLayout: LinearLayout? = null
    var stampDutyLayout: LinearLayout? = null
    var agreementLayout: LinearLayout? = null
    var interestTextBefore: TextView? = null
    var interestText: TextView? = null
    var serviceFeeText: TextView? = null
    /**
     * Typed as a plain View because only its visibility and click handling are used.
     */
    var agreement: View? = null
    var stampDutyTitle: TextView? = null
    var stampDutyText: TextView? = null
    /**
     * Not assigned in this class. OneTouchBorrowView2 sets it to its button container.
     */
    var parentBtnLayout: RelativeLayout? = null

    override fun inflateView(context: Context?): View? {
        val view = inflate(context, LayoutResources.cs_view_borrow_cl_info2, this)

        interestLayout = view.findViewById(IdResources.interest_layout)
        interestSubLayout = view.findViewById(IdResources.interest_sub_layout)
        feeLayout = view.findViewById(IdResources.fee_layout)
        stampDutyLayout = view.findViewById(IdResources.stamp_duty_layout)
        agreementLayout = view.findViewById(IdResources.agreement_layout)
        agreement = view.findViewById(IdResources.ll_agreement)
        serviceFeeText = view.findViewById(IdResources.service_fee_text)
        interestText = view.findViewById(IdResources.interest_text)
        interestTextBefore = view.findViewById(IdResources.interest_text_before)
        stampDutyTitle = view.findViewById(IdResources.tv_stamp_duty_title)
        // context!! throws on a null context. The explicit 11dp bounds are needed because
        // setCompoundDrawables draws the icon at whatever bounds it already has.
        val image = ResourcesCompat.getDrawable(context!!.resources, DrawableResources.cs_cl_info_icon, null)
        image?.setBounds(0, 0, SizeUtils.dp2px(11f), SizeUtils.dp2px(11f))
        stampDutyTitle?.setCompoundDrawables(null, null, image, null)
        stampDutyText = view.findViewById(IdResources.stamp_duty_text)
        return view
    }



}
