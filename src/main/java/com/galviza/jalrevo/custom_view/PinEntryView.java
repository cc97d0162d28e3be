/*
 * Shows a PIN as a row of boxed digit cells that are fed by one invisible EditText. The
 * constructor reads styled attributes into mostly final fields, then addDigits builds the children
 * in a fixed order: the digit cells first, then the optional show/hide toggle, then a 1x1
 * transparent EditText. A touch opens the soft keyboard on that EditText, and its text changes go
 * to a PinEntryTextWatcher. updateDigits copies the text into the cells, masked while hidden is
 * true. DigitView is an inner class, so each cell paints itself from the outer view's colours,
 * sizes and showError flag.
 */
package com.galviza.jalrevo.custom_view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.R;
import androidx.appcompat.widget.AppCompatTextView;

import app.orderresult.FocusChangeHandler;
import app.theme.ColorRes2;
import com.galviza.jalrevo.core.ui.activity.DialogClickListener;
import logging.Logger2;

public class PinEntryView extends LinearLayout {

    private static final String TAG = "PinEntryView";

    /**
     * Cell count, which is also the EditText's length limit and the bound used by setText and
     * updateDigits. Change it only through setDigits, which rebuilds the children.
     */
    public int digits;
    public final int inputType;
    public final int accentType;
    public int digitSpacing;
    public final int digitTextSize;
    public final int accentColor;
    public final int accentWidth;
    public final int digitElevation;
    public final int digitBackground;
    public final int digitSelectStrokeColor;
    public final int digitStrokeColor;
    public final int digitTextColor;
    public final int digitStrokeWidth;
    public final int digitRadius;
    public final int leftMargin;
    public final boolean accentRequiresFocus;
    public final boolean showHideButton;
    /**
     * Width and height are read only when addDigits creates the cells, so setDigitWidth and
     * setDigitHeight reach existing cells only after a rebuild such as setDigits.
     */
    public int digitWidth;
    public int digitHeight;
    /**
     * True while filled cells show the mask instead of the typed characters. It starts true and is
     * changed through setHidden.
     */
    public boolean hidden;
    /**
     * String put in each filled cell while hidden. A null or empty mask makes updateDigits show
     * the real characters instead.
     */
    public String mask;
    /**
     * Created once and kept across setDigits rebuilds, so the same toggle instance is added again
     * each time.
     */
    public ImageView toggleView;

    /**
     * Holds the real PIN text. addDigits replaces it with a new instance each time it runs.
     */
    public EditText editText;
    public OnPinEnteredListener onPinEnteredListener;
    public OnFocusChangeListener onFocusChangeListener;
    // Told of each tap on the show/hide toggle (the new hidden state)
    public OnPinHideStateChangeListener hideStateChangeListener;

    public Object holder;

    public PinEntryView(Context context) {
        this(context, null);
    }

    public PinEntryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PinEntryView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        mask = "*";
        // These are the defaults when an attribute is absent: 4 digits, 50dp square cells, 20dp
        // spacing, 15sp text, a 3dp accent bar and a 20dp left margin, with no corner radius or
        // elevation.
        TypedArray a = getContext().obtainStyledAttributes(attrs,
                StyleableAttrs.PinEntryView);

        digits = a.getInt(StyleableAttrs.PinEntryView_numDigits, 4);
        inputType = a.getInt(StyleableAttrs.PinEntryView_pinInputType, InputType.TYPE_CLASS_NUMBER);
        accentType = a.getInt(StyleableAttrs.PinEntryView_accentType, 0);

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        digitWidth = a.getDimensionPixelSize(StyleableAttrs.PinEntryView_digitWidth,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, metrics));
        digitHeight = a.getDimensionPixelSize(StyleableAttrs.PinEntryView_digitHeight,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, metrics));
        digitSpacing = a.getDimensionPixelSize(StyleableAttrs.PinEntryView_digitSpacing,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, metrics));
        digitTextSize = a.getDimensionPixelSize(StyleableAttrs.PinEntryView_digitTextSize,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, metrics));
        accentWidth = a.getDimensionPixelSize(StyleableAttrs.PinEntryView_accentWidth,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, metrics));
        digitRadius = a.getDimensionPixelSize(StyleableAttrs.PinEntryView_digitRadius, 0);

        leftMargin = a.getDimensionPixelSize(StyleableAttrs.PinEntryView_leftMargin,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, metrics));

        digitElevation = a.getDimensionPixelSize(StyleableAttrs.PinEntryView_digitElevation, 0);

        Resources.Theme theme = getContext().getTheme();
        TypedValue ta = new TypedValue();

        theme.resolveAttribute(android.R.attr.windowBackground, ta, true);
        digitBackground = a.getResourceId(StyleableAttrs.PinEntryView_digitBackground, ta.resourceId);

        theme.resolveAttribute(android.R.attr.textColorPrimary, new TypedValue(), true);
        digitTextColor = a.getColor(StyleableAttrs.PinEntryView_digitTextColor, Color.BLACK);
        digitStrokeColor = a.getColor(StyleableAttrs.PinEntryView_digitStrokeColor, Color.BLACK);
        digitSelectStrokeColor = a.getColor(StyleableAttrs.PinEntryView_digitSelectStrokeColor, Color.BLUE);
        digitStrokeWidth = a.getDimensionPixelSize(StyleableAttrs.PinEntryView_digitStrokeWidth, 0);

        TypedValue accent = new TypedValue();
        // colorAccent may resolve to a colour resource (resourceId above zero, loaded from
        // resources) or to an inline colour held in data. Either one becomes the default accent
        // colour.
        theme.resolveAttribute(R.attr.colorAccent, accent, true);
        int accentRef = accent.resourceId;
        accentColor = a.getColor(StyleableAttrs.PinEntryView_pinAccentColor,
                accentRef > 0 ? getResources().getColor(accentRef) : accent.data);
        // The mask stays "*" unless the attribute is present.
        String mask = a.getString(StyleableAttrs.PinEntryView_mask);
        if (mask != null) {
            this.mask = mask;
        }
        accentRequiresFocus = a.getBoolean(StyleableAttrs.PinEntryView_accentRequiresFocus, true);
        showHideButton = a.getBoolean(StyleableAttrs.PinEntryView_showHideButton, true);
        a.recycle();
        hidden = true;
        setVerticalGravity(Gravity.CENTER_VERTICAL);

        // This runs last because DigitView and addDigits read fields that are only all set at this
        // point.
        addDigits();
    }

    /**
     * The children must keep this order because updateDigits casts getChildAt(0) to
     * getChildAt(digits - 1) to TextView. The toggle and the EditText therefore always come after
     * the cells.
     */
    public final void addDigits() {
        for (int i = 0; i < digits; i++) {
            DigitView digit = new DigitView(getContext());
            digit.setWidth(digitWidth);
            digit.setHeight(digitHeight);
            digit.setTextColor(digitTextColor);
            digit.setTextSize(TypedValue.COMPLEX_UNIT_PX, digitTextSize);
            digit.setTypeface(Typeface.create("sans-serif-medium",Typeface.NORMAL));
            digit.setGravity(Gravity.CENTER);
            digit.setElevation(digitElevation);
            digit.isFirst = i == 0;
            digit.isLast = i == digits - 1;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
            // Spacing goes to the right of every cell except the last. With the toggle shown, the
            // first cell also gets leftMargin plus twice the spacing, e.g. 20dp + 2 × 20dp = 60dp
            // with the defaults.
            if (i < digits - 1) {
                params.rightMargin = digitSpacing;
            }
            if (i == 0 && showHideButton) {
                params.leftMargin = leftMargin + digitSpacing * 2;
            }
            addView(digit, params);
        }

        if (showHideButton) {
            // The toggle is reused because setDigits removes all views and then calls this method
            // again.
            if (toggleView == null) {
                toggleView = new ImageView(getContext());
            }

            toggleView.setScaleType(ImageView.ScaleType.FIT_XY);
            toggleView.setOnClickListener(new DialogClickListener(this, 24));
            toggleView.setImageResource(hidden ? DrawableIds.cv_hide_psw : DrawableIds.cv_show_psw);
            LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER_VERTICAL;

            params.leftMargin = digitSpacing * 2;
            addView(toggleView, params);
        }

        // The EditText is kept out of sight with transparent text and background, no cursor and a
        // 1x1 size. It can still take focus and keyboard input.
        editText = new EditText(getContext());
        editText.setEnabled(isEnabled());
        editText.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        editText.setTextColor(getResources().getColor(android.R.color.transparent));
        editText.setCursorVisible(false);

        InputFilter[] filters = new InputFilter[1];
        // Caps typed or pasted input at digits characters.
        filters[0] = new InputFilter.LengthFilter(digits);
        editText.setFilters(filters);
        editText.setInputType(inputType);
        editText.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_ACTION_DONE);
        editText.setOnFocusChangeListener(new FocusChangeHandler(this, 3));
        editText.addTextChangedListener(new PinEntryTextWatcher(this));
        addView(editText, new LayoutParams(1, 1));
    }

    /**
     * The listener is only stored, not passed to super, so it is never registered on this layout
     * as a View focus listener. This getter hands back the stored field.
     */
    @Override
    public View.OnFocusChangeListener getOnFocusChangeListener() {
        return onFocusChangeListener;
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener l) {
        onFocusChangeListener = l;
    }

    public OnPinEnteredListener getOnPinEnteredListener() {
        return onPinEnteredListener;
    }

    @SuppressWarnings("SameParameterValue")
    public void setOnPinEnteredListener(OnPinEnteredListener listener) {
        this.onPinEnteredListener = listener;
    }

    /**
     * Only the EditText's text is saved on top of the superclass state.
     */
    @Override
    public final Parcelable onSaveInstanceState() {
        Parcelable result = super.onSaveInstanceState();
        SavedState savedState = new SavedState(result);
        savedState.text = editText.getText().toString();

        return savedState;
    }

    @Override
    public final void onRestoreInstanceState(Parcelable state) {
        // The cast assumes the state came from onSaveInstanceState above. It sits outside the try,
        // so any other Parcelable throws here.
        SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());
        // The cursor is put after the last restored character. A failure in setText or
        // setSelection is logged rather than thrown.
        try {
            editText.setText(ss.text);
            editText.setSelection(ss.text.length());
        } catch (Exception e) {
            Logger2.e(TAG, "onRestoreInstanceState: ", e);
        }
    }

    @Override
    public final boolean shouldDelayChildPressedState() {
        return false;
    }

    public final void clearText() {
        editText.setText("");
    }

    /**
     * Text longer than digits is cut to its first digits characters, e.g. "123456" with 4 digits
     * becomes "1234". Null or empty text is passed on unchanged.
     */
    public void setText(CharSequence text) {
        if (!TextUtils.isEmpty(text) && text.length() > digits) {
            text = text.subSequence(0, digits);
        }
        editText.setText(text);
    }

    public Editable getText() {
        return editText.getText();
    }

    public EditText getEditText() {
        return editText;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // editText is null until addDigits has run in the constructor.
        if (editText != null) {
            editText.setEnabled(enabled);
        }
    }

    public int getDigits() {
        return digits;
    }

    public int getInputType() {
        return inputType;
    }

    public int getAccentType() {
        return accentType;
    }

    public int getDigitWidth() {
        return digitWidth;
    }

    public void setDigitWidth(int digitWidth) {
        this.digitWidth = digitWidth;
    }

    public int getDigitHeight() {
        return digitHeight;
    }

    public void setDigitHeight(int digitHeight) {
        this.digitHeight = digitHeight;
    }

    public int getDigitSpacing() {
        return digitSpacing;
    }

    public void setDigitSpacing(int digitSpacing) {
        this.digitSpacing = digitSpacing;
    }

    public int getAccentWidth() {
        return accentWidth;
    }

    public int getDigitTextSize() {
        return digitTextSize;
    }

    public int getDigitElevation() {
        return digitElevation;
    }

    public int getDigitBackground() {
        return digitBackground;
    }

    public int getDigitTextColor() {
        return digitTextColor;
    }

    public int getAccentColor() {
        return accentColor;
    }

    public String getMask() {
        return mask;
    }

    public boolean getAccentRequiresFocus() {
        return accentRequiresFocus;
    }

    /**
     * Rebuilds every child view. The entered text goes with the old EditText, and the new cell
     * count applies at once.
     */
    public void setDigits(int digits) {
        this.digits = digits;
        removeAllViews();
        addDigits();
    }

    /**
     * Read by DigitView.onDraw. This setter does not invalidate, so the error colour appears the
     * next time the cells are drawn.
     */
    public void setShowError(boolean showError) {
        this.showError = showError;
    }

    /**
     * Focuses the hidden EditText and asks the input method to show the keyboard. Any Throwable
     * along the way is swallowed.
     */
    public final void showKeyboard() {
        try {
            View editText = this.editText;
            if (editText != null) {
                editText.requestFocus();
                InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMethodManager != null) {
                    inputMethodManager.showSoftInput(this.editText, 0);
                }
            }

        } catch (Throwable ignored) {
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Consuming ACTION_DOWN opens the keyboard and makes this view receive the rest of the
        // gesture. A disabled view and all other actions fall through to the default handling.
        if (event.getAction() == MotionEvent.ACTION_DOWN && isEnabled()) {
            showKeyboard();
            return true;
        }
        return super.onTouchEvent(event);
    }

    public final void setHidden(boolean hidden) {
        // Returns early when the state is unchanged, so the icon and cells are refreshed only on a
        // real change.
        if (this.hidden == hidden) {
            return;
        }
        this.hidden = hidden;

        if (toggleView != null) {
            toggleView.setImageResource(hidden ? DrawableIds.cv_hide_psw : DrawableIds.cv_show_psw );
        }

        if (editText != null) {
            // Re-renders the cells from the current text under the new hidden state.
            Editable text = editText.getEditableText();
            updateDigits(text);
        }
    }

    /**
     * Cell i shows something only when i is below the text length: the mask when hidden with a
     * non-empty mask, otherwise the real character. Null or empty text clears every cell. For
     * example, text "12" with 4 digits, hidden, mask "*" gives "*", "*", "", "", and the same text
     * unhidden gives "1", "2", "", "".
     */
    public final void updateDigits(Editable text) {
        int index = TextUtils.isEmpty(text) ? 0 : text.length();
        for (int i = 0; i < digits; i++) {
            TextView digitView = (TextView) getChildAt(i);
            if (index > i) {
                String char2Show = mask;
                if (char2Show == null || char2Show.isEmpty() || !hidden) {
                    char2Show = String.valueOf(text.charAt(i));
                }
                digitView.setText(char2Show);
            } else {
                digitView.setText("");
            }
        }
    }

    public interface OnPinEnteredListener {
        void onPinEntered(String pin);
    }

    public interface OnPinHideStateChangeListener {
        void onHideStateChanged(PinEntryView entryView, boolean newHideState);
    }

    /**
     * Carries the PIN text alongside the superclass state. writeToParcel appends the text after
     * the superclass fields.
     */
    public static class SavedState extends BaseSavedState {
        public String text;

        public SavedState(Parcelable superState) {
            super(superState);
        }

        @Override
        public final void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeString(text);
        }

        @SuppressWarnings("UnusedDeclaration")
        public static final Creator<SavedState> CREATOR = new PinEntrySavedStateCreator();

        public SavedState(Parcel in) {
            super(in);
        }
    }

    /**
     * Being a non-static inner class, each cell reads the outer view's colours, sizes and
     * showError when it draws. addDigits sets isFirst and isLast, which choose the outline shape
     * when cells touch.
     */
    public class DigitView extends AppCompatTextView {

        public final Paint fillPaint = new Paint();
        public boolean isFirst;
        public boolean isLast;

        public final Paint strokePaint;
        public final Paint backgroundPaint;

        public DigitView(Context context) {
            super(context, null, 0);
            fillPaint.setStyle(Paint.Style.FILL);
            fillPaint.setColor(accentColor);

            strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setStrokeWidth(digitStrokeWidth);
            strokePaint.setColor(digitStrokeColor);

            backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            backgroundPaint.setStyle(Paint.Style.FILL);

            // digitBackground is treated as a colour resource. The fallback is -1, which is opaque
            // white as an ARGB int, used when the id is 0 or the lookup throws.
            int digitBg = -1;
            try {
                if (digitBackground != 0) {
                    digitBg = getResources().getColor(digitBackground);
                }
            } catch (Exception ignored) {
            }
            backgroundPaint.setColor(digitBg);
            // In the layout editor a placeholder glyph is set so the cells show their text
            // styling.
            if (isInEditMode()) {
                setText("\u25cf");
            }

            setLayerType(View.LAYER_TYPE_SOFTWARE, strokePaint);
        }

        @Override
        public final void onDraw(Canvas canvas) {
            // Draw order is background fill, then the text through super.onDraw, then the accent
            // bar, then the outline on top.
            Paint paint = backgroundPaint;

            // The background colour is resolved again on every draw, with the same white fallback
            // as the constructor.
            int digitBg = -1;
            try {
                if (digitBackground != 0) {
                    digitBg = getResources().getColor(digitBackground);
                }
            } catch (Exception ignored) {
            }
            paint.setColor(digitBg);
            paint.setStyle(Paint.Style.FILL);
            if (digitRadius > 0) {
                RectF rectF = new RectF(0, 0, getWidth(), getHeight());
                canvas.drawRoundRect(rectF, digitRadius, digitRadius, paint);
            } else {
                canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
            }

            super.onDraw(canvas);
            // The accent bar is accentWidth pixels tall along the bottom edge. It is drawn when
            // the cell is selected, or always when the accent doesn't require focus.
            if (isSelected() || !accentRequiresFocus) {
                canvas.drawRect(0, getHeight() - accentWidth, getWidth(), getHeight(), fillPaint);
            }

            Paint paint2 = strokePaint;
            // The error colour takes priority over the selected and unselected stroke colours.
            if (showError) {
                paint2.setColor(getResources().getColor(ColorRes2.ppColorError));
            } else {
                paint2.setColor(isSelected() ? digitSelectStrokeColor : digitStrokeColor);
            }
            // With zero spacing the cells touch and form one strip. The stroke colour is reset to
            // digitStrokeColor, overriding both error and selection colours, and each cell draws
            // only its part of the shared outline.
            if (digitSpacing == 0) {
                paint2.setColor(digitStrokeColor);
                if (digitRadius > 0) {
                    // Insetting by half the stroke width keeps the centred stroke inside the view,
                    // e.g. a 4px stroke is inset by 2px.
                    RectF rectF = new RectF(digitStrokeWidth / 2, digitStrokeWidth / 2, getWidth() - digitStrokeWidth / 2, getHeight() - digitStrokeWidth / 2);
                    if (isFirst) {
                        // Widening the first cell's rect by the radius pushes its right-hand
                        // rounded corners past the view's edge, leaving only the left corners
                        // rounded.
                        RectF fRectF = new RectF(rectF);
                        fRectF.right += digitRadius;
                        canvas.drawRoundRect(fRectF, digitRadius, digitRadius, paint2);
                    } else if (isLast) {
                        // The last cell is widened to the left instead, so only its right corners
                        // show rounded. The extra line draws its divider with the previous cell.
                        RectF fRectF = new RectF(rectF);
                        fRectF.left -= digitRadius;
                        canvas.drawRoundRect(fRectF, digitRadius, digitRadius, paint2);
                        RectF leftLine = new RectF(rectF);
                        canvas.drawLine(leftLine.left, leftLine.top, leftLine.left, leftLine.bottom, paint2);
                    } else {
                        // Middle cells extend to twice their width, e.g. width 100 gives a rect to
                        // 200, so the right side lies past the view. Only the top, bottom and left
                        // sides remain.
                        Rect fRect = new Rect(digitStrokeWidth / 2, digitStrokeWidth / 2, getWidth() * 2, getHeight() - digitStrokeWidth / 2);
                        canvas.drawRect(fRect, paint2);
                    }
                } else {
                    // Without a radius only the last cell closes its right side. The others draw
                    // to twice their width, so the next cell's left edge acts as the divider.
                    if (isLast) {
                        Rect fRect = new Rect(0, 0, getWidth(), getHeight());
                        canvas.drawRect(fRect, paint2);
                    } else {
                        Rect fRect = new Rect(0, 0, getWidth() * 2, getHeight());
                        canvas.drawRect(fRect, paint2);
                    }
                }

            } else {
                // With spacing, every cell draws its own full outline, rounded when digitRadius is
                // positive.
                if (digitRadius > 0) {
                    RectF rectF = new RectF(digitStrokeWidth / 2, digitStrokeWidth / 2, getWidth() - digitStrokeWidth / 2, getHeight() - digitStrokeWidth / 2);
                    canvas.drawRoundRect(rectF, digitRadius, digitRadius, paint2);
                } else {
                    Rect fRect = new Rect(0, 0, getWidth(), getHeight());
                    canvas.drawRect(fRect, paint2);
                }

            }

        }
    }

    /**
     * Set through setShowError and read only by DigitView.onDraw.
     */
    public boolean showError;

}
