/*
 * A phone-number entry widget with country selection and a resend-code countdown, built as a
 * vertical LinearLayout over an inflated layout. The constructor finds every child view, loads the
 * default country and the WhatsApp and USSD feature flags from the app config, and wires the
 * listeners. As the user types, InputChangedListener watches the mobile field, toggles the hint,
 * notifies the number listener at full length and respaces the digits with MobileNumberRules.
 * Tapping a send button calls restartTimer, which disables the buttons and starts
 * CountdownTimerTask. When the 60-second countdown ends, the task calls
 * setSendOtcButtonState(true), which shows and re-enables them.
 */
package com.galviza.jalrevo.core.viewmodel;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.jalrevo.core.R;
import com.galviza.jalrevo.core.bean.CountryCode;
import com.galviza.jalrevo.core.bean.config.AppConfig;
import com.galviza.jalrevo.core.listener.OnSendCodeListener;
import app.util.CountryCodeRepository;
import com.galviza.jalrevo.core.util.MobileNumberRules;
import com.galviza.jalrevo.core.util.statistic.AutoTrackHelper;
import com.galviza.jalrevo.custom_view.ColorRes;

import java.lang.ref.WeakReference;

import config.ConfigManager;
import widget.ViewHelper;

public class MobileNumberInputV3View extends LinearLayout implements View.OnClickListener {

    /**
     * Passed as defStyleAttr by the shorter constructors; 0 means no default style attribute is
     * applied.
     */
    public final static int DEFAULT_VALUE = 0;

    public String countryCode;
    public String countryLocale;

    public AppCompatEditText editTextMobile;
    public TextView textViewError;
    public TextView textViewCounter;
    public TextView textViewSendSms;
    public TextView textViewCountryCode;
    public TextView tvHint;
    public ImageView imageViewCountry;
    public View viewCountryCode;
    public View viewOther;

    public OnClickListener countryCodeClickListener;

    public OnPhoneNumberEnteredListener phoneNumberEnteredListener;

    public OnSendCodeListener sendCodeListener;

    //电话发送按钮
    public TextView tvVoiceCall;
    //WhatsApp发送按钮
    public TextView tvWhatsapp;
    //USSD发送按钮
    public TextView tvUSSD;

    /**
     * Both tasks are created once in the constructor and reused, so removeCallbacks with the same
     * instance can cancel an earlier post.
     */
    public ErrorClearTask errorClearTask;
    public CountdownTimerTask timerTask;
    /**
     * Master switch read by setEditTextMobileEnable: while false, the mobile field stays disabled
     * whatever is asked.
     */
    public boolean editable = true;
    public boolean showVoiceOption = true;
    /**
     * Set to true only by CountdownTimerTask when a countdown ends, and never reset in this class;
     * it gates the visibility of viewOther.
     */
    public boolean timerFinished;
    public boolean whatsAppEnabled;
    public boolean ussdEnabled;
    /**
     * The USSD button is made visible only when both the config flag ussdEnabled and this flag,
     * set by openUssd, are true.
     */
    public boolean ussdOpened = false;
    public CountryCodeRepository countryHelper;
    public TextView tvTime;
    public View viewLine, viewLine2;

    /**
     * Holds the view weakly, so a pending delayed post does not keep the view reachable; it does
     * nothing once the view is gone.
     */
    public static class ErrorClearTask implements Runnable {

        public WeakReference<MobileNumberInputV3View> viewRef;

        public ErrorClearTask(MobileNumberInputV3View mobileNumberInputV3View) {
            viewRef = new WeakReference<>(mobileNumberInputV3View);
        }

        @Override
        public void run() {
            MobileNumberInputV3View view = viewRef != null ? viewRef.get() : null;
            if (view != null) {
                if (view.textViewError != null) {
                    view.textViewError.setText("");
                }
            }
        }
    }

    /**
     * These values are the first argument onClick passes to OnSendCodeListener.onSend, one per
     * send button.
     */
    public static final int SEND_TYPE_SMS = 0;
    public static final int SEND_TYPE_VOICE = 1;
    public static final int SEND_TYPE_WHATSAPP = 2;
    private static final int SEND_TYPE_USSD = 4;

    public MobileNumberInputV3View(Context context) {
        this(context, null);
    }

    public MobileNumberInputV3View(Context context, AttributeSet attrs) {
        this(context, attrs, DEFAULT_VALUE);
    }

    public MobileNumberInputV3View(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);


        // Must come before the findViewById calls below, which all look up children of this
        // inflated layout.
        View.inflate(context, R.layout.core_layout_mobile_number_input_v3, this);

        this.errorClearTask = new ErrorClearTask(this);

        AppConfig config = ConfigManager.getInstance().getAppConfig();
        // With no config loaded, both extra channels stay off.
        whatsAppEnabled = config != null && config.featureWhatsAppOtp;
        ussdEnabled = config != null && config.featureUSSDAppOtp;

        countryHelper = new CountryCodeRepository();
        // The default country supplies the starting code and locale, so the flag and the "+code"
        // label are filled before any user choice.
        CountryCode.CountriesBean myInfo = countryHelper.getDefaultCountry();
        countryCode = String.valueOf(myInfo.code);
        countryLocale = myInfo.locale;

        textViewCounter = findViewById(R.id.textViewCounter);
        textViewCountryCode = findViewById(R.id.textViewCountryCode);
        tvHint = findViewById(R.id.tvHint);
        textViewError = findViewById(R.id.textViewError);
        imageViewCountry = findViewById(R.id.imageViewCountry);
        imageViewCountry.setImageResource(CountryCodeRepository.getFlagResourceId(countryLocale));
        textViewCountryCode.setText("+" + countryCode);

        editTextMobile = findViewById(R.id.editTextMobile);
        viewOther = findViewById(R.id.viewOther);
        viewLine = findViewById(R.id.viewLine);
        viewLine2 = findViewById(R.id.viewLine2);
        setHint(R.string.core_mobile_number);
        //设置底部下划线颜色
        editTextMobile.setSupportBackgroundTintList(getResources().getColorStateList(ColorRes.cv_edit_underline_color));
        // The length limit counts characters in the field, spaces included, so it uses the digit
        // limit plus two.
        editTextMobile.setFilters(new InputFilter[]{new InputFilter.LengthFilter(getMaxNumberLengthWithSpace())});
        //去掉粘贴菜单
        editTextMobile.setCustomSelectionActionModeCallback(new AmountCallback());
        editTextMobile.setLongClickable(false);//设置长按无效
        viewCountryCode = findViewById(R.id.viewCountryCode);
        viewCountryCode.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != countryCodeClickListener) {
                    if (v != null) {
                        // The view's tag carries the current maximum digit count to the click
                        // listener, which can read it with v.getTag().
                        v.setTag(getMaxNumberLength());
                    }
                    countryCodeClickListener.onClick(v);
                }
            }
        });
        editTextMobile.addTextChangedListener(new InputChangedListener());

        updateCounter(0);
        updateHintVisibility();
        // The underline views show only while their field has focus; INVISIBLE keeps their space,
        // so the layout does not shift.
        editTextMobile.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (viewLine == null) {
                    return;
                }
                if (hasFocus) {
                    viewLine.setVisibility(View.VISIBLE);
                } else {
                    viewLine.setVisibility(View.INVISIBLE);
                }
            }
        });
        // The field is declared further down the class but assigned here, after inflation.
        editSmsCode = findViewById(R.id.editSmsCode);
        editSmsCode.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (viewLine2 == null) {
                    return;
                }
                if (hasFocus) {
                    viewLine2.setVisibility(View.VISIBLE);
                } else {
                    viewLine2.setVisibility(View.INVISIBLE);
                }
            }
        });

        timerTask = new CountdownTimerTask(this);
        tvTime = findViewById(R.id.tvTime);
        textViewSendSms = findViewById(R.id.textViewSendSms);
        tvVoiceCall = findViewById(R.id.tvVoiceCall);
        tvWhatsapp = findViewById(R.id.tvWhatsapp);
        tvUSSD = findViewById(R.id.tvUSSD);
        textViewSendSms.setOnClickListener(this);
        tvVoiceCall.setOnClickListener(this);
        tvWhatsapp.setOnClickListener(this);
        tvUSSD.setOnClickListener(this);
        // Hidden until a countdown has finished and the send buttons are enabled again (see
        // setSendOtcButtonStateInternal).
        viewOther.setVisibility(View.GONE);
    }

    final int getMaxNumberLength() {
        return MobileNumberRules.getMaxLength();
    }

    private int getMaxNumberLengthWithSpace() {
        // For example, with a digit limit of 10 the field accepts 12 characters, which leaves room
        // for inserted spaces; the watcher also truncates to this size.
        return getMaxNumberLength() + 2;
    }

    private void setEditTextMobileEnable(boolean editable) {
        // The argument only counts while the field editable is true. setEditable assigns that
        // field first, so there the result is simply enabled == editable.
        if (this.editable) {
            editTextMobile.setEnabled(editable);
        } else {
            editTextMobile.setEnabled(false);
        }
    }

    private void notifyNumberEntered() {
        if (phoneNumberEnteredListener != null) {
            // Sends the country code field and the space-free, formatted number from
            // getMobileNumber.
            phoneNumberEnteredListener.onNumberEntered(getCountryCode(), getMobileNumber());
        }
    }

    public void setOnPhoneNumberEnteredListener(OnPhoneNumberEnteredListener phoneNumberEnteredListener) {
        this.phoneNumberEnteredListener = phoneNumberEnteredListener;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
        setEditTextMobileEnable(editable);
    }

    public void setError(String errorText) {
        if (textViewError != null) {
            textViewError.setText(errorText);
            // The error text is cleared 2 s later. Earlier posts are cancelled, so each error
            // stays for the full 2 s.
            textViewError.removeCallbacks(errorClearTask);
            // removeCallbacks runs first so that a newer error is not cleared early by an older
            // pending task.
            textViewError.postDelayed(errorClearTask, 2000);
        }
    }

    public void setHint(int id) {
        if (tvHint != null) {
            tvHint.setText(id);
        }
    }

    public void setHint(CharSequence hint) {
        if (tvHint != null) {
            tvHint.setText(hint);
        }
    }

    @Deprecated
    public void setTitle(String title) {
    }

    public final void updateCounter(int length) {
        if ("NG".equals(getCountryLocale()) || "TZ".equals(getCountryLocale()) || "GH".equals(getCountryLocale())) {
            textViewCounter.setText("");
        } else {
            textViewCounter.setText("");
        }
    }

    public final void updateHintVisibility() {
        if (tvHint == null) {
            return;
        }
        String mobile = getMobileNumber();
        // The hint shows only while the formatted number is empty.
        tvHint.setVisibility(TextUtils.isEmpty(mobile) ? VISIBLE : GONE);
    }

    public void clearCode() {
        if (editSmsCode != null) {
            editSmsCode.setText("");
        }
    }

    public void openUssd() {
        ussdOpened = true;
    }

    private class InputChangedListener implements TextWatcher {

        /**
         * The field start is shadowed in onTextChanged by the parameter of the same name; only
         * beforeTextChanged writes these fields.
         */
        private int start;
        private int count;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            this.start = start;//arg1-开始的位置
            this.count = count;//arg2-正被删除的文字数量
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            final String editable = s.toString();
            final int length = editable.length();
            //手机号的最大长度
            final int maxLength = getMaxNumberLength();
            // this.count is the number of characters beforeTextChanged reported as being replaced.
            // When the new length is below it, the hint reappears at length 0 or one below the
            // limit; when more characters were inserted than replaced, the hint hides at length 1.
            if (length < this.count) {
                if (length == 0 || length == maxLength - 1) {
                    tvHint.setVisibility(VISIBLE);
                }
            } else if (count > this.count) {
                if (length == 1) {
                    tvHint.setVisibility(GONE);
                }
            }

            // The length includes any spaces in the field. Reaching the limit hides the counter
            // and fires the number-entered listener.
            if (length == maxLength) {
                textViewCounter.setVisibility(INVISIBLE);
                notifyNumberEntered();
            } else {
                textViewCounter.setVisibility(VISIBLE);
                updateCounter(length);
            }
            // This assigns the parameter start, not the field. Respacing below runs only when the
            // cursor is not at the end of the text; an edit at the end returns here unformatted.
            start = editTextMobile.getSelectionStart();
            if (start == editable.length()) {
                return;
            }
            // The watcher detaches itself because the setText call below would otherwise re-enter
            // onTextChanged. It is attached again at the end.
            editTextMobile.removeTextChangedListener(this);
            updateHintVisibility();
            StringBuilder stringBuilder = new StringBuilder();
            // The first pass strips every space; for example "12 345" becomes "12345".
            start = 0;
            while (start < editable.length()) {
                String digit=editable.substring(start, start + 1);
                if (!" ".equals(digit)) {
                    stringBuilder.append(digit);
                }
                ++start;
            }
            String str = stringBuilder.toString();
            StringBuilder stringBuilder2 = new StringBuilder();
            int i = 0;
            int realLineLength = 0;
            boolean numberCopied = false;
            // The second pass copies the digits back, asking MobileNumberRules.needSpaceAt, with
            // the digit index i and the output length so far, whether a space follows each digit.
            // realLineLength counts the emitted spaces too.
            while (i < str.length()) {
                String digit = str.substring(i, i + 1);
                stringBuilder2.append(digit);
                if (MobileNumberRules.needSpaceAt(getMaxNumberLengthWithSpace(), i, realLineLength)) {
                    stringBuilder2.append(" ");
                    realLineLength++;
                    numberCopied = true;
                }
                ++i;
                ++realLineLength;
            }
            str = stringBuilder2.toString();
            // Cuts the result to the field's character limit, so a long paste-like edit cannot
            // exceed it.
            if (!TextUtils.isEmpty(str) && str.length() > getMaxNumberLengthWithSpace()) {
                str = str.substring(0, getMaxNumberLengthWithSpace());
            }
            editTextMobile.setText(str);
            // The filter is set again only when a space was inserted.
            if (numberCopied) {
                editTextMobile.setFilters(new InputFilter[]{new InputFilter.LengthFilter(getMaxNumberLengthWithSpace())});
            }
            // After setText the cursor is moved to the end, so the next keystroke appends rather
            // than landing mid-number.
            editTextMobile.setSelection(editTextMobile.getText().toString().length());
            editTextMobile.addTextChangedListener(this);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountryLocale() {
        return countryLocale;
    }

    public EditText getEditTextMobile() {
        return editTextMobile;
    }

    public EditText editSmsCode;

    public EditText getEditTextSmsCode() {
        return editSmsCode;
    }

    /**
     * Left-pads the code with zeros to four characters before the number. For example, code "12"
     * and number "3456789" give "00123456789". A code of four or more characters gets no padding,
     * and an empty code or number yields "".
     */
    public String getFullMobileNumber() {
        String mobileNumber = getMobileNumber();
        String code = getCountryCode();
        if (!TextUtils.isEmpty(mobileNumber) && !TextUtils.isEmpty(code)) {
            String firstStr = "";
            if (code.length() == 1) {
                firstStr = "000";
            } else if (code.length() == 2) {
                firstStr = "00";
            } else if (code.length() == 3) {
                firstStr = "0";
            }
            return firstStr + code + mobileNumber;
        } else {
            return "";
        }
    }

    public String getMobileNumber() {
        if (editTextMobile != null) {
            String mobile = editTextMobile.getText().toString();
            if (TextUtils.isEmpty(mobile)) {
                return "";
            }
            // Spaces the watcher inserted are removed before MobileNumberRules.formatNumber is
            // applied. A missing field or empty text gives "".
            return MobileNumberRules.formatNumber(mobile.replace(" ", ""));
        } else {
            return "";
        }
    }

    public OnSendCodeListener getSendCodeListener() {
        return sendCodeListener;
    }

    public String getSmsCode() {
        if (editSmsCode != null) {
            return editSmsCode.getEditableText().toString();
        }
        return null;
    }

    public boolean isFullLengthMobileNumber() {
        // True when the formatted number has at least the maximum digit count; longer counts as
        // full too.
        String mobile = getMobileNumber();
        return !TextUtils.isEmpty(mobile)
                && mobile.length() >= getMaxNumberLength();
    }

    public boolean isValidMobileNumber() {
        return MobileNumberRules.isValid(getMobileNumber());
    }

    /**
     * Parsing drops leading zeros, so "0012" is stored as "12". This lets the four-character
     * prefix from getFullMobileNumber round-trip through setFullMobileNumber. On a non-numeric
     * code the raw string is kept in countryCode, the lookup below then throws, and the outer
     * catch logs it, leaving locale, flag and label as they were.
     */
    public void setCountryCode(final String code) {
        if (TextUtils.isEmpty(code)) {
            return;
        }

        try {
            String countryCode = code;
            if (!TextUtils.isEmpty(code)) {
                try {
                    countryCode = String.valueOf(Integer.parseInt(code));
                } catch (Exception e) {
                    Log.e("MobileNumberInputV3View", "formatCountryCode: ", e);
                }
            }
            this.countryCode = countryCode;
            CountryCode.CountriesBean countryCodeBean = countryHelper.getCountryByCode(Integer.parseInt(code));
            this.countryLocale = countryCodeBean.locale;
            imageViewCountry.setImageResource(CountryCodeRepository.getFlagResourceId(countryLocale));
            textViewCountryCode.setText("+" + this.countryCode);
            setHint(R.string.core_mobile_number);
            updateCounter(getMobileNumber().length());
            // The length filter is reapplied after the country changes because the digit limit
            // comes from MobileNumberRules.
            editTextMobile.setFilters(new InputFilter[]{new InputFilter.LengthFilter(getMaxNumberLengthWithSpace())});
        } catch (Exception e) {
            Log.e("MobileNumberInputV3View", "setCountryCode: ", e);
        }
    }

    public void setCountryCodeClickListener(OnClickListener countryCodeClickListener) {
        this.countryCodeClickListener = countryCodeClickListener;
    }

    /**
     * The locale is assigned before the lookup. If the lookup throws, the exception is logged and
     * the code, flag and label keep their old values.
     */
    public void setCountryLocale(final String locale) {
        if (TextUtils.isEmpty(locale)) {
            return;
        }

        try {
            this.countryLocale = locale;

            CountryCode.CountriesBean countryCodeBean = countryHelper.getCountryByLocale(locale);
            countryCode = String.valueOf(countryCodeBean.code);

            imageViewCountry.setImageResource(CountryCodeRepository.getFlagResourceId(locale));
            textViewCountryCode.setText("+" + countryCode);
            setHint(R.string.core_mobile_number);
            updateCounter(getMobileNumber().length());
            editTextMobile.setFilters(new InputFilter[]{new InputFilter.LengthFilter(getMaxNumberLengthWithSpace())});
        } catch (Exception e) {
            Log.e("MobileNumberInputV3View", "setCountryLocale: ", e);
        }
    }

    public void setFullMobileNumber(String mobileNumber) {
        if (!TextUtils.isEmpty(mobileNumber) && editTextMobile != null) {
            // Expects the four-character zero-padded code prefix produced by getFullMobileNumber,
            // followed by the national number.
            String code = mobileNumber.substring(0, 4);
            String mobile = mobileNumber.substring(4);

            setCountryCode(code);
            setMobileNumber(mobile);
        }
    }

    public void setMobileNumber(final String mobile) {
        if (editTextMobile != null) {
            String formatMobile = mobile;
            if (!TextUtils.isEmpty(mobile)) {
                formatMobile = mobile.replace(" ", "");
            }
            // setText triggers InputChangedListener, which updates the hint and counter and may
            // respace the digits.
            editTextMobile.setText(formatMobile);

            if (!TextUtils.isEmpty(formatMobile)) {
                editTextMobile.setSelection(editTextMobile.getText().toString().length());// 将光标移至文字末尾
            }

            updateCounter(getMobileNumber().length());
        }
    }

    public void setSendCodeListener(OnSendCodeListener sendCodeListener) {
        this.sendCodeListener = sendCodeListener;
    }

    /**
     * Enabling shows the SMS button, hides the countdown and cancels any pending tick. This method
     * only ever makes the voice, WhatsApp and USSD buttons visible and never hides them; disabling
     * leaves visibility as it is.
     */
    private void setSendOtcButtonStateInternal(final boolean state) {
        if (textViewSendSms != null) {
            textViewSendSms.setEnabled(state);
            if (state) {
                textViewSendSms.setVisibility(View.VISIBLE);
                tvTime.setVisibility(View.GONE);
                tvTime.removeCallbacks(timerTask);
            }
        }
        tvVoiceCall.setEnabled(state);
        if (showVoiceOption) {
            setSendVoiceVisibility(View.VISIBLE);
        }
        tvWhatsapp.setEnabled(state);
        if (whatsAppEnabled) {
            tvWhatsapp.setVisibility(View.VISIBLE);
        }
        tvUSSD.setEnabled(state);
        if (ussdEnabled && ussdOpened) {
            tvUSSD.setVisibility(View.VISIBLE);
        }
        // viewOther appears only when enabling after at least one countdown has completed.
        if (state && timerFinished) {
            viewOther.setVisibility(View.VISIBLE);
        }
    }

    public void setSendOtcButtonState(final boolean state) {
        // View changes must happen on the main thread. From any other thread the call is posted to
        // the view's queue instead of run inline.
        if(Looper.getMainLooper() == Looper.myLooper()) {
            setSendOtcButtonStateInternal(state);
        }
        else {
             post(() -> setSendOtcButtonStateInternal(state));
        }
    }

    public void setSendVoiceVisibility(int visibility) {
        if (tvVoiceCall != null) {
            tvVoiceCall.setVisibility(visibility);
        }
    }

    public void showKeyBoard() {
        if (editTextMobile != null) {
            editTextMobile.setFocusable(true);
            editTextMobile.setFocusableInTouchMode(true);
            editTextMobile.requestFocus();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        if (textViewError != null) {
            textViewError.removeCallbacks(errorClearTask);
        }
        super.onDetachedFromWindow();
    }

    public interface OnPhoneNumberEnteredListener {
        void onNumberEntered(String countryCode, String number);
    }

    @AutoDataInstrumented
    @Override
    public void onClick(View v) {
        // The click is reported to the tracking helper first. Every send button then restarts the
        // countdown before the listener is told which channel was chosen.
        AutoTrackHelper.trackViewOnClick(v);
        int id = v.getId();
        if (R.id.textViewSendSms == id) {
            restartTimer();
            if (sendCodeListener != null) {
                sendCodeListener.onSend(SEND_TYPE_SMS, 0, null);
            }
        } else if (R.id.tvVoiceCall == id) {
            restartTimer();
            if (sendCodeListener != null) {
                sendCodeListener.onSend(SEND_TYPE_VOICE, 0, null);
            }
        } else if (R.id.tvWhatsapp == id) {
            restartTimer();
            if (sendCodeListener != null) {
                sendCodeListener.onSend(SEND_TYPE_WHATSAPP, 0, null);
            }
        } else if (R.id.tvUSSD == id) {
            restartTimer();
            if (sendCodeListener != null) {
                sendCodeListener.onSend(SEND_TYPE_USSD, 0, null);
            }
        }
    }

    /**
     * Order matters: the SMS button and viewOther are hidden, any running countdown is cancelled
     * so only one tick chain exists, a fresh start time is recorded, the buttons are disabled, and
     * then the task is posted so its first tick runs right away.
     */
    public void restartTimer() {
        if (null != tvTime) {
            tvTime.setVisibility(View.VISIBLE);
            viewOther.setVisibility(View.GONE);
            textViewSendSms.setVisibility(View.GONE);
            tvTime.removeCallbacks(timerTask);
            ViewHelper.setStartTime(tvTime);
            setSendOtcButtonStateInternal(false);
            tvTime.post(timerTask);
        }

    }

    /**
     * 重发验证码倒计时
     */
    public static class CountdownTimerTask implements Runnable {

        public WeakReference<MobileNumberInputV3View> viewRef;

        public CountdownTimerTask(MobileNumberInputV3View view) {
            this.viewRef = new WeakReference<>(view);
        }

        public void run() {
            MobileNumberInputV3View view = viewRef != null ? viewRef.get() : null;
            if (view == null) {
                return;
            }

            if (view.tvTime != null) {
                // Reads the start time from the timer view's tag, on the
                // SystemClock.elapsedRealtime clock that the subtraction below uses; restartTimer
                // calls ViewHelper.setStartTime just before posting. With no tag the chain stops.
                Long startTime = (Long) view.tvTime.getTag();
                if (startTime == null) {
                    view.tvTime.removeCallbacks(this);
                    return;
                }

                // The window is 60 s. For example, 15,500 ms after the start leftTime is 44,500,
                // which shows "44 s" through integer division, and the task re-posts itself one
                // second later.
                long leftTime = startTime + 60 * 1000 - SystemClock.elapsedRealtime();
                if (leftTime > 0) {
                    view.tvTime.setEnabled(false);
                    view.tvTime.setText(String.valueOf(leftTime / 1000) + " s");
                    view.tvTime.postDelayed(this, 1000);
                } else {
                    view.tvTime.setText("");
                    view.timerFinished = true;
                    // Runs on the main thread, where setSendOtcButtonState calls the internal
                    // method directly, re-enabling and showing the send buttons.
                    view.setSendOtcButtonState(true);
                }
            }

        }
    }

    /********
     * 隐藏粘贴菜单
     ************/
    private class AmountCallback implements ActionMode.Callback {
        @Override
        public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
            // Returning false cancels the action mode, so no cut, copy or paste menu is shown for
            // a selection.
            return false;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode actionMode) {

        }
    }
}
