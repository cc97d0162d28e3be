/*
 * Shows a two-button dialog with a close icon; initViews loads its layout and wires its clicks.
 * Every button records the click with AutoTrackHelper and dismisses the dialog. Only the left
 * button then reports to the listener through leave(), so the close icon and the right button just
 * close it.
 */
package com.galviza.jalrevo.airtime.ui.dialog;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.galviza.jalrevo.core.util.statistic.AutoTrackHelper;
import com.galviza.jalrevo.custom_view.dialog.BaseDialog;

import resources.IdRes;
import app.resources2.LayoutRes;

public class DetainDialog extends BaseDialog {
    private ImageView mCloseBtn;

    private TextView mContentTx;
    private CardView mBtnLeft;
    private CardView mBtnRight;
    private Listener mListener;

    public DetainDialog(@NonNull Context context) {
        super(context);
    }

    public DetainDialog(@NonNull Context context, int layoutId) {
        super(context, layoutId);
    }

    public DetainDialog(@NonNull Context context, int layoutId, int styleId) {
        super(context, layoutId, styleId);
    }

    @Override
    public void initViews() {
        setContentView(LayoutRes.qt_airtime_detain_dialog_layout);

        mCloseBtn = findViewById(IdRes.airtime_close);
        mContentTx = findViewById(IdRes.airtime_content);
        mBtnLeft = findViewById(IdRes.airtime_btn_left);
        mBtnRight = findViewById(IdRes.airtime_btn_right);

        mCloseBtn.setOnClickListener(v -> {
            AutoTrackHelper.trackViewOnClick(v);
            dismiss();
        });
        // The dialog is dismissed before leave() runs, so the listener always runs with the dialog
        // already closed. With no listener set, the click only closes it.
        mBtnLeft.setOnClickListener(v -> {
            AutoTrackHelper.trackViewOnClick(v);
            dismiss();
            if(mListener != null) {
                mListener.leave();
            }
        });
        mBtnRight.setOnClickListener(v -> {
            AutoTrackHelper.trackViewOnClick(v);
            dismiss();
        });
    }

    /**
     * Can be called before or after initViews, because the click handler reads mListener at click
     * time rather than when it is wired.
     */
    public void setListener(Listener listener) {
        mListener = listener;
    }

    public interface Listener {
        void leave();
    }
}
