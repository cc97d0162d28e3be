/*
 * Shows a tip dialog with a title, a message and a confirm button. The setters store values, and
 * initViews copies them into the views. The confirm button and the close icon both record the
 * click and then dismiss the dialog, with no other action.
 */
package com.galviza.jalrevo.custom_view.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.jalrevo.core.util.statistic.AutoTrackHelper;
import com.galviza.jalrevo.custom_view.CustomViewIds;

public class TipsDialog1 extends BaseDialog {
    private String mButtonText;
    private String mMessage;
    private DialogInterface.OnCancelListener mOnCancelListener;
    private String mTitle;

    public TipsDialog1(Context context, int themeResId) {
        super(context, themeResId);
    }

    @AutoDataInstrumented
    private void onCloseClick(View view) {
        AutoTrackHelper.trackViewOnClick(view);
        dismiss();
    }

    @AutoDataInstrumented
    private void onConfirmClick(View view) {
        AutoTrackHelper.trackViewOnClick(view);
        dismiss();
    }

    @Override
    public void initViews() {
        TextView tipsMsgTv = (TextView) findViewById(CustomViewIds.tips_msg);
        TextView titleTv = (TextView) findViewById(CustomViewIds.tips_title);
        TextView confirmBtn = (TextView) findViewById(CustomViewIds.confirm_tv);
        tipsMsgTv.setText(mMessage);
        titleTv.setText(mTitle);
        // Only a non-empty button text replaces the label set in the layout.
        if(!TextUtils.isEmpty(mButtonText)) {
            confirmBtn.setText(mButtonText);
        }
        confirmBtn.setOnClickListener(this::onConfirmClick);
        findViewById(CustomViewIds.ctd_close_iv).setOnClickListener(this::onCloseClick);
    }

    public void setButtonText(String buttonText) {
        mButtonText = buttonText;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    /**
     * Keeps the listener in a field and also passes it to the base dialog, so cancel handling
     * there stays in place.
     */
    @Override
    public void setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
        mOnCancelListener = onCancelListener;
        super.setOnCancelListener(onCancelListener);
    }

    public void setTitleText(String title) {
        mTitle = title;
    }
}
