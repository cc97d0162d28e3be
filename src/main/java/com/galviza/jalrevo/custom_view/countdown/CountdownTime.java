package com.galviza.jalrevo.custom_view.countdown;

import android.os.Handler;
import android.os.Looper;

/**
 * A running countdown in whole seconds. h is the seconds left; a, b and c are the hours, minutes
 * and seconds a view splits h into when it draws; i tags the countdown so a view can pick its own.
 * Each second the listener redraws, and at zero it is told the countdown finished.
 */
public class CountdownTime {
    public long h;
    public int a;
    public int b;
    public int c;
    public String i;
    /** Text a view draws after the minutes (the minutes / seconds separator). */
    public String e = ":";
    /** Text a view draws after the seconds. */
    public String f = "";
    /** Text a view draws before each two-digit part. */
    public String g = "";

    public final OnCountdownTimeListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::onTick;
    private boolean running;

    public CountdownTime(long seconds, String tag, OnCountdownTimeListener listener) {
        this.h = seconds;
        this.i = tag;
        this.listener = listener;
    }

    public void start() {
        if (running) {
            return;
        }
        running = true;
        if (listener != null) {
            listener.onCountdownTimeDraw(this);
        }
        handler.postDelayed(tick, 1000L);
    }

    public void cancel() {
        running = false;
        handler.removeCallbacks(tick);
    }

    private void onTick() {
        if (!running) {
            return;
        }
        h = Math.max(0, h - 1);
        if (listener != null) {
            listener.onCountdownTimeDraw(this);
        }
        if (h == 0) {
            running = false;
            if (listener != null) {
                listener.onCountdownFinish();
            }
            return;
        }
        handler.postDelayed(tick, 1000L);
    }

    public interface OnCountdownTimeListener {
        void onCountdownTimeDraw(CountdownTime countdownTime);

        void onCountdownFinish();
    }
}
