/*
 * Code-entry view with a single send-code button and a countdown. The constructor inflates the
 * layout, binds the views, creates a CountdownTask that refers back to this view weakly, and hides
 * the extra-options layout. Tapping send starts the countdown, which disables and hides the
 * button, then tells the OnSendCodeListener to send. setSendOtcButtonState later shows the button
 * again and stops the countdown. Every click is also posted as a statistics event carrying the
 * clicked view's text.
 */
package com.galviza.jalrevo.core.viewmodel;

import app.ui.verify.CountdownTask;

import app.util.StatisticsUtil;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.event.EventPoster;
import app.resources9.LayoutIds;
import app.resources9.ViewIds;

import com.galviza.jalrevo.core.listener.OnSendCodeListener;
import com.galviza.jalrevo.custom_view.PinEntryView;
import com.wang.avi.AVLoadingIndicatorView;

import io.reactivex.disposables.CompositeDisposable;

import java.lang.ref.WeakReference;

public class OneTimeCodeSimpleView extends LinearLayout implements View.OnClickListener {

    public final static int DEFAULT_STATE = 0;

    public boolean buttonEnabled = true;
    public final CountdownTask countdownTask;

    public CompositeDisposable disposables;

    public final PinEntryView pinEntryView;
    public final TextView sendSmsView;
    public final TextView timeView;
    public final LinearLayout othersLayout;
    public final TextView inputErrorView;
    public OnSendCodeListener sendCodeListener;

    public OneTimeCodeSimpleView(Context context) {
        this(context, null);
    }

    public OneTimeCodeSimpleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OneTimeCodeSimpleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(LinearLayout.VERTICAL);
        inflate(context, LayoutIds.core_layout_one_time_code_v3_view, this);
        CountdownTask task = new CountdownTask(3);
        task.target = new WeakReference<>(this);
        countdownTask = task;
        disposables = new CompositeDisposable();

        pinEntryView = findViewById(ViewIds.smsCodeView);
        sendSmsView = findViewById(ViewIds.textViewSendSms);
        timeView = findViewById(ViewIds.tvTime);
        othersLayout = findViewById(ViewIds.llOthers);
        AVLoadingIndicatorView loadingView = findViewById(ViewIds.loadingView);
        inputErrorView = findViewById(ViewIds.tvInputError);
        sendSmsView.setOnClickListener(this);
        othersLayout.setVisibility(View.GONE);
    }

    /**
     * Calls the internal setter directly, without the main-thread check in setSendOtcButtonState,
     * so callers must already be on the main thread.
     */
    public static void applySendOtcButtonState(OneTimeCodeSimpleView view, boolean enable) {
        view.setSendOtcButtonStateInternal(enable);
    }

    public final void startCountdown() {
        if (timeView != null) {
            timeView.setVisibility(View.VISIBLE);
            // Removing any queued run first means a repeated tap restarts the countdown instead of
            // running two tasks at once.
            timeView.removeCallbacks(countdownTask);
            // The start instant is stored as timeView's tag before the task is posted, so the tag
            // is already set when the task first runs.
            timeView.setTag(SystemClock.elapsedRealtime());
            // Disabling here hides the send button, so no second tap can arrive until the button
            // is enabled again.
            setSendOtcButtonStateInternal(false);
            timeView.post(countdownTask);
        }

        if (inputErrorView != null) {
            inputErrorView.setVisibility(View.GONE);
        }
    }

    public OnSendCodeListener getSendCodeListener() {
        return sendCodeListener;
    }

    @Override
    public final void onClick(final View v) {
        String name = v instanceof TextView ? ((TextView)v).getText().toString() : "";
        int id = v.getId();
        if (ViewIds.textViewSendSms == id) {
            startCountdown();
            if (sendCodeListener != null) {
                // This view always passes 0, 1 and null, since the send button is its only click
                // source.
                sendCodeListener.onSend(0, 1, null);
            }
        }
        EventPoster.postEvent("registration_verification_code_page_element_click", "element_name", name, StatisticsUtil.getInstance());
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (disposables != null) {
            disposables.dispose();
            disposables = null;
        }
    }

    public void setCode(String code) {
        // Codes that are empty or contain any non-digit are ignored, so "12a4" leaves the PIN view
        // unchanged.
        if (!TextUtils.isEmpty(code) && TextUtils.isDigitsOnly(code)) {
            if (pinEntryView != null) {
                pinEntryView.setText(code);
            }
        }
    }

    public void setCodeEnteredListener(PinEntryView.OnPinEnteredListener listener) {
        if (pinEntryView != null) {
            pinEntryView.setOnPinEnteredListener(listener);
        }
    }

    public void setSendCodeListener(OnSendCodeListener sendCodeListener) {
        this.sendCodeListener = sendCodeListener;
    }

    public void setSendOtcButtonState(final boolean enable) {
        // View changes must happen on the main thread, so calls from other threads are posted to
        // this view's queue.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            setSendOtcButtonStateInternal(enable);
        } else {
            post(() -> setSendOtcButtonStateInternal(enable));
        }
    }

    /**
     * Enabling cancels the running countdown and clears its text. Either way, the button's enabled
     * state and visibility follow the flag, and the listener is told the new visibility.
     */
    private void setSendOtcButtonStateInternal(final boolean enable) {
        if (sendSmsView != null) {
            if (enable) {
                timeView.removeCallbacks(countdownTask);
                timeView.setText("");
            }
            sendSmsView.setEnabled(enable);
            sendSmsView.setVisibility(enable ? View.VISIBLE : View.GONE);
            if (sendCodeListener != null) {
                sendCodeListener.onButtonVisibilityChange(sendSmsView, enable ? View.VISIBLE : View.GONE);
            }
        }
    }
}
