/*
 * A dialog as wide as the screen that shows one background image and a close icon. Tapping the
 * background dismisses the dialog and then notifies the optional Listener; the close icon only
 * dismisses. RefundInAdvanceClickListener receives the dialog and a code (0 or 1) and reaches the
 * private handlers through the static call methods.
 */
package com.galviza.jalrevo.send_money.ui.dialog;

import app.util.CommonUtils;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.galviza.jalrevo.custom_view.dialog.BaseDialog;
import com.galviza.jalrevo.util.ScreenUtils;

import app.resources8.DrawableIds;
import app.resources8.LayoutIds;
import app.resources8.ViewIds;

import app.clicklisteners.RefundInAdvanceClickListener;

public class RefundInAdvanceDialog extends BaseDialog {
    private Context mContext;
    private ImageView mBg;
    private ImageView mCloseBtn;
    private Listener mListener;

    public RefundInAdvanceDialog(Context context) {
        super(context);
        mContext = context;
    }

    public RefundInAdvanceDialog(Context context, int theme) {
        super(context, theme);
        mContext = context;
    }

    public RefundInAdvanceDialog(Context context, int themeResId, int alphaRes) {
        super(context, themeResId, alphaRes);
        mContext = context;
    }

    // Entry points used by the click listener class
    public static void callCloseClick(RefundInAdvanceDialog dialog, View view) {
        dialog.onCloseClick(view);
    }

    public static void callBackgroundClick(RefundInAdvanceDialog dialog, View view) {
        dialog.onBackgroundClick(view);
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    /**
     * dismiss is requested before the listener runs. When no listener is set, a background tap
     * behaves like the close icon.
     */
    private void onBackgroundClick(View view) {
        dismiss();
        if (mListener != null) {
            mListener.click();
        }
    }

    /**
     * Only the width is forced to the screen width; the height and gravity keep whatever the
     * theme's window attributes hold.
     */
    private void renderWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ScreenUtils.getScreenWidth();
        window.setAttributes(layoutParams);
    }

    @Override
    public void initViews() {
        setContentView(LayoutIds.sm_refund_in_advance_dialog_layout);
        // The window is sized right after the content view is set, before the child views are
        // looked up.
        renderWindow();
        mBg = (ImageView) findViewById(ViewIds.sm_bg);
        mCloseBtn = (ImageView) findViewById(ViewIds.sm_close);

        // The image URL is built from a relative file name, and the bundled drawable is passed as
        // the third argument alongside it.
        CommonUtils.loadImageWithPlaceholder(mBg,
                app.util.CommonUtils.buildIconUrl("/sm_refund_ia_dialog.png"),DrawableIds.sm_refund_ia_dialog);
        // Code 0 is given for the background and 1 for the close icon; the listener class maps
        // each code to an entry point.
        mBg.setOnClickListener(new RefundInAdvanceClickListener(this, 0));
        mCloseBtn.setOnClickListener(new RefundInAdvanceClickListener(this, 1));
    }

    /**
     * The listener is read at click time, so it can be set before or after the dialog is shown.
     */
    public void setListener(Listener listener) {
        mListener = listener;
    }

    public interface Listener {
        void click();
    }
}
