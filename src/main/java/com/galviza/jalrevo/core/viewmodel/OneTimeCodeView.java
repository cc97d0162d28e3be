/*
 * A one-time-code entry panel. It inflates its layout into itself, finds the PIN field, the send
 * button, the voice-code row and the error views, and sends clicks on the send button or the voice
 * row to one listener. Either click first calls `startResendCountdown`, which disables both
 * buttons and posts the countdown task on the send button. `setSendOtcButtonState` later turns
 * them back on from any thread. The `resendEnabled` flag is read on every state change: it picks
 * the send button's label and decides whether the voice row and message are shown. Errors hide
 * themselves after a fixed delay.
 */
package com.galviza.jalrevo.core.viewmodel;

import app.resources9.LayoutIds;
import app.resources9.ResourceIds;
import app.resources9.ViewIds;
import app.ui.verify.CountdownTask;
import app.util.CommonUtils;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galviza.jalrevo.core.listener.OnSendCodeListener;
import com.galviza.jalrevo.custom_view.PinEntryView;

import java.lang.ref.WeakReference;

public class OneTimeCodeView extends LinearLayout implements View.OnClickListener {

    public final PinEntryView pinEntryView;
    public final TextView sendSmsButton;
    public final View errorView;
    public final TextView errorText;

    public final CountdownTask countdownTask;
    public final CountdownTask errorHideTask;

    /**
     * May be null; `onClick` checks for null before each call, so a click with no listener still
     * starts the countdown.
     */
    public OnSendCodeListener sendCodeListener;

    public final View sendVoiceView;
    public final TextView messageText;

    /**
     * Defaults to false. It is read when the view is constructed and on every button-state change:
     * when true, enabling shows the resend label and the voice row is visible; when false, the
     * button gets the send-code label and the voice row is hidden.
     */
    public boolean resendEnabled;

    public OneTimeCodeView(Context context) {
        this(context, null);
    }

    public OneTimeCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OneTimeCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setOrientation(VERTICAL);

        // With `this` as parent, the layout's children are added to this view, so the
        // `findViewById` calls below depend on this running first.
        inflate(context, LayoutIds.core_layout_one_time_code_view, this);

        // posted on the send button to drive the resend countdown
        CountdownTask countdown = new CountdownTask(8);
        // The task reaches the view only through a `WeakReference`, so a task still queued on a
        // handler does not by itself keep this view reachable.
        countdown.target = new WeakReference<>(this);
        countdownTask = countdown;
        // posted with a delay to hide the error message
        CountdownTask errorHide = new CountdownTask(7);
        errorHide.target = new WeakReference<>(this);
        errorHideTask = errorHide;

        pinEntryView = findViewById(ViewIds.smsCodeView);
        sendSmsButton = findViewById(ViewIds.textViewSendSms);

        errorView = findViewById(ViewIds.viewError);
        errorText = findViewById(ViewIds.textViewError);

        sendVoiceView = findViewById(ViewIds.viewSendVoiceCode);
        messageText = findViewById(ViewIds.textViewMessage);
        // `resendEnabled` is still false here, so the voice row and message start out INVISIBLE.
        setSendVoiceVisibility(resendEnabled ? View.VISIBLE : View.INVISIBLE);

        sendSmsButton.setOnClickListener(this);
        sendVoiceView.setOnClickListener(this);
    }

    public final void startResendCountdown() {
        if (sendSmsButton == null) {
            return;
        }
        // Removing before posting keeps repeated presses from queuing more than one copy of the
        // countdown task.
        sendSmsButton.removeCallbacks(countdownTask);
        // Stores the start time on the button as `elapsedRealtime` milliseconds. This clock is not
        // moved by changes to the wall clock.
        sendSmsButton.setTag(SystemClock.elapsedRealtime());
        setSendOtcButtonStateInternal(false);
        sendSmsButton.post(countdownTask);
    }

    public OnSendCodeListener getSendCodeListener() {
        return sendCodeListener;
    }

    public void setSendCodeListener(OnSendCodeListener sendCodeListener) {
        this.sendCodeListener = sendCodeListener;
    }

    @Override
    public final void onClick(View v) {
        if (ViewIds.textViewSendSms == v.getId()) {
            startResendCountdown();
            if (sendCodeListener != null) {
                // The first argument tells the channels apart: 0 for the SMS button here, 1 for
                // the voice row below. The other two arguments are always 0 and null.
                sendCodeListener.onSend(0, 0, null);
            }

        } else if (ViewIds.viewSendVoiceCode == v.getId()) {
            startResendCountdown();
            if (sendCodeListener != null) {
                sendCodeListener.onSend(1, 0, null);
            }
        }
    }

    public void setCodeEnteredListener(PinEntryView.OnPinEnteredListener listener) {
        if (pinEntryView != null) {
            pinEntryView.setOnPinEnteredListener(listener);
        }
    }

    public void setError(String message) {
        if (errorText == null) {
            return;
        }
        errorText.setText(message);
        // A non-empty message restarts the hide timer, so it disappears 2000 ms after the latest
        // call. A null or empty message clears the text and hides the error view at once.
        if (!TextUtils.isEmpty(message)) {
            errorView.setVisibility(View.VISIBLE);
            errorText.removeCallbacks(errorHideTask);
            errorText.postDelayed(errorHideTask, 2000L);
        } else {
            errorView.setVisibility(View.INVISIBLE);
        }
    }

    public void setMobileNumber(String mobileNumber) {
        // A null or empty number leaves the message text as it was.
        if (!TextUtils.isEmpty(mobileNumber) && messageText != null) {
            String formattedNumber = CommonUtils.formatPhoneForDisplay(mobileNumber);
            String message = getResources().getString(ResourceIds.core_msg_send_voice_code, formattedNumber);
            messageText.setText(message);
        }
    }

    public void setCode(String code) {
        // Only all-digit text reaches the PIN field: "1234" is set, while "12a4" and "" are
        // ignored.
        if (!TextUtils.isEmpty(code) && TextUtils.isDigitsOnly(code)
                && pinEntryView != null) {
            pinEntryView.setText(code);
        }
    }

    public void setSendOtcButtonState(boolean enabled) {
        // View changes must run on the main thread. From any other thread the change is posted to
        // this view's message queue instead.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            setSendOtcButtonStateInternal(enabled);
        } else {
            post(() -> {
                setSendOtcButtonStateInternal(enabled);
            });
        }
    }

    private void setSendOtcButtonStateInternal(boolean enabled) {
        if (sendSmsButton != null) {
            // Only enabling cancels a pending countdown and sets a fixed label. Disabling changes
            // just the enabled flag and leaves the text as it is.
            if (enabled) {
                sendSmsButton.removeCallbacks(countdownTask);
                if (resendEnabled) {
                    sendSmsButton.setText(ResourceIds.core_resend);
                } else {
                    sendSmsButton.setText(ResourceIds.core_send_code);
                }
            }
            sendSmsButton.setEnabled(enabled);
        }
        // Voice visibility is worked out again from `resendEnabled` on every call, so setting that
        // flag takes effect on the next state change.
        setSendVoiceVisibility(resendEnabled ? View.VISIBLE : View.INVISIBLE);
        setSendVoiceButtonStateInternal(enabled);
    }

    public void setSendVoiceVisibility(int visibility) {
        if (messageText != null) {
            messageText.setVisibility(visibility);
        }
        if (sendVoiceView != null) {
            sendVoiceView.setVisibility(visibility);
        }
    }

    private void setSendVoiceButtonStateInternal(boolean enabled) {
        if (sendVoiceView != null) {
            sendVoiceView.setEnabled(enabled);
            // A disabled voice row is drawn at half opacity as well as being non-clickable.
            sendVoiceView.setAlpha(enabled ? 1f : 0.5f);
        }
    }
}
