/*
 * Builds and shows a configurable message dialog. Callers fill the public fields: title and
 * message as text or HTML, icons by resource, drawable or URL, header image URLs, button labels
 * and listeners, auto-click seconds and the display type. initContent turns those fields into
 * views, so a field changed after it runs does not take effect there. It inflates only the view
 * stubs the fields need, reads sizes, colours and backgrounds from the themeAttr style, then sets
 * text, visibility and margins. show() skips finishing activities, moves header styles to the
 * bottom and starts button countdowns, which onDetachedFromWindow cancels.
 */
package app.dialog3;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import app.theme.ColorRes2;
import app.theme.DimenRes;
import app.theme.IdRes;
import app.theme.PpStyleIds;
import app.theme.PpStyleableIds;
import app.util4.AppUtils2;
import icons.jalrevo.IconResources;
import ui.countdown.CountdownTask;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public final class MessageDialog extends BaseDialog {
    public View rootView;
    public AppCompatImageView iconView;
    public AppCompatImageView bigIconView;
    public AppCompatImageView topHeaderIconView;
    public AppCompatImageView topHeaderBgView;
    public AppCompatImageView secondHeaderView;
    public HtmlTextView titleView;
    public HtmlTextView messageView;
    public TextView positiveButton;
    public TextView negativeButton;
    public View gapView;
    public View buttonContainer;
    public ImageView closeButton;
    public LinearLayout contentContainer;

    public CharSequence messageText = null;
    public String messageHtml = null;
    /**
     * -1 means no resource, and every check uses > 0, so 0 is treated as unset too; the same holds
     * for bigIconResId.
     */
    public int iconResId = -1;
    public int bigIconResId = -1;
    public Drawable iconDrawable = null;
    public Drawable bigIconDrawable = null;
    /**
     * Used only when topHeaderBgUrl is empty, because a header background takes precedence over
     * the header icon.
     */
    public String topHeaderIconUrl;
    public String iconUrl;
    public CharSequence titleText;
    public String titleHtml;
    public String positiveText;
    public String negativeText;
    public String topHeaderBgUrl;
    /**
     * Shown only when no small icon is set by resource, drawable or URL.
     */
    public String secondHeaderUrl;

    public View customView;
    public boolean notCancelable;
    /** False keeps the dialog open after the positive or negative button ran its listener. */
    public boolean autoDismiss = true;
    public View.OnClickListener positiveListener;
    public View.OnClickListener negativeListener;
    public View.OnClickListener closeListener;
    /**
     * Running countdown tasks, kept so onDetachedFromWindow can cancel them; null when none is
     * running.
     */
    public CountdownTask positiveCountdown;
    public CountdownTask negativeCountdown;
    /**
     * Seconds before the negative button fires by itself; 0 or less disables it.
     * positiveAutoSeconds works the same way for the positive button.
     */
    public int negativeAutoSeconds;
    public View.OnClickListener negativeAutoListener;
    public int positiveAutoSeconds;
    public View.OnClickListener positiveAutoListener;
    // 1: 默认样式, 2/4: 竖向按钮, 3/4: 底部弹出的头部样式
    public int displayType = 1;
    /**
     * A value of 0 is replaced by Gravity.CENTER_HORIZONTAL in initContent.
     */
    public int gravity;
    /**
     * Style resource passed to obtainStyledAttributes for title and message sizes, text colours
     * and button backgrounds.
     */
    public int themeAttr = PpStyleIds.ppDefaultDialogTheme;

    public MessageDialog(final Context context, final int i) {
        super(context, i);
    }

    /**
     * A null view is ignored. A non-null view must already hold MarginLayoutParams, or the cast
     * throws ClassCastException. Setting the params again makes the view lay itself out anew.
     */
    public static void setTopMargin(final int topMargin, final View view) {
        if (view == null) {
            return;
        }
        final ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        layoutParams.topMargin = topMargin;
        view.setLayoutParams(layoutParams);
    }

    /**
     * Strips leading and trailing whitespace and keeps styling when the input is Spanned; null
     * gives null.
     */
    public static CharSequence trimText(final CharSequence charSequence) {
        if (charSequence == null) return null;
        
        // Any exception while scanning falls back to returning the input unchanged.
        try {
            final int length = charSequence.length();
            int i = 0;
            // 从开头找第一个非空白字符
            while (i < length && Character.isWhitespace(charSequence.charAt(i))) i++;
            // 从结尾找最后一个非空白字符
            int j = length;
            while (j > i && Character.isWhitespace(charSequence.charAt(j - 1))) j--;
            
            // 如果没有空白字符，直接返回原文本
            if (i == 0 && j == charSequence.length()) return charSequence;
            
            // 如果是 Spanned，保留样式
            if (charSequence instanceof Spanned) {
                // Copying into a SpannableStringBuilder makes subSequence keep the spans that
                // cover the kept range.
                final SpannableStringBuilder builder = new SpannableStringBuilder(charSequence);
                return builder.subSequence(i, j);
            }
            // For example, "  hi " gives i = 2 and j = 4 and returns "hi". An all-whitespace input
            // ends with i = j = length and returns an empty sequence.
            return charSequence.subSequence(i, j);
        } catch (Exception e) {
            // 发生异常时返回原文本
            return charSequence;
        }
    }

    /**
     * Builds the dialog from the public fields. Stubs are inflated and views looked up first, then
     * theme attributes are applied, then text, buttons, icons, header images and the custom view.
     */
    @Override
    public final void initContent(final Context context) {
        this.context = context;
        if (this.getWindow() != null) {
            getWindow().setDimAmount(0.6F);
        }
        final int displayType = this.displayType;
        // Exactly one button stub is inflated: the vertical one for display types 2 and 4, the
        // horizontal one otherwise. This runs before the findViewById calls below so those lookups
        // can reach the inflated views.
        if (displayType == 2 || displayType == 4) {
            final ViewStub viewStub = (ViewStub) this.findViewById(IdRes.verticalButtonStub);
            if (viewStub != null) {
                viewStub.inflate();
            }
        } else {
            final ViewStub horizontalStub = (ViewStub) this.findViewById(IdRes.horizontalButtonStub);
            if (horizontalStub != null) {
                horizontalStub.inflate();
            }
        }
        // PopDialog 头部背景图
        final boolean empty = TextUtils.isEmpty(this.topHeaderBgUrl);
        boolean showTopHeaderIcon;
        // The header icon is used only when there is an icon URL and no header background URL.
        if (empty && !TextUtils.isEmpty(this.topHeaderIconUrl)) {
            showTopHeaderIcon = true;
        } else {
            showTopHeaderIcon = false;
        }
        // The second header appears only when no small icon source is set; the same test is
        // repeated below when its image is loaded.
        if (!TextUtils.isEmpty(this.secondHeaderUrl) && this.iconResId <= 0 && this.iconDrawable == null && TextUtils.isEmpty(this.iconUrl)) {
            this.loadSecondHeader();
        }
        this.titleView = (HtmlTextView) this.findViewById(IdRes.tv_title);
        // Header styles (3 and 4) switch to tv_title_2 unless a second header or a header icon is
        // shown, in which case tv_title stays.
        if (this.isHeaderStyle() && TextUtils.isEmpty(this.secondHeaderUrl) && !showTopHeaderIcon) {
            this.titleView = (HtmlTextView) this.findViewById(IdRes.tv_title_2);
        }
        this.messageView = (HtmlTextView) this.findViewById(IdRes.tv_message);
        this.positiveButton = (TextView) this.findViewById(IdRes.tv_confirm);
        this.negativeButton = (TextView) this.findViewById(IdRes.tv_cancel);
        this.gapView = this.findViewById(IdRes.view_gap);
        this.buttonContainer = this.findViewById(IdRes.layout_btn_container);
        this.closeButton = (ImageView) this.findViewById(IdRes.iv_close);
        this.iconView = this.findViewById(IdRes.iv_icon);
        // Both fields are cleared here. loadBigIcon and loadSecondHeader later find the views
        // again by id, including views whose stubs were inflated above.
        this.bigIconView = null;
        this.secondHeaderView = null;
        this.contentContainer = this.findViewById(IdRes.viewContainer);
        this.rootView = this.findViewById(IdRes.viewRoot);
        // The header background stub is inflated only for a non-empty topHeaderBgUrl, and the
        // field is assigned only after that inflation.
        final ViewStub topHeaderBgStub = (ViewStub) this.findViewById(IdRes.topHeaderBgStub);
        if (!empty && topHeaderBgStub != null) {
            topHeaderBgStub.inflate();
            this.topHeaderBgView = (AppCompatImageView) this.findViewById(IdRes.ivTopHeaderBg);
        }
        final ViewStub topHeaderIconStub = (ViewStub) this.findViewById(IdRes.topHeaderIconStub);
        if (showTopHeaderIcon && topHeaderIconStub != null) {
            topHeaderIconStub.inflate();
            this.topHeaderIconView = (AppCompatImageView) this.findViewById(IdRes.ivTopHeader);
        }
        if (this.bigIconResId > 0 || this.bigIconDrawable != null || !TextUtils.isEmpty(null)) {
            this.loadBigIcon();
        }
        if (rootView != null) {
            // The root is shifted up 24dp in every case except a header icon without a background,
            // where the top margin is the icon half-height dimension.
            if (!empty) {
                setTopMargin(-AppUtils2.dpToPx(context, 24), rootView);
            } else if (showTopHeaderIcon) {
                setTopMargin(context.getResources().getDimensionPixelSize(DimenRes.ppDialogHeaderIconHalfHeight), rootView);
            } else {
                setTopMargin(-AppUtils2.dpToPx(context, 24), rootView);
            }
            // titleView here is whichever title view was chosen above; it gets the header icon
            // bottom-margin dimension as its top margin.
            if (showTopHeaderIcon) {
                setTopMargin(context.getResources().getDimensionPixelSize(DimenRes.ppDialogHeaderIconBottomMargin), titleView);
            }
        }
        final Context themedContext = this.getContext();
        // themeAttr is used as a style resource, so each value comes from that style or the
        // default given beside it. The array must be recycled after the last read.
        final TypedArray typedArray = themedContext.getTheme().obtainStyledAttributes(this.themeAttr, PpStyleableIds.ppDialogStyle);

        // 设置DialogTitle文本大小
        final int dialogTitleTextSize = typedArray.getDimensionPixelSize(PpStyleableIds.ppDialogStyle_dialog_title_text_size, themedContext.getResources().getDimensionPixelSize(DimenRes.ppDialogTitleTextSize));
        // The size is read in pixels, so COMPLEX_UNIT_PX applies it as is; passing it as sp would
        // scale it a second time.
        this.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) dialogTitleTextSize);

        // 设置主要按钮背景
        final Drawable drawable = typedArray.getDrawable(PpStyleableIds.ppDialogStyle_dialog_positive_button_bg);
        // Without a drawable in the style, the positive button keeps the background from the
        // layout.
        if (drawable != null) {
            this.positiveButton.setBackground(drawable);
        }

        // 设置主要按钮文本
        final int color = typedArray.getColor(PpStyleableIds.ppDialogStyle_dialog_positive_button_text_color, ContextCompat.getColor(themedContext, android.R.color.white));
        this.positiveButton.setTextColor(color);

        // 设置次要按钮背景
        if (typedArray.hasValue(PpStyleableIds.ppDialogStyle_dialog_negative_button_bg)) {
            final Drawable negativeBackground = typedArray.getDrawable(PpStyleableIds.ppDialogStyle_dialog_negative_button_bg);
            this.negativeButton.setBackground(negativeBackground);
        }

        // 设置次要按钮文本
        final int negativeTextColor = typedArray.getColor(PpStyleableIds.ppDialogStyle_dialog_negative_button_text_color, ContextCompat.getColor(themedContext, ColorRes2.ppColorPrimary));
        this.negativeButton.setTextColor(negativeTextColor);

        // 设置内容区文本
        final int messageTextColor = typedArray.getColor(PpStyleableIds.ppDialogStyle_dialog_message_text_color, ContextCompat.getColor(themedContext, ColorRes2.ppColorTextNormal));
        this.messageView.setTextColor(messageTextColor);

        // 设置内容区文本字体大小
        final int messageTextSize = typedArray.getDimensionPixelSize(PpStyleableIds.ppDialogStyle_dialog_message_text_size, themedContext.getResources().getDimensionPixelSize(DimenRes.ppDialogMessageTextSize));
        this.messageView.setTextSize(TypedValue.COMPLEX_UNIT_PX, messageTextSize);

        // Recycled once every attribute has been read; no read of typedArray may follow.
        typedArray.recycle();
        // 设置关闭按钮
        this.closeButton.setImageDrawable(AppUtils2.createIconDrawable(this.context, IconResources.pay_Close, null,
                ContextCompat.getColor(this.context, ColorRes2.ppColorTextAssist), 20f));
        // The close button and both buttons share ButtonClickListener and are told apart by the
        // integer passed in: 2 here, 3 for positive, 4 for negative.
        this.closeButton.setOnClickListener(new ButtonClickListener(this, 2));

        // 设置内容区文本
        if (!TextUtils.isEmpty(messageHtml)) {
            messageView.setVisibility(View.VISIBLE);
            messageView.setHtml(messageHtml);
        } else if (messageText != null) {
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(messageText);
        } else {
            messageView.setVisibility(View.GONE);
        }

        // The default is written back to the field, so later reads see CENTER_HORIZONTAL rather
        // than 0.
        if (gravity == 0) {
            gravity = Gravity.CENTER_HORIZONTAL;
        }
        messageView.setGravity(gravity);

        // 设置DialogTitle
        if (!TextUtils.isEmpty(this.titleHtml)) {
            this.titleView.setHtml(this.titleHtml);
            this.titleView.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(this.titleText)) {
            this.titleView.setText(this.titleText);
            this.titleView.setVisibility(View.VISIBLE);
        }
        // Hidden when both title sources are empty; a title given through setTitle lands in
        // titleText.
        if (TextUtils.isEmpty(this.titleText) && TextUtils.isEmpty(this.titleHtml)) {
            this.titleView.setVisibility(View.GONE);
        }
        final View secondTitleView = this.findViewById(IdRes.tv_title_2);
        // When tv_title_2 exists but is not the active title, its height is fixed at 32dp.
        if (secondTitleView != null && this.titleView != secondTitleView) {
            final int dpToPx = AppUtils2.dpToPx(context, 32);
            final ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) secondTitleView.getLayoutParams();
            layoutParams.height = dpToPx;
            secondTitleView.setLayoutParams((ViewGroup.LayoutParams) layoutParams);
        }
        // INVISIBLE rather than GONE keeps the close button's space in the layout when the dialog
        // cannot be cancelled.
        this.closeButton.setVisibility((!this.notCancelable) ? View.VISIBLE : View.INVISIBLE);
        // An empty label hides that button and the gap view, so the gap disappears if either label
        // is empty.
        if (TextUtils.isEmpty(positiveText)) {
            positiveButton.setVisibility(View.GONE);
            if (this.gapView != null) {
                this.gapView.setVisibility(View.GONE);
            }
        } else {
            positiveButton.setVisibility(View.VISIBLE);
            positiveButton.setText(positiveText);
            positiveButton.setOnClickListener(new ButtonClickListener(this, 3));
        }

        if (TextUtils.isEmpty(negativeText)) {
            negativeButton.setVisibility(View.GONE);
            if (this.gapView != null) {
                this.gapView.setVisibility(View.GONE);
            }
        } else {
            negativeButton.setVisibility(View.VISIBLE);
            negativeButton.setText(negativeText);
            negativeButton.setOnClickListener(new ButtonClickListener(this, 4));
        }
        // With no label at all, the whole button container is removed.
        if (TextUtils.isEmpty(positiveText) && TextUtils.isEmpty(negativeText)) {
            buttonContainer.setVisibility(View.GONE);
        }
        // Small icon precedence is resource, then drawable, then URL; header styles add an 8dp top
        // margin in each case.
        if (iconResId > 0) {
            iconView.setVisibility(View.VISIBLE);
            iconView.setImageResource(iconResId);
            if (this.isHeaderStyle()) {
                setTopMargin(AppUtils2.dpToPx(context, 8), iconView);
            }
        } else if (iconDrawable != null) {
            iconView.setVisibility(View.VISIBLE);
            iconView.setImageDrawable(iconDrawable);
            if (this.isHeaderStyle()) {
                setTopMargin(AppUtils2.dpToPx(context, 8), iconView);
            }
        } else if (!TextUtils.isEmpty(iconUrl)) {
            iconView.setVisibility(View.VISIBLE);
            AppUtils2.loadImage(this.context, this.iconUrl, this.iconView, 0);
            if (this.isHeaderStyle()) {
                setTopMargin(AppUtils2.dpToPx(context, 8), iconView);
            }
        } else {
            iconView.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(this.secondHeaderUrl) && this.iconResId <= 0 && this.iconDrawable == null && TextUtils.isEmpty(this.iconUrl)) {
            // The field was cleared during lookup, so this call finds the already-inflated view by
            // id rather than inflating the stub again.
            if (this.secondHeaderView == null) {
                this.loadSecondHeader();
            }
            if (this.secondHeaderView != null) {
                if (!TextUtils.isEmpty(this.secondHeaderUrl)) {
                    this.secondHeaderView.setVisibility(View.VISIBLE);
                    final int screenWidth = AppUtils2.getScreenWidth(this.context);
                    AppUtils2.loadImage(this.context, this.secondHeaderUrl, this.secondHeaderView, screenWidth);
                }
                // The title gets a 16dp top margin whenever the second header view exists.
                setTopMargin(AppUtils2.dpToPx(this.context, 16), this.titleView);
            }
        } else if (this.secondHeaderView != null) {
            this.secondHeaderView.setVisibility(View.GONE);
        }
        // The big icon comes from bigIconResId, else bigIconDrawable; with neither, an existing
        // view is hidden.
        if (this.bigIconResId <= 0 && this.bigIconDrawable == null && TextUtils.isEmpty(null)) {
            if (this.bigIconView != null) {
                this.bigIconView.setVisibility(View.GONE);
            }
        } else {
            if (this.bigIconView == null) {
                loadBigIcon();
            }
            if (this.bigIconView != null) {
                if (this.bigIconResId > 0) {
                    this.bigIconView.setVisibility(View.VISIBLE);
                    this.bigIconView.setImageResource(this.bigIconResId);
                } else if (this.bigIconDrawable != null) {
                    this.bigIconView.setVisibility(View.VISIBLE);
                    this.bigIconView.setImageDrawable(this.bigIconDrawable);
                } else if (!TextUtils.isEmpty((CharSequence)null)) {
                    bigIconView.setVisibility(View.VISIBLE);
                    final int screenWidth = AppUtils2.getScreenWidth(this.context);
                    AppUtils2.loadImage(this.context, null, this.bigIconView, screenWidth);
                }
            }
        }
        // PopDialog 头部背景图
        if (this.topHeaderBgView != null) {
            // This view exists only if its stub was inflated, which required a non-empty
            // topHeaderBgUrl.
            if (!empty) {
                if (!TextUtils.isEmpty(this.topHeaderBgUrl)) {
                    this.topHeaderBgView.setVisibility(View.VISIBLE);
                    AppUtils2.getScreenWidth(this.context);
                    AppUtils2.loadImage(this.context, this.topHeaderBgUrl, this.topHeaderBgView, 0);
                }
            } else {
                this.topHeaderBgView.setVisibility(View.GONE);
            }
        }
        // PopDialog 头部图标
        if (this.topHeaderIconView != null) {
            if (showTopHeaderIcon) {
                if (!TextUtils.isEmpty(this.topHeaderIconUrl)) {
                    this.topHeaderIconView.setVisibility(View.VISIBLE);
                    final int screenWidth = AppUtils2.getScreenWidth(this.context);
                    AppUtils2.loadImage(this.context, this.topHeaderIconUrl, this.topHeaderIconView, screenWidth);
                }
            } else {
                this.topHeaderIconView.setVisibility(View.GONE);
            }
        }
        // The custom view goes first in the container at full width and wrap-content height (-1,
        // -2), and it takes the place of the big icon.
        if (this.customView != null && this.contentContainer != null) {
            this.contentContainer.addView(this.customView, 0, new LinearLayout.LayoutParams(-1, -2));
            if (this.bigIconView != null) {
                this.bigIconView.setVisibility(View.GONE);
            }
        }
        // Without a custom view the container is hidden.
        if (this.customView == null && this.contentContainer != null) {
            this.contentContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Resolves bigIconView at most once: first the cached field, then an existing view by id, then
     * inflating the stub. An inflated stub leaves the hierarchy, so it is never inflated twice. If
     * neither the view nor the stub exists, the field stays null and callers check for that.
     */
    public final void loadBigIcon() {
        if (this.bigIconView != null) {
            return;
        }
        this.bigIconView = (AppCompatImageView) this.findViewById(IdRes.iv_big_icon);
        if (this.bigIconView != null) {
            return;
        }
        final ViewStub viewStub = (ViewStub) this.findViewById(IdRes.bigIconStub);
        if (viewStub != null) {
            viewStub.inflate();
            this.bigIconView = (AppCompatImageView) this.findViewById(IdRes.iv_big_icon);
        }
    }

    /**
     * Same three-step lookup as loadBigIcon, for secondHeaderView.
     */
    public final void loadSecondHeader() {
        if (this.secondHeaderView != null) {
            return;
        }
        this.secondHeaderView = this.findViewById(IdRes.ivSecondHeader);
        if (this.secondHeaderView != null) {
            return;
        }
        final ViewStub viewStub = this.findViewById(IdRes.secondHeaderStub);
        if (viewStub != null) {
            viewStub.inflate();
            this.secondHeaderView = this.findViewById(IdRes.ivSecondHeader);
        }
    }

    /**
     * Display types 3 and 4 are the header styles; show() positions them at the bottom.
     */
    public final boolean isHeaderStyle() {
        final int displayType = this.displayType;
        return displayType == 3 || displayType == 4;
    }

    /**
     * Stops both countdowns when the window goes away. removeCallbacks drops any pending post of
     * the task, the label is restored from the task's text, and the field is nulled so the task is
     * not handled twice.
     */
    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (this.negativeCountdown != null) {
            this.negativeButton.removeCallbacks((Runnable) this.negativeCountdown);
            this.negativeButton.setText(this.negativeCountdown.text);
            this.negativeCountdown = null;
        }
        if (this.positiveCountdown != null) {
            this.positiveButton.removeCallbacks((Runnable) this.positiveCountdown);
            this.positiveButton.setText(this.positiveCountdown.text);
            this.positiveCountdown = null;
        }
    }

    /**
     * Mirrored into notCancelable, which initContent uses to show or hide the close button.
     */
    @Override
    public final void setCancelable(final boolean cancelable) {
        super.setCancelable(cancelable);
        this.notCancelable = !cancelable;
    }

    /**
     * Only stores the text and does not call the framework. initContent shows it in titleView, so
     * it must be set before that runs.
     */
    @Override
    public final void setTitle(final CharSequence text) {
        this.titleText = text;
    }

    /**
     * Returns without showing when the context is a destroyed or finishing Activity, because
     * adding a window for it would fail.
     */
    @Override
    public final void show() {
        if (this.context instanceof Activity) {
            final Activity activity = (Activity) this.context;
            if (activity.isDestroyed() || activity.isFinishing()) {
                return;
            }
        }
        super.show();
        final int displayType = this.displayType;
        if (displayType == 3 || displayType == 4) {
            showAtBottom(this.getWindow());
        }
        if (this.negativeAutoSeconds > 0) {
            // The button tag holds the start time from elapsedRealtime, a clock that wall-clock
            // changes do not affect. The task is posted on the button and kept in
            // negativeCountdown so it can be cancelled. Seconds become milliseconds in long
            // arithmetic, so 5 gives 5000.
            this.negativeButton.setTag((Object) SystemClock.elapsedRealtime());
            final View.OnClickListener negativeAutoListener = this.negativeAutoListener;
            // Without a custom auto listener, a ButtonClickListener with code 0 is used; the
            // positive button uses code 1.
            final View.OnClickListener listener = ((negativeAutoListener == null) ? new ButtonClickListener(this, 0) : negativeAutoListener);
            this.negativeButton.post((Runnable) (this.negativeCountdown = new CountdownTask(this.negativeButton, listener, this.negativeAutoSeconds * 1000L)));
        }
        if (this.positiveAutoSeconds > 0) {
            // Same setup as the negative countdown, for the positive button.
            this.positiveButton.setTag((Object) SystemClock.elapsedRealtime());
            final View.OnClickListener positiveAutoListener = this.positiveAutoListener;
            final View.OnClickListener listener = ((positiveAutoListener == null) ? new ButtonClickListener(this, 1) : positiveAutoListener);
            this.positiveButton.post((Runnable) (this.positiveCountdown = new CountdownTask(this.positiveButton, listener, this.positiveAutoSeconds * 1000L)));
        }
    }
}
