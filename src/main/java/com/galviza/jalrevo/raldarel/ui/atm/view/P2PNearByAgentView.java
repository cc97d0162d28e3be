/*
 * A list item for a nearby agent showing a name, an address, a formatted distance and a selector
 * icon. The whole item is clickable through a SwitchClickListener. shopId and listener are public
 * so that handler can reach them; they are filled through setShopID and setListener.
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
import androidx.cardview.widget.CardView;

public class P2PNearByAgentView extends FrameLayout {

    public final TextView timeText;
    public final TextView addressText;
    public final TextView distanceText;
    public final ImageView selectorIcon;

    public String shopId;
    public Listener listener;

    public P2PNearByAgentView(@NonNull Context context) {
        this(context, null);
    }

    public P2PNearByAgentView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public P2PNearByAgentView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflate(context, LayoutRes.p2p_nearby_agent_item_view_layout, this);
        timeText = findViewById(ViewResIds.p2p_time);
        CardView labelView = findViewById(ViewResIds.p2p_label);
        selectorIcon = findViewById(ViewResIds.p2p_selector);

        addressText = findViewById(ViewResIds.p2p_address);
        distanceText = findViewById(ViewResIds.p2p_distance);

        setOnClickListener(new SwitchClickListener(this, 0));
    }

    public void setAgentName(String name) {
        // The agent name is written into timeText, the view with id p2p_time.
        timeText.setText(name);
    }

    public void setAddress(String address) {
        addressText.setText(address);
    }

    /**
     * Exactly 0.0 hides the distance. Values of 1 or more print with two decimals, so 1.234
     * becomes "1.23km". Smaller values are multiplied by 1000 and truncated, so 0.4567 becomes
     * "456m". A negative value such as -0.2 takes the meter branch and prints "-200m".
     * String.format uses the default locale, so the decimal separator can vary.
     */
    public void setDistance(double distance) {
        if (distance == 0.0) {
            distanceText.setVisibility(GONE);
        } else {
            distanceText.setVisibility(VISIBLE);
            String dis;
            if (distance >= 1.0) {
                dis = String.format("%.2fkm", distance);
            } else {
                dis = String.format("%dm", (int) (distance * 1000));
            }
            distanceText.setText(dis);
        }
    }

    public void setShopID(String shopId) {
        this.shopId = shopId;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onSelect(String shopId);
    }
}
