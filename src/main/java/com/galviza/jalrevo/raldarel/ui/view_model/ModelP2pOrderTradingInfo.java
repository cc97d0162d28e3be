/*
 * Trading-info block for a P2P order. inflateView inflates its layout into this view and binds
 * eight child views to public fields. It sets no text, images or listeners, so callers fill in the
 * user name, state, location, address, time and reference number and wire up the call icon
 * themselves. Every field is null until inflateView runs.
 */
package com.galviza.jalrevo.raldarel.ui.view_model;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galviza.jalrevo.custom_view.model.BaseModel;

import app.resources7.LayoutIds;
import app.resources7.ViewIds;

public class ModelP2pOrderTradingInfo extends BaseModel {

    public ImageView callPhoneIcon;
    public ImageView avatarImage;
    public TextView userNameText;
    public TextView orderStateText;
    public TextView locationText;
    public TextView addressDetailText;
    public TextView timeText;
    public TextView referenceNumberText;

    public ModelP2pOrderTradingInfo(Context context, AttributeSet attr) {
        super(context, attr);
    }


    public ModelP2pOrderTradingInfo(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
    }

    @Override
    public View inflateView(Context context) {
        inflate(context, LayoutIds.p2p_order_trading_info_model, this);
        callPhoneIcon = findViewById(ViewIds.potim_call_phone_iv);
        avatarImage = findViewById(ViewIds.potim_avatar);
        userNameText = findViewById(ViewIds.potim_user_name);
        orderStateText = findViewById(ViewIds.potim_order_state_tv);
        // The location, address, time and reference texts are looked up by pisol_ ids rather than
        // potim_ ones. They are found only if those ids exist in this same inflated layout.
        locationText = findViewById(ViewIds.pisol_location_tv);
        addressDetailText = findViewById(ViewIds.pisol_dress_detail_tv);
        timeText = findViewById(ViewIds.pisol_time_tv);
        referenceNumberText = findViewById(ViewIds.pisol_referdnce_number_tv);
        return null;
    }
}
