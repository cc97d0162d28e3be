/*
 * Holds one OK card row in the payment method list, reusing a PayMethodItem view whose children it
 * exposes as fields. The constructor configures the row once: the root view forwards clicks to
 * onClick, the right-hand icon becomes a 20dp check, and the apply text is hidden. The adapter
 * sets itemClickListener and paymentMethod on each bind and calls applyEnabledState for tips and
 * dimming. It may then call showTipsText, which replaces the tips styling.
 */
package com.galviza.jalrevo.core.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.galviza.jalrevo.core.bean.PaymentMethod;
import com.galviza.jalrevo.core.viewmodel.PayMethodItem;
import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter;
import com.galviza.jalrevo.custom_view.CustomViewDrawables;
import com.blankj.utilcode.util.SizeUtils;

import app.theme.ColorRes2;

public class OkCardPayMethodListHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final View clickableView;
    public final TextView titleView;
    public final TextView amountView;
    public final TextView extraView;
    public final ImageView iconView;
    public final TextView tipsView;
    public BaseRecyclerViewAdapter.ItemViewOnClickListener itemClickListener;
    public PaymentMethod paymentMethod;
    public final PayMethodItem payMethodItem;
    public final Context context;

    public OkCardPayMethodListHolder(View itemView) {
        super(itemView);

        context = itemView.getContext();
        // The cast requires itemView to be a PayMethodItem; any other view throws
        // ClassCastException here.
        payMethodItem = (PayMethodItem) itemView;
        clickableView = payMethodItem.rootView;
        clickableView.setOnClickListener(this);
        int defaultRightIconSize = SizeUtils.dp2px(20f);
        payMethodItem.arrowIcon.setVisibility(View.VISIBLE);
        // The chained assignment gives width and height the same 20dp pixel value.
        payMethodItem.arrowIcon.getLayoutParams().width=payMethodItem.arrowIcon.getLayoutParams().height=defaultRightIconSize;
        payMethodItem.arrowIcon.setImageResource(CustomViewDrawables.cv_check_purple);
        iconView = payMethodItem.bankIcon;
        tipsView = payMethodItem.hintText;
        extraView = payMethodItem.discountAmountText;
        titleView = payMethodItem.bankNameText;
        amountView = payMethodItem.cardNumberText;
        payMethodItem.applyText.setVisibility(View.GONE);
    }

    /**
     * Enabled with a non-null paymentMethod that has acTips shows them as white text on a yellow
     * badge, all at full opacity; passing null hides the tips. Disabled hides the tips and fades
     * the icon to 0.6 and the title and amount to 0.5.
     */
    public final void applyEnabledState( PaymentMethod paymentMethod,boolean isEnabled) {
        payMethodItem.setEnabled(isEnabled);
        if(clickableView != null)clickableView.setEnabled(isEnabled);
        final View itemView = iconView;
        final TextView title = titleView;
        final TextView tips = tipsView;
        final View amount = amountView;


        if (isEnabled) {
            if (paymentMethod==null
                    || TextUtils.isEmpty(paymentMethod.acTips)) {
                tips.setVisibility(View.GONE);
            } else {
                String tipsText = paymentMethod.acTips;
                if (tips != null) {
                    if (TextUtils.isEmpty(tipsText)) {
                        tips.setVisibility(View.GONE);
                    } else {
                        tips.setTextColor(Color.WHITE);
                        tips.setBackgroundResource(CustomViewDrawables.cv_button_bg_yellow_corner_2);
                        tips.setText(tipsText);
                        tips.setVisibility(View.VISIBLE);
                    }
                }
            }

            itemView.setAlpha(1f);
            title.setAlpha(1f);
            amount.setAlpha(1f);
        } else {
            tips.setVisibility(View.GONE);
            itemView.setAlpha(0.6f);
            title.setAlpha(0.5f);
            amount.setAlpha(0.5f);
        }
    }


    /**
     * Shows plain tips in the primary text color with the badge background removed, so a call
     * after applyEnabledState replaces any yellow badge; empty or null text hides the view.
     */
    public final void showTipsText(String tipsText) {
        if (tipsView == null) return;
        if (TextUtils.isEmpty(tipsText)) {
            tipsView.setVisibility(View.GONE);
        } else {
            tipsView.setVisibility(View.VISIBLE);
            tipsView.setTextColor(ContextCompat.getColor(context, ColorRes2.ppColorTextPrimary));
            tipsView.setBackground(null);
            tipsView.setText(tipsText);
        }

    }

    @Override
    public final void onClick(View v) {
        if(itemClickListener != null){
            itemClickListener.OnItemViewOnClick(v,paymentMethod,this);
        }

    }
}
