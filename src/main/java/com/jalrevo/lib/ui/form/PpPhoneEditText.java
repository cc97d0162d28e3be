/*
 * Builds a phone-number input row as a ConstraintLayout that inflates one fixed layout and
 * arranges a label, country code, left and right icons, a clear button, a hint, a bottom message
 * and a divider line around one edit text. The constructor reads styled attributes into fields,
 * finds the child views, then applies the values through the same public setters callers use
 * later. The fields focused, hasError, bottomText and hideBottomLine decide the divider's color
 * and visibility, and handleFocusChange, clearInput, showError and setBottomText each read and
 * rewrite them. Instance state is kept per child inside a CustomViewSavedState instead of the
 * shared container.
 */
package com.jalrevo.lib.ui.form;

import app.callback2.FocusChangeListener;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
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
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.datastore.preferences.protobuf.UiHelpers;

import com.mikepenz.iconics.typeface.IIcon;
import com.jalrevo.lib.ui.util.CustomViewSavedState;

import app.theme.ColorRes2;
import app.theme.DimenRes;
import app.theme.IdRes;
import app.theme.UiLayoutIds;
import app.theme.PpStyleableIds;

import app.util4.AppUtils2;

import app.form.listeners.InputTextWatcher;
import app.form.listeners.PhoneEditTextClickListener;

/**
 * 公用的手机号输入框
 */
public class PpPhoneEditText extends ConstraintLayout {

    /**
     * Looked up after inflation; most later code dereferences these without null checks, so the
     * layout must contain every id (only arrowDownImg and lineView are null-checked, and only in
     * the constructor).
     */
    public final TextView labelTextView;
    public final ImageView arrowDownImg;
    public final View lineView;
    public final ImageView leftImg;
    public final ImageView rightImg;
    public final ImageView clearImg;
    public final AppCompatEditText editText;
    public final TextView bottomMessageView;
    public final AppCompatTextView hintTextView;
    public final TextView countryCodeTextView;
    public final String labelText;
    public final String hideText;
    public final String countryCodeText;
    /**
     * Mutable, unlike the attribute values around it, because setBottomText and the constructor
     * rewrite them after construction.
     */
    public CharSequence bottomText;
    public boolean hideBottomLine;
    public final int leftIconRes;
    public final int rightIconRes;
    public final int style;
    public final boolean hideArrowIcon;
    public final int textSize;
    public ColorStateList textColors;
    public final int maxLength;
    public final boolean editEnabled;
    public final int inputType;

    /**
     * Set through the overridden setOnFocusChangeListener; handleFocusChange calls it first,
     * before updating the divider.
     */
    public View.OnFocusChangeListener focusChangeListener;
    public TextWatcher textWatcher;
    public View.OnClickListener rightIconClickListener;
    /**
     * When non-empty, handleFocusChange shows clearImg on focus (if editing is enabled) and sets
     * hideTextPending on blur.
     */
    public String savedHideText;
    public boolean hasError;
    public boolean hideTextPending;
    /**
     * Stays 0 when android:background is given, so the constructor skips setLayoutBackgroundColor
     * and that background is kept.
     */
    @ColorInt
    public int layoutBackgroundColor = 0;
    public final int iconStyle;
    /**
     * Read by getLineColor, so the divider keeps the primary color while this is true.
     */
    public boolean focused;

    public PpPhoneEditText(@NonNull Context context) {
        this(context, null);
    }

    public PpPhoneEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PpPhoneEditText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, PpStyleableIds.PpFormStyle, defStyleAttr, 0);
        labelText = typedArray.getString(PpStyleableIds.PpFormStyle_form_label_text);
        hideText = typedArray.getString(PpStyleableIds.PpFormStyle_form_hide_text);
        bottomText = typedArray.getString(PpStyleableIds.PpFormStyle_form_bottom_text);
        countryCodeText = typedArray.getString(PpStyleableIds.PpFormStyle_form_country_code_text);
        // Style 2 selects the dark background, the dark divider color and a hidden bottom line by
        // default; any other value uses the light variants.
        style = typedArray.getInt(PpStyleableIds.PpFormStyle_form_style, 1);

        // For example, style 2 with neither android:background nor form_layout_background resolves
        // to ppColorBackgroundDark.
        if (!typedArray.hasValue(PpStyleableIds.PpFormStyle_android_background)) {
            int formBackgroundColor;
            if (style == 2) {
                formBackgroundColor = ContextCompat.getColor(context, ColorRes2.ppColorBackgroundDark);
            } else {
                formBackgroundColor = ContextCompat.getColor(context, ColorRes2.ppColorBackgroundLight);
            }
            layoutBackgroundColor = typedArray.getColor(PpStyleableIds.PpFormStyle_form_layout_background, formBackgroundColor);
        }
        leftIconRes = typedArray.getResourceId(PpStyleableIds.PpFormStyle_form_icon_edit_left, 0);
        rightIconRes = typedArray.getResourceId(PpStyleableIds.PpFormStyle_form_icon_edit_right, 0);
        // 0 means no limit, because setEditMaxLen returns early on 0.
        maxLength = typedArray.getInt(PpStyleableIds.PpFormStyle_form_edit_max_length, 0);
        // Fixed rather than read from attributes; setEditInputType maps 3 to a number keyboard and
        // setEditMaxLen adds 2 to the limit for it.
        inputType = 3;
        iconStyle = typedArray.getInt(PpStyleableIds.PpFormStyle_form_icon_style, 1);
        editEnabled = typedArray.getBoolean(PpStyleableIds.PpFormStyle_form_edit_enable, true);
        // The default follows style, so dark forms hide the line unless the attribute says
        // otherwise.
        hideBottomLine = typedArray.getBoolean(PpStyleableIds.PpFormStyle_form_hide_bottom_line, style == 2);
        hideArrowIcon = typedArray.getBoolean(PpStyleableIds.PpFormStyle_form_hide_arrow_icon, false);
        if (typedArray.hasValue(PpStyleableIds.PpFormStyle_android_textColor)) {
            ColorStateList colorStateList = typedArray.getColorStateList(PpStyleableIds.PpFormStyle_android_textColor);
            if (colorStateList != null) {
                textColors = colorStateList;
            }
        }
        // A pixel size, applied below with COMPLEX_UNIT_PX so it is not scaled a second time.
        textSize = typedArray.getDimensionPixelSize(PpStyleableIds.PpFormStyle_android_textSize, context.getResources().getDimensionPixelSize(DimenRes.ppEditTextSize_16));
        // Recycled before inflation; no attribute is read after this point.
        typedArray.recycle();

        inflate(context, UiLayoutIds.lib_ui_layout_form_phone_edit, this);

        labelTextView = findViewById(IdRes.tv_label);
        arrowDownImg = findViewById(IdRes.iv_arrow_down);
        lineView = findViewById(IdRes.iv_line);
        leftImg = findViewById(IdRes.iv_start_icon);
        rightImg = findViewById(IdRes.iv_end_icon);
        clearImg = findViewById(IdRes.iv_clear);
        editText = findViewById(IdRes.et_input);
        bottomMessageView = findViewById(IdRes.tv_bottom_message);
        countryCodeTextView = findViewById(IdRes.tv_country_code);
        hintTextView = findViewById(IdRes.tv_hint);

        // The setters run only after every findViewById because each touches child views;
        // setBottomText also reads hideBottomLine, which is already set above.
        setTitle(labelText);
        if (layoutBackgroundColor != 0) {
            setLayoutBackgroundColor(layoutBackgroundColor);
        }
        setLeftIcon(leftIconRes);
        setRightIcon(rightIconRes);
        setEditInputType(inputType);
        setHintText(hideText);
        setBottomText(bottomText);
        setCountryCodeText(countryCodeText);
        setEditMaxLen(maxLength);
        // focused is still false here, so this paints the style's divider color.
        setLineColor(getLineColor());
        editText.setOnFocusChangeListener(new FocusChangeListener(this, 14));
        editText.addTextChangedListener(new InputTextWatcher(this, 1));
        clearImg.setOnClickListener(new PhoneEditTextClickListener(this, 0));
        rightImg.setOnClickListener(new PhoneEditTextClickListener(this, 1));


        // A disabled form uses ppColorTextNormal, but a textColor attribute still wins on the edit
        // text because it is applied afterwards.
        if (!editEnabled) {
            final int textNormal = ContextCompat.getColor(getContext(), ColorRes2.ppColorTextNormal);
            editText.setTextColor(textNormal);
            countryCodeTextView.setTextColor(textNormal);
            labelTextView.setTextColor(textNormal);
            hintTextView.setTextColor(textNormal);
        }
        editText.setEnabled(editEnabled);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        if (textColors != null) {
            editText.setTextColor(textColors);
        }

        if (hideBottomLine) {
            hideBottomLine = true;
            if (lineView != null) {
                lineView.setVisibility(INVISIBLE);
            }
        }

        // Relies on setLeftIcon and setCountryCodeText having run: the arrow shows only if it
        // isn't hidden and the left icon or the country code is visible.
        if (arrowDownImg != null) {
            boolean shouldShowArrow = !hideArrowIcon &&
                (leftImg.getVisibility() == VISIBLE
                    || countryCodeTextView.getVisibility() == VISIBLE);

            arrowDownImg.setVisibility(shouldShowArrow ? VISIBLE : GONE);
        }

        // For example, at density 2.0 dpToPx(32) gives 64 px for each side.
        if (iconStyle == 2) {
            leftImg.getLayoutParams().width = dpToPx(getContext(), 32);
            leftImg.getLayoutParams().height = dpToPx(getContext(), 32);
        }

        // 8dp of left padding separates the code from a visible left icon; with no icon the
        // padding is 0.
        if (countryCodeTextView.getVisibility() == VISIBLE) {
            countryCodeTextView.setPadding(leftImg.getVisibility() == VISIBLE ? dpToPx(getContext(), 8) : 0, 0, 0, 0);
        }

        // Only the left margin is computed here: 8dp when either leading element is visible,
        // otherwise 0.
        UiHelpers.setTopLeftMargins(hintTextView,
            null,
            countryCodeTextView.getVisibility() == VISIBLE || leftImg.getVisibility() == VISIBLE ? dpToPx(getContext(), 8) : 0);
    }


    /**
     * Order matters: forward to the outer listener, record focus, color the line, then toggle the
     * clear icon and the line. An error color wins; otherwise focus with editing enabled gives
     * primary, and any other case uses getLineColor, which already sees the updated focused value,
     * so a blur yields the divider color.
     */
    public static void handleFocusChange(PpPhoneEditText view, View v, boolean hasFocus) {
        if (view.focusChangeListener != null) {
            view.focusChangeListener.onFocusChange(v, hasFocus);
        }

        view.focused = hasFocus;


        if (view.hasError) {
            view.setLineColor(view.getResources().getColor(ColorRes2.ppColorError));
        } else {
            view.setLineColor(hasFocus && view.editEnabled ? view.getResources().getColor(ColorRes2.ppColorTextPrimary) : view.getLineColor());
        }

        //focus 变化影响clearImg 的显示和隐藏
        if (!hasFocus) {
            // The clear icon is hidden on every blur.
            view.clearImg.setVisibility(GONE);
            if (!TextUtils.isEmpty(view.savedHideText)) {
                view.hideTextPending = true;
                view.clearImg.setVisibility(GONE);
            }
            // On blur the line is hidden when it is configured hidden and there is no error and
            // no bottom text.
            if (view.hideBottomLine && !view.hasError && TextUtils.isEmpty(view.bottomText)) {
                view.lineView.setVisibility(INVISIBLE);
            }
        } else {
            if (view.hideTextPending) {
                view.hideTextPending = false;
            }
            if (!TextUtils.isEmpty(view.savedHideText) && view.editEnabled) {
                view.clearImg.setVisibility(VISIBLE);
            }
            // On focus the line is shown if there is bottom text, the line isn't configured
            // hidden, or an error is set; otherwise its visibility is left as it was.
            if (!TextUtils.isEmpty(view.bottomText) || !view.hideBottomLine || view.hasError) {
                view.lineView.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * Returns to the non-error state: empties the text, restores the assist color, recolors the
     * line through getLineColor (which depends on current focus), and puts bottomText back in
     * place of any error text, or hides the message when there is none.
     */
    public static void clearInput(PpPhoneEditText view) {
        view.editText.getText().clear();
        view.hasError = false;
        view.bottomMessageView.setTextColor(view.getResources().getColor(ColorRes2.ppColorTextAssist));
        view.setLineColor(view.getLineColor());
        if (!TextUtils.isEmpty(view.bottomText)) {
            view.bottomMessageView.setText(view.bottomText);
        } else {
            UiHelpers.setVisibleOrGone(view.bottomMessageView, false);
        }

        // For example, after showError made a hidden-line form's line visible, an empty bottomText
        // makes it invisible again.
        if (view.hideBottomLine) {
            if (TextUtils.isEmpty(view.bottomText)) {
                view.lineView.setVisibility(INVISIBLE);
            } else {
                view.lineView.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating: 8dp at density 2.625 gives 21 +
     * 0.5 = 21.5, which truncates to 21. A null context gives 0.
     */
    public static int dpToPx(Context context, float dpValue) {
        if (context == null) {
            return 0;
        }
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    private int getLineColor() {
        final int defaultColorRes = style == 2 ? ColorRes2.ppColorDividerLineDark : ColorRes2.ppColorDividerLine;
        return focused ? ContextCompat.getColor(getContext(), ColorRes2.ppColorTextPrimary) :
            ContextCompat.getColor(getContext(), defaultColorRes);
    }

    private void setLineColor(@ColorInt int color) {
        // 0 counts as "no color" and is ignored, so a fully transparent color cannot be set
        // through this method.
        if (color == 0) {
            return;
        }
        lineView.setBackgroundColor(color);
    }

    /**
     * Only this view joins the shared container; children with the same ids in several instances
     * would otherwise overwrite each other's entries, so onSaveInstanceState keeps them in its own
     * childStates.
     */
    @Override
    public final void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
        dispatchThawSelfOnly(container);
    }

    @Override
    public final void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
        dispatchFreezeSelfOnly(container);
    }


    /**
     * The error stays until clearInput runs; while hasError is set, handleFocusChange keeps the
     * error color on the line.
     */
    public final void showError(String errorTxt) {
        hasError = true;
        final int colorError = getResources().getColor(ColorRes2.ppColorError);
        bottomMessageView.setTextColor(colorError);
        bottomMessageView.setText(errorTxt);
        UiHelpers.setVisibleOrGone(bottomMessageView, true);
        setLineColor(colorError);
        lineView.setVisibility(VISIBLE);
    }

    public TextView getCountryCodeTextView() {
        return countryCodeTextView;
    }

    public String getEditContent() {
        // Trimmed, so surrounding whitespace doesn't count; setHintText uses this to decide
        // whether the hint is visible.
        return editText.getText().toString().trim();
    }

    public AppCompatEditText getEditText() {
        return editText;
    }

    public TextView getHintTextView() {
        return hintTextView;
    }

    public TextView getLabelTextView() {
        return labelTextView;
    }

    public ImageView getLeftImg() {
        return leftImg;
    }

    public String getMobileNumber() {
        final String content = getEditContent();
        // Removes only U+0020 spaces: "12 34 56" becomes "123456". Empty content is returned
        // unchanged.
        return TextUtils.isEmpty(content) ? content : content.replace("\u0020" /*空格符*/, "");
    }

    public ImageView getRightImg() {
        return rightImg;
    }

    @Override
    public final void onRestoreInstanceState(Parcelable state) {
        // An unconditional cast: state must be the object produced by onSaveInstanceState.
        final CustomViewSavedState ss = (CustomViewSavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());
        // Each child restores itself and its descendants from childStates by their own ids.
        final int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            getChildAt(i).restoreHierarchyState(ss.childStates);
        }
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        final CustomViewSavedState ss = new CustomViewSavedState(super.onSaveInstanceState());
        final int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            getChildAt(i).saveHierarchyState(ss.childStates);
        }
        return ss;
    }

    public void setBottomText(CharSequence text) {
        // Kept so that clearInput and handleFocusChange can restore or consult it later; with
        // hideBottomLine set, the line's visibility follows whether any text is present.
        bottomText = text;
        if (TextUtils.isEmpty(text)) {
            if (hideBottomLine) {
                lineView.setVisibility(INVISIBLE);
            }
            UiHelpers.setVisibleOrGone(bottomMessageView, false);
        } else {
            if (hideBottomLine) {
                lineView.setVisibility(VISIBLE);
            }
            bottomMessageView.setText(text);
            UiHelpers.setVisibleOrGone(bottomMessageView, true);
        }
    }

    public void setBottomTextColor(@ColorInt int color) {
        if (color == 0) {
            return;
        }
        bottomMessageView.setTextColor(color);
    }

    public void setCountryCodeText(String codeTxt) {
        // An empty code leaves the view's visibility and text unchanged; this method never hides
        // it.
        if (!TextUtils.isEmpty(codeTxt)) {
            countryCodeTextView.setVisibility(VISIBLE);
            countryCodeTextView.setText(codeTxt);
        }
    }

    public void setEditContent(String content) {
        editText.setText(content, TextView.BufferType.EDITABLE);
    }

    public void setEditInputType(int inputType) {
        // 2, 3 and 4 give a number keyboard, 5 gives a numeric password, and any other value gives
        // plain text without suggestions.
        switch (inputType) {
            case 2:
            case 3:
            case 4:
                editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case 5:
                editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
                break;
            default:
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
                break;
        }
    }

    public void setEditMaxLen(final int maxLen) {
        if (maxLen == 0) {
            return;
        }

        // For example, maxLen 11 with inputType 3 gives a length filter of 13.
        int finalMaxLen = maxLen;
        if (inputType == 3) {
            finalMaxLen += 2;
        }

        // Replaces every filter set earlier, including any set through setInputFilters, and
        // setInputFilters in turn drops this one.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(finalMaxLen)});
    }


    public void setEditTextWatcher(TextWatcher watcher) {
        textWatcher = watcher;
    }

    public void setHintText(CharSequence text) {
        hintTextView.setText(text);
        // The hint shows only while the trimmed content is empty, as checked at the moment of this
        // call.
        hintTextView.setVisibility(TextUtils.isEmpty(getEditContent()) ? VISIBLE : INVISIBLE);
    }

    public void setInputFilters(InputFilter[] inputFilters) {
        if (editText != null) {
            editText.setFilters(inputFilters);
        }
    }

    public void setLayoutBackgroundColor(@ColorInt int color) {
        setBackgroundColor(color);
    }

    public void setLeftIcon(int leftIconRes) {
        // 0 leaves the icon's visibility and image unchanged.
        if (leftIconRes == 0) {
            return;
        }
        leftImg.setVisibility(VISIBLE);
        leftImg.setImageResource(leftIconRes);
    }

    @Override
    public void setOnFocusChangeListener(View.OnFocusChangeListener onFocusChangeListener) {
        focusChangeListener = onFocusChangeListener;
    }

    public void setRightIcon(@DrawableRes int rightIconRes) {
        if (rightIconRes == 0) {
            return;
        }
        rightImg.setVisibility(VISIBLE);
        rightImg.setImageResource(rightIconRes);
        UiHelpers.setEndIconMargin(hintTextView);
    }

    public void setRightIcon(Drawable drawable) {
        rightImg.setVisibility(VISIBLE);
        rightImg.setImageDrawable(drawable);
        UiHelpers.setEndIconMargin(hintTextView);
    }

    public void setRightIcon(IIcon icon) {
        rightImg.setVisibility(VISIBLE);
        // Draws the icon at size 24 in the assist text color.
        rightImg.setImageDrawable(AppUtils2.createIconDrawable(getContext(), icon, null, ContextCompat.getColor(getContext(), ColorRes2.ppColorTextAssist), 24.0F));
        UiHelpers.setEndIconMargin(hintTextView);
    }

    public void setRightIconClickListener(OnClickListener rightIconClickListener) {
        this.rightIconClickListener = rightIconClickListener;
    }

    public void setTitle(CharSequence labelText) {
        // A present label pushes the hint's top margin to 41dp; without a label the margin is 16dp
        // and the label is GONE.
        if (!TextUtils.isEmpty(labelText)) {
            labelTextView.setText(labelText);
            labelTextView.setVisibility(VISIBLE);
            UiHelpers.setTopLeftMargins(hintTextView, dpToPx(getContext(), 41), null);
        } else {
            labelTextView.setVisibility(GONE);
            UiHelpers.setTopLeftMargins(hintTextView, dpToPx(getContext(), 16), null);
        }
    }

}
