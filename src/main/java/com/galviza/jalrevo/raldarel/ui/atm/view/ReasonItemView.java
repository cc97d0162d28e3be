/*
 * A selectable row showing one reason string and a selector icon. A click anywhere on the row goes
 * to a SwitchClickListener built with index 1. reason and listener are public fields so that click
 * handler can reach them.
 */
package com.galviza.jalrevo.raldarel.ui.atm.view;

import app.resources2.LayoutRes;
import p2pres.ViewResIds;

import app.clicks.SwitchClickListener;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ReasonItemView extends FrameLayout {

    public final TextView reasonText;
    public final ImageView selectorIcon;

    public String reason;
    public Listener listener;

    public ReasonItemView(@NonNull Context context) {
        this(context, null);
    }

    public ReasonItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReasonItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflate(context, LayoutRes.p2p_reason_item_layout,this);
        reasonText = findViewById(ViewResIds.p2p_reason);
        selectorIcon = findViewById(ViewResIds.p2p_selector);

        setOnClickListener(new SwitchClickListener(this, 1));
    }

    /**
     * Stores the same string in the field and the label, keeping the stored reason and the visible
     * text in step.
     */
    public void setReason(String reason) {
        this.reason = reason;
        reasonText.setText(reason);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onSelect(String reason);
    }
}
