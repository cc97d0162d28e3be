/*
 * Shows a one-time-code entry field with a send button, a countdown text and an "other methods"
 * entry, and reports the user's choice of delivery channel through an OnSendCodeListener. A click
 * on the send button calls startCountdown, which hides the send and other-methods controls and
 * posts a CountdownTask on the time text, then calls onSend with the channel type. The
 * other-methods entry either requests the channel list for mobileNumber over the network or, when
 * smsChannels already has entries, opens a dialog of USSD, voice, email and WhatsApp rows built
 * from it. setSendOtcButtonState restores the controls from any thread, and smsMessageV2 switches
 * the countdown from click-driven to server-driven.
 */
package com.galviza.jalrevo.core.viewmodel;

import app.bridge.NetworkClients;

import app.callback.ResponseObserver;

import app.event.EventPoster;

import app.ui.verify.CountdownTask;

import app.util.CommonUtils;
import app.util.StatisticsUtil;

import app.callback3.ChannelOptionClickListener;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;


import app.resources9.LayoutIds;
import app.resources9.ResourceIds;
import app.resources9.ViewIds;

import com.galviza.jalrevo.core.bean.rsp.SmsChannelRsp;
import com.galviza.jalrevo.core.listener.OnSendCodeListener;
import com.galviza.jalrevo.core.network.PayApiService;
import com.galviza.jalrevo.custom_view.DrawableIds;
import com.galviza.jalrevo.custom_view.PinEntryView;
import com.galviza.jalrevo.custom_view.dialog.PayListDialog;
import com.blankj.utilcode.util.KeyboardUtils;
import com.galviza.jalrevo.util.PhoneUtils;
import com.galviza.jalrevo.util.RegexUtils;
import com.wang.avi.AVLoadingIndicatorView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

//点击后开始倒计时，在此期间发送验证码不可用
//支持短信、语音、WhatsApp、邮件、USSD验证码
public class OneTimeCodeV3View extends LinearLayout implements View.OnClickListener {
    /**
     * The six child views are looked up once in the constructor from the inflated layout and are
     * never reassigned.
     */
    public final PinEntryView pinEntryView;
    public final TextView sendSmsButton;
    public final TextView timeText;
    public final LinearLayout othersLayout;
    public final AVLoadingIndicatorView loadingView;
    public final TextView inputErrorText;

    /**
     * Receives onSend and onButtonVisibilityChange calls; every use is null-checked, so the view
     * also works when no listener is set.
     */
    public OnSendCodeListener sendCodeListener;

    /**
     * Posted on timeText to run the countdown; it reaches this view only through the WeakReference
     * assigned in the constructor, so a pending post does not hold the view strongly.
     */
    public final CountdownTask countdownRunnable;
    public CompositeDisposable disposables;

    public boolean otpEnabled = true;
    /**
     * Channel type passed to getSmsChannel when the other-methods entry is clicked;
     * setMobileNumber resets it to 99.
     */
    public int smsChannelType = 99;
    /**
     * Static, so one value is shared by every instance: each constructor call resets it to 60000
     * and startCountdownFor overwrites it for all instances.
     */
    public static int resendTimeoutMillis = 60000;
    public String mobileNumber;
    /**
     * While true, startCountdown does nothing; startCountdownFor sets it, and only setSmsMessageV2
     * can clear it again.
     */
    public boolean smsMessageV2 = false;
    /**
     * Channel type sent with onSend when the main send button is clicked; setDefaultOtpType also
     * changes the button text.
     */
    public int defaultOtpType = 0;

    public OneTimeCodeV3View(Context context) {
        this(context, null);
    }

    public OneTimeCodeV3View(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OneTimeCodeV3View(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final Context wrappedContext = context;
        setOrientation(LinearLayout.VERTICAL);
        // The layout must be inflated into this view before the findViewById calls below, which
        // would otherwise return null.
        inflate(wrappedContext, LayoutIds.core_layout_one_time_code_v3_view, this);
        resendTimeoutMillis = 60000;
        countdownRunnable = new CountdownTask(5);
        // The task gets its target before any post, so it can find this view on its first run.
        countdownRunnable.target = new WeakReference<>(this);
        disposables = new CompositeDisposable();
        pinEntryView = (PinEntryView) findViewById(ViewIds.smsCodeView);
        sendSmsButton = (TextView) findViewById(ViewIds.textViewSendSms);
        timeText = (TextView) findViewById(ViewIds.tvTime);
        othersLayout = (LinearLayout) findViewById(ViewIds.llOthers);
        loadingView = (AVLoadingIndicatorView) findViewById(ViewIds.loadingView);
        inputErrorText = (TextView) findViewById(ViewIds.tvInputError);
        // Only the send button and the other-methods layout get this view as click listener; every
        // other branch of onClick depends on ids routed here from elsewhere.
        sendSmsButton.setOnClickListener(this);
        othersLayout.setOnClickListener(this);
    }

    /**
     * 更新界面："发送验证码/语音电话/其他方式"
     */
    private void setSendOtcButtonStateInternal(final boolean enable) {
        if (sendSmsButton != null) {

            // Enabling removes any pending countdown post and clears the time text, so a running
            // countdown stops; disabling leaves a running countdown alone so it keeps ticking.
            if(enable){
                timeText.removeCallbacks(countdownRunnable);
                timeText.setText("");
            }
            sendSmsButton.setEnabled(enable);
            // The other-methods entry always shares the send button's visibility here, whether or
            // not any channels are known.
            othersLayout.setVisibility(enable ? View.VISIBLE : View.GONE);
            sendSmsButton.setVisibility(enable ? View.VISIBLE : View.GONE);

            if (sendCodeListener != null) {
                sendCodeListener.onButtonVisibilityChange(sendSmsButton, enable ? VISIBLE : GONE);
            }
        }

    }

    /**
     * Channel list read by findSmsChannel, showOtherMethodsDialog and onClick; null and empty are
     * treated the same everywhere.
     */
    public List<SmsChannelRsp> smsChannels;

    /**
     * Linear search that returns the first channel with the given type; null is returned for a
     * null or empty list or when nothing matches, and later entries of the same type are never
     * returned.
     */
    public final SmsChannelRsp findSmsChannel(int type) {
        if (smsChannels != null && smsChannels.size() > 0) {
            for (SmsChannelRsp channel : smsChannels) {
                if (channel.type == type) {
                    return channel;
                }
            }
        }
        return null;
    }

    /**
     * 构建ussd文本
     */
    public final String buildUssdLabel(int index, SubscriptionInfo subscriptionInfo) {
        // With a null subscriptionInfo only the base USSD string is returned, whatever the index.
        // Otherwise an index above 0 is appended, then the SIM number in parentheses when it is
        // not empty: index 2 with number 555 yields the base string followed by "2(555)", while
        // index -1 with no number yields the base string alone.
        StringBuilder builder = new StringBuilder();
        builder.append(getContext().getString(ResourceIds.core_ussd));
        if (subscriptionInfo == null) return builder.toString();
        String number = subscriptionInfo.getNumber();
        if (index > 0) {
            builder.append(index);
        }
        if (!TextUtils.isEmpty(number)) {
            builder.append("(").append(number).append(")");
        }
        return builder.toString();
    }

    /**
     * 获取可用的发送验证码的渠道，结果可能需要显示列表，或者设置到当前界面上
     */
    public final void requestSmsChannels(int smsChannelType, String smsMobileNumber, final boolean showChannelsList) {
        // Without a number nothing is requested; if the list was asked for, the dialog is built
        // from the current smsChannels, which falls back to a single voice-call row when that list
        // is empty.
        if(TextUtils.isEmpty(smsMobileNumber)){
            if (showChannelsList) {
                showOtherMethodsDialog();
            }
            return;
        }

        // Only a request that will show the list swaps the other-methods entry for the spinner;
        // the silent request from setMobileNumber leaves the UI untouched.
        if (showChannelsList) {
            loadingView.setVisibility(VISIBLE);
            othersLayout.setVisibility(GONE);
        }
        // The request runs on an IO thread and its result is delivered on the main thread to a
        // ResponseObserver built with this view and the list flag, so view updates made from the
        // result happen on the UI thread.
        NetworkClients.ApiClient.service.getSmsChannel(smsMobileNumber, smsChannelType)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ResponseObserver(this, showChannelsList, 3));
    }

    /**
     * 开始倒计时
     */
    public final void startCountdown() {
        // The click-driven countdown runs only while smsMessageV2 is false; once startCountdownFor
        // has run, clicks send the code without restarting the timer here.
        if(!smsMessageV2) {
            if (timeText != null) {
                timeText.setVisibility(VISIBLE);
                // Pending posts of the task are removed first so that a repeated click leaves only
                // one countdown chain running.
                timeText.removeCallbacks(countdownRunnable);
                // The start instant is stored as elapsedRealtime in the time text's tag, a clock
                // that keeps counting through sleep and ignores wall-clock changes.
                timeText.setTag(SystemClock.elapsedRealtime());
                // The controls are hidden before the task is posted, so the first tick already
                // runs with the send button disabled.
                setSendOtcButtonStateInternal(false);
                timeText.post(countdownRunnable);
            }
            if (this.inputErrorText != null) {
                this.inputErrorText.setVisibility(GONE);
            }
        }
    }

    /**
     * @param waitTime 服务器返回的倒计时时长，不大于0时沿用当前值
     */
    public final void startCountdownFor(int waitTime) {
        // Setting the flag here means later startCountdown calls from clicks return early until
        // setSmsMessageV2(false) is called.
        smsMessageV2 = true;

        // A positive value replaces the shared timeout and anything else keeps it: 30000 sets it
        // to 30000, while 0 or -1 leaves the current value, such as the constructor's 60000.
        resendTimeoutMillis = waitTime>0 ? waitTime : resendTimeoutMillis;

        if (timeText != null) {
            timeText.setVisibility(VISIBLE);
            timeText.removeCallbacks(countdownRunnable);
            timeText.setTag(SystemClock.elapsedRealtime());
            setSendOtcButtonStateInternal(false);// 暂时隐藏“重试按钮”和“其它方式”显示
            timeText.post(countdownRunnable);
        }
    }

    /**
     * Builds three lists kept in step, one label, one channel type and one icon per row; the type
     * list is handed to ChannelOptionClickListener, so the row index chosen in the dialog selects
     * the matching type.
     */
    public final void showOtherMethodsDialog() {
        final List<String> channelList = new ArrayList<>();
        final ArrayList<Integer> channelTypeList = new ArrayList<>();
        final List<Integer> channelIcons = new ArrayList<>();
        List<SubscriptionInfo> subscriptionInfos = null;
        // Any exception while reading SIM subscriptions leaves the list null, which falls through
        // to the single USSD row with type 2000 and the base label.
        try {
            subscriptionInfos = SubscriptionManager.from(getContext()).getActiveSubscriptionInfoList();
        } catch (Exception e) {
            // 无法读取SIM卡信息时忽略
        }
        // With no known channels the dialog offers only a voice-call row of type 1, and nothing
        // else is checked.
        if (this.smsChannels == null || this.smsChannels.isEmpty()) {
            channelList.add(getContext().getString(ResourceIds.core_voice_call));
            channelTypeList.add(1);
            channelIcons.add(app.resources9.DrawableIds.core_voice_call);
        }else {

            SmsChannelRsp ussd = findSmsChannel(4);
            // A USSD row appears only when the server listed type 4 and PhoneUtils reports a ready
            // SIM card.
            if (ussd != null && PhoneUtils.isSimCardReady()) {
                if (subscriptionInfos == null || subscriptionInfos.isEmpty()) {
                    channelList.add(buildUssdLabel(-1, null));
                    channelTypeList.add(2000);
                    channelIcons.add(DrawableIds.cv_ussd);
                } else {
                    //有可能只有一张卡
                    if (subscriptionInfos.size() == 1) {
                        SubscriptionInfo info = subscriptionInfos.get(0);
                        channelList.add(buildUssdLabel(-1, info));
                        // USSD types are the subscription id plus 2000, so subscription id 3 gives
                        // 2003; with one SIM the label carries no index.
                        channelTypeList.add(subscriptionInfos.get(0).getSubscriptionId() + 2000);
                        channelIcons.add(DrawableIds.cv_ussd);
                    } else {
                        //is DUAL_SIM
                        int i = 1;
                        for (SubscriptionInfo info : subscriptionInfos) {
                            channelList.add(buildUssdLabel(i++, info));
                            channelTypeList.add(info.getSubscriptionId() + 2000);
                            channelIcons.add(DrawableIds.cv_ussd);
                        }
                    }
                }

            }

            SmsChannelRsp voice = findSmsChannel(1);
            if (voice != null) {
                channelList.add(getContext().getString(ResourceIds.core_voice_call));
                channelTypeList.add(1);
                channelIcons.add(app.resources9.DrawableIds.core_voice_call);
            }

            SmsChannelRsp email = findSmsChannel(3);
            // The email row is added only when the sender is already masked or is a valid address;
            // a valid unmasked address is masked with CommonUtils.maskEmail before it is shown.
            boolean emailMasked = email != null && RegexUtils.isEmailMasked(email.sender);
            if (email != null && (emailMasked || RegexUtils.isEmail(email.sender))) {
                String emailAddress = email.sender;
                if(!emailMasked){
                    emailAddress = CommonUtils.maskEmail(emailAddress);
                }
                channelList.add(getContext().getString(ResourceIds.core_email) + "(" + emailAddress + ")");
                channelTypeList.add(3);
                channelIcons.add(DrawableIds.cv_email_blue);
            }

            SmsChannelRsp whatssapp = findSmsChannel(2);
            if (whatssapp != null) {
                channelList.add(getContext().getString(ResourceIds.core_whatsapp));
                channelTypeList.add(2);
                channelIcons.add(DrawableIds.cv_whatsapp);
            }
        }

        // This is reached when channels are known but none of types 4, 1, 3 or 2 qualified; no
        // dialog is shown then.
        if (channelList.isEmpty()) {
            return;
        }

        // Every row added above also adds an icon, so the array is always filled whenever the
        // dialog is shown, with icons in row order.
        int[] icons = null;
        if (channelIcons.size() > 0) {
            icons = new int[channelIcons.size()];
            for (int i = 0; i < channelIcons.size(); i++) {
                icons[i] = channelIcons.get(i);
            }
        }



        // The soft keyboard is hidden before the dialog opens so it does not cover the list.
        KeyboardUtils.hideSoftInput(this);
        final PayListDialog.Builder builder = new PayListDialog.Builder(getContext(), 0);
        builder.setTitle(ResourceIds.core_get_code_via_other_methods);
        builder.setItems(channelList.toArray(new String[channelList.size()]), icons, new ChannelOptionClickListener(this, channelTypeList, 0))
                .show();
    }

    /**
     * 用户点击了发送方式后，通过 onSend 通知调用者
     */
    @Override
    public final void onClick(View view) {
        // The analytics name is the clicked view's text, and it stays empty for a non-TextView
        // such as the other-methods layout.
        String elementName = "";
        if ((view instanceof TextView)) {
            elementName = ((TextView) view).getText().toString();
        }
        int id = view.getId();
        // Each send branch starts the countdown before calling onSend, passing type 1 for voice, 2
        // for WhatsApp, 3 for email, 4 for USSD, or defaultOtpType for the main button.
        if (ViewIds.textViewSendSms == id) {
            startCountdown();
            if (sendCodeListener != null) {
                sendCodeListener.onSend(defaultOtpType, 1, null);
            }

        } else if (ViewIds.tvVoiceCall == id) {
            startCountdown();
            if (sendCodeListener != null) {
                sendCodeListener.onSend(1, 1, null);
            }

        } else if (ViewIds.tvWhatsapp == id) {
            startCountdown();
            if (sendCodeListener != null) {
                sendCodeListener.onSend(2, 1, null);
            }

        } else if (ViewIds.tvEmail == id) {
            startCountdown();
            if (sendCodeListener != null) {
                sendCodeListener.onSend(3, 1, null);

            }

        } else if(ViewIds.tvUSSD == id){
            startCountdown();
            if (sendCodeListener != null) {
                sendCodeListener.onSend(4, 1, null);
            }

        } else if (ViewIds.llOthers == id) {
            // Without known channels a click requests them and asks for the list to be shown;
            // otherwise the dialog opens straight from the current list.
            if (smsChannels == null || smsChannels.isEmpty()) {
                String mobileNo = mobileNumber;
                requestSmsChannels(smsChannelType, mobileNo, true);
            } else {
                showOtherMethodsDialog();
            }
        }
        // The click event is posted for every click, including ids that match no branch.
        EventPoster.post("registration_verification_code_page_element_click", "element_name", elementName, StatisticsUtil.getInstance());
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Disposing and then nulling the field means a second detach skips the dispose call.
        if (disposables != null) {
            disposables.dispose();
            disposables = null;
        }
    }

    public String getEmail(){
        SmsChannelRsp smsChannelRsp = findSmsChannel(3);
        // An empty string, not null, is returned when there is no type-3 channel.
        return smsChannelRsp != null ? smsChannelRsp.sender : "";
    }

    public OnSendCodeListener getSendCodeListener() {
        return sendCodeListener;
    }

    public void setCode(String code) {
        // Only non-empty, digits-only codes are written into the pin field; null, empty or
        // non-numeric input is ignored.
        if (!TextUtils.isEmpty(code) && TextUtils.isDigitsOnly(code)) {
            if (pinEntryView != null) {
                pinEntryView.setText(code);
            }
        }
    }

    public void setCodeEnteredListener(final PinEntryView.OnPinEnteredListener listener) {
        if (pinEntryView != null) {
            pinEntryView.setOnPinEnteredListener(listener);
        }
    }

    /**
     * 设置为默认发送验证码方式
     */
    public void setDefaultOtpType(int defaultOtpType) {
        this.defaultOtpType = defaultOtpType;
        // Type 3 gets the send-code label, and every other type gets the send-SMS label.
        sendSmsButton.setText(defaultOtpType == 3 ? ResourceIds.core_send_code : ResourceIds.core_send_sms);
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
        // Changing the number resets the channel type to 99 and fetches channels silently, without
        // showing the list; an empty number makes no request.
        smsChannelType = 99;
        requestSmsChannels(smsChannelType, mobileNumber, false);
    }

    public void setSendCodeListener(OnSendCodeListener sendCodeListener) {
        this.sendCodeListener = sendCodeListener;
    }

    /**
     * 供业务层设置发送验证码按钮状态，可在任意线程调用
     */
    public void setSendOtcButtonState(final boolean enable) {
        // View updates must run on the main thread, so calls from any other thread are posted to
        // this view's message queue instead.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            setSendOtcButtonStateInternal(enable);
        } else {
            post(() -> setSendOtcButtonStateInternal(enable));
        }
    }

    /**
     * 为true时，点击发送不再启动倒计时
     */
    public void setSmsMessageV2(boolean smsMessageV2) {
        this.smsMessageV2 = smsMessageV2;
    }
}
