package com.galviza.jalrevo.custom_view;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

/**
 * 手机号输入框：输入时自动分组，第一个空格在第 3 位后，第二个空格在 filterIndex 字符处
 * (例如 8 时为 "080 3123 4567")；getString 返回去掉空格的号码。
 */
public class MobileNumberEditText extends CompatStateEditText {
    private int filterIndex = 8;
    private boolean formatting;

    public MobileNumberEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MobileNumberEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setInputType(InputType.TYPE_CLASS_PHONE);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (formatting) {
                    return;
                }
                String formatted = format(s.toString());
                if (!formatted.contentEquals(s)) {
                    formatting = true;
                    s.replace(0, s.length(), formatted);
                    formatting = false;
                }
            }
        });
    }

    /**
     * Character index of the second space; 3 or less leaves a single group break after 3 digits.
     */
    public void setFilterIndex(int filterIndex) {
        this.filterIndex = filterIndex;
        Editable text = getText();
        if (text != null) {
            setText(format(text.toString()));
            setSelection(getText().length());
        }
    }

    public String getString() {
        Editable text = getText();
        return text == null ? "" : text.toString().replace(" ", "");
    }

    private String format(String raw) {
        String digits = raw.replace(" ", "");
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            if (builder.length() == 3 || (filterIndex > 3 && builder.length() == filterIndex)) {
                builder.append(' ');
            }
            builder.append(digits.charAt(i));
        }
        return builder.toString();
    }
}
