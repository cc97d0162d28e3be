package com.galviza.jalrevo.custom_view.model;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.callback.SwitchingTextWatcher;
import app.orderresult.FocusChangeHandler;

/**
 * Input row with a floating label and a send-code button. By default the field takes a mobile
 * number, and the button is enabled only for a complete one (11 digits); with
 * setNeedInputPhoneNumber(false) the field takes the received code and the button stays enabled.
 */
public class ModelSendSms extends LinearLayout {
    private static final int MOBILE_LENGTH = 11;

    public TextView labelTv;

    public EditText inputEt;

    /** The same field as inputEt. */
    public EditText editText;

    /** The same field as inputEt. */
    public EditText etInput;

    public TextView tvSendSms;

    /** The same button as tvSendSms. */
    public TextView sendButton;

    /** The same button as tvSendSms. */
    public TextView tvSend;

    /** True while the label sits raised above the field. */
    public boolean labelRaised;

    /** True while the field takes a mobile number whose length gates the send button. */
    public boolean checkMobileLength = true;

    public ModelSendSms(Context context) {
        this(context, null);
    }

    public ModelSendSms(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ModelSendSms(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        int padding = dp(8);

        labelTv = new TextView(context);
        labelTv.setText(com.galviza.jalrevo.core.R.string.core_mobile_number);
        labelTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
        labelTv.setTranslationY(dp(20));
        labelTv.setTextColor(getResources().getColor(theme.R.color.ppColorTextPrimary));
        addView(labelTv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);

        inputEt = new EditText(context);
        inputEt.setSingleLine(true);
        inputEt.setBackground(null);
        inputEt.setPadding(0, padding, padding, padding);
        editText = inputEt;
        etInput = inputEt;
        row.addView(inputEt, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        tvSendSms = new TextView(context);
        tvSendSms.setText(com.galviza.jalrevo.core.R.string.core_get_code);
        tvSendSms.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
        tvSendSms.setTextColor(getResources().getColor(theme.R.color.ppColorPrimary));
        tvSendSms.setPadding(padding, padding, 0, padding);
        sendButton = tvSendSms;
        tvSend = tvSendSms;
        row.addView(tvSendSms, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        inputEt.setOnFocusChangeListener(new FocusChangeHandler(this, 0));
        inputEt.addTextChangedListener(new SwitchingTextWatcher(this, 17));
        setNeedInputPhoneNumber(true);
    }

    /**
     * true: the field takes a mobile number (digits, at most 11) and gates the send button by its
     * length; false: the field takes the received code and the button is always enabled.
     */
    public void setNeedInputPhoneNumber(boolean needInputPhoneNumber) {
        checkMobileLength = needInputPhoneNumber;
        if (needInputPhoneNumber) {
            inputEt.setInputType(InputType.TYPE_CLASS_PHONE);
            inputEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MOBILE_LENGTH)});
            sendButton.setEnabled(inputEt.getText().length() == MOBILE_LENGTH);
        } else {
            inputEt.setFilters(new InputFilter[0]);
            sendButton.setEnabled(true);
        }
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
