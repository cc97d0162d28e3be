/*
 * Inflates a row layout into this FrameLayout and offers setters that write an agent's name and
 * address into two text views. The phone button gets a click action built from the phone string
 * and the code 2. All child views are looked up once in the constructor, so the setters can be
 * called any number of times after construction.
 */
package com.galviza.jalrevo.raldarel.ui.atm.view;

import app.resources2.LayoutRes;
import p2pres.ViewResIds;

import app.callback2.ActionClickListener;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AgentItemView extends FrameLayout {
    public static final int defaultValue = 0;
    public final Context context;
    public final TextView nameView;
    public final TextView addressView;

    public final ImageView phoneButton;
    public final ImageView navigationButton;

    public AgentItemView(@NonNull Context context) {
        this(context, null);
    }

    public AgentItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AgentItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Inflation must come before the findViewById calls, because the children exist only once
        // the layout is attached to this view.
        inflate(context, LayoutRes.p2p_nearby_item_layout, this);
        nameView = findViewById(ViewResIds.p2p_name);
        addressView = findViewById(ViewResIds.p2p_address);
        phoneButton = findViewById(ViewResIds.p2p_phone);
        navigationButton = findViewById(ViewResIds.p2p_navigation);
    }
    public void setAddress(String address) {
        addressView.setText(address);
    }

    public void setName(String name){
        nameView.setText(name);
    }

    public void setPhone(String phone) {
        // Each call replaces the listener set by an earlier call, so only the latest phone string
        // is used.
        phoneButton.setOnClickListener(new ActionClickListener(phone, 2));
    }
}
