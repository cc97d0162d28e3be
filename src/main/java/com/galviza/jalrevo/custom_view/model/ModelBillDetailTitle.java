/*
 * Top area of a bill detail screen: it inflates a fixed layout into itself and exposes its title,
 * amount and state texts, icons and divider as public fields for callers to fill. Only the title
 * has setters here, and every other view is set through its field. The back icon is wired in
 * inflateView, so it is wired whichever constructor is used.
 */
package com.galviza.jalrevo.custom_view.model;

import app.clicks.SwitchClickListener;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galviza.jalrevo.custom_view.IdResources;
import com.galviza.jalrevo.custom_view.Layout2;

public class ModelBillDetailTitle extends BaseModel {
    public static final int DEFAULT_STATE = 0;


    public TextView titleText;
    public TextView tradeAmountText;//交易金额
    public TextView tradeStateText;//交易状态
    public TextView checkStateText;//审批状态
    public TextView rightTopText;//右上角文字
    public ImageView icon;
    public ImageView backIcon;
    public View rootView;
    //分享
    public ImageView shareIcon;
    public ImageView downloadIcon;
    public View divider;


    public ModelBillDetailTitle(Context context) {
        super(context);
    }

    @Override
    public final View inflateView(Context context) {
        View v = inflate(context, Layout2.cv_model_bill_detail_top_area, this);
        titleText = findViewById(IdResources.mbdta_title_tv);
        tradeAmountText = findViewById(IdResources.mbdta_trade_amount_tv);
        tradeStateText = findViewById(IdResources.mbdta_trade_state_tv);
        checkStateText = findViewById(IdResources.mbdta_check_state_tv);
        icon = findViewById(IdResources.mbdta_iv);
        backIcon = findViewById(IdResources.mbdta_back_iv);
        rightTopText = findViewById(IdResources.right_top_tv);
        rootView = findViewById(IdResources.mbdta_root);
        shareIcon = findViewById(IdResources.mbdta_share_iv);
        downloadIcon = findViewById(IdResources.mbdta_download_iv);
        divider = findViewById(IdResources.mbdta_divider);
        // Clicks on the back icon go to a SwitchClickListener built from this header and 10.
        backIcon.setOnClickListener(new SwitchClickListener(this, 10));
        return v;
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }

    /**
     * Takes a string resource id.
     */
    public void setTitle(int title) {
        titleText.setText(title);
    }

    /**
     * Both attribute constructors use BaseModel's default initAttrs, so no attributes are read and
     * the header looks the same however it is created.
     */
    public ModelBillDetailTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ModelBillDetailTitle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
