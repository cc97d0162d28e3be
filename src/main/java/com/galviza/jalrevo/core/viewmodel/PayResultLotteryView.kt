/*
 * Hosts a web view for the pay result lottery. While attached to the window, it listens on the
 * default EventBus and keeps the last push message of type "99" it receives.
 */
package com.galviza.jalrevo.core.viewmodel

import coreres.R
import app.ui.verify.ChromeClientHost

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.galviza.jalrevo.core.bean.message.PushMessage

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PayResultLotteryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var pushMessage: PushMessage? = null

    /**
     * Looked up lazily, so the lookup first happens in init, after the layout has been inflated.
     */
    private val prlWebView: ActivityWebView by lazy { findViewById(R.id.prl_web_view) }

    init {
        if (attrs != null) {
            val array = context.obtainStyledAttributes(attrs, R.styleable.CorePayResultLotteryView)
            array.getString(R.styleable.CorePayResultLotteryView_corePrlTransType)
            array.recycle()
        }
        // Inflating must come before the web view is touched below, or the lazy lookup finds no
        // view.
        LayoutInflater.from(context).inflate(R.layout.core_layout_pay_result_lottery_view, this, true)

        prlWebView.apply {
            setLayerType(LAYER_TYPE_HARDWARE, null)
            setWebChromeClient(ChromeClientHost(this@PayResultLotteryView, 1))
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registered only while attached and unregistered on detach, so events posted while the
        // view is off the window are not delivered to it.
        EventBus.getDefault().register(this)
    }

    override fun onDetachedFromWindow() {
        EventBus.getDefault().unregister(this)
        super.onDetachedFromWindow()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceivePushMessage(msg: PushMessage?) {
        // Null messages and messages of other types are ignored, and a newer matching message
        // replaces the stored one.
        if (msg == null || "99" != msg.content.messageType) return
        pushMessage = msg
    }

}
