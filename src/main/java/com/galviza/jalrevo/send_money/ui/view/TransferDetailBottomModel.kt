/*
 * Bottom bar of a transfer detail screen with two tappable areas, the receipt one and the feedback
 * one. Taps are forwarded to a single listener as onLeftClick and onRightClick. The click handlers
 * read listener at tap time, so it can be assigned after construction through the property or the
 * setter. A null listener makes taps do nothing.
 */
package com.galviza.jalrevo.send_money.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.resources8.LayoutIds
import app.resources8.ViewIds
import app.theme.ColorRes2

class TransferDetailBottomModel @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = DEFAULT) :
    ConstraintLayout(context, attrs, defStyleAttr) {


    companion object {
        private const val DEFAULT = 0
    }

    // Nullable because findViewById gives null when the layout lacks the id; the safe calls then
    // skip attaching that handler.
    private val llViewReceipt: LinearLayout?

    private val llFeedbackNow: LinearLayout?


    init {
        inflate(context, LayoutIds.sm_layout_transfer_detail_bottom, this)

        setBackgroundResource(ColorRes2.ppColorBackgroundLight)

        llFeedbackNow = findViewById<LinearLayout>(ViewIds.ll_feedback_now)
        llViewReceipt = findViewById<LinearLayout>(ViewIds.ll_view_receipt)

        llViewReceipt?.setOnClickListener {
            listener?.onLeftClick(it)
        }

        llFeedbackNow?.setOnClickListener {
            listener?.onRightClick(it)
        }

    }


    interface OnTransferDetailBottomModelListener {
        fun onLeftClick(v: View)
        fun onRightClick(v: View)
    }

    var listener: OnTransferDetailBottomModelListener? = null

    fun setOnTransferDetailBottomModelListener(listener: OnTransferDetailBottomModelListener?) {
        this.listener = listener
    }

}
