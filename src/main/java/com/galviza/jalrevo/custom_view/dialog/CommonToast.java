/*
 * Shows a short toast-style dialog with an optional title, message and icon, and dismisses it two
 * seconds after it is shown. The setters only store values in fields, and initViews later reads
 * those fields to fill or hide each view, so a value set after initViews has run is not shown.
 * Tapping the card dismisses the dialog early. show() also starts a timer whose result is
 * delivered on the main thread, where it dismisses the dialog.
 */
package com.galviza.jalrevo.custom_view.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.cardview.widget.CardView;

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.jalrevo.core.util.statistic.AutoTrackHelper;
import com.galviza.jalrevo.custom_view.CustomViewIds;
import com.galviza.jalrevo.util.ToastUtils;

import io.reactivex.Observable;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

public class CommonToast extends BaseDialog {
    /**
     * Drawable resource for the icon. The default 0, which stays when setIcon is never called,
     * hides the icon.
     */
    @DrawableRes
    private int mDrawableRes;
    private String mMessage;
    private DialogInterface.OnCancelListener mOnCancelListener;
    private String mTitle;

    public CommonToast(Context context, int themeResId) {
        super(context, themeResId);
    }

    @AutoDataInstrumented
    private void onDismissClick(View view) {
        AutoTrackHelper.trackViewOnClick(view);
        dismiss();
    }

    @Override
    public void initViews() {
        // A dim amount of 0 leaves the content behind the dialog undarkened, so it looks like a
        // toast rather than a modal window.
        getWindow().setDimAmount(0);

        TextView tipsMsgTv = (TextView) findViewById(CustomViewIds.tips_msg);
        TextView tipsTitleTv = (TextView) findViewById(CustomViewIds.tips_title);
        CardView toastDialogContainerCV = (CardView) findViewById(CustomViewIds.toast_dialog_card_view);
        ImageView tipsIcon = (ImageView) findViewById(CustomViewIds.tips_icon);
        tipsMsgTv.setText(mMessage);
        // TextUtils.isEmpty treats null and "" the same way, so an unset title removes the title
        // row with GONE instead of leaving a blank line.
        if (TextUtils.isEmpty(mTitle)) {
            tipsTitleTv.setVisibility(View.GONE);
        } else {
            tipsTitleTv.setVisibility(View.VISIBLE);
            tipsTitleTv.setText(mTitle);
        }
        // The message follows the same rule as the title: null or "" collapses the message view.
        if (TextUtils.isEmpty(mMessage)) {
            tipsMsgTv.setVisibility(View.GONE);
        } else {
            tipsMsgTv.setVisibility(View.VISIBLE);
            tipsMsgTv.setText(mMessage);
        }
        if (mDrawableRes == 0) {
            tipsIcon.setVisibility(View.GONE);
        } else {
            tipsIcon.setVisibility(View.VISIBLE);
            tipsIcon.setImageResource(mDrawableRes);
        }
        // The whole card acts as a dismiss button, and AutoTrackHelper records the click before
        // the dialog closes.
        toastDialogContainerCV.setOnClickListener(this::onDismissClick);
    }

    public void setIcon(@DrawableRes int resId) {
        mDrawableRes = resId;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    /**
     * Stores the listener and also passes it to the base dialog, so cancel handling on the base
     * dialog stays in place.
     */
    @Override
    public void setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
        mOnCancelListener = onCancelListener;
        super.setOnCancelListener(onCancelListener);
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    @Override
    public void show() {
        // The timer is created only after super.show(), so the two seconds count from when the
        // dialog is displayed. It waits on the io scheduler and delivers on the main thread, where
        // dismiss must run. Each call to show() starts its own timer.
        super.show();
        // Dismiss automatically after two seconds
        Observable.timer(2000L, TimeUnit.MILLISECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    // If the timer fails, the exception message is shown as a short toast and the
                    // dialog stays open.
                    @Override
                    public void onError(@NotNull Throwable throwable) {
                        ToastUtils.showShort(throwable.getMessage());
                    }

                    @Override
                    public void onNext(@NotNull Object object) {
                        // Observable.timer emits a single value after the delay. Only the emission
                        // matters here, and it triggers dismiss().
                        Long aLong = (Long) object;
                        CommonToast.this.dismiss();
                    }

                    @Override
                    public void onSubscribe(@NotNull Disposable disposable) {
                        // The timer's Disposable is passed to the base dialog's addSubscription.
                        CommonToast.this.addSubscription(disposable);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
