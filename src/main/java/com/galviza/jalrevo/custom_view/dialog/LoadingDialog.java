package com.galviza.jalrevo.custom_view.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.galviza.jalrevo.custom_view.IdResources;

/**
 * 加载中弹窗：居中的加载动画和可选的提示文字。由 LoadingDialogBuilder 创建。
 */
public class LoadingDialog extends BaseDialog {
    /**
     * Raw Lottie animation played while showing; null keeps the layout's own animation.
     */
    public Integer mAnimationId;
    private String mMessage;
    private TextView mMessageTv;
    private LottieAnimationView mLoadingAnim;

    public LoadingDialog(Context context, int layoutId) {
        super(context, layoutId);
    }

    public static void applyMessage(LoadingDialog dialog, String message) {
        dialog.mMessage = message;
        if (dialog.mMessageTv != null) {
            dialog.showMessage();
        }
    }

    public static void applyCancelable(LoadingDialog dialog, boolean cancelable) {
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Builds a loading dialog with the message and shows it at once.
     */
    public static LoadingDialog show(Context context, String message) {
        LoadingDialogBuilder builder = new LoadingDialogBuilder(context);
        builder.message = message;
        LoadingDialog dialog = builder.build();
        dialog.show();
        return dialog;
    }

    @Override
    public void initViews() {
        mMessageTv = findViewById(IdResources.tvMessage);
        mLoadingAnim = findViewById(IdResources.loadingAnim);
        if (mLoadingAnim != null && mAnimationId != null) {
            mLoadingAnim.setAnimation(mAnimationId);
            mLoadingAnim.playAnimation();
        }
        showMessage();
    }

    private void showMessage() {
        if (mMessageTv == null) {
            return;
        }
        if (TextUtils.isEmpty(mMessage)) {
            mMessageTv.setVisibility(View.GONE);
        } else {
            mMessageTv.setText(mMessage);
            mMessageTv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void dismiss() {
        if (mLoadingAnim != null) {
            mLoadingAnim.cancelAnimation();
        }
        super.dismiss();
    }
}
