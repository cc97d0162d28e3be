/*
 * Shows a message with a close icon and one confirm button; initViews loads the layout and wires
 * both clicks. Each click is tracked, dismisses the dialog, and then reports to the listener as
 * close() or confirm() if one is set.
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

public class NoticeDialog extends BaseDialog {
    private ImageView mCloseBtn;

    private TextView mContentTx;
    private CardView mBtnRight;
    private Listener mListener;

    public NoticeDialog(@NonNull Context context) {
        super(context);
    }

    public NoticeDialog(@NonNull Context context, int layoutId) {
        super(context, layoutId);
    }

    public NoticeDialog(@NonNull Context context, int layoutId, int styleId) {
        super(context, layoutId, styleId);
    }

    @Override
    public void initViews() {
        setContentView(LayoutRes.qt_airtime_notice_dialog_layout);

        mCloseBtn = findViewById(IdRes.airtime_close);
        mContentTx = findViewById(IdRes.airtime_content);
        mBtnRight = findViewById(IdRes.airtime_btn_right);

        mCloseBtn.setOnClickListener(v -> {
            AutoTrackHelper.trackViewOnClick(v);
            dismiss();
            if(mListener != null) {
                mListener.close();
            }
        });

        // Dismiss comes first, so confirm() always runs with the dialog already closed.
        mBtnRight.setOnClickListener(v -> {
            AutoTrackHelper.trackViewOnClick(v);
            dismiss();
            if(mListener != null) {
                mListener.confirm();
            }
        });
    }

    /**
     * Must be called after initViews has run, since mContentTx is assigned there.
     */
    public void setContent(String info) {
        mContentTx.setText(info);
    }

    /**
     * Read at click time, so setting it after the dialog is shown still takes effect. Passing null
     * makes both buttons only close the dialog.
     */
    public void setListener(Listener listener) {
        mListener = listener;
    }

    public interface Listener {
        void confirm();
        void close();
    }
}
