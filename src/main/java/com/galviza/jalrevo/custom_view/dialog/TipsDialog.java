/*
 * One-button modal tip. The setters only store the message, its gravity and the button label, and
 * initViews copies them to the views when onCreate runs, so they must be set before the first
 * show. The button only dismisses the dialog.
 */
package com.galviza.jalrevo.custom_view.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galviza.jalrevo.custom_view.IdResources;

/**
 * <pre>
 *     desc   : 模态提示收口
 * </pre>
 */


public class TipsDialog extends BaseDialog {

    private String mMessage;
    /**
     * Centered unless setMessageGravity is called before creation.
     */
    private int mGravity = Gravity.CENTER;
    private OnCancelListener mOnCancelListener;
    private String mButtonText;

    public TipsDialog(@NonNull Context context, int layoutId) {
        super(context, layoutId);
    }



    @Override
    public void initViews() {
        TextView tipsTv =  findViewById(IdResources.tips_msg);
        TextView tipicon  =  findViewById(IdResources.confirm_tv);

        tipsTv.setText(mMessage);
        tipsTv.setGravity(mGravity);

        // A null or empty label keeps the text defined in the layout.
        if (!TextUtils.isEmpty(mButtonText)) {
            tipicon.setText(mButtonText);
        }

        tipicon.setOnClickListener(v -> {
            dismiss();
        });

    }



    public void setButtonText(String buttonString) {
        mButtonText = buttonString;
    }

    public void setMessage(final String message) {
        mMessage = message;
    }

    public void setMessageGravity(int gravity) {
        mGravity = gravity;
    }


    /**
     * The listener is kept in a field and also handed to the platform, so cancel events still
     * reach it.
     */
    @Override
    public void setOnCancelListener(@Nullable OnCancelListener listener) {
        mOnCancelListener = listener;
        super.setOnCancelListener(listener);
    }



}
