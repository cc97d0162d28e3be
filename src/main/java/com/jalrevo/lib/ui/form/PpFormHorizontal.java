/*
 * Builds a single-row input form by reading label, hint, country code, background colour, end
 * icon, maximum length, input type and an enabled flag from the PpFormStyle attributes, then
 * inflating the horizontal layout and pushing each value into its child views. The static methods
 * handle focus changes and clearing. They recolour the underline from the stored focused and
 * editEnabled flags and swap the clear and end icons. A listener given to setOnFocusChangeListener
 * is kept in a field and called first by onEditFocusChanged, instead of being attached to this
 * layout. Most setters skip empty text or a zero value, so whatever the inflated layout already
 * shows stays in place.
 */
package com.jalrevo.lib.ui.form;

import app.callback2.FocusChangeListener;
import app.callback.SwitchingTextWatcher;
import app.form.listeners.FormHorizontalClickListener;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.TypefaceSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import app.theme.ColorRes2;
import app.resources7.ViewIds;
import app.theme.PpStyleableIds;
import app.theme.UiLayoutIds;

public class PpFormHorizontal extends ConstraintLayout {
    public ConstraintLayout rootView;
    public final TextView labelView;
    public final ImageView clearIconView;
    public final ImageView endIconView;
    public final AppCompatEditText editText;
    public final TextView errorMessageView;
    public final View lineView;
    public final TextView countryCodeView;

    public final String labelText;
    public final String hideText;
    /**
     * When this is non-empty, losing focus shows the end icon, and gaining focus on an enabled
     * field shows the clear icon in its place.
     */
    public String editHideText;
    public final String countryCodeText;
    public final int layoutBackgroundColor;
    public final int rightIconResId;
    public final int maxLength;
    public final int inputType;
    public View.OnFocusChangeListener focusChangeListener;
    public View.OnClickListener rightIconClickListener;
    public TextWatcher textWatcher;
    /**
     * Set true on blur when editHideText is non-empty and back to false on focus; no other shown
     * code reads it.
     */
    public boolean iconsHidden;
    /**
     * Last focus value seen by onEditFocusChanged; clearEditContent reads it to choose the
     * underline colour.
     */
    public boolean focused;
    public final boolean editEnabled;

    public PpFormHorizontal(Context context) {
        this(context, null);
    }

    public PpFormHorizontal(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PpFormHorizontal(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray styledAttr = context.obtainStyledAttributes(attrs, PpStyleableIds.PpFormStyle, defStyleAttr, 0);
        this.labelText = styledAttr.getString(PpStyleableIds.PpFormStyle_form_label_text);
        this.hideText = styledAttr.getString(PpStyleableIds.PpFormStyle_form_hide_text);
        styledAttr.getString(PpStyleableIds.PpFormStyle_form_bottom_text);
        this.countryCodeText = styledAttr.getString(PpStyleableIds.PpFormStyle_form_country_code_text);
        // Falls back to ppColorBackgroundLight when the attribute is absent.
        this.layoutBackgroundColor = styledAttr.getColor(PpStyleableIds.PpFormStyle_form_layout_background, ContextCompat.getColor(context, ColorRes2.ppColorBackgroundLight));
        this.rightIconResId = styledAttr.getResourceId(PpStyleableIds.PpFormStyle_form_icon_edit_right, 0);
        // Zero means no length filter, because setEditMaxLen returns early on 0.
        this.maxLength = styledAttr.getInt(PpStyleableIds.PpFormStyle_form_edit_max_length, 0);
        // The default of 1 and any XML value are passed unchanged to EditText.setInputType by
        // setEditInputType.
        this.inputType = styledAttr.getInt(PpStyleableIds.PpFormStyle_form_edit_input_type, 1);
        this.editEnabled = styledAttr.getBoolean(PpStyleableIds.PpFormStyle_form_edit_enable, true);
        // The TypedArray must not be touched after recycle, so every attribute is read into a
        // field before this line.
        styledAttr.recycle();

        // Inflating with this as the parent attaches the layout's children, so the findViewById
        // lookups below only work after this call.
        inflate(context, UiLayoutIds.lib_ui_layout_form_horizontal, this);
        this.rootView = findViewById(ViewIds.root_view);
        this.labelView = findViewById(ViewIds.tv_label);
        this.rootView = findViewById(ViewIds.root_view);
        this.lineView = findViewById(ViewIds.iv_line);
        this.endIconView = findViewById(ViewIds.iv_end_icon);
        this.clearIconView = findViewById(ViewIds.iv_clear);
        this.editText = findViewById(ViewIds.et_input);
        this.errorMessageView = findViewById(ViewIds.tv_error_message);
        this.countryCodeView = findViewById(ViewIds.tv_country_code);
        this.editText.setEnabled(this.editEnabled);
        // These setters write into the child views, so they must run after the lookups above.
        setTitle(this.labelText);
        setLayoutBackgroundColor(this.layoutBackgroundColor);
        setRightIcon(this.rightIconResId);
        setHintText(this.hideText);
        setEditInputType(this.inputType);
        setCountryCodeText(this.countryCodeText);
        setEditMaxLen(this.maxLength);
        // Both listeners go on the inner EditText rather than on this layout, because the
        // overridden setOnFocusChangeListener only stores a listener.
        this.editText.setOnFocusChangeListener(new FocusChangeListener(this, 12));
        this.editText.addTextChangedListener(new SwitchingTextWatcher(this, 29));
        this.clearIconView.setOnClickListener(new FormHorizontalClickListener(this, 0));
        this.endIconView.setOnClickListener(new FormHorizontalClickListener(this, 1));
        // A disabled form draws its input, country code and label in ppColorTextNormal.
        if (!this.editEnabled) {
            final int color = getResources().getColor(ColorRes2.ppColorTextNormal);
            this.editText.setTextColor(color);
            this.countryCodeView.setTextColor(color);
            this.labelView.setTextColor(color);
        }
        this.editText.setEnabled(this.editEnabled);
    }

    /**
     * Clears the input, resets the line colour and hides the error message.
     */
    public static void clearEditContent(PpFormHorizontal horizontal) {
        // Clearing the editable empties the field in place and notifies text watchers on the
        // EditText.
        horizontal.editText.getText().clear();
        final int color = horizontal.focused
                ? horizontal.getResources().getColor(ColorRes2.ppColorTextPrimary)
                : horizontal.getResources().getColor(ColorRes2.ppColorDividerLine);
        horizontal.setLineColor(color);
        horizontal.errorMessageView.setVisibility(View.GONE);
    }

    /**
     * Forwards the input's focus change and toggles the line colour and the clear / end icons.
     */
    public static void onEditFocusChanged(PpFormHorizontal horizontal, View view, boolean hasFocus) {
        View.OnFocusChangeListener listener = horizontal.focusChangeListener;
        if (listener != null) {
            listener.onFocusChange(view, hasFocus);
        }
        horizontal.focused = hasFocus;
        // A disabled field keeps the divider colour even while it holds focus.
        final int color = hasFocus && horizontal.editEnabled
                ? horizontal.getResources().getColor(ColorRes2.ppColorTextPrimary)
                : horizontal.getResources().getColor(ColorRes2.ppColorDividerLine);
        horizontal.setLineColor(color);
        // On blur the end icon is re-shown only when rightIconResId is non-zero, because
        // setRightIcon ignores 0.
        if (!hasFocus) {
            horizontal.clearIconView.setVisibility(View.GONE);
            horizontal.setRightIcon(horizontal.rightIconResId);
            if (!TextUtils.isEmpty(horizontal.editHideText)) {
                horizontal.iconsHidden = true;
                horizontal.clearIconView.setVisibility(View.GONE);
                horizontal.endIconView.setVisibility(View.VISIBLE);
            }
        } else {
            if (horizontal.iconsHidden) {
                horizontal.iconsHidden = false;
            }
            if (!TextUtils.isEmpty(horizontal.editHideText) && horizontal.editEnabled) {
                horizontal.clearIconView.setVisibility(View.VISIBLE);
                horizontal.endIconView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Skips 0, so a fully transparent colour (0x00000000) can never be applied to the line.
     */
    private void setLineColor(@ColorInt int color) {
        if (color == 0) {
            return;
        }
        this.lineView.setBackgroundColor(color);
    }

    public void setCountryCodeText(String countryCodeText) {
        if (!TextUtils.isEmpty(countryCodeText)) {
            countryCodeView.setVisibility(View.VISIBLE);
            countryCodeView.setText(countryCodeText);
        }
    }

    public void setEditInputType(int inputType){
        editText.setInputType(inputType);
    }
    /**
     * Returns the text with leading and trailing whitespace trimmed, so input made only of spaces
     * reads as an empty string.
     */
    public String getEditContent() {
        return editText.getText().toString().trim();
    }


    public void setBottomTextColor(@ColorInt int color) {
        if (color == 0) {
            return;
        }
        errorMessageView.setTextColor(color);
    }

    public void setEditContent(String text) {
        editText.setText(text, TextView.BufferType.EDITABLE);
    }
    public void setEditMaxLen(int maxLen) {
        if (maxLen == 0) {
            return;
        }
        int inputMaxLen = maxLen;
        // Input type 3 allows two extra characters; for example, a maxLength of 11 installs a
        // filter of 13.
        if (inputType == 3) {
            inputMaxLen += 2;
        }
        // setFilters replaces any filters already on the EditText.
        InputFilter[] inputFilters = new InputFilter[]{new InputFilter.LengthFilter(inputMaxLen)};
        editText.setFilters(inputFilters);
    }

    public void setEditTextWatcher(TextWatcher textWatcher) {
        this.textWatcher = textWatcher;
    }

    public void setHintText(String hintText) {
        if (TextUtils.isEmpty(hintText)) {
            return;
        }
        // The span covers the whole hint, so the hint is drawn in sans-serif whatever typeface the
        // input uses.
        SpannableString spanString = new SpannableString(hintText);
        TypefaceSpan typefaceSpan = new TypefaceSpan("sans-serif"); //system default font
        spanString.setSpan(typefaceSpan, 0, hintText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        editText.setHint(spanString);
    }

    /**
     * Colours the inner root_view, not this layout itself.
     */
    public void setLayoutBackgroundColor(@ColorInt int color) {
        rootView.setBackgroundColor(color);
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener onFocusChangeListener) {
        this.focusChangeListener = onFocusChangeListener;
    }

    /**
     * Zero leaves the icon as it is; this method can show the end icon but never hides it.
     */
    public void setRightIcon(int resId) {
        if (resId == 0) {
            return;
        }
        endIconView.setVisibility(View.VISIBLE);
        endIconView.setImageResource(resId);
    }

    public void setRightIconClickListener(OnClickListener rightIconClickListener) {
        this.rightIconClickListener = rightIconClickListener;
    }

    /**
     * An empty title leaves the label's text and visibility unchanged.
     */
    public void setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            labelView.setText(title);
            labelView.setVisibility(View.VISIBLE);
        }
    }


}
