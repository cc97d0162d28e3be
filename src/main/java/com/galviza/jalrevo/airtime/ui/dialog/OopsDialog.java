/*
 * Shows an error message with a close icon and one button, using its own layout. initViews finds
 * the views and wires both clicks. Each click is tracked with AutoTrackHelper, closes the dialog,
 * and then calls close() or confirm() on the listener when one is set.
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

public class OopsDialog extends BaseDialog {
    private ImageView mCloseBtn;

    private TextView mContentTx;
    private CardView mBtnRight;
    private Listener mListener;

    public OopsDialog(@NonNull Context context) {
        super(context);
    }

    public OopsDialog(@NonNull Context context, int layoutId) {
        super(context, layoutId);
    }

    public OopsDialog(@NonNull Context context, int layoutId, int styleId) {
        super(context, layoutId, styleId);
    }

    @Override
    public void initViews() {
        setContentView(LayoutRes.qt_airtime_oops_dialog_layout);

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

        // The dialog is dismissed before confirm() is called, so the listener always sees it
        // closed.
        mBtnRight.setOnClickListener(v -> {
            AutoTrackHelper.trackViewOnClick(v);
            dismiss();
            if(mListener != null) {
                mListener.confirm();
            }
        });
    }

    /**
     * Must be called after initViews, because mContentTx is only assigned there.
     */
    public void setContent(String info) {
        mContentTx.setText(info);
    }

    /**
     * Read when a button is clicked, so it may be set at any time before the click. With null,
     * clicks just close the dialog.
     */
    public void setListener(Listener listener) {
        mListener = listener;
    }

    public interface Listener {
        void confirm();
        void close();
    }
}
