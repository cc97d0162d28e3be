package com.galviza.jalrevo.credit.view

import android.os.CountDownTimer

/**
 * Drives a CountdownTextView once a second: the text shows the remaining seconds, and at the end
 * the plain text comes back, running clears and the view's listener hears of it.
 */
class CountdownTickTimer(
    private val view: CountdownTextView,
    millisInFuture: Long,
) : CountDownTimer(millisInFuture, 1000L) {

    override fun onTick(millisUntilFinished: Long) {
        view.updateCountdownText(millisUntilFinished)
    }

    override fun onFinish() {
        view.updateCountdownText(0L)
        view.running = false
        view.countdownListener?.onCountdownFinished()
    }
}
