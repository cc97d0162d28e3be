/*
 * Card for a booked P2P appointment. The constructor inflates the layout into this FrameLayout and
 * keeps the time, booking code, missed label and action card views in public fields. Callers then
 * set the booking code and attach a Runnable to the action card. The time text and missed label
 * have no setter, so callers change them through the fields.
 */
package com.galviza.jalrevo.raldarel.ui.atm.view;

import app.reservation.RunnableClickListener;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import app.resources7.LayoutIds;
import app.resources7.ViewIds;

public class P2PAppointView extends FrameLayout {
    public final Context context;
    public TextView timeText;
    public TextView bookingCodeText;
    public CardView actionView;
    public CardView missedLabel;
    public static final int DEFAULT_STATE = 0;


    public P2PAppointView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public P2PAppointView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Both constructors reach this inflation, since the two-argument one passes defStyleAttr
        // 0. The lookups below search the inflated children.
        inflate(context, LayoutIds.p2p_appoint_view_layout, this);
        timeText = findViewById(ViewIds.p2p_time);
        bookingCodeText = findViewById(ViewIds.p2p_booking_code);
        missedLabel = findViewById(ViewIds.p2p_missed_label);
        actionView = findViewById(ViewIds.p2p_view);
    }

    public void setBookingCode(String bookingCode) {
        bookingCodeText.setText(bookingCode);
    }


    public void setViewAction(Runnable r) {
        // Replaces any earlier click listener on the action card.
        actionView.setOnClickListener(new RunnableClickListener(r, 28));
    }
}
