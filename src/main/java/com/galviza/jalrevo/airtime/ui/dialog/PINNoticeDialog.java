/*
 * Asks the user about an airtime PIN for a provider, showing the provider's logo, a phone number
 * and a title built from the provider name. The close icon and the left button only dismiss the
 * dialog. The right button dismisses and then calls none() on the listener, if one is set. The
 * setters fill views found in initViews, so they must be called after it.
 */
package com.galviza.jalrevo.airtime.ui.dialog;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.galviza.jalrevo.core.util.ImageLoader;
import com.galviza.jalrevo.core.util.statistic.AutoTrackHelper;
import com.galviza.jalrevo.custom_view.dialog.BaseDialog;

import resources.IdRes;
import app.resources2.LayoutRes;
import app.resources4.StringRes2;

public class PINNoticeDialog extends BaseDialog {
    private ImageView mCloseBtn;

    private TextView mTitleTx;
    private ImageView mLogoImg;
    private TextView mPhoneTx;
    private CardView mBtnLeft;
    private CardView mBtnRight;
    private Listener mListener;

    public PINNoticeDialog(@NonNull Context context) {
        super(context);
    }

    public PINNoticeDialog(@NonNull Context context, int layoutId) {
        super(context, layoutId);
    }

    public PINNoticeDialog(@NonNull Context context, int layoutId, int styleId) {
        super(context, layoutId, styleId);
    }

    @Override
    public void initViews() {
        setContentView(LayoutRes.qt_airtime_pin_notice_dialog_layout);

        mTitleTx = findViewById(IdRes.airtime_title);
        mCloseBtn = findViewById(IdRes.airtime_close);
        mLogoImg = findViewById(IdRes.airtime_provider_logo);
        mPhoneTx = findViewById(IdRes.airtime_phone);
        mBtnLeft = findViewById(IdRes.airtime_btn_left);
        mBtnRight = findViewById(IdRes.airtime_btn_right);

        mCloseBtn.setOnClickListener(v -> {
            AutoTrackHelper.trackViewOnClick(v);
            dismiss();
        });
        mBtnLeft.setOnClickListener(v -> {
            AutoTrackHelper.trackViewOnClick(v);
            dismiss();
        });
        // This is the only click that reaches the listener. The dialog is dismissed before none()
        // runs.
        mBtnRight.setOnClickListener(v -> {
            AutoTrackHelper.trackViewOnClick(v);
            dismiss();
            if(mListener != null) {
                mListener.none();
            }
        });
    }

    /**
     * Loading is handed to ImageLoader with the given url, so any caching or placeholder behavior
     * is decided there, not here.
     */
    public void setProviderLogo(String url) {
        ImageLoader.loadImage(mLogoImg, url);
    }

    /**
     * The phone number is shown exactly as passed, so any formatting must happen in the caller.
     */
    public void setPhone(String phone) {
        mPhoneTx.setText(phone);
    }

    public void setProvider(String provider) {
        // The provider name is passed as a format argument to getString, so it fills the
        // placeholder in the string resource, and the resource decides the rest of the title.
        mTitleTx.setText(getContext().getString(StringRes2.qt_airtime_do_you_have_mtn_airtime_pin, provider));
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    public interface Listener {
        void none();
    }
}
