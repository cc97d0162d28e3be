/*
 * A wrap-content popup menu inflated from the data bundle "more" layout. It offers history, USSD
 * and customer-feedback rows, and each row forwards its click to the OnMoreClickListener given at
 * construction. The init block sets the background and touch flags, then wires the three rows;
 * showing and dismissing the popup is left to the caller.
 */
package com.galviza.jalrevo.teller.ui.view

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.PopupWindow
import app.resources11.IdRes
import app.resources2.LayoutRes

class DataBundleMorePopWindow(context: Context, private val listener: OnMoreClickListener) :
    PopupWindow(
        LayoutInflater.from(context).inflate(LayoutRes.qt_data_bundle_more, null),
        FrameLayout.LayoutParams.WRAP_CONTENT,
        FrameLayout.LayoutParams.WRAP_CONTENT
    ) {

    /**
     * Looked up lazily from contentView. The first access is in init, after the PopupWindow
     * constructor has already set the inflated layout.
     */
    private val historyLayout: LinearLayout by lazy {
        contentView.findViewById(IdRes.ll_data_bundle_history)
    }
    private val ussdLayout: LinearLayout by lazy {
        contentView.findViewById(IdRes.ll_data_bundle_ussd)
    }
    private val customerFeedbackLayout: LinearLayout by lazy {
        contentView.findViewById(IdRes.ll_customer_feedback)
    }

    init {
        //给popup设置一个背景（为什么必须设背景色？）
        setBackgroundDrawable(ColorDrawable(0))
        //设置点击外部区域，popup能够消失
        isOutsideTouchable = true
        //如果布局内有可点击控件，则需要调用下面的函数
        isTouchable = true
        isFocusable = true

        historyLayout.setOnClickListener {
            listener.onHistoryClick()
        }
        ussdLayout.setOnClickListener {
            listener.onUssdClick()
        }
        customerFeedbackLayout.setOnClickListener {
            listener.onCustomerFeedbackClick()
        }
    }


    interface OnMoreClickListener {
        fun onHistoryClick()

        fun onUssdClick()

        fun onCustomerFeedbackClick()
    }


}
