/*
 * Shows a simple dialog with a title, a wallet name and a message, plus a confirm button handled
 * by a ClickListener built with this dialog. The three texts are read only in initViews, so the
 * setters must run before the views are built to show. It does not set its own content, so the
 * layout passed to its only constructor must supply the views it looks up.
 */
package com.galviza.jalrevo.core.dialog;

import core.R;
import app.ui.darkmode.ClickListener;

import android.content.Context;
import android.widget.TextView;

import com.galviza.jalrevo.custom_view.dialog.BaseDialog;

public class MobileWalletGuideDialog extends BaseDialog {

    private String mTitle;
    private String mWalletName;
    private String mMessage;
    public MobileWalletGuideDialog(Context context, int layout) {
        super(context, layout);
    }

    @Override
    public void initViews() {
        TextView titleTv = findViewById(R.id.title_tv);
        titleTv.setText(mTitle);
        TextView walletNameTv = findViewById(R.id.mobile_wallet_name);
        walletNameTv.setText(mWalletName);
        TextView msgTv = findViewById(R.id.guide_msg);
        msgTv.setText(mMessage);

        ((TextView) findViewById(R.id.confirm_tv)).setOnClickListener(new ClickListener(this, 9));

    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    public void setMobileWalletName(String name) {
        this.mWalletName = name;
    }

    public void setMessage(String message) {
        this.mMessage = message;
    }


}
