package com.galviza.mtn.sdk.ui.view;

import app.dispatch.DispatchRunnable;

import app.text.UtilHelpers;

import app.res.DrawableResources;
import app.res.LayoutResources;
import app.res.ResourceIds;
import app.res.StyleableRes;

import app.callback2.AmountInputFilter;

import app.ui.click2.InputViewClickListener;

import dialog.DatePickerDialog;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import java.util.Arrays;
import java.util.Objects;
import java.util.regex.Pattern;

import widget.BaseCustomView;

/**
 * Text field with a clear button and an optional eye or arrow icon. For INPUT_CODE_PHONE_NUMBER it
 * keeps a "+234 | " prefix and returns an international number from get().
 */
public class InputView extends BaseCustomView implements TextWatcher, View.OnFocusChangeListener {

    public AppCompatEditText editText;
    public ImageView clearButton;
    public ImageView eyeButton;

    public String hint;
    public int inputType;
    public int digits;

    public String datePickerTitle;
    public int datePickerBtnColor;
    public int datePickerMode;

    public boolean formatting;
    public String previousText;
    public int previousSelection;
    public boolean ignoreNextChange = false;

    public interface OnInputChangeListener {
        void onInputChanged();
    }

    public OnInputChangeListener listener;


    public static final int INPUT_CODE_PASSWORD = 1;
    public static final int INPUT_CODE_TEXT = 2;
    public static final int INPUT_CODE_NUMBER = 3;
    public static final int INPUT_CODE_TEXT_NO_DECIMAL = 4;
    public static final int INPUT_CODE_NUMBER_DIGIT = 5;
    public static final int INPUT_CODE_PASSWORD_DIGIT = 6;
    public static final int INPUT_CODE_PHONE_NUMBER = 7;

    public InputView(@NonNull Context context) {
        super(context);
    }

    public InputView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public InputView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void initAttributes(Context context, AttributeSet attrs) {
        TypedArray array =
                context.obtainStyledAttributes(attrs, StyleableRes.InputView);
        // Defaults are text input, no digit limit (0), a black date-picker button and date-picker
        // mode 1.
        inputType = array.getInt(StyleableRes.InputView_mtn_input_view_input_type, INPUT_CODE_TEXT);
        hint = array.getString(StyleableRes.InputView_mtn_input_view_hint);
        digits = array.getInt(StyleableRes.InputView_mtn_input_view_number_digits, 0);

        datePickerTitle =
                array.getString(StyleableRes.InputView_mtn_input_view_date_picker_title);
        datePickerBtnColor =
                array.getColor(StyleableRes.InputView_mtn_input_view_date_picker_btn_color,
                        Color.BLACK);
        datePickerMode =
                array.getInt(StyleableRes.InputView_mtn_input_view_date_picker_mode,
                        1);
        // The TypedArray must be recycled once all values are read.
        array.recycle();
    }

    @Override
    public final void initViews() {
        inflate(getContext(), LayoutResources.mtn_input_view_layout, this);

        editText = (AppCompatEditText) findViewById(ResourceIds.mtn_edit);
        clearButton = (ImageView) findViewById(ResourceIds.mtn_clear);
        eyeButton = (ImageView) findViewById(ResourceIds.mtn_eye);

        // The hint and input type from the attributes are applied only after the child views are
        // found, since applyInputType touches editText and eyeButton.
        editText.setHint(hint);
        applyInputType();

        clearButton.setOnClickListener(new InputViewClickListener(this, 3));

        editText.addTextChangedListener(this);
        editText.setOnFocusChangeListener(this);
    }

    public final void applyDigitFilter() {
        post(new DispatchRunnable(this, 26));
    }

    /**
     * This replaces every filter on the editable with a single AmountInputFilter.
     */
    public final void applyLengthFilter() {
        AmountInputFilter amountInputFilter = new AmountInputFilter(1);
        editText.getEditableText().setFilters(new InputFilter[]{amountInputFilter});
    }

    public final void applyInputType() {
        switch (inputType) {
            case INPUT_CODE_NUMBER_DIGIT:
                eyeButton.setVisibility(View.GONE);
                eyeButton.setOnClickListener(null);
                editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                applyDigitFilter();
                break;
            case INPUT_CODE_PASSWORD_DIGIT:
                eyeButton.setVisibility(View.VISIBLE);
                eyeButton.setOnClickListener(new InputViewClickListener(this, 2));
                editText.setInputType(InputType.TYPE_CLASS_NUMBER
                        | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
                applyDigitFilter();
                break;
            case INPUT_CODE_PASSWORD:
                eyeButton.setVisibility(View.VISIBLE);
                eyeButton.setOnClickListener(new InputViewClickListener(this, 0));
                editText.setInputType(InputType.TYPE_CLASS_TEXT
                        | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                break;
            case INPUT_CODE_TEXT:
                eyeButton.setVisibility(View.GONE);
                eyeButton.setOnClickListener(null);
                editText.setInputType(InputType.TYPE_CLASS_TEXT
                        | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                break;
            case INPUT_CODE_NUMBER:
                eyeButton.setVisibility(View.GONE);
                eyeButton.setOnClickListener(null);
                editText.setInputType(InputType.TYPE_CLASS_PHONE);
                break;
            case INPUT_CODE_TEXT_NO_DECIMAL:
                eyeButton.setVisibility(View.VISIBLE);
                eyeButton.setOnClickListener(null);
                eyeButton.setImageResource(DrawableResources.mtn_right_arrow);
                editText.setInputType(InputType.TYPE_CLASS_TEXT);
                editText.setFocusable(false);
                editText.setOnClickListener(new InputViewClickListener(this, 1));
                eyeButton.setOnClickListener(new InputViewClickListener(this, 1));
                this.setOnClickListener(new InputViewClickListener(this, 1));
                break;
            // The field takes free text, but the keyboard is numeric; free text is needed because
            // the "+234 | " prefix holds non-digits.
            case INPUT_CODE_PHONE_NUMBER:
                eyeButton.setVisibility(View.GONE);
                eyeButton.setOnClickListener(null);
                editText.setInputType(InputType.TYPE_CLASS_TEXT
                        | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                // setRawInputType changes only the keyboard, not the key listener chosen by
                // setInputType.
                editText.setRawInputType(InputType.TYPE_CLASS_NUMBER);
                applyLengthFilter();
                break;
            default:
                break;
        }
    }

    /**
     * Phone mode strips the prefix and one leading 0, then prepends "234". For example "+234 |
     * 08031234567" becomes "2348031234567".
     */
    public String get() {
        String result;
        if (inputType == INPUT_CODE_PHONE_NUMBER) {
            String subnumber = editText.getText().toString().replace("+234 | ", "");
            if (subnumber.startsWith("0")) {
                subnumber = subnumber.substring(1);
            }
            return UtilHelpers.concatTwoStrings("234", subnumber);
        } else {
            Editable editable = editText.getText();
            // Other modes throw NullPointerException if the field has no editable text.
            Objects.requireNonNull(editable);
            result = editable.toString();
        }
        return result;
    }


    public void setText(String text) {
        editText.setText(text);
    }

    public void setInputType(int inputType) {
        this.inputType = inputType;
        applyInputType();
    }

    public void setHint(String hint) {
        this.hint = hint;
        editText.setHint(hint);
    }

    /**
     * This is ignored unless the type is a digit type, so call it after setInputType.
     */
    public void setDigit(int digit) {
        if (inputType == INPUT_CODE_NUMBER_DIGIT || inputType == INPUT_CODE_PASSWORD_DIGIT) {
            this.digits = digit;
            applyDigitFilter();
        }
    }

    public int getDigit() {
        return digits;
    }

    /**
     * The colour is stored, and it is also pushed to a date picker that already exists.
     */
    public void setDatePickerBtnColor(int datePickerBtnColor) {
        this.datePickerBtnColor = datePickerBtnColor;
        if (datePicker != null) {
            datePicker.confirmButton.setEnableColor(datePickerBtnColor);
        }
    }

    public void setOnInputChangeListener(OnInputChangeListener listener) {
        this.listener = listener;
    }

    /**
     * The text and cursor are saved before each edit so a rejected phone edit can be restored. The
     * save is skipped for the one change caused by that restore.
     */
    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (!ignoreNextChange) {
            previousText = Objects.requireNonNull(editText.getText()).toString();
            previousSelection = editText.getSelectionStart();
        }
        this.ignoreNextChange = false;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // The clear button shows only while the field is focused and non-empty.
        if (s.length() == 0 || !editText.isFocused()) {
            clearButton.setVisibility(View.GONE);
        } else {
            clearButton.setVisibility(View.VISIBLE);
        }

        if (inputType == INPUT_CODE_NUMBER_DIGIT
                || inputType == INPUT_CODE_PASSWORD_DIGIT) {
            // A digits value of 0 or less means no length limit.
            if (digits > 0) {
                InputFilter[] currentFilters = s.getFilters();
                if (currentFilters == null) {
                    currentFilters = new InputFilter[0];
                }
                InputFilter[] newFilters = Arrays.copyOf(currentFilters, currentFilters.length + 1);
                newFilters[newFilters.length - 1] = new InputFilter.LengthFilter(digits);
                s.setFilters(newFilters);
            }
        }

        if (inputType == INPUT_CODE_PHONE_NUMBER) {
            applyLengthFilter();
            // Keep the "+234 | " prefix in front of the typed digits and reject anything else
            if (previousText.length() == 0 && s.length() > 0 && Pattern.matches("\\d+", s.toString()) && !s.toString().startsWith("+234 | ")) {
                // When the first digits arrive in an empty field the prefix is added, and the
                // cursor moves by the 7 characters of "+234 | ". The setText call re-enters this
                // method, and the new text then matches the pattern.
                int cursorPosition = editText.getSelectionStart();
                editText.setText("+234 | " + s.toString());
                editText.setSelection(cursorPosition + 7);
            } else if (s.length() > 0 && !Pattern.matches("\\+234 \\| \\d*", s.toString())) {
                // Anything that is not the prefix followed by digits is undone. The flag stops the
                // restore from overwriting the saved text, and the return skips the listener.
                ignoreNextChange = true;
                editText.setText(previousText);
                editText.setSelection(previousSelection);
                return;
            } else if (s.toString().equals("+234 | ")) {
                // Deleting the last digit leaves only the prefix, so the field is cleared
                // completely.
                editText.setText("");
            }
        }


        if (listener != null) {
            listener.onInputChanged();
        }
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        // Same visibility rule as afterTextChanged: visible only when focused with text.
        if (hasFocus) {
            if (editText.getText().length() > 0) {
                clearButton.setVisibility(View.VISIBLE);
            } else {
                clearButton.setVisibility(View.GONE);
            }
        } else {
            clearButton.setVisibility(View.GONE);
        }
    }


    @Nullable
    public DatePickerDialog datePicker;
}
