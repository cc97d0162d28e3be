package com.galviza.jalrevo.custom_view.countdown;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import countdown.CountdownTime;

/**
 * The countdowns of a list's rows, one per tag (an order id), all ticked once a second on the
 * main thread. A row's CountdownView shows the countdown of its tag; a recycled view that gets
 * another tag simply ignores the old tag's ticks.
 */
public class CountDownTimerHolder {

    private final Map<String, CountdownTime> times = new HashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::onTick;
    private boolean running;

    /**
     * The countdown of tag, drawn by listener from now on. A tag that is already counting keeps
     * its own remaining time; a new one starts at seconds.
     */
    public CountdownTime start(String tag, int seconds, CountdownTime.OnCountdownTimeListener listener) {
        CountdownTime time = times.get(tag);
        if (time == null) {
            time = new CountdownTime();
            time.remainingSeconds = Math.max(0, seconds);
            time.tag = tag;
            times.put(tag, time);
        }
        time.listener = listener;
        if (!running && time.remainingSeconds > 0) {
            running = true;
            handler.postDelayed(tick, 1000L);
        }
        return time;
    }

    /** Stops the countdown of tag (its row is gone). */
    public void cancel(String tag) {
        times.remove(tag);
        if (times.isEmpty()) {
            stop();
        }
    }

    /** Stops every countdown (the screen is gone). */
    public void cancelAll() {
        times.clear();
        stop();
    }

    private void stop() {
        running = false;
        handler.removeCallbacks(tick);
    }

    private void onTick() {
        if (!running) {
            return;
        }
        ArrayList<CountdownTime> finished = new ArrayList<>();
        Iterator<CountdownTime> iterator = times.values().iterator();
        while (iterator.hasNext()) {
            CountdownTime time = iterator.next();
            time.remainingSeconds = Math.max(0, time.remainingSeconds - 1);
            if (time.listener != null) {
                time.listener.onCountdownTimeDraw(time);
            }
            if (time.remainingSeconds == 0) {
                iterator.remove();
                finished.add(time);
            }
        }
        // Finish is reported after the loop, so a listener may cancel or start other countdowns.
        for (CountdownTime time : finished) {
            if (time.listener != null) {
                time.listener.onCountdownFinish();
            }
        }
        if (times.isEmpty()) {
            running = false;
        } else {
            handler.postDelayed(tick, 1000L);
        }
    }
}
