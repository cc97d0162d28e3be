/*
 * A bottom-anchored dialog as wide as the screen that shows an error message and a close icon. The
 * close icon is wired through ActionClickListener with code 18, and it reaches dismiss through
 * callCloseClick. Callers set the message through setContent.
 */
package com.galviza.jalrevo.send_money.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.galviza.jalrevo.custom_view.dialog.BaseDialog;
import com.galviza.jalrevo.util.ScreenUtils;

import app.resources8.ViewIds;
import app.resources8.LayoutIds;

import app.resources9.StyleIds;

import app.sendmoney2.ActionClickListener;

public class TransferErrorDialog extends BaseDialog {
    private Context mContext;
    private ImageView mCloseBtn;
    private TextView mContentTx;

    public TransferErrorDialog(Context context) {
        super(context);
        mContext = context;
    }

    public TransferErrorDialog(Context context, int theme) {
        super(context, theme);
        mContext = context;
    }

    public TransferErrorDialog(Context context, int themeResId, int alphaRes) {
        super(context, themeResId, alphaRes);
        mContext = context;
    }

    // Entry point used by the click listener class
    public static void callCloseClick(TransferErrorDialog dialog, View view) {
        dialog.onCloseClick(view);
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    /**
     * Gravity and the slide animation are set here, but only the width is overridden; the height
     * comes from the existing attributes.
     */
    private void renderWindow() {
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(StyleIds.dialog_bottom_in_out);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ScreenUtils.getScreenWidth();
        window.setAttributes(layoutParams);
    }

    @Override
    public void initViews() {
        setContentView(LayoutIds.sm_transfer_error_dialog_layout);
        renderWindow();
        mCloseBtn = (ImageView) findViewById(ViewIds.sm_close);
        mContentTx = (TextView) findViewById(ViewIds.cs_error_content);

        mCloseBtn.setOnClickListener(new ActionClickListener(this,18));
    }

    /**
     * mContentTx is assigned only in initViews, so calling this before initViews has run
     * dereferences null.
     */
    public void setContent(String error) {
        mContentTx.setText(error);
    }
}
