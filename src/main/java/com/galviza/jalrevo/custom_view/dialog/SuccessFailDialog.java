package com.galviza.jalrevo.custom_view.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.galviza.jalrevo.custom_view.CircleProgressView;
import com.galviza.jalrevo.custom_view.IdResources;
import com.mikepenz.iconics.IconicsDrawable;

import java.lang.ref.WeakReference;

/**
 * 成功/失败结果弹窗：图标或动画、标题、信息、操作按钮与关闭按钮；设置倒计时后显示进度并到时关闭。
 * 由 SuccessFailBuilder 创建。
 */
public class SuccessFailDialog extends BaseDialog {
    private static final long COUNTDOWN_TICK_MILLIS = 1000L;

    private String mMessage;
    private String mTitle;
    private String mButtonText;
    private int mIconId;
    private IconicsDrawable mIcon;
    private int mAnimationId;
    private long mCountdownTimeMillis;
    private View.OnClickListener mNextListener;

    private CircleProgressView mProgressView;
    private TextView mCountdownView;
    private CountdownTask mCountdownTask;

    public SuccessFailDialog(Context context, int layoutId) {
        super(context, layoutId);
    }

    public void setMessage(String message) {
        this.mMessage = message;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    public void setButtonText(String buttonText) {
        this.mButtonText = buttonText;
    }

    public void setIconId(int iconId) {
        this.mIconId = iconId;
    }

    public void setIcon(IconicsDrawable icon) {
        this.mIcon = icon;
    }

    public void setAnimationId(int animationId) {
        this.mAnimationId = animationId;
    }

    public void setNextListener(View.OnClickListener nextListener) {
        this.mNextListener = nextListener;
    }

    public void setCountdownTimeMillis(long countdownTimeMillis) {
        this.mCountdownTimeMillis = countdownTimeMillis;
    }

    public static CircleProgressView getProgressView(SuccessFailDialog dialog) {
        return dialog.mProgressView;
    }

    public static TextView getCountdownView(SuccessFailDialog dialog) {
        return dialog.mCountdownView;
    }

    /**
     * Schedules the next countdown tick on the dialog's window.
     */
    public static void postCountdown(SuccessFailDialog dialog) {
        View decor = dialog.getWindow() != null ? dialog.getWindow().getDecorView() : null;
        if (decor != null && dialog.mCountdownTask != null) {
            decor.postDelayed(dialog.mCountdownTask, COUNTDOWN_TICK_MILLIS);
        }
    }

    /**
     * The action button closes the dialog and then runs the caller's listener.
     */
    public static void onActionClick(SuccessFailDialog dialog, View view) {
        dialog.dismiss();
        if (dialog.mNextListener != null) {
            dialog.mNextListener.onClick(view);
        }
    }

    public static void onCloseClick(SuccessFailDialog dialog, View view) {
        dialog.dismiss();
    }

    @Override
    public void initViews() {
        TextView titleTv = findViewById(IdResources.tvTitle);
        if (titleTv != null) {
            titleTv.setText(mTitle);
            titleTv.setVisibility(TextUtils.isEmpty(mTitle) ? View.GONE : View.VISIBLE);
        }
        TextView messageTv = findViewById(IdResources.tvMessage);
        if (messageTv != null) {
            messageTv.setText(mMessage);
            messageTv.setVisibility(TextUtils.isEmpty(mMessage) ? View.GONE : View.VISIBLE);
        }
        ImageView iconIv = findViewById(IdResources.ivIcon);
        LottieAnimationView animationView = findViewById(IdResources.animationView);
        if (iconIv != null) {
            if (mIcon != null) {
                iconIv.setImageDrawable(mIcon);
            } else if (mIconId != 0) {
                iconIv.setImageResource(mIconId);
            }
        }
        if (animationView != null && mAnimationId != 0 && mIcon == null && mIconId == 0) {
            animationView.setAnimation(mAnimationId);
            animationView.playAnimation();
        }
        TextView nextTv = findViewById(IdResources.textViewNext);
        if (nextTv != null) {
            if (TextUtils.isEmpty(mButtonText)) {
                nextTv.setVisibility(View.GONE);
            } else {
                nextTv.setText(mButtonText);
                nextTv.setVisibility(View.VISIBLE);
                nextTv.setOnClickListener(new SuccessFailClickListener(this, 0));
            }
        }
        View closeIv = findViewById(IdResources.ivClose);
        if (closeIv != null) {
            closeIv.setOnClickListener(new SuccessFailClickListener(this, 1));
        }
        startCountdown();
    }

    private void startCountdown() {
        if (mCountdownTimeMillis <= 0) {
            return;
        }
        ViewStub stub = findViewById(IdResources.countdownStub);
        if (stub != null) {
            View countdownRoot = stub.inflate();
            mProgressView = findChild(countdownRoot, CircleProgressView.class);
            mCountdownView = findChild(countdownRoot, TextView.class);
        }
        mCountdownTask = new CountdownTask();
        mCountdownTask.total = (int) Math.max(1, mCountdownTimeMillis / COUNTDOWN_TICK_MILLIS);
        mCountdownTask.count = 0;
        mCountdownTask.dialogRef = new WeakReference<>(this);
        if (mCountdownView != null) {
            mCountdownView.setText(String.valueOf(mCountdownTask.total));
        }
        postCountdown(this);
    }

    private static <V extends View> V findChild(View view, Class<V> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                V found = findChild(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    public void dismiss() {
        if (mCountdownTask != null && getWindow() != null) {
            getWindow().getDecorView().removeCallbacks(mCountdownTask);
        }
        super.dismiss();
    }
}
