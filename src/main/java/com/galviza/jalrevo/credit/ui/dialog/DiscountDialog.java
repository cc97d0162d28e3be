/*
 * Shows a small floating dialog with one line of discount text. initViews inflates the layout,
 * sizes the window and finds the text view. setContent only replaces that text, so it must not be
 * called before initViews has run.
 */
package com.galviza.jalrevo.credit.ui.dialog;

import android.content.Context;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.galviza.jalrevo.custom_view.dialog.BaseDialog;
import com.blankj.utilcode.util.SizeUtils;

import app.resources7.ResourceIds;
import creditres.ResourceLayouts;

public class DiscountDialog extends BaseDialog {
    private TextView mContentTx;
    private Context mContext;

    public DiscountDialog(Context context) {
        super(context);
        mContext = context;
    }

    public DiscountDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    public DiscountDialog(Context context, int themeResId, int res) {
        super(context, themeResId, res);
        mContext = context;
    }

    /**
     * Makes the window background transparent with no dimming behind it, and fixes its size at 216
     * by 102 dp, converted to pixels for the screen density.
     */
    private void renderWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setDimAmount(0F);
        lp.width = SizeUtils.dp2px(216F);
        lp.height = SizeUtils.dp2px(102F);
        window.setAttributes(lp);
    }

    @Override
    public void initViews() {
        setContentView(ResourceLayouts.cs_discount_dialog_layout);
        renderWindow();
        mContentTx = findViewById(ResourceIds.cs_discount_info);
    }

    public void setContent(CharSequence next) {
        mContentTx.setText(next);
    }
}
