/*
 * A timer task that, on each run, lowers the h field of the CountdownTime held in hub.e by one and
 * reports the change to that countdown's listener.
 */
package app.countdown;

import com.galviza.jalrevo.custom_view.countdown.CountdownTime;

import java.util.TimerTask;

import top.zibin.luban.io.MultiTypeHolder;

public final class CountdownTask extends TimerTask {
    public final MultiTypeHolder hub;

    public CountdownTask(MultiTypeHolder holder) {
        this.hub = holder;
    }

    @Override
    public final void run() {
        CountdownTime countdownTime = (CountdownTime) this.hub.e;
        // When no CountdownTime is held, the run does nothing.
        if (countdownTime != null) {
            long i = countdownTime.h - 1;
            countdownTime.h = i;
            CountdownTime.OnCountdownTimeListener listener = countdownTime.listener;
            // At zero or below, the listener gets one last draw and then onCountdownFinish; with
            // no listener set, h is still lowered.
            if (i <= 0) {
                if (listener != null) {
                    listener.onCountdownTimeDraw(countdownTime);
                    listener.onCountdownFinish();
                    return;
                }
                return;
            }
            if (listener != null) {
                listener.onCountdownTimeDraw(countdownTime);
            }
        }
    }
}
