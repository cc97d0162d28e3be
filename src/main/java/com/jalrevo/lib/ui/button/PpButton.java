/*
 * Composite button that inflates a text label into this FrameLayout and styles it from XML
 * attributes, with library defaults. It adds a loading spinner that is inflated on first use, and
 * a posted countdown task. Clicks bypass View's own click handling: setOnClickListener only stores
 * the listener, and onTouch, installed on the button itself, calls it on ACTION_UP unless a
 * loading state is active. The text field keeps the label so that stopping loading and cancelling
 * a countdown can put it back.
 */
package com.jalrevo.lib.ui.button;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import app.theme.DimenRes;
import app.theme.DrawableRes2;
import app.theme.IdRes;
import app.theme.UiLayoutIds;
import app.theme.PpStyleableIds;

import ui.countdown.CountdownTask;

import java.lang.ref.WeakReference;

/**
 * 普通按钮，支持加载状态与倒计时
 */
public class PpButton extends FrameLayout implements View.OnTouchListener {
    // PpButton 内部状态管理
    public int state = STATE_NORMAL;
    /**
     * state holds one of these three values. Both loading values block clicks, and which one is
     * chosen depends on isEnabled() at the moment loading starts.
     */
    private static final int STATE_NORMAL = 0;
    private static final int STATE_LOADING = 1;
    private static final int STATE_DISABLED_LOADING = 2;

    public final AppCompatTextView textView;
    public ProgressBar loadingBar;

    /**
     * Last label set from XML or setText. The TextView may show something else while loading or
     * counting down.
     */
    private CharSequence text;
    public OnClickListener clickListener;
    public CountdownTask countDownTask;
    /**
     * Spinner side length in pixels and its tint, both applied only when getLoadingView first
     * inflates the spinner.
     */
    public final int loadingSize;
    public final int loadingColor;

    public PpButton(@NonNull Context context) {
        this(context, null);
    }

    public PpButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every styling attribute is read from the one TypedArray before it is recycled. The button
     * registers itself as touch listener last, so onTouch handles every gesture.
     */
    public PpButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // 基本文字+图片
        View.inflate(context, UiLayoutIds.lib_ui_layout_button, this);

        this.textView = findViewById(IdRes.tv_text);
        TypedArray ta = context.obtainStyledAttributes(attrs, PpStyleableIds.ppButton);

        this.textView
                .setCompoundDrawablePadding(
                        ta.getDimensionPixelSize(
                                PpStyleableIds.ppButton_android_drawablePadding,
                                context.getResources().getDimensionPixelSize(
                                        DimenRes.ppButtonVerticalPadding
                                )
                        )
                );

        Drawable left = ta.getDrawable(PpStyleableIds.ppButton_android_drawableLeft);
        Drawable right = ta.getDrawable(PpStyleableIds.ppButton_android_drawableRight);
        textView.setCompoundDrawablesWithIntrinsicBounds(left, null, right, null);

        this.text = ta.getText(PpStyleableIds.ppButton_android_text);
        this.textView.setText(text);

        final int textSize = ta.getDimensionPixelSize(
                PpStyleableIds.ppButton_android_textSize, context.getResources().getDimensionPixelSize(
                        DimenRes.ppButtonTextSize
                )
        );
        // textSize is already in pixels, so COMPLEX_UNIT_PX keeps it from being scaled again as
        // sp.
        this.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

        boolean autoSize = ta.getBoolean(PpStyleableIds.ppButton_autoSizeText, false);
        if (autoSize) {
            try {
                // 自适应宽度模式，大按钮会取得大字，小按钮会自动缩小字号
                int tvMinTextSize = context.getResources().getDimensionPixelSize(
                        DimenRes.ppButtonMinTextSize
                );
                //noinspection deprecation
                this.textView.setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM);
                // The minimum is capped at textSize so the range is never inverted: with textSize
                // 12px and a 14px library minimum, auto-size runs from 12 to 12. Any exception
                // here is swallowed, and the fixed size set above stays.
                this.textView.setAutoSizeTextTypeUniformWithConfiguration(
                        Math.min(tvMinTextSize, textSize), textSize, context.getResources().getDimensionPixelSize(
                                DimenRes.ppButtonStepTextSize
                        ), TypedValue.COMPLEX_UNIT_PX
                );
            } catch (Exception ignore) {
            }
        }
        this.loadingSize = ta.getDimensionPixelSize(
                PpStyleableIds.ppButton_loading_size, context.getResources().getDimensionPixelSize(
                        DimenRes.ppButtonLoadingSize
                )
        );

        // An attribute that is present but yields no color list leaves the layout's own text
        // color; only a missing attribute forces white.
        if (ta.hasValue(PpStyleableIds.ppButton_android_textColor)) {
            ColorStateList colorStateList = ta.getColorStateList(PpStyleableIds.ppButton_android_textColor);
            if (colorStateList != null) {
                this.textView.setTextColor(colorStateList);
            }
        } else {
            this.textView.setTextColor(Color.WHITE);
        }

        Typeface typeface = null;
        if (ta.hasValue(PpStyleableIds.ppButton_android_fontFamily)) {
            try {
                typeface = Typeface.create(ta.getString(PpStyleableIds.ppButton_android_fontFamily), Typeface.NORMAL);
            } catch (Exception ignored) {
            }
        }
        if (typeface != null) {
            this.textView.setTypeface(typeface);
        }
        this.loadingColor = ta.getColor(PpStyleableIds.ppButton_loading_color, Color.WHITE);

        this.textView.setIncludeFontPadding(ta.getBoolean(PpStyleableIds.ppButton_android_includeFontPadding, true));
        this.setEnabled(ta.getBoolean(PpStyleableIds.ppButton_android_enabled, true));

        // The library background is applied only when XML gives none, so a background the
        // superclass already applied from the attributes is not overwritten.
        if (!ta.hasValue(PpStyleableIds.ppButton_android_background)) {
            this.setBackgroundResource(DrawableRes2.lib_ui_button_bg_corner_primary);
        }

        //noinspection ResourceType
        if (ta.hasValue(PpStyleableIds.ppButton_android_maxLines)) {
            //noinspection ResourceType
            this.textView.setMaxLines(ta.getInt(PpStyleableIds.ppButton_android_maxLines, 1));
        }
        ta.recycle();
        this.setOnTouchListener(this);
    }

    /**
     * A WRAP_CONTENT height is replaced, in the passed params object itself, with the
     * ppButtonHeight dimension. This happens only while the view has no measured height yet
     * (getHeight() is 0), so once the button has a height, WRAP_CONTENT passes through unchanged.
     */
    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        if (params.height == ViewGroup.LayoutParams.WRAP_CONTENT && getHeight() == 0) {
            params.height = getContext().getResources().getDimensionPixelSize(DimenRes.ppButtonHeight);
        }
        super.setLayoutParams(params);
    }

    public TextView getTextView() {
        return textView;
    }

    public void setMaxLines(int maxl) {
        this.textView.setMaxLines(maxl);
    }

    /**
     * Inflates the spinner on first use only: the ViewStub replaces itself when inflated, so later
     * calls rely on the cached loadingBar. Any failure, such as layout params that are not
     * FrameLayout params, is swallowed and null is returned, which is why callers check for null.
     */
    private ProgressBar getLoadingView() {
        if (this.loadingBar == null) {
            try {
                ViewStub loadingBarStub = ((ViewStub) findViewById(IdRes.loadingStub));
                if (loadingBarStub != null) {
                    loadingBarStub.inflate();
                }
                this.loadingBar = findViewById(IdRes.button_loading);
                if (this.loadingBar != null) {
                    LayoutParams params = (LayoutParams) this.loadingBar.getLayoutParams();
                    params.width = this.loadingSize;
                    params.height = this.loadingSize;
                    this.loadingBar.setLayoutParams(params);
                    this.loadingBar.setIndeterminateTintList(ColorStateList.valueOf(this.loadingColor));
                }
            } catch (Exception ignored) {
            }
        }
        return this.loadingBar;
    }

    public CharSequence getText() {
        return text;
    }

    public void setTextColor(int color) {
        this.textView.setTextColor(color);
    }

    public void setText(CharSequence text) {
        this.text = text;
        if (this.countDownTask != null) {
            this.countDownTask.text = text;
        }
        this.textView.setText(text);
    }

    public final boolean isLoading() {
        return isLoadingState();
    }

    public final void loading(boolean isLoading) {
        setLoading(isLoading);
    }

    public final boolean isLoadingState() {
        return this.state == STATE_LOADING || this.state == STATE_DISABLED_LOADING;
    }

    /**
     * Starting blanks the visible text but leaves the text field untouched, so stopping can show
     * the label again. Stopping hides the spinner only if it was ever inflated and never triggers
     * inflation.
     */
    public final void setLoading(boolean isLoading) {
        if (isLoading) {
            // 启动加载状态
            this.state = this.isEnabled() ? STATE_LOADING : STATE_DISABLED_LOADING;
            this.textView.setText("");
            View loadingView = this.getLoadingView();
            if (loadingView != null) {
                loadingView.setVisibility(VISIBLE);
            }
        } else {
            this.state = STATE_NORMAL;
            this.textView.setText(this.text);
            if (this.loadingBar != null) {
                this.loadingBar.setVisibility(GONE);
            }
        }
    }

    /**
     * Cancels any running countdown first, so at most one task is posted. The length is clamped to
     * 1–60 seconds, with non-positive values meaning 5: 90 becomes 60, giving a startOffset of
     * 60000 ms, and 0 gives 5000 ms.
     */
    public final void startCountDown(long maxSecond) {
        this.cancelCountDown();
        if (this.textView != null) {
            maxSecond = maxSecond <= 0 ? 5 : Math.min(maxSecond, 60);
            // ms
            this.textView.setTag(SystemClock.elapsedRealtime());
            OnClickListener listener = this.clickListener;
            CountdownTask task = new CountdownTask();
            // Weak references let the posted task hold the TextView and listener without keeping
            // them alive. The listener is the one current now, so a later setOnClickListener does
            // not reach this task.
            task.viewRef = new WeakReference<>(this.textView);
            task.text = this.textView.getText();
            task.startOffset = maxSecond * 1000;
            if (listener != null) {
                task.listenerRef = new WeakReference<>(listener);
            }
            this.countDownTask = task;
            this.textView.post(task);
        }
    }

    /**
     * Removing the callbacks stops the posted task from running again. Does nothing when no
     * countdown is active.
     */
    public final void cancelCountDown() {
        if (this.countDownTask != null) {
            this.textView.removeCallbacks(this.countDownTask);
            // Puts back the task's label: captured at start, or the latest set through setText.
            this.textView.setText(this.countDownTask.text);
            this.countDownTask = null;
        }
    }

    /**
     * Cancelling on detach removes the posted task, so it does not keep running for a view that
     * has left the window.
     */
    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.cancelCountDown();
    }

    /**
     * Returns true for every event, so the whole touch stream is consumed here. Pressed state is
     * set on DOWN and cleared on UP and CANCEL. On UP a loading button swallows the click;
     * otherwise the stored listener is called with the touched view.
     */
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            this.setPressed(false);
            if (this.isLoadingState()) {
                return true;
            }
            if (this.clickListener != null) {
                this.clickListener.onClick(v);
            }
        } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
            this.setPressed(true);
        } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            this.setPressed(false);
        }
        return true;
    }

    /**
     * Stored for onTouch rather than passed to View, so this call never enables View's own click
     * handling.
     */
    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        this.clickListener = l;
    }
}
