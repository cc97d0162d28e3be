/*
 * A TextView that draws an hours-minutes-seconds countdown itself instead of showing its text.
 * setCountdownTime(int) builds a private holder whose task is scheduled every second, and the
 * CountdownTime it creates holds this view as its listener. setCountdownTime(int, String,
 * CountDownTimerHolder) instead lets a shared holder start the countdown for a tag, as for rows in
 * a list. onCountdownTimeDraw drops ticks whose tag differs from the view's, sets unit strings on
 * the first one, and posts a redraw. onDraw splits remainingSeconds into fields and formats them,
 * and detaching cancels the private task and timer.
 */
package com.galviza.jalrevo.custom_view.countdown;

import app.countdown.CountdownTask;
import countdown.CountdownTime;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.didiglobal.booster.instrument.ShadowTimer;
import com.galviza.jalrevo.custom_view.StyleableAttrs;

import java.lang.ref.WeakReference;

import top.zibin.luban.io.MultiTypeHolder;

public class CountdownView extends TextView implements CountdownTime.OnCountdownTimeListener {
    //1: 带时分秒单位, 2: 冒号分隔
    public int mode = 1;
    /**
     * Private holder: slot c holds the timer, d the task and e the CountdownTime, as set up in
     * setCountdownTime(int).
     */
    public MultiTypeHolder timerHolder;
    public CountdownTime countdownTime;
    /**
     * Only ticks carrying an equal tag are drawn; TextUtils.equals treats two nulls as equal.
     */
    public String tag;
    public OnCountdownFinishListener finishListener;
    public TextPaint textPaint;

    public interface OnCountdownFinishListener {
        void onCountdownFinish();
    }

    public CountdownView(Context context) {
        super(context);
        init(context, null);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CountdownView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    public final void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttrs.CountDownView);
            // Without the attribute the mode stays 1; getDefaultText treats any value but 2 like
            // mode 1.
            mode = a.getInt(StyleableAttrs.CountDownView_cd_mode, mode);
            a.recycle();
        }

        // The view's own paint is set to the current text size and colour and is used by both
        // onMeasure and onDraw.
        textPaint = getPaint();
        textPaint.setTextSize(getTextSize());
        textPaint.setColor(getCurrentTextColor());
        textPaint.setStrokeWidth(1f);
    }

    @Override
    public final void onCountdownTimeDraw(CountdownTime countdownTime) {
        // Dropping other tags keeps a rebound list row from drawing the countdown of the row it
        // showed before.
        if (!TextUtils.equals(this.tag, countdownTime.tag)) {
            return;
        }
        // Units are written onto the CountdownTime only when this view holds no time yet, i.e. on
        // the first tick after binding.
        if (null == this.countdownTime) {
            switch (mode) {
                case 1:
                    countdownTime.hourUnit = "h";
                    countdownTime.minuteUnit = "m";
                    countdownTime.secondUnit = "s";
                    countdownTime.separator = " ";
                    break;
                case 2:
                    countdownTime.hourUnit = "";
                    countdownTime.minuteUnit = "";
                    countdownTime.secondUnit = "";
                    countdownTime.separator = ":";
                    break;
            }
        }

        this.countdownTime = countdownTime;

        // postInvalidate rather than invalidate, so ticks may arrive off the UI thread.
        postInvalidate();
    }

    @Override
    public final void onCountdownFinish() {
        if (this.finishListener != null) {
            this.finishListener.onCountdownFinish();
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Cancels both the task and the timer, then drops timerHolder so a later call starts anew.
        if (null != timerHolder) {
            // Slot d holds the task and slot c the timer, as placed there by
            // setCountdownTime(int).
            CountdownTask countdownTask = (CountdownTask) timerHolder.d;
            if (null != countdownTask) {
                countdownTask.cancel();
            }

            ShadowTimer timer = (ShadowTimer) timerHolder.c;
            if (null != timer) {
                timer.cancel();
            }
            timerHolder = null;
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width comes from the placeholder text, e.g. "00h 00m 00s" in mode 1. AT_MOST caps it at
        // the offered size, EXACTLY takes the size, and UNSPECIFIED keeps the text width.
        String defaultText = getDefaultText();
        int textWidth = (int) textPaint.measureText(defaultText);
        int mode = MeasureSpec.getMode(widthMeasureSpec);
        int size = MeasureSpec.getSize(widthMeasureSpec);
        switch (mode) {
            case MeasureSpec.AT_MOST://可获得的空间最大为size，内容的大小还是本身大小
                textWidth = Math.min(textWidth, size);
                break;
            case MeasureSpec.EXACTLY://可获得的空间为size，内容的大小也是size
                textWidth = size;
                break;
            default:
                break;
        }
        // Height is the drawn width of "00", not the font's line height, then fitted to the spec
        // like the width.
        int textHeight = (int) textPaint.measureText("00");
        mode = MeasureSpec.getMode(heightMeasureSpec);
        size = MeasureSpec.getSize(heightMeasureSpec);
        switch (mode) {
            case MeasureSpec.AT_MOST://可获得的空间最大为size，内容的大小还是本身大小
                textHeight = Math.min(textHeight, size);
                break;
            case MeasureSpec.EXACTLY://可获得的空间为size，内容的大小也是size
                textHeight = size;
                break;
            default:
                break;
        }
        this.setMeasuredDimension(textWidth, textHeight);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        String text;
        // Before any time is set, the zero placeholder for the mode is drawn.
        if (null == countdownTime) {
            text = getDefaultText();
        } else {
            StringBuilder textBuilder = new StringBuilder();
            String prefix = "";
            if (!TextUtils.isEmpty(prefix)) {
                textBuilder.append(prefix + " ");
            }
            CountdownTime time = countdownTime;
            StringBuilder timeBuilder = new StringBuilder();
            int remaining = time.remainingSeconds;
            String timeText;
            // A negative count draws all zeros with the current units and separator.
            if (remaining >= 0) {
                //剩余秒数拆分为时、分、秒
                if (remaining >= 3600) {
                    if ((time.hours = remaining / 3600) > 0) {
                        int rest = remaining % 3600;
                        time.minutes = rest / 60;
                        time.seconds = rest % 60;
                    } else {
                        time.minutes = 0;
                        time.remainingSeconds = remaining % 3600;
                    }
                } else {
                    time.hours = 0;
                    time.minutes = remaining / 60;
                    time.seconds = remaining % 60;
                }
                int hours = time.hours;
                // Values below 10 get a leading zero; 100 hours prints as "100".
                if (hours < 10) {
                    timeBuilder.append(0);
                    timeBuilder.append(time.hours);
                    timeBuilder.append(time.hourUnit);
                } else {
                    timeBuilder.append(hours);
                    timeBuilder.append(time.hourUnit);
                }
                if (time.minutes < 10) {
                    timeBuilder.append(time.separator);
                    timeBuilder.append(0);
                    timeBuilder.append(time.minutes);
                    timeBuilder.append(time.minuteUnit);
                } else {
                    timeBuilder.append(time.separator);
                    timeBuilder.append(time.minutes);
                    timeBuilder.append(time.minuteUnit);
                }
                if (time.seconds < 10) {
                    timeBuilder.append(time.separator);
                    timeBuilder.append(0);
                    timeBuilder.append(time.seconds);
                    timeBuilder.append(time.secondUnit);
                } else {
                    timeBuilder.append(time.separator);
                    timeBuilder.append(time.seconds);
                    timeBuilder.append(time.secondUnit);
                }
                timeText = timeBuilder.toString();
            } else {
                timeText = "00" + time.hourUnit + time.separator + "00" + time.minuteUnit + time.separator + "00" + time.secondUnit;
            }
            textBuilder.append(timeText);
            String suffix = "";
            if (!TextUtils.isEmpty(suffix)) {
                textBuilder.append(" " + suffix);
            }
            text = textBuilder.toString();
        }
        Rect bounds = new Rect();
        textPaint.getTextBounds(text, 0, text.length(), bounds);
        float x;
        Paint.FontMetricsInt metricsInt = textPaint.getFontMetricsInt();
        // Centres the font's top-to-bottom box vertically. With height 60, top -20 and bottom 5,
        // (60 - 5 - 20) / 2 = 17 in integer division, plus 20 gives a baseline at 37.
        float y = ((getMeasuredHeight() - metricsInt.bottom + metricsInt.top) / 2 - metricsInt.top);
        // START gravity also passes this test, because its bits contain LEFT's. Any other gravity
        // centres the text using its measured bounds.
        if ((getGravity() & Gravity.LEFT) == Gravity.LEFT) {
            x = 0;
            canvas.drawText(text, x, y, textPaint);
        } else {
            x = getMeasuredWidth() / 2 - bounds.width() / 2;
            canvas.drawText(text, x, y, textPaint);
        }
    }

    private String getDefaultText() {
        String defaultText;
        // Any mode other than 2 falls back to the unit format.
        if (mode == 2) {
            defaultText = "00:00:00";
        } else {
            defaultText = "00h 00m 00s";
        }
        return defaultText;
    }

    /**
     * The holder and timer are created once, and again after a detach. A value of 0 or less
     * zeroes the held time without stopping the timer. Only the first positive call on a holder
     * creates the time and starts the task; later positive calls reuse that time and ignore the
     * new value. The tag resets to "", which matches the tag given to the new time.
     */
    public void setCountdownTime(int countdown) {
        if (null == timerHolder) {
            // A new holder is built only when none exists, so repeated calls share one timer and
            // one task.
            MultiTypeHolder holder = new MultiTypeHolder(10, false);
            holder.c = new ShadowTimer(true, "\u200bcom.galviza.jalrevo.custom_view.countdown.CountdownTimeManager");
            holder.d = new CountdownTask(holder);
            timerHolder = holder;
        }

        tag = "";
        if (countdown <= 0) {
            if (null != countdownTime) {
                countdownTime.remainingSeconds = 0;
            }
        } else {
            WeakReference<CountdownTime.OnCountdownTimeListener> timeListener = new WeakReference<>(this);
            MultiTypeHolder holder = timerHolder;
            CountdownTime.OnCountdownTimeListener listener = timeListener.get();
            //首次设置时创建倒计时并启动每秒一次的定时任务
            if (holder.e == null) {
                CountdownTime time = new CountdownTime();
                time.hourUnit = mode == 2 ? "" : "h";
                time.minuteUnit = mode == 2 ? "" : "m";
                time.secondUnit = mode == 2 ? "" : "s";
                time.separator = mode == 2 ? ":" : " ";
                time.remainingSeconds = countdown;
                time.tag = "";
                time.listener = listener;
                holder.e = time;
                ((ShadowTimer) holder.c).schedule((CountdownTask) holder.d, 1000L, 1000L);
            }
            // Later positive calls land here with the holder's existing time, so the new count is
            // not applied.
            countdownTime = (CountdownTime) holder.e;
        }

        postInvalidate();
    }

    /**
     * Shows the countdown of tag (seconds left when it starts) that holder ticks for a list row.
     * A view bound again to another tag shows that tag's countdown from then on.
     */
    public void setCountdownTime(int countdown, String tag, CountDownTimerHolder holder) {
        // Without a shared holder, the view falls back to its private timer, and the tag becomes
        // "".
        if (null == holder) {
            setCountdownTime(countdown);
            return;
        }
        this.tag = tag;
        // The view passes itself to holder.start and takes the CountdownTime that holder returns
        // for the tag.
        CountdownTime time = holder.start(tag, countdown, this);
        // Cleared first, so the units are set for this view's mode as on a first tick.
        this.countdownTime = null;
        onCountdownTimeDraw(time);
    }

    public void setFinishListener(OnCountdownFinishListener finishListener) {
        this.finishListener = finishListener;
    }
}
