/*
 * Builds a stacked input form with a label, start and end icons, a clear icon, a separate hint
 * TextView, a country code, an underline and a bottom message that switches between helper text
 * and an error. The constructor reads PpFormStyle attributes into fields, inflates the vertical
 * layout and applies each value through the setters. Focus handling, showNormalState and
 * showErrorState share the focused and errorState flags to pick the underline and message colours.
 * While errorState is set, the error colour overrides any focus colour. Child view state is saved
 * inside this view's own saved state rather than in the window-wide container, so each form
 * restores its own input.
 */
package com.jalrevo.lib.ui.form;

import app.callback2.FocusChangeListener;
import app.form.listeners.FormVerticalClickListener;
import app.form.listeners.InputTextWatcher;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.os.Parcelable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.jalrevo.lib.ui.util.CustomViewSavedState;

import app.theme.ColorRes2;
import app.resources12.DimenIds;
import app.resources7.ViewIds;
import app.theme.PpStyleableIds;
import app.theme.UiLayoutIds;

public class PpFormVertical extends ConstraintLayout {
    public final TextView labelView;
    public final ImageView startIconView;
    public final ImageView endIconView;
    public final ImageView clearIconView;
    public final AppCompatEditText editText;
    public final TextView bottomMessageView;
    public final View lineView;
    public final TextView countryCodeView;
    public final AppCompatTextView hintView;

    public final String labelText;
    public final String hideText;
    /**
     * Helper text shown under the field; showNormalState puts it back after an error has replaced
     * it.
     */
    public CharSequence bottomText;
    public final String countryCodeText;
    public final int leftIconResId;
    public final int rightIconResId;
    public final int maxLength;
    public final int inputType;
    public final int textSizePx;
    public ColorStateList textColorList;
    public View.OnFocusChangeListener focusChangeListener;
    public View.OnClickListener rightIconClickListener;
    public TextWatcher textWatcher;

    /**
     * Plays the same role as editHideText in the horizontal form: when non-empty, it decides which
     * of the clear and end icons is shown on focus changes.
     */
    public String pendingText;
    public boolean focused;
    /**
     * Set by showErrorState and cleared by showNormalState; onEditFocusChanged keeps the line in
     * ppColorError while it is true.
     */
    public boolean errorState;
    /**
     * When true, the underline is shown only while a bottom message or an error is displayed.
     */
    public boolean hideBottomLine;
    public final boolean editEnabled;

    public boolean iconsHidden;
    /**
     * Zero means no colour was read, and the constructor then leaves the background alone.
     */
    public int layoutBackgroundColor = 0;

    public PpFormVertical(Context context) {
        this(context, null);
    }

    public PpFormVertical(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PpFormVertical(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray styledAttr = context.obtainStyledAttributes(attrs, PpStyleableIds.PpFormStyle, defStyleAttr, 0);
        this.labelText = styledAttr.getString(PpStyleableIds.PpFormStyle_form_label_text);
        this.hideText = styledAttr.getString(PpStyleableIds.PpFormStyle_form_hide_text);
        this.bottomText = styledAttr.getString(PpStyleableIds.PpFormStyle_form_bottom_text);
        this.countryCodeText = styledAttr.getString(PpStyleableIds.PpFormStyle_form_country_code_text);

        // form_layout_background is read only when android:background is absent, so a background
        // set in XML is not painted over.
        if(!styledAttr.hasValue(PpStyleableIds.PpFormStyle_android_background)){
            this.layoutBackgroundColor = styledAttr.getColor(PpStyleableIds.PpFormStyle_form_layout_background, ContextCompat.getColor(context, ColorRes2.ppColorBackgroundLight));
        }

        this.leftIconResId = styledAttr.getResourceId(PpStyleableIds.PpFormStyle_form_icon_edit_left, 0);
        this.rightIconResId = styledAttr.getResourceId(PpStyleableIds.PpFormStyle_form_icon_edit_right, 0);
        this.maxLength = styledAttr.getInt(PpStyleableIds.PpFormStyle_form_edit_max_length, 0);
        this.inputType = styledAttr.getInt(PpStyleableIds.PpFormStyle_form_edit_input_type, 1);
        this.editEnabled = styledAttr.getBoolean(PpStyleableIds.PpFormStyle_form_edit_enable, true);
        this.hideBottomLine = styledAttr.getBoolean(PpStyleableIds.PpFormStyle_form_hide_bottom_line, false);
        // Kept only when present and non-null. It is applied after the disabled colour below, so
        // it overrides that colour on the input.
        if(styledAttr.hasValue(PpStyleableIds.PpFormStyle_android_textColor)){
            ColorStateList colors = styledAttr.getColorStateList(PpStyleableIds.PpFormStyle_android_textColor);
            if(colors != null){
                textColorList = colors;
            }
        }
        // The default ppEditTextSize_16 is a pixel size; it is applied later with COMPLEX_UNIT_PX
        // so it is not scaled a second time.
        textSizePx = styledAttr.getDimensionPixelSize(PpStyleableIds.PpFormStyle_android_textSize,context.getResources().getDimensionPixelSize(DimenIds.ppEditTextSize_16));
        styledAttr.recycle();
        inflate(context, UiLayoutIds.lib_ui_layout_form_vertical, this);
        this.labelView = findViewById(ViewIds.tv_label);
        this.lineView = findViewById(ViewIds.iv_line);
        this.startIconView = findViewById(ViewIds.iv_start_icon);
        this.endIconView = findViewById(ViewIds.iv_end_icon);
        this.clearIconView = findViewById(ViewIds.iv_clear);
        this.editText = findViewById(ViewIds.et_input);
        this.bottomMessageView = findViewById(ViewIds.tv_bottom_message);
        this.countryCodeView = findViewById(ViewIds.tv_country_code);
        this.hintView = findViewById(ViewIds.tv_hint);

        // Without a label, the underline's top margin becomes 17dp, converted by dp2px for the
        // current density.
        if(TextUtils.isEmpty(labelText)){
            ((LayoutParams) lineView.getLayoutParams()).topMargin = dp2px(context, 17.0F);
        }

        setTitle(this.labelText);
        if(layoutBackgroundColor != 0){
            setLayoutBackgroundColor(this.layoutBackgroundColor);
        }
        setLeftIcon(this.leftIconResId);
        setRightIcon(this.rightIconResId);
        setEditInputType(this.inputType);
        setHintText(this.hideText);
        setBottomText(this.bottomText);
        setCountryCodeText(this.countryCodeText);
        // setEditMaxLen reads the inputType field, which is already assigned at this point.
        setEditMaxLen(this.maxLength);
        editText.setOnFocusChangeListener(new FocusChangeListener(this, 13));
        editText.addTextChangedListener(new InputTextWatcher(this, 0));
        clearIconView.setOnClickListener(new FormVerticalClickListener(this, 0));
        endIconView.setOnClickListener(new FormVerticalClickListener(this, 1));

        // Disabled forms use ppColorTextNormal for the input, country code and label; a textColor
        // attribute still replaces it on the input.
        if (!editEnabled) {
            final int color = ContextCompat.getColor(getContext(), ColorRes2.ppColorTextNormal);
            editText.setTextColor(color);
            countryCodeView.setTextColor(color);
            labelView.setTextColor(color);
        }
        editText.setEnabled(this.editEnabled);
        // Applied after the disabled colouring, so the text size is set whatever the enabled
        // state.
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSizePx);
        if (textColorList != null){
            editText.setTextColor(textColorList);
        }
        // Hides the line at start; setBottomText above may already have hidden it when there is no
        // bottom text.
        if(hideBottomLine){
            hideBottomLine = true;
            if (lineView != null) {
                lineView.setVisibility(GONE);
            }
        }
    }

    /**
     * Forwards the input's focus change and toggles the line colour and the clear / end icons.
     */
    public static void onEditFocusChanged(PpFormVertical vertical, View view, boolean hasFocus) {
        View.OnFocusChangeListener listener = vertical.focusChangeListener;
        if (listener != null) {
            listener.onFocusChange(view, hasFocus);
        }
        vertical.focused = hasFocus;
        // An active error keeps the error colour on focus changes, so focusing does not mask the
        // error.
        if (vertical.errorState) {
            vertical.setLineColor(vertical.getResources().getColor(ColorRes2.ppColorError));
        } else {
            final int color = hasFocus && vertical.editEnabled
                    ? vertical.getResources().getColor(ColorRes2.ppColorTextPrimary)
                    : vertical.getResources().getColor(ColorRes2.ppColorDividerLine);
            vertical.setLineColor(color);
        }
        if (!hasFocus) {
            vertical.clearIconView.setVisibility(GONE);
            // Re-shows the end icon only if rightIconResId is non-zero.
            vertical.setRightIcon(vertical.rightIconResId);
            if (!TextUtils.isEmpty(vertical.pendingText)) {
                vertical.iconsHidden = true;
                vertical.clearIconView.setVisibility(GONE);
                vertical.endIconView.setVisibility(VISIBLE);
            }
        } else {
            if (vertical.iconsHidden) {
                vertical.iconsHidden = false;
            }
            if (!TextUtils.isEmpty(vertical.pendingText) && vertical.editEnabled) {
                vertical.clearIconView.setVisibility(VISIBLE);
                // input type 5 keeps the end icon visible next to the clear icon
                if (vertical.inputType != 5) {
                    vertical.endIconView.setVisibility(GONE);
                }
            }
        }
    }

    /**
     * Rounds to the nearest pixel; for example, 17dp at a density of 2.75 gives 17 × 2.75 + 0.5 =
     * 47.25, which becomes 47. A null context yields 0.
     */
    public static int dp2px(final Context context, final float dpValue) {
        if(context == null) {
            return 0;
        }

        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    private void setLineColor(@ColorInt int color) {
        if (color == 0) {
            return;
        }
        lineView.setBackgroundColor(color);
    }

    /**
     * Restores the helper text in ppColorTextAssist and the focus-based line colour. When
     * bottomText is non-empty, the message keeps whatever visibility it already had.
     */
    public final void showNormalState() {
        errorState = false;
        bottomMessageView.setTextColor(getResources().getColor(ColorRes2.ppColorTextAssist));
        final int color = focused ? getResources().getColor(ColorRes2.ppColorTextPrimary) : getResources().getColor(ColorRes2.ppColorDividerLine);
        setLineColor(color);
        if(!TextUtils.isEmpty(bottomText)) {
            bottomMessageView.setText(bottomText);
        } else {
            bottomMessageView.setVisibility(GONE);
        }
        // Hides the underline again when it is tied to the bottom text and no bottom text is set.
        if(hideBottomLine && TextUtils.isEmpty(bottomText)){
            lineView.setVisibility(GONE);
        }
    }

    @Override
    public final void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
        //Exclude EditText View state from restoring
        dispatchThawSelfOnly(container);
    }

    @Override
    public final void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
        //Exclude EditText View state from saving to
        dispatchFreezeSelfOnly(container);
    }

    /**
     * Turns the message and the line red, shows the message and forces the line visible even when
     * hideBottomLine is set. The next focus change keeps the red line until showNormalState is
     * called.
     */
    public final void showErrorState(final String bottomMessage) {
        errorState = true;
        bottomMessageView.setTextColor(getResources().getColor(ColorRes2.ppColorError));
        setLineColor(getResources().getColor(ColorRes2.ppColorError));
        bottomMessageView.setText(bottomMessage);
        bottomMessageView.setVisibility(VISIBLE);
        if(hideBottomLine){
            lineView.setVisibility(VISIBLE);
        }
    }

    public TextView getCountryCodeTextView() {
        return countryCodeView;
    }

    public String getEditContent() {
        return editText.getText().toString().trim();
    }

    public AppCompatEditText getEditText() {
        return editText;
    }

    public TextView getHintTextView() {
        return hintView;
    }

    public TextView getLabelTextView() {
        return labelView;
    }

    public ImageView getLeftImg() {
        return startIconView;
    }

    /**
     * Removes spaces after trimming; for example, " 0812 3456 " becomes "08123456".
     */
    public String getMobileNumber() {
        final String inContent = getEditContent();
        if (!TextUtils.isEmpty(inContent)) {
            return inContent.replace(" ", "");
        }
        return inContent;
    }

    public ImageView getRightImg() {
        return endIconView;
    }

    @Override
    public final void onRestoreInstanceState(Parcelable state) {
        // The state must be the CustomViewSavedState built by onSaveInstanceState below, otherwise
        // the cast fails.
        CustomViewSavedState savedState = (CustomViewSavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());

        final int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            // Every direct child reads from the same childStates container it was saved into,
            // keyed by the child view ids.
            child.restoreHierarchyState(savedState.childStates);
        }
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        CustomViewSavedState savedState = new CustomViewSavedState(superState);

        final int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            // Each direct child and its descendants write into this view's childStates, which
            // travels inside the returned state.
            child.saveHierarchyState(savedState.childStates);
        }
        return savedState;
    }

    /**
     * Stores the text so showNormalState can reuse it, then shows or hides the message and, under
     * hideBottomLine, the underline with it.
     */
    public void setBottomText(CharSequence bottomText) {
        this.bottomText = bottomText;

        if(TextUtils.isEmpty(bottomText)){
            if(this.hideBottomLine) {
                lineView.setVisibility(GONE);
            }
            bottomMessageView.setVisibility(GONE);
        } else {
            if(this.hideBottomLine) {
                lineView.setVisibility(VISIBLE);
            }
            bottomMessageView.setText(bottomText);
            bottomMessageView.setVisibility(VISIBLE);
        }
    }

    public void setBottomTextColor(@ColorInt int color) {
        if (color == 0) {
            return;
        }
        bottomMessageView.setTextColor(color);
    }

    public void setCountryCodeText(String countryCodeText) {
        if (!TextUtils.isEmpty(countryCodeText)) {
            countryCodeView.setVisibility(VISIBLE);
            countryCodeView.setText(countryCodeText);
        }
    }

    public void setEditContent(String text) {
        this.editText.setText(text, TextView.BufferType.EDITABLE);
    }

    /**
     * Types 2, 3 and 4 map to a plain number keyboard and 5 to a numeric password; any other value
     * gives text without suggestions.
     */
    public void setEditInputType(int inputType) {
        if(inputType == 2
                || inputType == 3
                || inputType == 4){
            this.editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else if(inputType == 5){
            this.editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        } else {
            this.editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        }
    }

    public void setEditMaxLen(int maxLen) {
        if (maxLen == 0) {
            return;
        }
        int inputMaxLen = maxLen;
        if (inputType == 3) {
            inputMaxLen += 2;
        }
        InputFilter[] inputFilters = new InputFilter[]{new InputFilter.LengthFilter(inputMaxLen)};
        this.editText.setFilters(inputFilters);
    }

    public void setEditTextWatcher(TextWatcher textWatcher) {
        this.textWatcher = textWatcher;
    }

    /**
     * The hint is a separate TextView, shown only while the trimmed content is empty at the moment
     * this is called.
     */
    public void setHintText(CharSequence hintText) {
        hintView.setText(hintText);
        hintView.setVisibility(TextUtils.isEmpty(getEditContent()) ? VISIBLE : GONE);
    }

    /**
     * Replaces every filter, including the length filter installed by setEditMaxLen.
     */
    public void setInputFilters(InputFilter[] inputFilters) {
        if (this.editText != null) {
            this.editText.setFilters(inputFilters);
        }
    }

    /**
     * Colours this layout itself, unlike the horizontal form, which colours its inner root view.
     */
    public void setLayoutBackgroundColor(@ColorInt int color) {
        setBackgroundColor(color);
    }

    /**
     * Zero leaves the start icon untouched; this method never hides the icon.
     */
    public void setLeftIcon(int resId) {
        if (resId == 0) {
            return;
        }
        startIconView.setVisibility(View.VISIBLE);
        startIconView.setImageResource(resId);
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener onFocusChangeListener) {
        this.focusChangeListener = onFocusChangeListener;
    }

    /**
     * Zero leaves the end icon as it is; focus changes call this to re-show the icon after hiding
     * it.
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
     * An empty title leaves the label unchanged; the constructor has already adjusted the line
     * margin for that case.
     */
    public void setTitle(CharSequence title) {
        if (!TextUtils.isEmpty(title)) {
            labelView.setText(title);
            labelView.setVisibility(View.VISIBLE);
        }
    }


}
