/*
 * One cell of the date strip: a card holding a weekday text and a day-of-month text, plus the
 * Calendar it stands for and a listener. AppointmentTimeSelectorView.setData fills the date, both
 * texts and the listener after construction. The constructor applies the default colors and
 * installs a ClickDispatcher, built with this view and the code 27, as the click listener.
 */
package com.galviza.jalrevo.raldarel.ui.atm.view;

import app.resources2.LayoutRes;
import p2pres.ViewResIds;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import app.theme.ColorRes2;

import app.ui.click.ClickDispatcher;

import java.util.Calendar;

public class DateItemView extends FrameLayout {
    public static final int defaultValue = 0;
    public final Context context;
    public final CardView rootCard;
    public final TextView weekText;
    public final TextView dateText;
    /**
     * Starts true; only setEnable changes it.
     */
    public boolean enabled = true;
    /**
     * Null until the owning view assigns it after construction.
     */
    public Calendar date;
    public Listener listener;

    public DateItemView(@NonNull Context context) {
        this(context, null);
    }

    public DateItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DateItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        inflate(context, LayoutRes.p2p_date_item_view_layout, this);
        rootCard = findViewById(ViewResIds.p2p_root);
        weekText = findViewById(ViewResIds.p2p_week);
        dateText = findViewById(ViewResIds.p2p_date);
        // Colors are applied after the lookups because they write to the card and both texts.
        applyDefaultColors();
        setOnClickListener(new ClickDispatcher(this, 27));
    }

    public final void applyDefaultColors() {
        rootCard.setCardBackgroundColor(ContextCompat.getColor(context, ColorRes2.ppColorBackgroundDark));
        weekText.setTextColor(ContextCompat.getColor(context, ColorRes2.ppColorTextDisable));
        dateText.setTextColor(ContextCompat.getColor(context, ColorRes2.ppColorTextPrimary));
    }

    /**
     * Both branches apply the same colors as applyDefaultColors, so the stored flag is the only
     * thing that differs between an enabled cell and a disabled one.
     */
    public void setEnable(boolean enable) {
        this.enabled = enable;
        rootCard.setCardBackgroundColor(ContextCompat.getColor(context, ColorRes2.ppColorBackgroundDark));
        if (enable) {
            weekText.setTextColor(ContextCompat.getColor(context, ColorRes2.ppColorTextDisable));
            dateText.setTextColor(ContextCompat.getColor(context, ColorRes2.ppColorTextPrimary));
        } else {
            weekText.setTextColor(ContextCompat.getColor(context, ColorRes2.ppColorTextDisable));
            dateText.setTextColor(ContextCompat.getColor(context, ColorRes2.ppColorTextPrimary));
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Receives the Calendar of the cell that was chosen.
     */
    public interface Listener {
        void onSelect(Calendar date);
    }
}
