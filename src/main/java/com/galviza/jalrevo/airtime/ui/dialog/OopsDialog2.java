/*
 * Shows an error message with a close icon and two buttons whose captions callers can set.
 * initViews loads the layout, finds the views including the text views inside each button, and
 * wires three clicks. Each click is tracked, dismisses the dialog, and then reports to the
 * listener as close(), leftClick() or rightClick() if one is set.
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

public class OopsDialog2 extends BaseDialog {
    private ImageView mCloseBtn;

    private TextView mContentTx;
    private CardView mBtnLeft;
    private CardView mBtnRight;
    private Listener mListener;

    private TextView mLeftTx;
    private TextView mRightTx;

    public OopsDialog2(@NonNull Context context) {
        super(context);
    }

    public OopsDialog2(@NonNull Context context, int layoutId) {
        super(context, layoutId);
    }

    public OopsDialog2(@NonNull Context context, int layoutId, int styleId) {
        super(context, layoutId, styleId);
    }

    @Override
    public void initViews() {
        setContentView(LayoutRes.qt_airtime_oops_dialog_layout2);

        mCloseBtn = findViewById(IdRes.airtime_close);
        mContentTx = findViewById(IdRes.airtime_content);
        mBtnLeft = findViewById(IdRes.airtime_btn_left);
        mBtnRight = findViewById(IdRes.airtime_btn_right);

        // These are the caption views inside the left and right buttons. The click handlers stay
        // on the CardViews, so tapping anywhere on a button counts.
        mLeftTx = findViewById(IdRes.airtime_btn_left_text);
        mRightTx = findViewById(IdRes.airtime_btn_right_text);

        mCloseBtn.setOnClickListener(v -> {
            AutoTrackHelper.trackViewOnClick(v);
            dismiss();
            if(mListener != null) {
                mListener.close();
            }
        });

        // Each handler dismisses before calling the listener, so the listener always runs with the
        // dialog closed. A null listener leaves only the dismiss.
        mBtnLeft.setOnClickListener(v -> {
            AutoTrackHelper.trackViewOnClick(v);
            dismiss();
            if(mListener != null) {
                mListener.leftClick();
            }
        });

        mBtnRight.setOnClickListener(v -> {
            AutoTrackHelper.trackViewOnClick(v);
            dismiss();
            if(mListener != null) {
                mListener.rightClick();
            }
        });
    }

    /**
     * Like the other setters, this needs the views from initViews and must be called after it has
     * run.
     */
    public void setContent(String info) {
        mContentTx.setText(info);
    }

    /**
     * Replaces only the caption and leaves the click routing unchanged, so the left button still
     * calls leftClick() whatever it says.
     */
    public void setLeftText(String text) {
        mLeftTx.setText(text);
    }

    public void setRightText(String text) {
        mRightTx.setText(text);
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    public interface Listener {
        void leftClick();
        void rightClick();
        void close();
    }
}
