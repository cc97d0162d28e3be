/*
 * An EditText with a tappable right-hand compound drawable and an extra error drawable state. The
 * right drawable from the layout is remembered at construction. updateClearButton swaps in a grey
 * clear icon while the field is focused, enabled and non-empty, and puts the original back
 * otherwise. onTouchEvent hit-tests the right drawable and dims it while it is pressed. On release
 * it either clears the text, when the clear icon is showing, or calls the right-button listener.
 * setStateError adds state_error to the drawable state, and the text watcher is registered only
 * while the view is attached.
 */
package com.galviza.jalrevo.custom_view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.R;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import app.callback.SwitchingTextWatcher;

public class CompatStateEditText extends AppCompatEditText {
    /**
     * Merged into the drawable state while stateError is true.
     */
    public static final int[] STATE_ERROR_STATE_SET = {AttrIds.state_error};
    /**
     * When this is false the clear icon is never added, but an icon already showing is still
     * removed by updateClearButton.
     */
    public boolean clearButtonEnabled;
    /**
     * True while the clear icon fills the right slot. Touch handling reads it to choose between
     * clearing the text and calling rightButtonClickListener.
     */
    public boolean clearIconShown;
    /**
     * The right drawable from the layout, captured before updateClearButton can replace it.
     */
    public final Drawable originalRightDrawable;
    public View.OnClickListener rightButtonClickListener;
    public boolean stateError;
    public final SwitchingTextWatcher textWatcher;

    public CompatStateEditText(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, R.attr.editTextStyle);
    }

    public CompatStateEditText(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.clearButtonEnabled = true;
        this.textWatcher = new SwitchingTextWatcher(this, 24);
        this.originalRightDrawable = getCompoundDrawables()[2];
    }

    @Override // android.view.View
    public final int[] onCreateDrawableState(int i) {
        if (this.stateError) {
            // One extra slot is requested so that mergeDrawableStates has room for state_error.
            int[] onCreateDrawableState = super.onCreateDrawableState(i + 1);
            View.mergeDrawableStates(onCreateDrawableState, STATE_ERROR_STATE_SET);
            return onCreateDrawableState;
        }
        return super.onCreateDrawableState(i);
    }

    @Override // android.widget.TextView, android.view.View
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        boolean z = false;
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            if (getCompoundDrawables()[2] != null) {
                // The hit area runs from width minus total right padding minus drawable padding to
                // the view's right edge. With a width of 400, a total right padding of 60 and a
                // drawable padding of 8, x must lie between 332 and 400.
                int width = (getWidth() - getTotalPaddingRight()) - getCompoundDrawablePadding();
                if (motionEvent.getX() > width && motionEvent.getX() < getWidth() && motionEvent.getY() > 0.0f && motionEvent.getY() < getHeight()) {
                    z = true;
                }
                Drawable drawable = getCompoundDrawables()[2];
                if (drawable != null) {
                    // A release always restores full alpha, undoing the dimming from ACTION_DOWN.
                    drawable.setAlpha(255);
                }
                if (z) {
                    if (this.clearIconShown) {
                        getText().clear();
                    } else {
                        View.OnClickListener onClickListener = this.rightButtonClickListener;
                        if (onClickListener != null) {
                            onClickListener.onClick(this);
                        }
                    }
                    // A release on the icon is consumed here without calling super, so TextView's
                    // own handling of that release is skipped.
                    return true;
                }
            }
        } else if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            if (getCompoundDrawables()[2] != null) {
                int width2 = (getWidth() - getTotalPaddingRight()) - getCompoundDrawablePadding();
                if (motionEvent.getX() > width2 && motionEvent.getX() < getWidth() && motionEvent.getY() > 0.0f && motionEvent.getY() < getHeight()) {
                    z = true;
                }
                if (z) {
                    Drawable drawable2 = getCompoundDrawables()[2];
                    if (drawable2 != null) {
                        // Half alpha marks the icon as pressed while the finger is down on it.
                        drawable2.setAlpha(128);
                    }
                } else {
                    Drawable drawable3 = getCompoundDrawables()[2];
                    if (drawable3 != null) {
                        drawable3.setAlpha(255);
                    }
                }
            }
        } else if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL && getCompoundDrawables()[2] != null) {
            Drawable drawable4 = getCompoundDrawables()[2];
            if (drawable4 != null) {
                // A cancelled gesture restores full alpha.
                drawable4.setAlpha(255);
            }
        }
        return super.onTouchEvent(motionEvent);
    }

    public final void updateClearButton() {
        // Any one of empty text, lost focus or a disabled view hides the clear icon and restores
        // the original drawable.
        if (TextUtils.isEmpty(getText().toString()) || !this.focused || !isEnabled()) {
            Drawable drawable = this.originalRightDrawable;
            if (drawable != null) {
                // Bounds must be set because setCompoundDrawables uses each drawable's bounds as
                // they are, unlike the intrinsic-bounds variant.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], drawable, getCompoundDrawables()[3]);
            } else {
                setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], null, getCompoundDrawables()[3]);
            }
            this.clearIconShown = false;
            return;
        }
        // clearIconShown stops the icon from being rebuilt on every call while it is already
        // showing.
        if (this.clearButtonEnabled && !this.clearIconShown) {
            this.clearIconShown = true;
            Drawable drawable2 = ContextCompat.getDrawable(getContext(), DrawableIds.cv_circle_gray_cross);
            drawable2.setBounds(0, 0, drawable2.getIntrinsicWidth(), drawable2.getIntrinsicHeight());
            setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], drawable2, getCompoundDrawables()[3]);
        }
    }

    public void setRightButtonClickListener(View.OnClickListener onClickListener) {
        this.rightButtonClickListener = onClickListener;
    }

    public void setStateError(boolean z) {
        // refreshDrawableState runs only on a real change; it calls onCreateDrawableState again.
        if (this.stateError != z) {
            this.stateError = z;
            refreshDrawableState();
        }
    }

    @Override // android.view.View
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with removal on detach, so the watcher is registered once per attachment and is
        // not left on a detached view.
        addTextChangedListener(this.textWatcher);
    }

    @Override // android.view.View
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeTextChangedListener(this.textWatcher);
    }

    /**
     * Set by onFocusChanged for updateClearButton; false until the first focus change.
     */
    public boolean focused;

    @Override // android.widget.TextView, android.view.View
    public final void onFocusChanged(boolean z, int i, Rect rect) {
        super.onFocusChanged(z, i, rect);
        this.focused = z;
        updateClearButton();
    }
}
