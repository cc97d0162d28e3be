/*
 * Combines a borrow button, an underlined agreement link and a BorrowCLInfoView into one widget.
 * initAttrs reads whether the agreement link is shown, and inflateView applies that flag. Clicks
 * on the button and the link each go to a debounced BorrowClickListener with its own index, 0 and
 * 1. clInfoView is public so callers can bind the repayment data.
 */
package com.galviza.jalrevo.credit.ui.view

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.annotation.Nullable
import com.jalrevo.lib.ui.button.PpButton
import com.galviza.jalrevo.custom_view.model.BaseModel
import credit.BorrowClickListener
import app.res.ids2.IdResources
import app.res.ids2.LayoutResources
import app.res.ids2.StyleableResIds
import app.view.setDebouncedClickListener
import app.view.setVisibleOrGone

/**
 * @description: 一键借款按钮
 **/
class OneTouchBorrowView @JvmOverloads constructor(
    context  : Context,
    @Nullable attrs    : AttributeSet? = null,
    defStyle : Int           = defaultValue
) : BaseModel(context, attrs, defStyle) {

    companion object {
        private const val defaultValue = 0
    }

    @JvmField var borrowButton: PpButton? = null
    private var agreementText: TextView? = null
    /**
     * Defaults to true when the attribute is absent. inflateView reads it, so it must be set
     * before inflation.
     */
    private var isAgreementShow: Boolean = true
    /**
     * OneTouchBorrowListener has clickBorrow and clickAgreement, one callback each for the button
     * and the agreement link.
     */
    @JvmField var oneTouchBorrowListener: OneTouchBorrowListener? = null
    var clInfoView: BorrowCLInfoView? = null

    override fun initAttrs(
        context : Context?,
        attrs   : AttributeSet?,
        defStyle: Int
    ) {
        val array = getContext().obtainStyledAttributes(
            attrs,
            StyleableResIds.OneTouchBorrowView,
            defStyle,
            0
        )
        // The flag is stored before setup(context) runs, and the array is recycled only after
        // setup.
        isAgreementShow = array.getBoolean(StyleableResIds.OneTouchBorrowView_otb_agreement_show, true)

        setup(context)
        array.recycle()
    }

    override fun inflateView(context: Context?): View? {
        val view = inflate(context, LayoutResources.cs_one_touch_borrow_view, this)

        agreementText = view?.findViewById(IdResources.agreement_tv)
        borrowButton = view?.findViewById(IdResources.borrow_tv)
        clInfoView = view?.findViewById(IdResources.borrow_cl_info_view)
        agreementText?.setVisibleOrGone(isAgreementShow)
        // Assigning paintFlags replaces every existing flag with underline alone, so anti-aliasing
        // is switched on again on the next line.
        agreementText?.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        agreementText?.paint?.isAntiAlias = true

        // Index 0 marks the borrow button and index 1 the agreement link for the shared
        // BorrowClickListener.
        borrowButton?.let {
            setDebouncedClickListener(
                BorrowClickListener(this, 0),
                it
            )
        }
        agreementText?.let {
            setDebouncedClickListener(
                BorrowClickListener(this, 1),
                it
            )
        }

        // view!! throws if inflate returns null.
        return view!!
    }

    interface OneTouchBorrowListener {
        fun clickBorrow()
        fun clickAgreement()
    }
}
