/*
 * Toast-style dialog with an optional message, title, icon and background, shown without dimming
 * and closed automatically after a delay. Content set through setters or the static helpers is
 * applied in initViews. show(delay, style) skips a finishing owner activity and moves the window
 * to the top or bottom for the snack-bar styles. It then shows the dialog and starts an Rx timer
 * that dismisses it on the main thread. Plain show() uses 2000 ms in normal style.
 */
package com.galviza.jalrevo.custom_view.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.cardview.widget.CardView;

import com.mikepenz.iconics.IconicsDrawable;
import com.galviza.jalrevo.custom_view.IdResources;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * <pre>
 *     desc   : toast弹窗
 * </pre>
 */


public class ToastDialog extends BaseDialog {
    /**
     * STYLE_NORMAL leaves the window where the theme puts it, STYLE_SNACK_BAR moves it to the top
     * and STYLE_SNACK_BAR_BOTTOM to the bottom.
     */
    public static final int STYLE_NORMAL = 1;
    public static final int STYLE_SNACK_BAR = 2;
    public static final int STYLE_SNACK_BAR_BOTTOM = 3;


    private String mMessage;
    private String mTitle;
    private Drawable mIcon;
    private int mIconId = 0;
    private int mBackground = 0;

    public ToastDialog(Context context, int layoutId) {
        super(context, layoutId);
    }

    /**
     * These static helpers give outside code access to the private setters; a background of 0
     * means the layout background is kept.
     */
    public static void clearBackground(ToastDialog dialog) {
        dialog.setBackground(0);
    }

    public static void applyIcon(ToastDialog dialog, int iconId) {
        dialog.setIcon(iconId);
    }

    public static void applyIcon(ToastDialog dialog, IconicsDrawable drawable) {
        dialog.setIcon(drawable);
    }


    @Override
    public void initViews() {
        TextView mDescrTv = (TextView) findViewById(IdResources.tips_msg);
        TextView mDescrTitleTV = (TextView) findViewById(IdResources.tips_title);
        ImageView mIconIv = (ImageView) findViewById(IdResources.tips_icon);
        CardView cardCardView = (CardView) findViewById(IdResources.toast_dialog_card_view);
        LinearLayout mToastLayoutLl = findViewById(IdResources.ll_toast_dialog);
        View mIvClose = findViewById(IdResources.ivClose);

        // 设置文案
        if (TextUtils.isEmpty(mMessage)) {
            // A null or empty message hides the text view entirely.
            mDescrTv.setVisibility(View.GONE);
        } else {
            mDescrTv.setVisibility(View.VISIBLE);
            mDescrTv.setText(mMessage);
        }
        // 设置标题
        if (null != mDescrTitleTV) {
            // The layout may have no title view, so the title is only applied when the view
            // exists.
            if (TextUtils.isEmpty(mTitle)) {
                mDescrTitleTV.setVisibility(View.GONE);
            } else {
                mDescrTitleTV.setVisibility(View.VISIBLE);
                mDescrTitleTV.setText(mTitle);
            }
        }

        // A non-zero resource id takes precedence and any drawable is then ignored. With id 0 the
        // drawable is shown if set, and with neither the icon stays hidden.
        if (mIconId == 0) {
            mIconIv.setVisibility(View.GONE);
            if (mIcon != null) {
                mIconIv.setVisibility(View.VISIBLE);
                mIconIv.setImageDrawable(mIcon);
            }
        } else {
            mIconIv.setVisibility(View.VISIBLE);
            mIconIv.setImageResource(mIconId);
        }

        // Zero means no override, so the layout's own background stays.
        if (mBackground!=0) {
            mToastLayoutLl.setBackgroundResource(mBackground);
        }

        // Tapping the card dismisses it early, and the close view is optional in the layout.
        cardCardView.setOnClickListener(v -> {
            dismiss();
        });
        if (mIvClose != null){
            mIvClose.setOnClickListener(v -> {
                dismiss();
            });
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after the base onCreate so the window exists; a dim of 0 leaves the screen behind
        // the toast undimmed.
        getWindow().setDimAmount(0.0F);
    }

    private void setBackground(@DrawableRes int backgroundRes) {
        this.mBackground = backgroundRes;
    }



    public void setMessage(String message) {
        mMessage = message;
    }


    public void setTitle(String title) {
        mTitle = title;
    }

    @Override
    public void show() {
       show(2000);
    }



    private void setIcon(Drawable icon) {
        mIcon = icon;
    }

    private void setIcon(int iconId) {
        mIconId = iconId;
    }


    public void show(long delay) {
        show(delay, STYLE_NORMAL);
    }

    /**
     * 展示Toast
     *
     * @param delay 展示时长（毫秒）
     * @param style 经典型：{@link ToastDialog#STYLE_NORMAL}、沉浸式：{@link ToastDialog#STYLE_SNACK_BAR}
     */
    public void show(long delay, int style) {
        // Nothing is shown and no timer starts if the owner activity is finishing or destroyed.
        if (getOwnerActivity() != null) {
            Activity temp = getOwnerActivity();
            if (temp.isFinishing() || temp.isDestroyed()) {
                return;
            }
        }
        // 沉浸式
        if (style == STYLE_SNACK_BAR) {
            showAtTop(getWindow());
        }
        if (style == STYLE_SNACK_BAR_BOTTOM) {
            showAtBottom(getWindow());
        }
        // If showing fails, the method returns before the timer is scheduled.
        try {
            super.show();
        } catch (Exception e) {
            return;
        }
        // The timer is not added to mCompositeDisposable, so an early dismiss doesn't cancel it.
        // When it fires on an already dismissed dialog, dismiss sees that it isn't showing and
        // does nothing. For example, show(3000) closes the toast 3000 ms after it appears.
        Observable.timer(delay, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(num -> dismiss());
    }

}
