/*
 * A card for a USSD code: after inflating, it wires the call button to open the dialer on the
 * shown code and the code text to copy it to the clipboard. setCountdownTime stores an end time,
 * draws the remaining time and posts a CountdownTask one second later. Detaching sets the time
 * back to zero, removes the posted task and draws again.
 */
package com.galviza.jalrevo.cash_in.ui.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.util.StatisticsUtil as Analytics
import app.resources4.LayoutRes
import app.resources4.ViewIdRes
import com.galviza.jalrevo.util.ActivityUtils
import com.galviza.jalrevo.util.ClipboardUtils
import com.galviza.jalrevo.util.ToastUtils
import app.resources9.ResourceIds
import app.ui.verify.CountdownTask
import app.cashin.CountdownUtils

class ModelUssdInfo @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleRes) {
    // 拨打USSD
    private val ussdCallButton: TextView? by lazy { findViewById(ViewIdRes.ussd_call_bt) }
    // USSD号码
    private val ussdPhoneNumView: TextView? by lazy { findViewById(ViewIdRes.ussd_phone_num_tv) }
    // USSD号码失效时间
    val ussdCountdownView: TextView? by lazy { findViewById(ViewIdRes.ussd_countdown) }
    // USSD描述
    private val ussdDescView: TextView? by lazy { findViewById(ViewIdRes.ussd_desc_tv) }
    /**
     * The renamed setter keeps the generated property setter from clashing on the JVM with the
     * setCountdownTime(Long) function below, since both would take one long.
     */
    @set:JvmName("setCountdownTimeProperty") var countdownTime = 0L
    private val countdownRunnable: CountdownTask

    companion object {

        fun updateCountdownTime(view: TextView?, countdownTime: Long) {
            CountdownUtils.updateCountdownTime(view, countdownTime)
        }

        /** Opens the dialer on the shown USSD code, then tells a host context that listens for clicks. */
        @JvmStatic
        fun dialButton(info: ModelUssdInfo, view: View) {
            Analytics.getInstance().trackClick("Fund_USSD_click_Call")
            val intent = Intent(Intent.ACTION_DIAL)
            // Uri.encode escapes characters such as * and #, which would otherwise be read as URI
            // syntax and cut the code short.
            intent.data = Uri.parse("tel:" + Uri.encode(info.ussdPhoneNumView?.text.toString()))
            ActivityUtils.startActivity(intent)
            // The host is told only after the dialer is started, and only when its context
            // implements OnClickListener; it gets the clicked button.
            if (info.context is View.OnClickListener) {
                (info.context as View.OnClickListener).onClick(view)
            }
        }

        /** Copies the shown USSD code. */
        @JvmStatic
        fun copyUssdNumber(info: ModelUssdInfo) {
            // 复制
            ClipboardUtils.copyText(info.ussdPhoneNumView?.text)
            ToastUtils.showLong(ResourceIds.core_copy_success)
        }
    }

    init {
        inflate(context, LayoutRes.ci_layout_ussd_info, this)
        ussdCallButton?.setOnClickListener { dialButton(this, it) }
        ussdPhoneNumView?.setOnClickListener { copyUssdNumber(this) }
        // The task is built after inflation and wiring, with this view passed in.
        countdownRunnable = CountdownTask(this)
    }

    fun setCountdownTime(endTime: Long) {
        countdownTime = endTime
        updateCountdownTime(ussdCountdownView, countdownTime)
        // Only an end time in the future schedules the first tick one second out; a past or zero
        // end time is drawn once and nothing is posted.
        if (endTime > System.currentTimeMillis()) {
            ussdCountdownView?.postDelayed(countdownRunnable, 1000L)
        }
    }

    fun setUssdPhoneNum(ussdNum: String?) {
        ussdPhoneNumView?.text = ussdNum
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Zeroing first means the redraw below shows the expired state, and removing the callback
        // stops further ticks on a detached view.
        countdownTime = 0L
        countdownRunnable?.let {
            ussdCountdownView?.removeCallbacks(it)
        }
        updateCountdownTime(ussdCountdownView, countdownTime)
    }

}
