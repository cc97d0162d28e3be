/*
 * Compound amount field: a ConstraintLayout that inflates its own layout holding an AmountEditText
 * plus title, hint, error, currency, lock, clear and action views, and sets their visibility and
 * colours from XML attributes and setters. Focus changes of the inner edit text drive
 * updateFocusState, which repaints title and divider, toggles the clear icon and shows the hint
 * only while the amount is empty. The locked and amountEnabled flags shape that repaint and the
 * edit text's focusability. Outer focus and text listeners are stored here and relayed from the
 * inner edit text.
 */
package com.jalrevo.lib.ui.edit;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;

import com.mikepenz.iconics.view.IconicsImageView;

import app.theme.ColorRes2;
import app.theme.DimenRes;
import app.theme.IdRes;
import app.theme.UiLayoutIds;
import app.theme.UiStringIds;
import app.theme.PpStyleableIds;

import java.math.BigDecimal;

public class PpAmountEditText extends ConstraintLayout {

    public final AmountEditText amountEditText;
    public final TextView hintView;
    public final TextView errorView;
    public final TextView currencyView;
    public final TextView titleView;
    public final TextView actionButton;
    public final ImageView closeIcon;
    public final View dividerView;
    public final IconicsImageView lockIcon;
    public final boolean showErrorText;
    public final TextView amountTipView;
    public final Group tipGroup;
    public CharSequence buttonText, titleText;
    /**
     * titleFocusColor is used only while focused and locked; titleNormalColor covers every other
     * state. Both default to ppColorTextPrimary.
     */
    public final int titleNormalColor, titleFocusColor;
    public final boolean showAmountTip;
    public boolean amountEnabled, locked;
    /** Set by a screen whose amount needs no min/max check before submitting. */
    public boolean skipAmountCheck;
    public CharSequence hintText;
    public OnFocusChangeListener focusChangeListener;
    /**
     * These are colour resource ids, not colour values; they pass through getResources().getColor
     * before use.
     */
    public static final int TEXT_COLOR_PRIMARY = ColorRes2.ppColorTextPrimary;
    public static final int DIVIDER_COLOR = ColorRes2.ppColorDividerLine;

    public PpAmountEditText(Context context) {
        this(context, null);
    }

    public PpAmountEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OnTextInputListener textInputListener;

    public PpAmountEditText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Attribute defaults: error text, enabled state, title, currency and action button on;
        // amount tip and lock off. Both text sizes fall back to ppAmountEditTextSize.
        TypedArray attrArray = getContext().obtainStyledAttributes(attrs, PpStyleableIds.ppAmountEditText, defStyleAttr, 0);

        showErrorText = attrArray.getBoolean(PpStyleableIds.ppAmountEditText_am_edit_show_error_text, true);
        amountEnabled = attrArray.getBoolean(PpStyleableIds.ppAmountEditText_am_edit_enable, true);
        boolean showTitle = attrArray.getBoolean(PpStyleableIds.ppAmountEditText_am_edit_show_title, true);
        showAmountTip = attrArray.getBoolean(PpStyleableIds.ppAmountEditText_am_edit_show_amount_tip, false);
        locked = attrArray.getBoolean(PpStyleableIds.ppAmountEditText_am_edit_show_lock, false);
        boolean showCurrency = attrArray.getBoolean(PpStyleableIds.ppAmountEditText_am_edit_show_currency, true);
        int amountTextSize = attrArray.getDimensionPixelSize(PpStyleableIds.ppAmountEditText_am_edit_text_size,
                context.getResources().getDimensionPixelSize(DimenRes.ppAmountEditTextSize));
        int hintTextSize = attrArray.getDimensionPixelSize(PpStyleableIds.ppAmountEditText_am_edit_hint_text_size,
                context.getResources().getDimensionPixelSize(DimenRes.ppAmountEditTextSize));
        int verticalMargin = attrArray.getDimensionPixelSize(PpStyleableIds.ppAmountEditText_am_edit_vertical_margin,
                context.getResources().getDimensionPixelSize(DimenRes.ppAmountEditVerticalMargin));
        boolean showButton = attrArray.getBoolean(PpStyleableIds.ppAmountEditText_am_edit_show_button, true);
        titleNormalColor = attrArray.getColor(PpStyleableIds.ppAmountEditText_am_edit_title_normal_color,
                ContextCompat.getColor(context,ColorRes2.ppColorTextPrimary));
        titleFocusColor = attrArray.getColor(PpStyleableIds.ppAmountEditText_am_edit_title_focus_color,
                ContextCompat.getColor(context,ColorRes2.ppColorTextPrimary));
        hintText = attrArray.getText(PpStyleableIds.ppAmountEditText_am_edit_hint);
        titleText = attrArray.getText(PpStyleableIds.ppAmountEditText_am_edit_title);
        buttonText = attrArray.getText(PpStyleableIds.ppAmountEditText_am_edit_btn_text);
        // Missing or empty button and title text fall back to the library's pay and amount
        // strings.
        if(TextUtils.isEmpty(buttonText)){
            buttonText = context.getResources().getString(UiStringIds.lib_ui_pay);
        }
        if(TextUtils.isEmpty(titleText)){
            titleText = context.getResources().getString(UiStringIds.lib_ui_amount);
        }

        attrArray.recycle();

        // Inflating with this as root puts the layout's views inside this view, so the
        // findViewById calls below find them; an id absent from the layout leaves its field null
        // and the setup below then throws.
        inflate(context, UiLayoutIds.lib_ui_layout_amount_edit_text, this);
        amountEditText = findViewById(IdRes.edit_amount);
        hintView = findViewById(IdRes.tv_hint);
        errorView = findViewById(IdRes.tv_error);
        currencyView = findViewById(IdRes.tv_symbol);
        lockIcon = findViewById(IdRes.iv_lock);
        closeIcon = findViewById(IdRes.iv_close);
        titleView = findViewById(IdRes.tv_title);
        dividerView = findViewById(IdRes.view_divider);
        actionButton = findViewById(IdRes.tv_action);
        amountTipView = findViewById(IdRes.amount_tip);
        tipGroup = findViewById(IdRes.group_tip);

        // The cast needs the divider to sit directly in a ConstraintLayout; its top margin takes
        // am_edit_vertical_margin, defaulting to ppAmountEditVerticalMargin.
        ConstraintLayout.LayoutParams dividerParams = (LayoutParams) dividerView.getLayoutParams();
        dividerParams.topMargin = verticalMargin;
        dividerView.setLayoutParams(dividerParams);
        if(!showTitle) {
            titleView.setVisibility(GONE);
        }else {
            setTitle(titleText);
        }
        if(showButton) {
            actionButton.setVisibility(VISIBLE);
        }else {
            actionButton.setVisibility(GONE);
        }

        if (!showErrorText) {
            errorView.setVisibility(GONE);
        }

        // An empty hint attribute keeps whatever hint text the layout itself sets.
        if (!TextUtils.isEmpty(hintText)) {
            hintView.setText(hintText);
        }

        lockIcon.setVisibility(locked ? VISIBLE : GONE);
        currencyView.setVisibility(showCurrency ? VISIBLE : GONE);
        // The overridden setEnabled also sets the inner edit text's focusability and colour, so it
        // must run after amountEditText is found.
        setEnabled(amountEnabled);
        amountEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, amountTextSize);
        hintView.setTextSize(TypedValue.COMPLEX_UNIT_PX, hintTextSize);
        // The inner edit text owns focus; this listener repaints the field and then forwards to
        // the listener stored by setOnFocusChangeListener.
        amountEditText.setOnFocusChangeListener((v, hasFocus) -> {
            updateFocusState(hasFocus);
            if (focusChangeListener != null) {
                focusChangeListener.onFocusChange(v, hasFocus);
            }
        });

        amountEditText.setOnTextInputListener(s -> {
            if(textInputListener != null) textInputListener.OnTextInput(s);
        });

        setButtonText(buttonText);

        // Clearing leaves the amount empty, so updateCloseIcon(true) then hides the clear icon.
        closeIcon.setOnClickListener(v -> {
            amountEditText.setText(null);
            updateCloseIcon(true);
        });

        // Applies the starting colours, clear icon and hint visibility, which would otherwise wait
        // for the first focus change.
        updateFocusState(amountEditText.isFocused());
    }

    /**
     * No effect when am_edit_show_error_text is false; the error view then stays hidden from
     * construction on.
     */
    public final void setErrorVisible(boolean visible) {
        if (showErrorText) {
            errorView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Clears focus on the inner edit text and hides the clear icon without calling the superclass;
     * the null checks cover calls made before the final fields are assigned.
     */
    @Override
    public final void clearFocus() {
        if (amountEditText != null) {
            amountEditText.clearFocus();
        }
        if (closeIcon != null) {
            closeIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Locking shows the lock icon and always hides the clear icon, since updateCloseIcon(false)
     * takes the hidden branch.
     */
    public final void setLocked(boolean lock) {
        locked = lock;
        if (lockIcon != null) {
            lockIcon.setVisibility(lock ? View.VISIBLE : View.GONE);
        }
        updateCloseIcon(false);
    }

    /**
     * Visible only when unlocked, hasFocus is true and the amount is non-empty: unlocked, focused
     * with '12' shows it; empty text hides it.
     */
    public final void updateCloseIcon(boolean hasFocus) {
        if (!locked && hasFocus) {
            if (!TextUtils.isEmpty(getAmountString())) {
                closeIcon.setVisibility(View.VISIBLE);
            }else {
                closeIcon.setVisibility(View.GONE);
            }
        } else {
            closeIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Focused and unlocked: normal title colour, primary divider. Focused and locked: focus title
     * colour, plain divider. Unfocused: clear icon hidden, normal title, plain divider. Any error
     * colour from setError is replaced.
     */
    public final void updateFocusState(boolean focused) {
        if (focused) {
            updateCloseIcon(true);
            if (!locked) {
                titleView.setTextColor(titleNormalColor);
                dividerView.setBackgroundColor(getResources().getColor(TEXT_COLOR_PRIMARY));
            } else {
                titleView.setTextColor(titleFocusColor);
                dividerView.setBackgroundColor(getResources().getColor(DIVIDER_COLOR));
            }
        } else {
            closeIcon.setVisibility(View.GONE);
            titleView.setTextColor(titleNormalColor);
            dividerView.setBackgroundColor(getResources().getColor(DIVIDER_COLOR));
        }
        // Hint visibility is refreshed only here, on focus changes: shown while the amount string
        // is empty.
        hintView.setVisibility(TextUtils.isEmpty(amountEditText.getAmountString()) ? View.VISIBLE : View.GONE);
    }

    public String getAmountString() {
        return amountEditText != null ? amountEditText.getAmountString() : "";
    }

    public double getDoubleAmount() {
        return amountEditText != null ? amountEditText.getDoubleAmount() : 0;
    }

    /**
     * Same conversion as AmountEditText.getLongAmount: hundredths with the fraction dropped, so
     * '0.5' gives 50 and '1.239' gives 123; empty or unparsable text gives 0.
     */
    public long getLongAmount() {
        String amountString = getAmountString();
        long amount = 0;
        if (TextUtils.isEmpty(amountString)) {
            return amount;
        }

        try {
            BigDecimal amountBigDecimal = new BigDecimal(amountString);
            amount = amountBigDecimal.multiply(new BigDecimal(100)).longValue();
        } catch (Exception e) {
            Log.e("PpAmountEditText", "getLongAmount: ", e);
        }
        return amount;
    }

    /**
     * Kept so getActionButtonListener can return what was set; the button is given the same
     * listener.
     */
    @Nullable
    private OnClickListener actionButtonListener;

    @Nullable
    public OnClickListener getActionButtonListener() {
        return actionButtonListener;
    }

    @Nullable
    public String getCurrencySymbol() {
        return currencyView != null ? currencyView.getText().toString() : null;
    }

    /**
     * The error text shown, or null while no error shows.
     */
    @Nullable
    public CharSequence getError() {
        // Null whenever the error view is hidden, so with am_edit_show_error_text off this always
        // returns null.
        return errorView != null && errorView.getVisibility() == VISIBLE ? errorView.getText() : null;
    }

    public void setActionButtonListener(@Nullable OnClickListener listener) {
        actionButtonListener = listener;
        if (actionButton != null) {
            actionButton.setOnClickListener(listener);
        }
    }

    public void setAmount(@Nullable String amount) {
        if (amountEditText != null) {
            amountEditText.setText(amount);
        }
    }

    public void setButtonText(@Nullable CharSequence text) {
        if (actionButton != null) {
            actionButton.setText(text);
        }
    }

    /**
     * Null or empty symbols are ignored and the previous symbol stays.
     */
    public void setCurrencySymbol(@Nullable String symbol) {
        if (!TextUtils.isEmpty(symbol) && currencyView != null) {
            currencyView.setText(symbol);
        }
    }

    /**
     * Disabling also makes the inner edit text unfocusable in both touch and non-touch modes and
     * colours it ppColorTextNormal; enabling restores focusability and ppColorTextPrimary.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        amountEnabled = enabled;
        amountEditText.setEnabled(enabled);
        if (!enabled) {
            amountEditText.setFocusable(false);
            amountEditText.setFocusableInTouchMode(false);
            amountEditText.setTextColor(ContextCompat.getColor(getContext(), ColorRes2.ppColorTextNormal));
        } else {
            amountEditText.setFocusable(true);
            amountEditText.setFocusableInTouchMode(true);
            amountEditText.setTextColor(ContextCompat.getColor(getContext(), ColorRes2.ppColorTextPrimary));
        }
    }

    /**
     * Ignored entirely when error text is off. An empty message hides the error and resets the
     * divider to the plain colour even while focused; a message shows and paints the divider
     * ppColorError until the next focus change.
     */
    public void setError(@Nullable CharSequence errorText) {
        if (showErrorText) {
            if (TextUtils.isEmpty(errorText)) {
                setErrorVisible(false);
                dividerView.setBackgroundColor(getResources().getColor(DIVIDER_COLOR));
            } else {
                setErrorVisible(true);
                errorView.setText(errorText);
                dividerView.setBackgroundColor(getResources().getColor(ColorRes2.ppColorError));
            }
        }
    }

    /**
     * hintText is stored even when empty, but the hint view then keeps its previous text.
     */
    public void setHintText(@Nullable CharSequence hint) {
        hintText = hint;
        if (!TextUtils.isEmpty(hint)) {
            hintView.setText(hintText);
        }
    }

    /**
     * Stores the listener instead of attaching it to this layout; the inner edit text's focus
     * listener calls it after repainting.
     */
    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener l) {
        this.focusChangeListener = l;
    }

    public void setTextInputListener(@Nullable OnTextInputListener l){
        this.textInputListener = l;
    }

    public void setTitle(@Nullable CharSequence title) {
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    /**
     * Receives AmountEditText's normalized amount on each text change, relayed by the listener set
     * in the constructor.
     */
    public interface OnTextInputListener {
        void OnTextInput(String s);
    }
}
