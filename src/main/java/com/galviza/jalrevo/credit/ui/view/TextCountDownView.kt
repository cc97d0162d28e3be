/*
 * Custom view that shows a prompt and a time text. It exposes tvTime and countDownTimer so that a
 * TextCountDownTimer can write the remaining time into it and clear itself when done. Detaching
 * the view cancels any running timer, so no further ticks write to a view that is off screen.
 */
package com.galviza.jalrevo.credit.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.galviza.jalrevo.core.R
import com.galviza.jalrevo.custom_view.model.BaseModel

class TextCountDownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseModel(context, attrs, defStyleAttr) {
    private lateinit var tvPrePrompt: TextView
    var tvTime: TextView? = null
    var countDownTimer: TextCountDownTimer? = null

    interface CountDownListener {
        fun onFinish()
    }


    /**
     * The layout is inflated twice. tvPrePrompt and tvTime are bound from contentView, the copy
     * added as a child here, while the returned copy is inflated without being attached.
     */
    override fun inflateView(context: Context): View {
        val view = LayoutInflater.from(context).inflate(
            R.layout.core_count_down_text_view, this, false
        )
        val contentView = LayoutInflater.from(context).inflate(
            R.layout.core_count_down_text_view, this, false
        )
        tvPrePrompt = contentView.findViewById(R.id.tv_pre_prompt)
        tvTime = contentView.findViewById(R.id.tv_time)
        addView(contentView)
        return view
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling on detach stops the ticks, and clearing the field lets a later start see that
        // no timer is running.
        countDownTimer?.cancel()
        countDownTimer = null
    }
}
