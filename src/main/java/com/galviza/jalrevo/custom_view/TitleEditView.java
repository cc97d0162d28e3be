/*
 * A vertical compound input that wraps an edit text with a title, a hint label, an error/info line
 * and a description line, all found in a layout inflated into this view. The constructor reads the
 * styled attributes and maps cv_te_inputType to input flags. It then wires the length filters, a
 * text watcher, and the focus and touch listeners. With collapse on, the title and the hint label
 * trade places: while the field is empty, focus animates the title in and losing focus animates it
 * out. setTitle recomputes the title colour from alwaysShowTitleColor, the enabled state and
 * focus, and is re-run on every focus and enable change.
 */
package com.galviza.jalrevo.custom_view;

import app.valrebex.dialog.MultiModeTouchListener;
import app.theme.ColorRes2;
import com.horcrux.svg.ScreenHelpers;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import app.common.filters.MaxLengthInputFilter;
import app.common.filters.RegexInputFilter;
import logging.Logger2;
import com.blankj.utilcode.util.SizeUtils;

/**
 * 统一更改布局可以使用 cv_layout_title_input.xml
 */
public class TitleEditView extends LinearLayout implements View.OnFocusChangeListener{
    /**
     * Distance the title slides in the collapse animation; it is computed once, when the class
     * loads.
     */
    public static final int titleShiftPx = SizeUtils.dp2px(36); //向上偏移距离

    /**
     * Holds only the external watcher from setEditContentChangeListener; the view's own
     * TitleTextWatcher is never stored here.
     */
    public TextWatcher textWatcher;
    public final TextView hintView;
    public final View errorView;
    public final TextView errorTextView;
    public final TextView descView;
    @Nullable
    public CallBack callBack;
    public CharSequence title;
    public int titleColor;
    public final int focusTitleColor;
    /**
     * The title colour while disabled; it is replaced by cv_te_no_focus_title_color when that
     * attribute is present.
     */
    public int disabledColor;
    public final CharSequence hintText;
    // InputType属性值
    public final int inputType;
    /**
     * Colour of the edit text's own hint while the hint label is hidden. It comes from
     * cv_te_hint_color and defaults to disabledColor.
     */
    public int hintColor = 0;
    public int noFocusTitleColor = 0;
    // 实际的inputFlag
    public int inputFlags;
    /**
     * The default cv_te_inputType value; like 5, it maps to plain TYPE_CLASS_NUMBER.
     */
    private static final int FLAG_NOT_USE_ORIGINAL_INPUTTYPE = 0;
    public boolean required;
    /**
     * 标题是否使用折叠动画
     */
    public boolean collapse = true;
    /**
     * 是否总是展示titleColor的颜色
     */
    public final boolean alwaysShowTitleColor;
    /**
     * 输入框是否可编辑
     */
    public boolean enabled;
    /**
     * 输入框
     */
    public final AppCompatEditText editText;
    /**
     * 错误文字颜色
     */
    public final int errorColor;
    /**
     * 是否展示错误文字
     */
    public final boolean showError;
    /**
     * 最大字符数,一般用于长度
     */
    public int maxLength = 50;
    /**
     * 右侧图标
     */
    public Drawable rightDrawable;
    /**
     * Set only through setDrawableLeft, and passed as the left drawable by every call here that
     * sets compound drawables.
     */
    public Drawable leftDrawable;
    public OnTextInputListener onTextInputListener;
    /**
     * 点击右侧
     */
    public OnClickListener drawableRightClickListener;
    /**
     * 是否显示清除按钮
     */
    public boolean showClearButton;


    public final androidx.core.widget.DispatchRunnable hideRunnable = new androidx.core.widget.DispatchRunnable(this, 25);

    public TitleEditView(Context context) {
        this(context, null);
    }

    public TitleEditView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //初始化
        TextWatcher textChangeWatcher = new TitleTextWatcher(this);
        // Colours are read before the attributes because the hint colour's default and the
        // overrides below depend on them.
        errorColor = getContext().getResources().getColor(ColorRes2.ppColorError);
        titleColor = getContext().getResources().getColor(ColorRes2.ppColorTextPrimary);
        focusTitleColor = getContext().getResources().getColor(ColorRes2.ppColorPrimary);
        disabledColor = getContext().getResources().getColor(ColorRes2.ppColorTextDisable);
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, StyleableAttrs.CvTitleEditView, defStyleAttr, 0);
        // 标题
        title = typedArray.getText(StyleableAttrs.CvTitleEditView_cv_te_title);
        // 文字大小
        int textSize = typedArray.getDimensionPixelSize(StyleableAttrs.CvTitleEditView_cv_te_text_size, SizeUtils.dp2px(14));
        // 字体颜色
        int tv_title_color = typedArray.getInt(StyleableAttrs.CvTitleEditView_cv_te_title_color, 0);
        //提示文字颜色
        int hint_color = typedArray.getInt(StyleableAttrs.CvTitleEditView_cv_te_hint_color, disabledColor);
        hintColor = hint_color;
        noFocusTitleColor = typedArray.getInt(StyleableAttrs.CvTitleEditView_cv_te_no_focus_title_color, 0);
        // A title colour of 0 counts as not set and keeps the primary text colour.
        if (tv_title_color != 0) {
            titleColor = tv_title_color;
        }
        // hasValue is checked separately, so an explicit 0 still replaces disabledColor.
        if (typedArray.hasValue(StyleableAttrs.CvTitleEditView_cv_te_no_focus_title_color)) {
            disabledColor = noFocusTitleColor;
        }
        // 提示文字的内容
        hintText = typedArray.getText(StyleableAttrs.CvTitleEditView_cv_te_hint);
        // InputType属性
        inputType = typedArray.getInt(StyleableAttrs.CvTitleEditView_cv_te_inputType, FLAG_NOT_USE_ORIGINAL_INPUTTYPE);
        // For example, 2 gives text with no suggestions, 3 gives multi-line text, and 6 gives
        // -100, which keeps the edit text's own type. Any value outside 0–6 leaves inputFlags at
        // 0, and that 0 is then applied as the input type.
        if (inputType == FLAG_NOT_USE_ORIGINAL_INPUTTYPE || inputType == 5) {
            // 使用默认的inputType(NUMBER)
            inputFlags = InputType.TYPE_CLASS_NUMBER;
        } else if (inputType == 1) {
            inputFlags = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD;
        } else if (inputType == 2) {
            inputFlags = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS;
        } else if (inputType == 3) {
            inputFlags = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE;
        } else if (inputType == 4) {
            inputFlags = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS;
        } else if (inputType == 6) {
            inputFlags = -100;
        }
        //必填
        required = typedArray.getBoolean(StyleableAttrs.CvTitleEditView_cv_te_required, false);
        //永远展示有色title
        alwaysShowTitleColor = typedArray.getBoolean(StyleableAttrs.CvTitleEditView_cv_te_always_show_title_color, false);
        // 最大字符数
        maxLength = typedArray.getInteger(StyleableAttrs.CvTitleEditView_cv_max_length, Integer.MAX_VALUE);
        // 是否可编辑
        this.enabled = typedArray.getBoolean(StyleableAttrs.CvTitleEditView_cv_te_enable, true);
        // 是否设置和edittext一样大小的字体
        boolean setSameTextSize = typedArray.getBoolean(StyleableAttrs.CvTitleEditView_cv_set_same_text_size, false);
        showError = typedArray.getBoolean(StyleableAttrs.CvTitleEditView_cv_te_error_text, true);
        //是否显示清除符号
        showClearButton = typedArray.getBoolean(StyleableAttrs.CvTitleEditView_cv_te_show_clear_button, true);
        //是否使用图标联动动画
        collapse = typedArray.getBoolean(StyleableAttrs.CvTitleEditView_cv_te_collapse, true);
        //右侧drawable
        rightDrawable = typedArray.getDrawable(StyleableAttrs.CvTitleEditView_cv_te_drawable_right);
        // 初始化属性完成。。。。

        setOrientation(VERTICAL);
        // The layout must contain every id looked up next, because those views are used
        // immediately. An override of inflateLayout runs before any subclass field initializers.
        inflateLayout(context);

        hintView = findViewById(IdResources.cvTextViewHint);
        hintView.setTextColor(hint_color);
        titleView = findViewById(IdResources.cvTextViewTitle);
        errorView = findViewById(IdResources.viewError);
        errorTextView = findViewById(IdResources.textViewErrorText);
        descView = findViewById(IdResources.tvBillerviewDesc);
        editText = findViewById(IdResources.cvEditTextInput);


        if (!showError) {
            errorView.setVisibility(GONE);
        }
        // -100 表示保留输入框原本的inputType
        if (inputFlags != -100) {
            editText.setInputType(inputFlags);
        }
        editText.setSupportBackgroundTintList(getResources().getColorStateList(ColorIds.cv_edit_underline_color));
        editText.setOnFocusChangeListener(this);

        //处理多行
        if (inputType == 3) {
            editText.setHorizontallyScrolling(false);
            editText.setSingleLine(false);
        }

        setTitle(title);
        if (TextUtils.isEmpty(hintText)) {
            setHint(this.title);
        } else {
            setHint(hintText);
            // A distinct hint is also set on the edit text, but in transparent colour. It only
            // appears once updateHintVisibility hides the label and applies hintColor.
            if (!hintText.equals(title)) {
                editText.setHintTextColor(Color.TRANSPARENT);
                editText.setHint(hintText);
            }
        }
        // maxLength here is cv_max_length, or Integer.MAX_VALUE when that attribute is absent, so
        // the field's initial 50 never applies in the constructor.
        updateInputFilters(maxLength);
        // Multi-line mode adds 3dp of padding at the top and bottom.
        if (inputType == 3) {
            editText.setPadding(editText.getPaddingLeft(), editText.getPaddingTop() + SizeUtils.dp2px(3), editText.getPaddingRight(), editText.getPaddingBottom() + SizeUtils.dp2px(3));
        }
        editText.addTextChangedListener(textChangeWatcher);
        // Applies cv_te_enable through setEnabled, which also sets focusability and recolours the
        // title.
        this.setEnabled(this.enabled);
        editText.setOnTouchListener(new MultiModeTouchListener(this, 6));

        if (rightDrawable != null) {
            // setCompoundDrawables uses each drawable's existing bounds, so the bounds must be set
            // first or the icon will not size correctly.
            rightDrawable.setBounds(0, 0, rightDrawable.getIntrinsicWidth(), rightDrawable.getIntrinsicHeight());
            editText.setCompoundDrawables(leftDrawable, null, rightDrawable, null);
        }
        // Without collapse, the title stays visible and the edit text shows hintText itself; its
        // colour is set to hintColor further down.
        if (!collapse) {
            updateHintVisibility(GONE);
            titleView.setVisibility(VISIBLE);

            editText.setHint(hintText);
        }
        if (typedArray.hasValue(StyleableAttrs.CvTitleEditView_cv_te_text_color)) {
            editText.setTextColor(typedArray.getColor(StyleableAttrs.CvTitleEditView_cv_te_text_color, Color.BLACK));
        }
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        if (setSameTextSize) {
            hintView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
        if (!collapse) {
            editText.setHintTextColor(hintColor);
        }
        // Recycled last, because attributes are read throughout the constructor.
        typedArray.recycle();
    }

    /**
     * 封装的初始化布局方法，方便替换布局
     */
    public void inflateLayout(Context context) {
        inflate(context, Layout2.cv_layout_title_input, this);
    }

    /**
     * Prefixes the view's current text with "* " in errorColor and keeps the rest in the view's
     * default colour. Callers set fresh plain text just before, so each call starts from unmarked
     * text.
     */
    public final void appendRequiredMark(TextView textView) {
        if (textView == null) {
            return;
        }
        String origin = textView.getText().toString();
        int originColor = textView.getTextColors().getDefaultColor();
        textView.setText(ScreenHelpers.newSpan("* ").setForegroundColor(
                errorColor
        ).append(origin).setForegroundColor(originColor).create());
    }

    public final void updateDrawableRight(EditText et) {
        if (et == null) {
            return;
        }
        // The clear cross is shown only while the field is focused and has text. An empty or
        // unfocused field shows rightDrawable instead.
        if (showClearButton && et.isFocused()) {
            try {
                Drawable rightCrossDrawable = ContextCompat.getDrawable(et.getContext(), DrawableIds.cv_circle_gray_cross);
                rightCrossDrawable.setBounds(0, 0, rightCrossDrawable.getIntrinsicWidth(), rightCrossDrawable.getIntrinsicHeight());
                String text = et.getEditableText().toString();
                et.setCompoundDrawables(leftDrawable, null, TextUtils.isEmpty(text) ? rightDrawable : rightCrossDrawable, null);
            } catch (Exception e) {
                Logger2.e("TitleEditView", "updateDrawableRight: ", e);
            }
        } else {
            et.setCompoundDrawables(leftDrawable, null, rightDrawable, null);
        }
    }

    /**
     * 展示错误文字
     */
    public void showErrorText(CharSequence errorString) {
        // With showError off, the error line stays gone and the underline is never tinted.
        if (!showError) {
            return;
        }
        if (TextUtils.isEmpty(errorString)) {
            errorView.setVisibility(GONE);
            if (editText.getBackground() != null) {
                // Removing the filter on an empty message returns the underline to the colour from
                // its tint list.
                editText.getBackground().setColorFilter(null);
            }
        } else {
            // 对editText的下划线染色
            if (editText.getBackground() != null) {
                // mutate() keeps the red filter from reaching other views that share this
                // background's drawable state.
                editText.getBackground().mutate().setColorFilter(ContextCompat.getColor(getContext(), ColorRes2.ppColorError), PorterDuff.Mode.SRC_ATOP);
            }
            errorView.setVisibility(VISIBLE);
            errorTextView.setText(errorString);
        }
    }

    /**
     * 更新Hint的可见性
     */
    public final void updateHintVisibility(int visibility) {
        // The edit text's own hint is changed only when hintText is set. It is transparent while
        // the label shows and hintColor while the label is hidden, so the two hints never appear
        // together.
        hintView.setVisibility(visibility);

        if (!TextUtils.isEmpty(hintText)) {
            if (visibility == View.VISIBLE) {
                editText.setHintTextColor(Color.TRANSPARENT);
            } else {
                editText.setHintTextColor(hintColor);
            }
        }
    }

    /**
     * 更新限制输入长度
     *
     * @param maxLength 最多能输入的长度
     */
    public final void updateInputFilters(int maxLength) {
        if (editText == null) {
            return;
        }

        // The regex filter is added only in multi-line mode (inputType 3) or when inputFlags is
        // exactly 1; every other setup gets only the length filter. setFilters replaces all
        // earlier filters, including any passed to setInputFilter.
        if (1 != inputFlags && 3 != inputType) {
            InputFilter[] inputFilters = new InputFilter[1];
            inputFilters[0] = new MaxLengthInputFilter(maxLength);
            editText.setFilters(inputFilters);
        } else {
            InputFilter[] inputFilters = new InputFilter[2];
            inputFilters[0] = new MaxLengthInputFilter(maxLength);
            //限制输入的输入类型
            inputFilters[1] = new RegexInputFilter();
            editText.setFilters(inputFilters);
        }
    }

    public final TextView titleView;

    public static interface CallBack {
        void onFocusChange(View v, boolean hasFocus);
    }

    public void setCallBack(@Nullable CallBack callBack) {
        this.callBack = callBack;
    }

    public void setCursorVisible(boolean visible) {
        if (editText != null) {
            editText.setCursorVisible(visible);
        }
    }

    public void setDesc(String desc) {
        if (descView != null) {
            descView.setVisibility(VISIBLE);
            descView.setText(desc);
        }
    }

    public void setDrawableLeft(Drawable drawableLeft) {
        leftDrawable = drawableLeft;
        if (editText != null) {
            editText.setCompoundDrawables(leftDrawable, null, rightDrawable, null);
        }
    }

    public void setDrawableRight(Drawable drawableRight) {
        rightDrawable = drawableRight;
        if (rightDrawable != null) {
            rightDrawable.setBounds(0, 0, rightDrawable.getIntrinsicWidth(), rightDrawable.getIntrinsicHeight());
        }
        if (editText != null) {
            editText.setCompoundDrawables(leftDrawable, null, rightDrawable, null);
        }
    }

    public void setDrawableRightClickListener(OnClickListener drawableRightClickListener) {
        this.drawableRightClickListener = drawableRightClickListener;
    }

    public void setEditText(String content) {
        // Null is treated as empty, and the cursor moves to the end of any non-empty text.
        if (content == null) {
            content = "";
        }
        if (editText != null) {
            editText.setText(content);
            try {
                if (!TextUtils.isEmpty(content)) {
                    editText.setSelection(editText.getText().length());
                }
            } catch (Exception e) {
                Logger2.e("TitleEditView", "setEditText: ", e);
            }
        }
        if (titleView != null && hintView != null && editText != null) {
            //如果是动画
            if (collapse) {
                // With collapse on, empty and unfocused content hides the title as INVISIBLE,
                // which keeps its space, and shows the hint label instead.
                if (TextUtils.isEmpty(content) && !editText.isFocused()) {
                    titleView.setVisibility(INVISIBLE);
                    updateHintVisibility(VISIBLE);
                } else {
                    titleView.setVisibility(VISIBLE);
                    updateHintVisibility(GONE);
                }
            } else {
                titleView.setVisibility(VISIBLE);
                updateHintVisibility(GONE);
            }
        }
    }

    /**
     * 设置输入框的背景
     */
    public void setEdittextBackGround(Drawable drawable) {
        editText.setBackground(drawable);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Focusability follows enabled, so a disabled field cannot take focus;
        // onInterceptTouchEvent also swallows touches while the view is disabled.
        this.enabled = enabled;
        if (enabled) {
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.setCursorVisible(true);
        } else {
            editText.setFocusable(false);
            editText.setFocusableInTouchMode(false);
            editText.setCursorVisible(false);
        }
        editText.setEnabled(enabled);
        // Re-run so the title colour switches to or from disabledColor.
        setTitle(title);
    }

    /**
     * 展示错误的问题
     */
    public CharSequence error;

    /**
     * 设置错误，红色文字
     *
     * @param error 错误文字
     */
    public void setError(@Nullable CharSequence error) {
        this.error = error;
        // showErrorText receives the message before the field is reset, and the red text colour is
        // applied after. setInfo relies on this order to replace the red with normal text colour.
        showErrorText(this.error);
        this.error = "";
        if (errorTextView != null) {
            errorTextView.setTextColor(getResources().getColor(ColorRes2.ppColorError));
        }
    }

    /**
     * 对齐句式，左，右，中，上下
     */
    @Override
    public void setGravity(int gravity) {
        if (this.editText != null) {
            this.editText.setGravity(gravity);
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        TextView tvTitle = titleView;
        // Runs first, because the title colour depends on editText.hasFocus().
        setTitle(title);
        if (callBack != null) {
            callBack.onFocusChange(v, hasFocus);
        }
        if (collapse) {
            // While text is present the title stays shown and no animation runs, whatever the
            // focus.
            if (!TextUtils.isEmpty(editText.getText())) {
                updateHintVisibility(GONE);
                tvTitle.setVisibility(VISIBLE);
                return;
            }
            if (!hasFocus) {
                // Losing focus on an empty field slides the title down by titleShiftPx while
                // fading it out over 200 ms.
                ObjectAnimator value1 = ObjectAnimator.ofFloat(tvTitle, View.TRANSLATION_Y, new float[]{0.0F, titleShiftPx});
                ObjectAnimator value2 = ObjectAnimator.ofFloat(tvTitle, View.ALPHA, new float[]{1.0F, 0.0F});
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.play(value1).with(value2);
                animatorSet.setDuration(200L);
                animatorSet.setInterpolator(new AccelerateInterpolator());
                animatorSet.addListener(new TitleAnimatorListener(this, 1));
                animatorSet.start();
            } else {
                // Gaining focus on an empty field first drops the title by titleShiftPx, then
                // animates it from there back to 0 while fading it in.
                tvTitle.setTranslationY(titleShiftPx);
                float ft = tvTitle.getTranslationY();
                ObjectAnimator animator1 = ObjectAnimator.ofFloat(tvTitle, View.TRANSLATION_Y, new float[]{ft, ft - titleShiftPx});
                ObjectAnimator animator2 = ObjectAnimator.ofFloat(tvTitle, View.ALPHA, new float[]{0.0F, 1.0F});
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.play(animator1).with(animator2);
                animatorSet.setInterpolator(new AccelerateInterpolator());
                animatorSet.setDuration(200L);
                animatorSet.addListener(new TitleAnimatorListener(this, 0));
                animatorSet.start();
            }
        } else {
            tvTitle.setVisibility(VISIBLE);
        }
    }

    /**
     * 不可编辑时拦截所有触摸事件
     */
    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        if (enabled) {
            //启用
            return super.onInterceptTouchEvent(ev);
        } else {
            //关闭
            return true;
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removes any pending post of hideRunnable from the edit text once this view leaves the
        // window.
        if (editText != null) {
            editText.removeCallbacks(hideRunnable);
        }
    }

    public String getEditText() {
        if (editText != null) {
            String content = editText.getText().toString();
            if (TextUtils.isEmpty(content)) {
                return "";
            }
            // Type 5 strips spaces only from the returned value; the displayed text keeps them.
            // For example, "1234 5678" returns "12345678".
            if (inputType == 5) {
                //移除空格
                return content.replace(" ", "");
            }
            return content;
        }
        return "";
    }

    public EditText getEditTextView() {
        return editText;
    }


    public CharSequence getHint() {
        if (hintView != null) {
            return hintView.getText();
        }
        return "";

    }

    public int getMaxLength() {
        return maxLength;
    }

    public CharSequence getTitle() {
        if (titleView != null) {
            return titleView.getText();
        }
        return "";

    }

    public TextView getTitleView() {
        return titleView;
    }

    public void setHint(CharSequence hint) {
        if (hintView != null) {
            hintView.setText(hint);
            // The label is visible only while the edit text is empty.
            updateHintVisibility(TextUtils.isEmpty(editText.getText()) ? VISIBLE : GONE);
            // When required, the hint label gets the "* " mark as well as the title.
            if (required) {
                appendRequiredMark(hintView);
            }
        }
    }

    /**
     * 提示文字，黑色
     */
    public void setInfo(@Nullable CharSequence info) {
        // Reuses setError for visibility and the underline tint, then swaps the red for normal
        // text colour.
        setError(info);

        if (errorTextView != null) {
            errorTextView.setTextColor(getResources().getColor(ColorRes2.ppColorTextNormal));
        }
    }

    public void setInputFilter(InputFilter[] inputFilters) {
        editText.setFilters(inputFilters);
    }

    public void setInputType(int inputType) {
        if (editText != null) {
            editText.setInputType(inputType);
        }
    }

    public void setMaxLength(int maxLength) {
        // Filters are rebuilt only when the value changes. The field is updated afterwards, which
        // is fine because updateInputFilters reads its argument rather than the field.
        if (maxLength != this.maxLength) {
            updateInputFilters(maxLength);
        }
        this.maxLength = maxLength;
    }

    public TextWatcher getEditContentChangeListener() {
        return textWatcher;
    }

    /**
     * Watches the typed text besides the view's own watcher; a new watcher replaces the one set
     * before, and null removes it.
     */
    public void setEditContentChangeListener(TextWatcher watcher) {
        if (textWatcher != null) {
            editText.removeTextChangedListener(textWatcher);
        }
        textWatcher = watcher;
        if (watcher != null) {
            editText.addTextChangedListener(watcher);
        }
    }

    public void setOnTextInputListener(OnTextInputListener onTextInputListener) {
        this.onTextInputListener = onTextInputListener;
    }

    public void setRequired(boolean required) {
        // Only stores the flag; the mark appears on the next setTitle or setHint call.
        this.required = required;
    }

    public void setShowClearButton(boolean show) {
        showClearButton = show;
        updateDrawableRight(editText);
    }

    public void setTextColor(@ColorInt int color) {
        if (editText != null) {
            editText.setTextColor(color);
        }
    }

    @SuppressLint("ResourceAsColor")
    public void setTitle(CharSequence title) {
        if (titleView != null) {
            this.title = title;
            titleView.setText(this.title);

            // alwaysShowTitleColor takes priority, then the disabled state, then focus. For
            // example, enabled and focused gives focusTitleColor, and enabled and unfocused gives
            // titleColor.
            titleView.setTextColor(alwaysShowTitleColor ? titleColor : (!enabled ? disabledColor : (editText.hasFocus() ? focusTitleColor : titleColor)));

            if (required) {
                appendRequiredMark(titleView);
            }
            // Without cv_te_hint the hint label mirrors the title, so retitling also updates the
            // hint.
            if (TextUtils.isEmpty(hintText)) {
                setHint(this.title);
            }
        }
    }

    public interface OnTextInputListener {
        /**
         * 输入回调
         *
         * @param content 输入的内容
         */
        void OnTextInput(String content);
    }
}
