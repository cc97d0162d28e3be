/*
 * Shows a merchant's avatar, name and authorization message with disagree and agree buttons. The
 * setters store the content and listeners, and initViews copies the content into the views, so the
 * content has to be set before initViews runs. Button clicks go to
 * MerchantAuthorizationClickListener with code 0 for disagree and 1 for agree, and the static
 * getters give code outside the dialog access to the private listeners.
 */
package com.galviza.jalrevo.ui.dialog;

import app.util.CommonUtils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galviza.jalrevo.custom_view.dialog.BaseDialog;

import app.permission2.MerchantAuthorizationClickListener;

import app.resources12.ViewIds;

import app.resources9.DrawableIds;

public class MerchantAuthorizationDialog extends BaseDialog {

    private String mAvatar;
    private String mMerchantNameDesc;
    private String mMessage;

    private View.OnClickListener mNegativeButtonListener;
    private View.OnClickListener mPositiveButtonListener;

    public MerchantAuthorizationDialog(Context context, int style) {
        super(context, style);
    }

    /**
     * Either getter returns null if its listener was never set.
     */
    public static View.OnClickListener getNegativeButtonListener(MerchantAuthorizationDialog dialog) {
        return dialog.mNegativeButtonListener;
    }

    public static View.OnClickListener getPositiveButtonListener(MerchantAuthorizationDialog dialog) {
        return dialog.mPositiveButtonListener;
    }

    @Override
    public void initViews() {
        ImageView merchantIcon = (ImageView) findViewById(ViewIds.merchant_icon_iv);
        // A null or empty avatar URL falls back to the bundled authorization icon instead of a
        // remote load.
        if (!TextUtils.isEmpty(mAvatar)) {
            CommonUtils.loadAvatar(merchantIcon, mAvatar);
        } else {
            merchantIcon.setImageResource(DrawableIds.core_authorization_icon);
        }
        ((TextView) findViewById(ViewIds.merchant_name_tv)).setText(mMerchantNameDesc);
        ((TextView) findViewById(ViewIds.authorization_desc)).setText(mMessage);
        findViewById(ViewIds.disagree_tv).setOnClickListener(new MerchantAuthorizationClickListener(this, 0));
        findViewById(ViewIds.agree_tv).setOnClickListener(new MerchantAuthorizationClickListener(this, 1));
    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops the base class's context reference once the dialog leaves the window, after the
        // base handling has run.
        mContext = null;
    }

    public void setAvatar(String mAvatar) {
        this.mAvatar = mAvatar;
    }

    public void setMerchantNameDesc(String mMerchantNameDesc) {
        this.mMerchantNameDesc = mMerchantNameDesc;
    }

    public void setMessage(String mMessage) {
        this.mMessage = mMessage;
    }

    public void setNegativeButtonListener(View.OnClickListener negativeButtonListener) {
        mNegativeButtonListener = negativeButtonListener;
    }

    public void setPositiveButtonListener(View.OnClickListener positiveButtonListener) {
        mPositiveButtonListener = positiveButtonListener;
    }
}
