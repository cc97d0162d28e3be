/*
 * Lays out booking details as labeled P2PItemView rows and offers one setter per row, each writing
 * the English row name along with the value. Amounts go through CommonUtils.formatCurrency and
 * times through a SimpleDateFormat pattern. The completion time and payment amount rows are hidden
 * when their value equals defaultValue (0) and shown again otherwise, so calling their setters
 * again can switch those rows back on.
 */
package com.galviza.jalrevo.raldarel.ui.atm.view;

import app.resources2.LayoutRes;
import p2pres.ViewResIds;

import app.util.CommonUtils;

import fendenex.JsActionTask;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.text.SimpleDateFormat;
import java.util.Date;

public class BookingDetailView extends FrameLayout {

    public static final int defaultValue = 0;
    public final View changeLabel;

    public final P2PItemView depositItem;
    public final P2PItemView paymentDetailItem;

    public final P2PItemView paymentAmountItem;
    public final P2PItemView completionTimeItem;

    public final P2PItemView bookingIdItem;

    public final P2PItemView bookedAmountItem;

    public final P2PItemView startTimeItem;


    public BookingDetailView(@NonNull Context context) {
        this(context, null);
    }

    public BookingDetailView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BookingDetailView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, LayoutRes.p2p_booking_detail_view_layout, this);
        bookedAmountItem = findViewById(ViewResIds.p2p_booked_amount);
        depositItem = findViewById(ViewResIds.p2p_booking_deposit);
        paymentAmountItem = findViewById(ViewResIds.p2p_payment_amount);
        paymentDetailItem = findViewById(ViewResIds.p2p_payment_detail);
        bookingIdItem = findViewById(ViewResIds.p2p_booking_id);
        startTimeItem = findViewById(ViewResIds.p2p_start_time);
        completionTimeItem = findViewById(ViewResIds.p2p_completion_time);
        changeLabel = findViewById(ViewResIds.p2p_change_label);
    }

    public void setBookingID(String bookingID) {
        bookingIdItem.setName("Booking ID");
        bookingIdItem.setValue(bookingID);
        // The copy action is built from the same string that is displayed in the row.
        bookingIdItem.setCopy(new JsActionTask(bookingID, 2));
    }

    public void setBookAmount(long amount) {
        bookedAmountItem.setName("Booked Amount");
        bookedAmountItem.setValue(CommonUtils.formatCurrency(amount, false));
    }


    public void setCompletedTime(long completedTime) {
        if (completedTime == defaultValue) {
            completionTimeItem.setVisibility(View.GONE);
        } else {
            completionTimeItem.setVisibility(View.VISIBLE);
            completionTimeItem.setName("Completion Time");
            // The pattern gives the month abbreviation, day, year and a 24-hour time. It uses the
            // default locale and time zone, so the month text and hour can differ between devices
            // for the same timestamp.
            SimpleDateFormat sdf = new SimpleDateFormat("MMM d, yyyy, HH:mm");
            String dateStr = sdf.format(new Date(completedTime));
            completionTimeItem.setValue(dateStr);
        }
    }

    public void setPaymentAmount(long amount) {
        // Only zero hides the row; negative amounts are not treated specially and are shown.
        if (amount == defaultValue) {
            paymentAmountItem.setVisibility(View.GONE);
        } else {
            paymentAmountItem.setVisibility(View.VISIBLE);
            paymentAmountItem.setName("Payment Amount");
            paymentAmountItem.setValue(CommonUtils.formatCurrency(amount, false));
        }
    }

    /**
     * Unlike setCompletedTime, a value of 0 is not hidden here but is formatted like any other
     * timestamp.
     */
    public void setStartTime(long startTime) {
        startTimeItem.setName("Start Time");
        SimpleDateFormat sdf = new SimpleDateFormat("MMM d, yyyy, HH:mm");
        String dateStr = sdf.format(new Date(startTime));
        startTimeItem.setValue(dateStr);
    }
}
