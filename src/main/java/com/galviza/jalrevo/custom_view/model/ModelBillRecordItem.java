/*
 * Builds one row of a bill record list by inflating a fixed layout into itself and exposing its
 * title, time, amount, state, booked label, icon and root as public fields for callers to fill.
 * Every field stays null until inflateView runs, so the setTitle overloads and any direct field
 * access must come after it.
 */
package com.galviza.jalrevo.custom_view.model;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galviza.jalrevo.custom_view.IdResources;
import com.galviza.jalrevo.custom_view.Layout2;

public class ModelBillRecordItem extends BaseModel {
    public TextView titleTv;

    public TextView timeTv;

    public TextView tradeAmountTv;

    public TextView tradeStateTv;
    public TextView bookedTv;
    public ImageView iconIv;
    public RelativeLayout rootView;


    public ModelBillRecordItem(Context context) {
        super(context);
    }

    public ModelBillRecordItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ModelBillRecordItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * The layout is attached to this view rather than returned as a separate child, then each view
     * is looked up by id; returning this hands the caller the model itself.
     */
    @Override
    public final View inflateView(Context context) {
        inflate(context, Layout2.cv_model_bill_record_item, this);
        titleTv = findViewById(IdResources.mbri_title_tv);
        timeTv = findViewById(IdResources.mbri_time_tv);
        tradeAmountTv = findViewById(IdResources.mbri_trade_amount_tv);
        tradeStateTv = findViewById(IdResources.mbri_trade_state_tv);
        bookedTv = findViewById(IdResources.tv_booked);
        iconIv = findViewById(IdResources.mbri_iv);
        rootView = findViewById(IdResources.mbri_root);
        return this;
    }

    public void setTitle(String title) {
        titleTv.setText(title);
    }

    public void setTitle(int resId) {
        titleTv.setText(resId);
    }


}
