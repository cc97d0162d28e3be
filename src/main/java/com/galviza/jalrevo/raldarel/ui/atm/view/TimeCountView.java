/*
 * A countdown display with zero-padded hour, minute and second fields above a ProgressLineView. A
 * HandoffQueue is bound to this view, and the millis fields are public state for code that drives
 * it. The static setTimeText and applyProgress let outside code update the display. A shadow card
 * is shown only on Android P and later, where colored outline shadows can be set.
 */
package com.galviza.jalrevo.raldarel.ui.atm.view;

import app.event.HandoffQueue;

import app.resources2.LayoutRes;
import p2pres.ViewResIds;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

/**
 * 倒计时
 */
public class TimeCountView extends FrameLayout {

    public final TextView hourText;
    public final TextView minuteText;
    public final TextView secondText;
    public final ProgressLineView progressLine;
    /**
     * This field initializer runs before the constructor body, so the HandoffQueue is created
     * while the child views are still unassigned.
     */
    public final HandoffQueue timer = new HandoffQueue(this);
    public long endMillis;
    public long startMillis;
    public long remainingMillis;
    public long lastTickMillis;

    public TimeCountView(@NonNull Context context) {
        this(context, null);
    }

    public TimeCountView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeCountView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflate(context, LayoutRes.p2p_time_count_vie_layout, this);

        hourText = findViewById(ViewResIds.p2p_hour);
        minuteText = findViewById(ViewResIds.p2p_minute);
        secondText = findViewById(ViewResIds.p2p_second);
        progressLine = findViewById(ViewResIds.p2p_progress);
        CardView shadowView = findViewById(ViewResIds.p2p_shadow);
        // The outline shadow color setters exist only from API 28, so on older versions the shadow
        // card is hidden instead of showing a default-colored shadow.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            shadowView.setVisibility(VISIBLE);
            shadowView.setOutlineSpotShadowColor(Color.parseColor("#265D2D89"));
            shadowView.setOutlineAmbientShadowColor(Color.parseColor("#265D2D89"));
        } else {
            shadowView.setVisibility(GONE);
        }

    }

    /**
     * %02d pads to at least two digits: 5 becomes "05", and 123 stays "123" without being cut.
     */
    public static void setTimeText(TimeCountView view, int hour, int minutes, int seconds) {
        view.hourText.setText(String.format("%02d", hour));
        view.minuteText.setText(String.format("%02d", minutes));
        view.secondText.setText(String.format("%02d", seconds));
    }

    /**
     * A static entry point to the private setProgress, which forwards the value to progressLine so
     * it stores it and redraws.
     */
    public static void applyProgress(TimeCountView view, int progress) {
        view.setProgress(progress);
    }

    private void setProgress(int progress) {
        progressLine.setProgress(progress);
    }
}
