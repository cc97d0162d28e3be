/*
 * Inflates a withdraw-all balance row into this view and exposes its two text views, mBalanceTv
 * and mBalanceNumTv, as public fields for callers to fill in; it has no logic beyond the view
 * lookups.
 */
package com.galviza.jalrevo.custom_view.model;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galviza.jalrevo.custom_view.CustomViewIds;
import app.resources7.LayoutIds;

public class ModelItemWithdrawAllBalance extends BaseModel{
    public TextView mBalanceTv;
    public TextView mBalanceNumTv;

    public ModelItemWithdrawAllBalance(Context context) {
        super(context);
    }

    public ModelItemWithdrawAllBalance(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ModelItemWithdrawAllBalance(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View inflateView(Context context) {
        // Both fields stay null until this has run, so callers must not set text on them before
        // inflation.
        LinearLayout.inflate(context, LayoutIds.cv_model_item_withdraw_all, this);
        mBalanceTv = findViewById(CustomViewIds.miwa_balance_tv);
        mBalanceNumTv = findViewById(CustomViewIds.miwa_balance_num_tv);
        return this;
    }
}
