/*
 * Lays out a one-time-code entry field in a ConstraintLayout with a send button, a countdown text
 * and an other-methods entry, and reports the chosen delivery channel through an
 * OnSendCodeListener. Sending goes through startCountdown or startCountdownFor, which hide the
 * controls and post a CountdownTask on the time text; setSendOtcButtonState later restores them. A
 * click on tv2 either requests the channel list for mobileNumber or opens a dialog of USSD, voice,
 * email and WhatsApp rows built from smsChannels. Loading is reported through loadingCallback
 * rather than a spinner, and hideOtcViews can hide the sending controls while keeping their layout
 * space.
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
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;


import app.resources9.LayoutIds;
import app.resources9.ResourceIds;
import app.resources9.ViewIds;

import com.galviza.jalrevo.core.bean.rsp.SmsChannelRsp;
import com.galviza.jalrevo.core.callback.CompleteCallback;
import com.galviza.jalrevo.core.listener.OnSendCodeListener;
import com.galviza.jalrevo.core.network.PayApiService;
import com.galviza.jalrevo.custom_view.DrawableIds;
import com.galviza.jalrevo.custom_view.PinEntryView;
import com.galviza.jalrevo.custom_view.dialog.PayListDialog;
import com.blankj.utilcode.util.KeyboardUtils;
import com.galviza.jalrevo.util.PhoneUtils;
import com.galviza.jalrevo.util.RegexUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

//点击后开始倒计时，在此期间发送验证码不可用
//支持短信、语音、WhatsApp、邮件、USSD验证码
public class OneTimeCodeV4View extends ConstraintLayout implements View.OnClickListener {
    /**
     * The five child views are looked up once in the constructor from the inflated layout and are
     * never reassigned.
     */
    public final PinEntryView pinEntryView;
    public final TextView sendSmsButton;
    public final TextView timeText;
    public final View othersLayout;
    public final TextView inputErrorText;

    /**
     * Receives onSend and onButtonVisibilityChange calls; every use is null-checked, so the view
     * also works when no listener is set.
     */
    public OnSendCodeListener sendCodeListener;

    /**
     * Posted on timeText to run the countdown; it reaches this view only through the WeakReference
     * set in the constructor.
     */
    public final CountdownTask countdownRunnable;
    public CompositeDisposable disposables;

    public boolean otpEnabled = true;
    /**
     * Channel type passed to getSmsChannel from the other-methods click; setMobileNumber resets it
     * to 99.
     */
    public int smsChannelType = 99;
    /**
     * Static and shared by every instance of this class: each constructor call resets it to 60000,
     * and startCountdownFor overwrites it for all instances.
     */
    public static int resendTimeoutMillis = 60000;
    public String mobileNumber;
    /**
     * While true, startCountdown does nothing; startCountdownFor sets it, and only setSmsMessageV2
     * clears it.
     */
    public boolean smsMessageV2 = false;
    /**
     * Channel type sent with onSend for the main send button; setDefaultOtpType also changes its
     * text.
     */
    public int defaultOtpType = 0;

    public OneTimeCodeV4View(Context context) {
        this(context, null);
    }

    public OneTimeCodeV4View(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OneTimeCodeV4View(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final Context wrappedContext = context;
        // The layout must be inflated before the findViewById calls below, which would otherwise
        // return null.
        inflate(wrappedContext, LayoutIds.core_layout_one_time_code_v4_view, this);
        resendTimeoutMillis = 60000;
        countdownRunnable = new CountdownTask(6);
        countdownRunnable.target = new WeakReference<>(this);
        disposables = new CompositeDisposable();
        pinEntryView = (PinEntryView) findViewById(ViewIds.smsCodeView);
        sendSmsButton = (TextView) findViewById(ViewIds.textViewSendSms);
        timeText = (TextView) findViewById(ViewIds.tvTime);
        othersLayout = findViewById(ViewIds.llOthers);
        inputErrorText = (TextView) findViewById(ViewIds.tvInputError);
        sendSmsButton.setOnClickListener(this);
        // Clicks reach onClick from the send button and tv2; tv2 shares the other-methods branch
        // with the llOthers id.
        findViewById(ViewIds.tv2).setOnClickListener(this);
    }

    /**
     * 更新界面："发送验证码/语音电话/其他方式"
     */
    private void setSendOtcButtonStateInternal(final boolean enable) {
        if (sendSmsButton != null) {

            // Enabling removes any pending countdown post and clears the time text, so a running
            // countdown stops; disabling leaves it running.
            if(enable){
                timeText.removeCallbacks(countdownRunnable);
                timeText.setText("");
            }

            sendSmsButton.setEnabled(enable);

            // On enable the other-methods entry is shown only if smsChannels has entries, while on
            // disable it is always hidden.
            if(enable){
                updateOthersVisibility();
            } else {
                if ( othersLayout != null){
                    othersLayout.setVisibility(GONE);
                }
            }

            sendSmsButton.setVisibility(enable ? View.VISIBLE : View.GONE);

            if (sendCodeListener != null) {
                sendCodeListener.onButtonVisibilityChange(sendSmsButton, enable ? VISIBLE : GONE);
            }
        }

    }

    /**
     * 隐藏发送验证码界面,不支持其他方式
     */
    public final void hideOtcViews() {
        // INVISIBLE keeps the send button and other-methods entry occupying their space, so the
        // surrounding constraints do not shift, while the time text is removed entirely with GONE.
        timeText.setVisibility(GONE);
        othersLayout.setVisibility(INVISIBLE);
        sendSmsButton.setVisibility(INVISIBLE);
        if (sendCodeListener != null) {
            sendCodeListener.onButtonVisibilityChange(sendSmsButton, INVISIBLE);
        }
    }

    /**
     * Channel list read by findSmsChannel, updateOthersVisibility, showOtherMethodsDialog and
     * onClick; null and empty are treated the same.
     */
    public List<SmsChannelRsp> smsChannels;

    /**
     * Returns the first channel whose type matches, or null for a null or empty list or when
     * nothing matches.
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
        // A null subscriptionInfo yields only the base USSD string. Otherwise an index above 0 and
        // then a non-empty SIM number in parentheses are appended: index 1 with number 555 gives
        // the base string followed by "1(555)".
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
    public final void requestSmsChannels(int type, String mobileNumber, final boolean showChannelsList) {
        // Without a number no request is made; if the list was asked for, the dialog is built from
        // the current smsChannels, which falls back to a voice-call row when it is empty.
        if(TextUtils.isEmpty(mobileNumber)){
            if (showChannelsList) {
                showOtherMethodsDialog();
            }
            return;
        }

        // Only a request that will show the list reports loading as true and hides the
        // other-methods entry; the silent request from setMobileNumber changes nothing on screen.
        if (showChannelsList) {
            notifyLoadingCallback(true);
            othersLayout.setVisibility(GONE);
        }
        // The request runs on an IO thread and its result is delivered on the main thread to a
        // ResponseObserver built with this view and the list flag.
        NetworkClients.ApiClient.service.getSmsChannel(mobileNumber, type)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ResponseObserver(this, showChannelsList, 4));
    }

    /**
     * 开始倒计时
     */
    public final void startCountdown() {
        // The click-driven countdown runs only while smsMessageV2 is false; once startCountdownFor
        // has run, clicks send without restarting the timer here.
        if(!smsMessageV2) {
            if (timeText != null) {
                timeText.setVisibility(VISIBLE);
                // Pending posts are removed first so a repeated click leaves only one countdown
                // chain, and the start instant is then stored as elapsedRealtime in the tag.
                timeText.removeCallbacks(countdownRunnable);
                timeText.setTag(SystemClock.elapsedRealtime());
                setSendOtcButtonStateInternal(false);// 暂时隐藏“重试按钮”和“其它方式”显示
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
    public final void startCountdownFor(int waitTime){
        smsMessageV2 = true;
        // A positive value replaces the shared timeout and anything else keeps it: 45000 sets
        // 45000, while 0 keeps the current value, such as 60000.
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
     * 通知监听loading事件
     *
     * @param loading loading状态
     */
    public final void notifyLoadingCallback(boolean loading) {
        // Without a callback the loading state is simply dropped.
        if (loadingCallback != null) {
            loadingCallback.onComplete(loading);
        }
    }

    public final void showOtherMethodsDialog() {
        // Three lists kept in step, holding one label, one channel type and one icon per row; the
        // type list goes to ChannelOptionClickListener, so the chosen row index selects its type.
        final List<String> channelList = new ArrayList<>();
        final ArrayList<Integer> channelTypeList = new ArrayList<>();
        final List<Integer> channelIcons = new ArrayList<>();
        List<SubscriptionInfo> subInfoList = null;
        // Any exception while reading SIM subscriptions leaves the list null, which leads to the
        // single USSD row with type 2000.
        try {
            subInfoList = SubscriptionManager.from(getContext()).getActiveSubscriptionInfoList();
        } catch (Exception e) {
            // 无法读取SIM卡信息时忽略
        }
        // With no known channels the dialog offers only a voice-call row of type 1.
        if (this.smsChannels == null || this.smsChannels.isEmpty()) {
            channelList.add(getContext().getString(ResourceIds.core_voice_call));
            channelTypeList.add(1);
            channelIcons.add(app.resources9.DrawableIds.core_voice_call);
        }else {

            SmsChannelRsp ussd = findSmsChannel(4);
            // A USSD row needs a type-4 channel from the server and a ready SIM card as reported
            // by PhoneUtils.
            if (ussd != null && PhoneUtils.isSimCardReady()) {
                if (subInfoList == null || subInfoList.isEmpty()) {
                    channelList.add(buildUssdLabel(-1, null));
                    channelTypeList.add(2000);
                    channelIcons.add(DrawableIds.cv_ussd);
                } else {
                    //有可能只有一张卡
                    if (subInfoList.size() == 1) {
                        SubscriptionInfo info = subInfoList.get(0);
                        channelList.add(buildUssdLabel(-1, info));
                        // Each USSD type is the subscription id plus 2000, so id 5 gives 2005; a
                        // single SIM gets a label without an index.
                        channelTypeList.add(subInfoList.get(0).getSubscriptionId() + 2000);
                        channelIcons.add(DrawableIds.cv_ussd);
                    } else {
                        //is DUAL_SIM
                        int i = 1;
                        for (SubscriptionInfo info : subInfoList) {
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
            // The email row needs a sender that is already masked or is a valid address; an
            // unmasked address is masked before it is shown.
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
        // dialog opens then.
        if (channelList.isEmpty()) {
            return;
        }

        // Each row also adds an icon, so the array always matches the rows whenever the dialog is
        // shown.
        int[] icons = null;
        if (channelIcons.size() > 0) {
            icons = new int[channelIcons.size()];
            for (int i = 0; i < channelIcons.size(); i++) {
                icons[i] = channelIcons.get(i);
            }
        }

        // The keyboard is hidden before the dialog opens so it does not cover the list.
        KeyboardUtils.hideSoftInput(this);


        final PayListDialog.Builder builder = new PayListDialog.Builder(getContext(), 0);
        builder.setTitle(ResourceIds.core_get_code_via_other_methods);
        builder.setItems(channelList.toArray(new String[channelList.size()]), icons, new ChannelOptionClickListener(this, channelTypeList, 1))
                .show();
    }

    public CompleteCallback<Boolean> loadingCallback;

    /**
     * 更新"其他方式"可见性：有渠道时显示
     */
    public final void updateOthersVisibility() {
        if (othersLayout != null) {
            // Any non-empty channel list shows the entry, even if the dialog would later find no
            // qualifying row.
            if (smsChannels != null && smsChannels.size() >= 1) {
                othersLayout.setVisibility(VISIBLE);
            } else {
                othersLayout.setVisibility(GONE);
            }

        }
    }

    /**
     * 用户点击了发送方式后，通过 onSend 通知调用者
     */
    @Override
    public final void onClick(View view) {
        // The analytics name is the clicked view's text, and it stays empty for a view that is not
        // a TextView.
        String elementName = "";
        if ((view instanceof TextView)) {
            elementName = ((TextView) view).getText().toString();
        }
        int id = view.getId();
        // Each send branch starts the countdown, then calls onSend with 1 for voice, 2 for
        // WhatsApp, 3 for email, 4 for USSD, or defaultOtpType for the main button.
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

        } else if (ViewIds.llOthers == id || ViewIds.tv2 == id) {
            // Without known channels the click requests them and asks for the list to be shown;
            // otherwise the dialog opens straight away.
            if (smsChannels == null || smsChannels.isEmpty()) {
                String mobileNo = mobileNumber;
                requestSmsChannels(smsChannelType, mobileNo, true);
            } else {
                showOtherMethodsDialog();
            }
        }
        // The event is posted for every click, including ids that match no branch.
        EventPoster.post("registration_verification_code_page_element_click", "element_name", elementName, StatisticsUtil.getInstance());
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Nulling the field after disposing means a second detach skips the dispose call.
        if (disposables != null) {
            disposables.dispose();
            disposables = null;
        }
    }

    public String getEmail(){
        SmsChannelRsp smsChannelRsp = findSmsChannel(3);
        // An empty string, not null, is returned when no type-3 channel exists.
        return smsChannelRsp != null ? smsChannelRsp.sender : "";
    }

    public OnSendCodeListener getSendCodeListener() {
        return sendCodeListener;
    }

    public void setCode(String code) {
        // Only non-empty, digits-only codes are accepted; a code equal to the field's current text
        // is not written again, so the field's text is left as it is.
        if (!TextUtils.isEmpty(code) && TextUtils.isDigitsOnly(code)) {
            if (pinEntryView != null) {
                if(code.equalsIgnoreCase(this.pinEntryView.getText().toString())){
                    return;
                } else {
                    this.pinEntryView.setText(code);
                }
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

    /**
     * 设置是否显示加载图片监听
     *
     * @param callback 监听
     */
    public void setLoadingCallback(CompleteCallback<Boolean> callback){
        // The only receiver of loading states, since this layout has no spinner of its own;
        // passing null turns the reports off.
        loadingCallback = callback;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
        // A new number resets the channel type to 99 and fetches channels silently; an empty
        // number makes no request.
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
        // View changes must run on the main thread, so calls from other threads are posted to this
        // view's queue.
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
