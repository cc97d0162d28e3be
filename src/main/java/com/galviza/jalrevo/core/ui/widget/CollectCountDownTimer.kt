/*
 * Counts down in one-second ticks and shows the seconds left in a floating view's badge text. When
 * time runs out, it sends a request built from the view's reqJsonStr, switches the text to a
 * return prompt and notifies the view's callBack.
 */
package com.galviza.jalrevo.core.ui.widget

import android.os.CountDownTimer
import app.bridge.NetworkClients
import com.galviza.jalrevo.core.R
import com.galviza.jalrevo.core.bean.req.CntDownSecondsCommonReq
import com.galviza.jalrevo.core.network.PayApiService
import com.blankj.utilcode.util.SpanUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import observer.ResponseObserver
import app.theme.ColorRes2 as ThemeColors

class CollectCountDownTimer(
    private val view: CustomFloatingView,
    millisInFuture: Long
) : CountDownTimer(millisInFuture, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        // Seconds are truncated, so 4999 ms left shows as "4 s".
        val secondStr = (millisUntilFinished / 1000).toInt().toString()
        view.cfv_tv1.text = view.appContext?.let {
            // Only the appended seconds part gets the primary colour. If appContext is null, the
            // text is set to null.
            SpanUtils().append(it.getString(R.string.core_collect_badge_after))
                .append(" $secondStr s")
                .setForegroundColor(it.resources.getColor(ThemeColors.ppColorPrimary))
                .create()
        }
    }

    /**
     * The request runs on the io scheduler, and its result is delivered on the main thread to a
     * ResponseObserver tied to the view.
     */
    override fun onFinish() {
        (NetworkClients.apiClient.service as PayApiService).countdownSecondsCommon(CntDownSecondsCommonReq(view.reqJsonStr))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ResponseObserver(view, 26))
        view.cfv_tv1.text =
            view.context.getString(R.string.core_return_to_collect)
        view.callBack.onCountDownFinish()
        // The flag is set after onCountDownFinish runs, so the callback still sees it as false.
        view.countDownFinished = true
    }
}
