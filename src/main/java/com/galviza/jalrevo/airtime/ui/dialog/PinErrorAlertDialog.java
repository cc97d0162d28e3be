/*
 * Shows a PIN error in a non-cancelable dialog that is anchored to the bottom of the screen, spans
 * the screen width, and offers a close action and a try-again action. initViews inflates the
 * layout, sizes the window and binds both buttons. Each button dismisses the dialog first and then
 * calls the Listener, if one is set. setErrorInfo writes into a text view that initViews binds, so
 * it must be called after initViews has run.
 */
package com.galviza.jalrevo.airtime.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.galviza.jalrevo.core.util.statistic.AutoTrackHelper;
import com.galviza.jalrevo.custom_view.dialog.BaseDialog;
import com.galviza.jalrevo.util.ScreenUtils;

import com.galviza.jalrevo.custom_view.Style;

import resources.IdRes;
import app.resources2.LayoutRes;

public class PinErrorAlertDialog extends BaseDialog {

    private ImageView mCloseBtn;
    private TextView mErrorInfoTx;
    private CardView mTryAgainBtn;
    private Listener mListener;

    public PinErrorAlertDialog(Context context) {
        super(context);
    }

    public PinErrorAlertDialog(Context context, int layoutId) {
        super(context, layoutId);
    }

    public PinErrorAlertDialog(Context context, int layoutId, int styleId) {
        super(context, layoutId, styleId);
        mContext = context;
    }

    @Override
    public void initViews() {
        setContentView(LayoutRes.qt_airtime_pin_error_dialog_layout);
        // Back presses and outside touches do not close the dialog, so the user leaves through the
        // close icon or the try-again button.
        setCancelable(false);
        renderWindow();

        mCloseBtn = findViewById(IdRes.airtime_close);
        mErrorInfoTx = findViewById(IdRes.airtime_error_info);
        mTryAgainBtn = findViewById(IdRes.airtime_btn_try_again);

        // Dismissing before the callback means that anything the listener shows appears after this
        // dialog is already going away.
        mCloseBtn.setOnClickListener(v -> {
            AutoTrackHelper.trackViewOnClick(v);
            dismiss();
            if(null != mListener){
                mListener.close();
            }
        });

        mTryAgainBtn.setOnClickListener(v -> {
            AutoTrackHelper.trackViewOnClick(v);
            dismiss();
            if(null != mListener){
                mListener.tryAgain();
            }
        });
    }

    /**
     * mErrorInfoTx is null until initViews has run.
     */
    public void setErrorInfo(String errorInfo) {
        this.mErrorInfoTx.setText(errorInfo);
    }

    private void renderWindow() {
        Window window = this.getWindow();
        // The window sticks to the bottom edge and slides in and out, its width is the full screen
        // width, and its height follows the content.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(Style.dialog_bottom_in_out);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ScreenUtils.getScreenWidth();
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    public void setListener(Listener listener) {
        this.mListener = listener;
    }

    /**
     * The matching method is called after the dialog is dismissed: tryAgain for the retry button
     * and close for the close icon.
     */
    public interface Listener{
        void tryAgain();
        void close();
    }
}
