/*
 * Shows an amount and a tappable pay area for a P2P appointment. The constructor inflates the
 * layout into this FrameLayout and keeps its children in public fields, so every later call
 * depends on that layout having each looked-up id. setAmount formats a long through
 * AmountFormatter, and setPay wraps a Runnable in a click listener on the pay area.
 */
package com.galviza.jalrevo.raldarel.ui.atm.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources7.LayoutIds;
import app.resources7.ViewIds;

import common.AmountFormatter;
import app.reservation.RunnableClickListener;

public class P2PAppointPayView extends FrameLayout {
    public final Context context;
    public View payView;
    public TextView payAmountText;
    public TextView payRequestText;
    public View changeLabel;
    public static final int DEFAULT_STATE = 0;


    public P2PAppointPayView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public P2PAppointPayView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        inflate(context, LayoutIds.p2p_appoint_pay_view_layout, this);
        payRequestText = findViewById(ViewIds.p2p_pay_request);
        payAmountText = findViewById(ViewIds.p2p_pay_amount);
        payView = findViewById(ViewIds.p2p_view);
        changeLabel = findViewById(ViewIds.p2p_change_label);
        ImageView tips = findViewById(ViewIds.p2p_i);
        // Tints the tip icon with a fixed colour that is parsed each time the view is constructed.
        // Color.parseColor throws on a malformed string.
        tips.setColorFilter(Color.parseColor("#FFAA0C"));
    }

    public void setAmount(long amount) {
        payAmountText.setText(AmountFormatter.formatAmount(amount));
    }

    public void setDepositOrderNo(String orderNo) {
    }

    public void setPay(Runnable runnable) {
        // A view holds only one click listener, so each call replaces the pay action set before.
        payView.setOnClickListener(new RunnableClickListener(runnable,9));
    }
}
