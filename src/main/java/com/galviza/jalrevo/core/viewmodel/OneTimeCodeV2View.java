/*
 * Code-entry view offering several delivery channels with one shared countdown. The constructor
 * inflates the layout, binds the views, wires clicks for SMS, voice and e-mail, and queries the
 * member e-mail for a phone number. Any channel click starts the countdown, which hides the button
 * container and disables the voice button, then passes the channel index to the
 * OnSendCodeListener. setSendOtcButtonState brings the buttons back. The e-mail option follows
 * hasEmail, but only when updateEmailVisibility runs.
 */
package com.galviza.jalrevo.core.viewmodel;

import app.bridge.NetworkClients;

import app.event.EventPoster;
import callback.ViewCallbackObserver;
import app.resources9.LayoutIds;
import app.resources9.ViewIds;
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

import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.core.listener.OnSendCodeListener;
import com.galviza.jalrevo.core.network.PayApiService;
import com.galviza.jalrevo.custom_view.PinEntryView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;

/**
 * A view which basically contains:
 *
 * A code entering text view (smsCodeView)
 *
 * A send SMS button (textViewSendSms)
 * A countdown text view (tvTime)
 */
public class OneTimeCodeV2View extends LinearLayout implements View.OnClickListener {

    public final static int DEFAULT_STATE = 0;

    /**
     * This field has no initializer, so it is still null while the constructor runs; only
     * setMobileNumber sets it.
     */
    public String mobileNumber;
    public String email = "";
    public final CountdownTask countdownTask;

    public CompositeDisposable disposables;

    public final PinEntryView pinEntryView;
    public final TextView sendSmsView;
    public final TextView timeView;
    public final View buttonContainer;
    public final TextView voiceCallView;
    public final TextView whatsappView;
    public final TextView ussdView;
    public final TextView emailView;
    /**
     * Read only by updateEmailVisibility, so changing it has no visible effect until that method
     * runs.
     */
    public boolean hasEmail = false;
    /**
     * Still false during the constructor, so the voice button starts INVISIBLE. Later state
     * changes use GONE when it is false.
     */
    public boolean voiceVisible;
    public OnSendCodeListener sendCodeListener;

    public OneTimeCodeV2View(Context context) {
        this(context, null);
    }

    public OneTimeCodeV2View(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OneTimeCodeV2View(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(LinearLayout.VERTICAL);
        inflate(context, LayoutIds.core_layout_one_time_code_v2_view, this);
        CountdownTask task = new CountdownTask(4);
        task.target = new WeakReference<>(this);
        countdownTask = task;
        disposables = new CompositeDisposable();

        pinEntryView = findViewById(ViewIds.smsCodeView);
        sendSmsView = findViewById(ViewIds.textViewSendSms);
        timeView = findViewById(ViewIds.tvTime);
        buttonContainer = findViewById(ViewIds.buttonContainer);
        whatsappView = findViewById(ViewIds.tvWhatsapp);
        ussdView = findViewById(ViewIds.tvUSSD);
        emailView = findViewById(ViewIds.tvEmail);
        voiceCallView = findViewById(ViewIds.tvVoiceCall);
        setSendVoiceVisibility(voiceVisible ? View.VISIBLE : View.INVISIBLE);
        sendSmsView.setOnClickListener(this);
        voiceCallView.setOnClickListener(this);
        emailView.setOnClickListener(this);
        whatsappView.setVisibility(GONE);
        updateEmailVisibility();
        // Because mobileNumber is always null here, the lookup falls back to the logged-in user's
        // phone number.
        String phoneNumber = mobileNumber;
        if (TextUtils.isEmpty(phoneNumber)) {
            phoneNumber = BaseApplication.getInstance().getUser().getPhoneNumber();
        }
        // With no number at all, the e-mail option stays hidden and no request is made.
        if (TextUtils.isEmpty(phoneNumber)) {
            hasEmail = false;
            updateEmailVisibility();
            return;
        }
        (NetworkClients.instance.service)
                .queryMemberEmail(phoneNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ViewCallbackObserver(this, 1));

    }

    /**
     * Skips the main-thread check, so the caller must already be on the main thread.
     */
    public static void applySendOtcButtonState(OneTimeCodeV2View view, boolean enable) {
        view.setSendOtcButtonStateInternal(enable);
    }

    /**
     * Removing the queued task before reposting keeps a repeated tap from running two countdowns.
     * timeView's visibility is left as it is.
     */
    public final void startCountdown() {
        if (timeView != null) {
            timeView.removeCallbacks(countdownTask);
            timeView.setTag(SystemClock.elapsedRealtime());
            setSendOtcButtonStateInternal(false);
            timeView.post(countdownTask);
        }
    }

    public final void updateEmailVisibility() {
        if (hasEmail) {
            emailView.setVisibility(VISIBLE);
        } else {
            emailView.setVisibility(GONE);
        }
    }

    public String getEmail() {
        return email;
    }

    public OnSendCodeListener getSendCodeListener() {
        return sendCodeListener;
    }

    @Override
    public final void onClick(final View v) {
        // Clicks from views that are not TextViews are logged with an empty element name.
        String name = v instanceof TextView ? ((TextView)v).getText().toString() : "";
        int id = v.getId();
        // First argument of onSend is the clicked channel: 0 SMS, 1 voice, 2 WhatsApp, 3 e-mail, 4 USSD
        if (ViewIds.textViewSendSms == id) {
            // Each branch starts the countdown before notifying, so the buttons are already hidden
            // when the listener runs.
            startCountdown();
            if (sendCodeListener != null) {
                sendCodeListener.onSend(0, OneTimeCodeV2View.DEFAULT_STATE, null);
            }
        } else if (ViewIds.tvVoiceCall == id) {
            startCountdown();
            if (sendCodeListener != null) {
                sendCodeListener.onSend(1, OneTimeCodeV2View.DEFAULT_STATE , null);
            }
        } else if (ViewIds.tvWhatsapp == id) {
            startCountdown();
            if (sendCodeListener != null) {
                sendCodeListener.onSend(2, OneTimeCodeV2View.DEFAULT_STATE , null);
            }
        } else if (ViewIds.tvEmail == id) {
            startCountdown();
            if (sendCodeListener != null) {
                sendCodeListener.onSend(3, OneTimeCodeV2View.DEFAULT_STATE , null);
            }
        } else if (ViewIds.tvUSSD == id) {
            startCountdown();
            if (sendCodeListener != null) {
                sendCodeListener.onSend(4, OneTimeCodeV2View.DEFAULT_STATE , null);
            }
        }
        // Posted for every click, including ids that match no branch.
        EventPoster.postEvent("registration_verification_code_page_element_click", "element_name", name, StatisticsUtil.getInstance());
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Setting the field to null lets a repeated detach skip dispose.
        if (disposables != null) {
            disposables.dispose();
            disposables = null;
        }
    }

    public void setCodeEnteredListener(PinEntryView.OnPinEnteredListener listener) {
        if (pinEntryView != null) {
            pinEntryView.setOnPinEnteredListener(listener);
        }
    }

    /**
     * Each non-empty number starts a new e-mail lookup. An empty one only stores the value and
     * leaves hasEmail unchanged.
     */
    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
        if (!TextUtils.isEmpty(mobileNumber)) {
            (NetworkClients.instance.service)
                    .queryMemberEmail(mobileNumber)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ViewCallbackObserver(this, 1));
        }
    }

    public void setSendCodeListener(OnSendCodeListener sendCodeListener) {
        this.sendCodeListener = sendCodeListener;
    }

    /**
     * Calls from a background thread are posted so the view changes run on the main thread.
     */
    public void setSendOtcButtonState(final boolean enable) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            setSendOtcButtonStateInternal(enable);
        } else {
            post(() -> setSendOtcButtonStateInternal(enable));
        }
    }

    /**
     * Enabling stops the countdown and clears its text, and the container and send button follow
     * the flag. Voice visibility is recomputed from voiceVisible and its enabled state follows the
     * flag, even when sendSmsView is missing.
     */
    private void setSendOtcButtonStateInternal(final boolean enable) {
        if (sendSmsView != null) {
            if (enable) {
                timeView.removeCallbacks(countdownTask);
                timeView.setText("");
            }
            sendSmsView.setEnabled(enable);
            buttonContainer.setVisibility(enable ? View.VISIBLE : View.GONE);
        }
        setSendVoiceVisibility(voiceVisible ? VISIBLE : GONE);
        setSendVoiceButtonStateInternal(enable);
    }

    public void setSendVoiceVisibility(int visibility) {
        if (voiceCallView != null) {
            voiceCallView.setVisibility(visibility);
        }
    }

    private void setSendVoiceButtonStateInternal(final boolean enable) {
        if (voiceCallView != null) {
            voiceCallView.setEnabled(enable);
        }
    }
}
