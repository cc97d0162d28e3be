/*
 * Two-button dialog with a title, message and close icon. Texts and the callback are stored by
 * setters and applied in initViews during onCreate. Confirm and oppose each dismiss first and then
 * call the matching TipsDialogCallback method, while the close icon only dismisses.
 */
package com.galviza.jalrevo.custom_view.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.galviza.jalrevo.custom_view.IdResources;

/**
 * <pre>
 *     desc   : 两按钮
 * </pre>
 *
 */

public class TipsDialog2 extends BaseDialog {

    private String mMessage;
    private String mTitle;
    private TipsDialogCallback mTipsDialogCallback;

    private String mConfirmBtnText;
    private String mOpposeBtnText;

    public TipsDialog2(@NonNull Context context, int layoutId) {
        super(context, layoutId);
    }



    @Override
    public void initViews() {

        TextView mTipTv =  findViewById(IdResources.tips_msg);
        TextView mtitle_TV =  findViewById(IdResources.tips_title);
        TextView mConfirmTv =  findViewById(IdResources.confirm_tv);
        TextView mCancleTv =  findViewById(IdResources.oppose_tv);


        mTipTv.setText(mMessage);
        mtitle_TV.setText(mTitle);
        // A null or empty label leaves the layout's default text on that button.
        if (!TextUtils.isEmpty(mConfirmBtnText)) {
            mConfirmTv.setText(mConfirmBtnText);
        }

        if (!TextUtils.isEmpty(mOpposeBtnText)) {
            mCancleTv.setText(mOpposeBtnText);
        }

        mConfirmTv.setOnClickListener(v -> {
            handleConfirm(v);
        });

        mCancleTv.setOnClickListener(v -> {
           handleOppose(v);
        });

        findViewById(IdResources.ctd_close_iv).setOnClickListener(v -> {
            handleDismiss(v);
        });

    }

    public void setConfirmBtnText(String buttonString) {
        mConfirmBtnText = buttonString;
    }

    public void setOpposeBtnText(String buttonString) {
        mOpposeBtnText = buttonString;
    }

    public void setMessage(final String message) {
        mMessage = message;
    }
    public void setTitleText(final String title) {
        mTitle = title;
    }

    /**
     * This must be set before either button can be clicked, because both handlers call the
     * callback directly.
     */
    public void setOnConfirmListener(TipsDialogCallback listener) {
        mTipsDialogCallback = listener;
    }



    void handleDismiss(View v) {
        dismiss();
    }
    void handleOppose(View v) {
        // Dismissal is requested before the callback runs, so the callback sees a dialog that is
        // already closing.
        dismiss();
        mTipsDialogCallback.opposeClick();
    }

    void handleConfirm(View v) {
        dismiss();
        mTipsDialogCallback.confirmClick();
    }



    public interface TipsDialogCallback {
        void confirmClick();
        void opposeClick();
    }

}
