/*
 * Wraps one EditText in an inner FrameLayout and draws a hint label through a
 * CollapsingTextHelper. The label sits inside the field while it is empty and unfocused, and moves
 * above the text once it has content or focus. Adding an EditText child routes it into the frame
 * with a top margin equal to the label height, takes over its hint, and registers a text watcher.
 * Text changes and drawable-state changes call updateLabelState, which sets the helper's expansion
 * fraction and expanded color. onLayout gives the helper its two label rectangles, and draw paints
 * the label over the children.
 */
package com.galviza.jalrevo.send_money.ui.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStructure;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.appcompat.R;
import androidx.core.math.MathUtils;
import androidx.core.view.ViewCompat;
import com.google.android.material.internal.CollapsingTextHelper;

import app.resources7.ResourceIds;

/**
 * Layout which wraps an {@link EditText} (or descendant) to show a floating label when the hint is
 * hidden due to the user inputting text.
 *
 * <p>It is supposed to have a single and directly-nested {@link EditText} child.
 */
public class SimpleTextInputLayout extends LinearLayout {

    /**
     * Holds the single EditText; it is the only direct child besides anything added through the
     * else branch of addView.
     */
    public final FrameLayout inputFrame;

    public EditText editText;

    /**
     * Expanded label color, used when the field is unfocused; set from the textColorHint
     * attribute, else from the EditText's own hint colors.
     */
    public ColorStateList defaultHintTextColor;
    /**
     * Expanded label color while focused, and the value kept in step with the helper's collapsed
     * color.
     */
    public ColorStateList hintTextColor;

    public final CollapsingTextHelper collapsingTextHelper = new CollapsingTextHelper(this);

    /** Measures label heights with the helper's sizes and typefaces. */
    private final TextPaint measurePaint = new TextPaint(android.graphics.Paint.ANTI_ALIAS_FLAG);

    /**
     * Label text the helper draws; originalHint is set only when the hint came from the EditText,
     * and autofill reports it.
     */
    public CharSequence hint;
    public CharSequence originalHint;

    public boolean hintEnabled = true;
    /**
     * Re-entrancy flag for drawableStateChanged, because addStatesFromChildren can call it back
     * while it runs.
     */
    public boolean inDrawableStateChanged;
    /**
     * True when the last applied state was fraction 0, the label drawn inside the field;
     * applyLabelState uses it to skip repeated work.
     */
    public boolean hintCollapsed;

    public Typeface typeface;

    public SimpleTextInputLayout(@NonNull Context context) {
        this(context, null);
    }

    public SimpleTextInputLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, com.google.android.material.R.attr.textInputStyle);
    }

    public SimpleTextInputLayout(@NonNull Context context, @Nullable AttributeSet attrs,
                                 int defStyleAttr) {

        super(context, attrs, defStyleAttr);

        setOrientation(VERTICAL);
        setWillNotDraw(false);
        // Merging child states lets focus on the EditText reach drawableStateChanged here.
        setAddStatesFromChildren(true);

        inputFrame = new FrameLayout(context);
        inputFrame.setAddStatesFromChildren(true);
        addView(inputFrame);

        // Each helper setter recalculates when its value changes, so the helper never draws with
        // stale metrics.
        collapsingTextHelper.setTextSizeInterpolator(new LinearInterpolator());
        collapsingTextHelper.setPositionInterpolator(new LinearInterpolator());
        collapsingTextHelper.setCollapsedTextGravity(Gravity.TOP | Gravity.START);

        // Both colors start from the same textColorHint value, so focused and unfocused labels
        // match unless changed later.
        TypedArray a = getContext().obtainStyledAttributes(attrs,
                ResourceIds.SimpleTextInputLayout,
                defStyleAttr,
                0);
        if (a.hasValue(ResourceIds.SimpleTextInputLayout_android_textColorHint)) {
            hintTextColor = a.getColorStateList(
                    ResourceIds.SimpleTextInputLayout_android_textColorHint);
            defaultHintTextColor = hintTextColor;
        }

        // A missing attribute returns -1, so the helper keeps its own collapsed appearance.
        int hintAppearance = a.getResourceId(
                ResourceIds.SimpleTextInputLayout_hintTextAppearance,
                -1);
        if (hintAppearance != -1) {
            setHintTextAppearance(hintAppearance);
        }

        // hintEnabled is still true at this point, so an XML hint is always stored.
        setHint(a.getText(ResourceIds.SimpleTextInputLayout_android_hint));

        a.recycle();
    }

    /**
     * Called from addView; a second EditText child throws here.
     */
    private void setEditText(EditText editText) {
        if (this.editText != null) {
            throw new IllegalArgumentException("We already have an EditText, can only have one");
        }

        this.editText = editText;

        collapsingTextHelper.setTypefaces(editText.getTypeface());
        float textSize = editText.getTextSize();
        collapsingTextHelper.setExpandedTextSize(textSize);
        collapsingTextHelper.setCollapsedTextGravity(Gravity.TOP);
        collapsingTextHelper.setExpandedTextGravity(Gravity.CENTER_VERTICAL);

        editText.addTextChangedListener(
                new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(@NonNull Editable s) {
                        updateLabelState(false /* animate */);
                    }
                });

        // An explicit textColorHint wins over the EditText's colors.
        if (defaultHintTextColor == null) {
            defaultHintTextColor = editText.getHintTextColors();
        }

        // The EditText's hint is adopted only when no hint was set already; otherwise originalHint
        // stays null and autofill falls back to the default path.
        if (hintEnabled) {
            if (TextUtils.isEmpty(hint)) {
                originalHint = editText.getHint();
                setHint(originalHint);
                // Clear the EditText's hint as we will display it ourselves
                editText.setHint(null);
            }
        }

        // Forced so the first fraction is applied even though hintCollapsed still holds its
        // default.
        applyLabelState(false /* animate */, true /* force */);
    }

    private void setHintInternal(CharSequence hint) {
        if (!TextUtils.equals(hint, this.hint)) {
            this.hint = hint;
            final CollapsingTextHelper collapsingTextHelper = this.collapsingTextHelper;
            if (hint == null || !TextUtils.equals(collapsingTextHelper.getText(), hint)) {
                // The helper drops its cached text and texture and recalculates.
                collapsingTextHelper.setText(hint);
            }
        }
    }

    /**
     * Returns the collapsed label's ascent at the helper's collapsed size and typeface, truncated;
     * an ascent of -12.6 gives 12. Returns 0 when the label is disabled. It mutates the shared
     * measurePaint.
     */
    public final int getHintHeight() {
        if (!hintEnabled) {
            return 0;
        }
        final TextPaint collapsedPaint = measurePaint;
        collapsedPaint.setTextSize(collapsingTextHelper.getCollapsedTextSize());
        collapsedPaint.setTypeface(collapsingTextHelper.getCollapsedTypeface());
        return (int) (-collapsedPaint.ascent());
    }

    @Override
    public void addView(@NonNull View child, int index, @NonNull ViewGroup.LayoutParams params) {
        // Wraps the params for the inner frame and gives the frame the caller's original params
        // for this vertical layout.
        if (child instanceof EditText) {
            FrameLayout.LayoutParams flp =
                    new FrameLayout.LayoutParams(params);

            // Move the EditText down by any label height
            flp.gravity = (flp.gravity & ~Gravity.VERTICAL_GRAVITY_MASK) | Gravity.BOTTOM;
            flp.topMargin = getHintHeight();

            inputFrame.addView(child, flp);
            inputFrame.setLayoutParams(params);

            setEditText((EditText) child);
        } else {
            // Carry on adding the View...
            super.addView(child, index, params);
        }
    }

    /**
     * With text, or with focus while enabled, the fraction becomes 1 and the label sits above the
     * text; otherwise it becomes 0. force bypasses the hintCollapsed check so the state is
     * reapplied even when unchanged.
     */
    public final void applyLabelState(boolean animate, boolean force) {
        boolean hasText = editText != null && !TextUtils.isEmpty(editText.getText());
        boolean hasFocus = editText != null && editText.hasFocus();

        // Unfocused color first, then overridden below when focused, so the last call decides the
        // color.
        if (defaultHintTextColor != null) {
            // The helper recalculates when the color changes.
            collapsingTextHelper.setExpandedTextColor(defaultHintTextColor);
        }

        if (hasFocus && hintTextColor != null) {
            collapsingTextHelper.setExpandedTextColor(hintTextColor);
        }

        if (hasText || (isEnabled() && hasFocus)) {
            // We should be showing the label so do so if it isn't already
            if (force || hintCollapsed) {
                float fraction = MathUtils.clamp(1.0F, 0.0F, 1.0F);
                if (fraction != collapsingTextHelper.getExpansionFraction()) {
                    collapsingTextHelper.setExpansionFraction(fraction);
                }
                hintCollapsed = false;
            }
        } else {
            // We should not be showing the label so hide it
            if (force || !hintCollapsed) {
                float fraction = MathUtils.clamp(0.0F, 0.0F, 1.0F);
                if (fraction != collapsingTextHelper.getExpansionFraction()) {
                    collapsingTextHelper.setExpansionFraction(fraction);
                }
                hintCollapsed = true;
            }
        }
    }

    @Override
    public void dispatchProvideAutofillStructure(ViewStructure structure, int flags) {
        // Without a hint taken from the EditText, its own hint is already the right one to report.
        if (originalHint == null || editText == null) {
            super.dispatchProvideAutofillStructure(structure, flags);
            return;
        }

        // Temporarily sets child's hint to the original one, so it is reported to the
        // AutoFillService; then restores it.
        final CharSequence hint = editText.getHint();
        editText.setHint(originalHint);
        try {
            super.dispatchProvideAutofillStructure(structure, flags);
        } finally {
            editText.setHint(hint);
        }
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // Drawn after the children so the label appears over the EditText.
        super.draw(canvas);
        if (hintEnabled) {
            final CollapsingTextHelper collapsingTextHelper = this.collapsingTextHelper;
            int saveCount = canvas.save();
            // The helper draws the label at its current position and scale.
            collapsingTextHelper.draw(canvas);
            canvas.restoreToCount(saveCount);
        }
    }

    @Override
    public void drawableStateChanged() {
        if (inDrawableStateChanged) {
            // Guards against re-entrant calls, since we're using addStatesFromChildren.
            return;
        }

        inDrawableStateChanged = true;
        super.drawableStateChanged();

        // setState reports whether any stateful label color changed, and only then is a redraw
        // requested.
        int[] state = getDrawableState();
        boolean changed = false;

        if (collapsingTextHelper != null) {
            // The helper recalculates when either label color is stateful.
            changed |= collapsingTextHelper.setState(state);
        }

        // Animates only once the view has been laid out and is enabled.
        updateLabelState(ViewCompat.isLaidOut(this) && isEnabled());

        if (changed) {
            invalidate();
        }

        // Reset last, so calls made during the steps above return early.
        inDrawableStateChanged = false;
    }

    @Override
    public int getBaseline() {
        // The EditText sits below a top margin of the label height, so that height and the top
        // padding are added to its own baseline.
        if (editText != null) {
            return editText.getBaseline()
                    + getPaddingTop()
                    + getHintHeight();
        }
        return super.getBaseline();
    }

    @Nullable
    public ColorStateList getDefaultHintTextColor() {
        return defaultHintTextColor;
    }

    @Nullable
    public EditText getEditText() {
        return editText;
    }

    @Nullable
    public CharSequence getHint() {
        // Reports null while the label is disabled, even though the stored hint may be non-null.
        return hintEnabled ? hint : null;
    }

    @Nullable
    public ColorStateList getHintTextColor() {
        return hintTextColor;
    }

    @Nullable
    public Typeface getTypeface() {
        return typeface;
    }

    public boolean isHintEnabled() {
        return hintEnabled;
    }

    /**
     * collapsedBounds holds the inner frame's rectangle; expandedBounds is reused for both label
     * rectangles passed to the helper.
     */
    public final Rect collapsedBounds = new Rect();
    public final Rect expandedBounds = new Rect();

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (this.editText == null) {
            return;
        }
        // The frame rectangle is in this layout's coordinates, and the helper draws on this
        // layout's canvas.
        final Rect rect = collapsedBounds;
        rect.set(inputFrame.getLeft(), inputFrame.getTop(), inputFrame.getRight(),
                inputFrame.getBottom());

        if (hintEnabled) {

            final CollapsingTextHelper collapsingTextHelper = this.collapsingTextHelper;
            if (editText == null) {
                throw new IllegalStateException();
            }
            final Rect expandedBounds = this.expandedBounds;
            // Label bounds spanning the whole input frame
            expandedBounds.bottom = rect.bottom;

            // Insetting by compound padding aligns the label with the text; a frame from 0 to 300
            // with 16 padding on each side gives 16 to 284.
            expandedBounds.left = rect.left + editText.getCompoundPaddingLeft();
            expandedBounds.top = rect.top;
            expandedBounds.right = rect.right - editText.getCompoundPaddingRight();

            // The helper flags its bounds as changed only when the rectangle actually differs,
            // which avoids needless recalculation.
            collapsingTextHelper.setExpandedBounds(expandedBounds.left,
                    expandedBounds.top,
                    expandedBounds.right,
                    expandedBounds.bottom);

            final CollapsingTextHelper collapsingTextHelper1 = this.collapsingTextHelper;
            if (editText == null) {
                throw new IllegalStateException();
            }
            final Rect expandedBounds1 = this.expandedBounds;
            // Recomputes the same ascent that getHintHeight measures, so the collapsed box matches
            // the top margin given to the EditText.
            final TextPaint measurePaint = this.measurePaint;
            measurePaint.setTextSize(collapsingTextHelper1.getCollapsedTextSize());
            measurePaint.setTypeface(collapsingTextHelper1.getCollapsedTypeface());
            float collapsedHeight = -measurePaint.ascent();

            // Label bounds in the top margin of the input frame, above the text
            expandedBounds1.left =
                    rect.left + editText.getCompoundPaddingLeft();
            // Example: a frame starting at 0 with a collapsed ascent of 12 gives a box spanning
            // 0 to 12.
            expandedBounds1.top = rect.top;

            expandedBounds1.right = rect.right - editText.getCompoundPaddingRight();
            expandedBounds1.bottom = (int) (expandedBounds1.top + collapsedHeight);

            collapsingTextHelper1.setCollapsedBounds(
                    expandedBounds1.left,
                    expandedBounds1.top,
                    expandedBounds1.right,
                    expandedBounds1.bottom);

            // Runs after both rectangles are set, so positions are computed from the final bounds.
            collapsingTextHelper.recalculate();

        }
    }

    /**
     * Sets both colors at once, so the focused and unfocused label share one color afterwards.
     */
    public void setDefaultHintTextColor(@Nullable ColorStateList textColor) {
        defaultHintTextColor = textColor;
        hintTextColor = textColor;
        if (editText != null) {
            updateLabelState(false);
        }
    }

    public void setHint(@Nullable CharSequence hint) {
        // Ignored while the label is disabled, so a hint set then is not kept.
        if (hintEnabled) {
            setHintInternal(hint);
        }
    }

    /**
     * On disable, the label text goes back to the EditText when it has none, and setHintInternal
     * clears the helper directly because setHint would now be ignored. On enable, the EditText's
     * hint is taken over and cleared from it.
     */
    public void setHintEnabled(boolean enabled) {
        if (enabled != hintEnabled) {
            hintEnabled = enabled;
            if (!hintEnabled) {
                if (!TextUtils.isEmpty(hint) && TextUtils.isEmpty(editText.getHint())) {
                    editText.setHint(hint);
                }
                setHintInternal(null);
            } else {
                final CharSequence editTextHint = editText.getHint();
                if (!TextUtils.isEmpty(editTextHint)) {
                    if (TextUtils.isEmpty(hint)) {
                        setHint(editTextHint);
                    }
                    editText.setHint(null);
                }
            }

            if (editText != null) {
                requestLayout();
            }
        }
    }

    public void setHintTextAppearance(@StyleRes int resId) {
        final CollapsingTextHelper collapsingTextHelper = this.collapsingTextHelper;
        // The appearance's size, color and shadow replace the collapsed ones; a size of 0 keeps
        // the current size. The helper recalculates.
        collapsingTextHelper.setCollapsedTextAppearance(resId);

        // Reads the color back from the helper, so hintTextColor reflects whatever the appearance
        // set.
        hintTextColor = this.collapsingTextHelper.getCollapsedTextColor();

        if (editText != null) {
            updateLabelState(false);
        }
    }

    public void setHintTextColor(@Nullable ColorStateList textColor) {
        // Identity check, so an equal but distinct ColorStateList still triggers an update.
        if (hintTextColor != textColor) {
            // The helper's collapsed color changes here only when no default color is set.
            if (defaultHintTextColor == null) {
                // The helper recalculates when the color changes.
                collapsingTextHelper.setCollapsedTextColor(textColor);
            }
            hintTextColor = textColor;
            if (editText != null) {
                updateLabelState(false);
            }
        }
    }

    public void setTypeface(@Nullable final Typeface typeface) {
        // Identity comparison; an equal but distinct Typeface is applied again.
        if (typeface != this.typeface) {
            this.typeface = typeface;

            collapsingTextHelper.setTypefaces(typeface);

        }
    }

    /**
     * Not forced, so it acts only when the label must switch between inside and above the field.
     */
    public void updateLabelState(boolean animate) {
        applyLabelState(animate, false);
    }
}
