/*
 * Shows a yes/no dialog after a PIN has been set. The right button reports yes and the left button
 * reports no to the Listener, each only after the dialog is dismissed. The close icon only
 * dismisses the dialog and calls neither method. This class sets no window gravity, size or
 * cancelable flag of its own.
 */
package com.galviza.jalrevo.airtime.ui.dialog;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.galviza.jalrevo.core.util.statistic.AutoTrackHelper;
import com.galviza.jalrevo.custom_view.dialog.BaseDialog;

import resources.IdRes;
import app.resources2.LayoutRes;

public class SetPinResultDialog extends BaseDialog{

    private ImageView mCloseBtn;
    private TextView mTitleTx;
    private CardView mBtnLeft, mBtnRight;
    private Listener mListener;

    public SetPinResultDialog(Context context) {
        super(context);
    }

    public SetPinResultDialog(Context context, int layoutId) {
        super(context, layoutId);
    }

    public SetPinResultDialog(Context context, int layoutId, int styleId) {
        super(context, layoutId, styleId);
    }

    @Override
    public void initViews() {
        setContentView(LayoutRes.qt_airtime_set_pin_result_dialog_layout);

        mTitleTx = findViewById(IdRes.airtime_title);
        mCloseBtn = findViewById(IdRes.airtime_close);
        mBtnLeft = findViewById(IdRes.airtime_btn_left);
        mBtnRight = findViewById(IdRes.airtime_btn_right);

        // Closing through the icon does not notify the listener.
        mCloseBtn.setOnClickListener(v -> {
            AutoTrackHelper.trackViewOnClick(v);
            dismiss();
        });
        mBtnLeft.setOnClickListener(v -> {
            AutoTrackHelper.trackViewOnClick(v);
            dismiss();

            if(null != mListener){
                mListener.no();
            }
        });

        mBtnRight.setOnClickListener(v -> {
            AutoTrackHelper.trackViewOnClick(v);
            dismiss();

            if(null != mListener){
                mListener.yes();
            }
        });
    }

    public void setListener(Listener listener) {
        this.mListener = listener;
    }

    /**
     * yes is called for the right button and no for the left button, in each case after dismissal
     * and only when a listener has been set.
     */
    public interface Listener{
        void yes();
        void no();
    }
}
