/*
 * Shows a ten-second countdown that the user cannot cancel, with a circular progress indicator and
 * a seconds label. startCountdown runs a ticker in the caller's scope, updates both views on each
 * tick and reports start and finish to the listener. stopCountDown cancels the job and sets
 * initiativeCancel. Dismissing the dialog also calls it while the job is still live.
 */
package com.galviza.jalrevo.core.ui.dialog

import android.content.Context
import android.widget.TextView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.jalrevo.lib.apm.launchcounter.util.startTicker
import com.galviza.jalrevo.core.R
import com.galviza.jalrevo.custom_view.dialog.BaseDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class UssdDialingDialog (context: Context):
    BaseDialog(context, R.layout.core_dialog_ussd_dialing) {

    /**
     * Set only by stopCountDown, which tells an early stop apart from a countdown that reached its
     * end.
     */
    @JvmField internal var initiativeCancel = false
    @JvmField internal var listener: OnUssdDialingListener?=null
    private val countDownDuration = 10_000L
    var countDownTimeJob: Job? = null
    val tv_second: TextView by lazy {
        findViewById(R.id.tv_second)
    }
    val cpi_countdown: CircularProgressIndicator by lazy {
        findViewById(R.id.cpi_countdown)
    }
    override fun initViews() {
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        // The indicator counts whole seconds, so its max is 10 for the 10_000 ms duration.
        cpi_countdown.max = countDownDuration.toInt() / 1000
        tv_second.text = "${countDownDuration / 1000}s"
        // onFinish clears the job first, so a dismiss after completion skips stopCountDown and
        // leaves initiativeCancel false.
        setOnDismissListener {
            if (countDownTimeJob != null){
                stopCountDown()
            }
        }
    }

    fun startCountdown(scope:CoroutineScope){
        countDownTimeJob = startTicker(
            scope,
            countDownDuration,
            onStart = {
                listener?.onCountdownStart()
            },
            onFinish = {
                countDownTimeJob = null
                listener?.onCountdownCompleted()
            },
            onTick = {
                val now = (countDownDuration / 1000) - (it / 1000)
                val progress = countDownDuration / 1000 - now
                if (progress > 0){
                    // Treating it as elapsed milliseconds, it = 3000 gives now = 7 and progress =
                    // 3 while the label reads 7s, and a progress of 0 on the first tick is not
                    // sent.
                    cpi_countdown.setProgressCompat(progress.toInt(),true)
                }
                tv_second.text = "${(countDownDuration - it) / 1000}s"
            })
    }

    fun setOnUssdDialingListener(listener: OnUssdDialingListener){
        this.listener = listener
    }

    interface OnUssdDialingListener{
        fun onCountdownStart()
        fun onCountdownCompleted()
    }

    /**
     * Clearing the job reference after the cancel makes later dismiss checks skip a second call.
     */
    fun stopCountDown(){
        initiativeCancel = true
        countDownTimeJob?.cancel()
        countDownTimeJob = null
    }
}
