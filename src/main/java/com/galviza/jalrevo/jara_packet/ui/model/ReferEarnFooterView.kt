package com.galviza.jalrevo.jara_packet.ui.model

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.galviza.jalrevo.custom_view.footerView.BaseFooterView

/**
 * Footer of the Refer & Earn lists: a spinner while the next page loads, the end-of-list or error
 * message once loading stops with one. Children are built here.
 */
class ReferEarnFooterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseFooterView(context, attrs, defStyleAttr) {

    private val progressBar = ProgressBar(context)
    private val messageView = TextView(context)

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        val row = LinearLayout(context)
        row.orientation = LinearLayout.HORIZONTAL
        row.gravity = Gravity.CENTER
        val padding = dp(12f)
        row.setPadding(0, padding, 0, padding)
        val size = dp(20f)
        row.addView(progressBar, LinearLayout.LayoutParams(size, size).apply { marginEnd = dp(8f) })
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        row.addView(messageView)
        addView(row, FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        show(false, null)
    }

    override fun onNetChange(isConnected: Boolean) {
        show(false, null)
    }

    override fun onLoadingMore() {
        show(true, null)
    }

    override fun onStopLoadingMore() {
        show(false, null)
    }

    override fun onNoMore(msg: CharSequence?) {
        show(false, msg)
    }

    override fun onError(msg: CharSequence?) {
        show(false, msg)
    }

    private fun show(loading: Boolean, msg: CharSequence?) {
        progressBar.visibility = if (loading) VISIBLE else GONE
        messageView.text = msg
        messageView.visibility = if (TextUtils.isEmpty(msg)) GONE else VISIBLE
    }

    private fun dp(value: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics).toInt()
}
