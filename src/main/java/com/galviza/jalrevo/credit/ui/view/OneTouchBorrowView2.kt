/*
 * Variant of the one-touch borrow widget in which the agreement link sits inside BorrowCLInfoView2
 * instead of in this layout. It reads the same OneTouchBorrowView styleable, including the
 * agreement flag. inflateView hooks the button and the info view's agreement view to debounced
 * BorrowAllClickListener instances with indices 0 and 1. It then hands the button container to the
 * info view. setBorrowEnable turns the button on or off.
 */
package com.galviza.jalrevo.credit.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import androidx.annotation.Nullable
import com.jalrevo.lib.ui.button.PpButton
import com.galviza.jalrevo.custom_view.model.BaseModel
import credit.BorrowAllClickListener
import app.res.ids2.IdResources
import app.res.ids2.LayoutResources
import app.res.ids2.StyleableResIds
import app.view.setDebouncedClickListener
import app.view.setVisibleOrGone

/**
 * @description: 一键借款按钮
 **/
class OneTouchBorrowView2 @JvmOverloads constructor(
    context  : Context,
    @Nullable attrs    : AttributeSet? = null,
    defStyle : Int           = defaultValue
) : BaseModel(context, attrs, defStyle) {

    companion object {
        private const val defaultValue = 0
    }

    private var btnLayout: RelativeLayout? = null
    var borrowButton: PpButton? = null
    /**
     * Defaults to true when the attribute is absent. It must be set before inflateView applies it
     * to the agreement view.
     */
    private var isAgreementShow: Boolean = true
    @JvmField var oneTouchBorrowListener: OneTouchBorrowListener2? = null
    var clInfoView: BorrowCLInfoView2? = null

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
        val view = inflate(context, LayoutResources.cs_one_touch_borrow_view2, this)
        borrowButton = view?.findViewById(IdResources.borrow_tv)
        btnLayout = view?.findViewById(IdResources.btn_layout)
        clInfoView = view?.findViewById(IdResources.borrow_cl_info_view)
        // This works only if clInfoView has already run its own inflateView. Otherwise agreement
        // is null and the flag has no effect.
        clInfoView?.agreement?.setVisibleOrGone(isAgreementShow)
        borrowButton?.let {
            setDebouncedClickListener(
                BorrowAllClickListener(this, 0),
                it
            )
        }
        // Index 1 marks the agreement link and index 0 marks the borrow button for
        // BorrowAllClickListener.
        clInfoView?.agreement?.let {
            setDebouncedClickListener(
                BorrowAllClickListener(this, 1),
                it
            )
        }
        // Gives the info view a reference to this widget's button container through its public
        // parentBtnLayout property.
        clInfoView?.parentBtnLayout = btnLayout
        return view!!
    }

    /**
     * Does nothing if the button id was not found during inflation.
     */
    fun setBorrowEnable(enable: Boolean) {
        borrowButton?.isEnabled = enable
    }

    interface OneTouchBorrowListener2 {
        fun clickBorrow()
        fun clickAgreement()
    }
}
