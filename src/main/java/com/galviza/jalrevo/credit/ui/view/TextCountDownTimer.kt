/*
 * Counts down one hour in one-second ticks and writes the remaining time into the view's tvTime as
 * "HH : MM : SS". When it finishes, it cancels and clears the timer that the view holds, so the
 * view no longer keeps a reference to it.
 */
package com.galviza.jalrevo.credit.ui.view

import android.os.CountDownTimer

/**
 * The total is fixed at 3600000 ms, so millisUntilFinished never exceeds one hour, days is always
 * 0 and hour is 0 or 1.
 */
class TextCountDownTimer (private val view: TextCountDownView) : CountDownTimer(3600000, 1000) {
    override fun onFinish() {
        view.countDownTimer?.cancel()
        view.countDownTimer = null
    }

    override fun onTick(millisUntilFinished: Long) {
        // Integer division truncates, so 3599400 ms gives leftSecond 3599, then hour 0, miniute
        // 59, second 59, shown as "00 : 59 : 59".
        val leftSecond = millisUntilFinished / 1000
        val days = leftSecond / 86400
        val hour = (leftSecond - days * 3600 * 24) / 3600
        val miniute = (leftSecond - days * 3600 * 24 - hour * 3600) / 60
        val second = leftSecond - days * 3600 * 24 - hour * 3600 - miniute * 60
        var hour2: String = ""
        var miniute2: String = ""
        var second2: String = ""
        // Values below 10 get a leading zero so each field is two digits, for example 5 becomes
        // "05".
        if (hour < 10) {
            hour2 = "0$hour"
        } else {
            hour2 = hour.toString() + ""
        }
        if (miniute < 10) {
            miniute2 = "0$miniute"
        } else {
            miniute2 = miniute.toString() + ""
        }
        if (second < 10) {
            second2 = "0$second"
        } else {
            second2 = second.toString() + ""
        }
        // tvTime is nullable, so a tick before the view has bound it sets no text.
        this@TextCountDownTimer.view.tvTime?.text = "$hour2 : $miniute2 : $second2"

    }
}
