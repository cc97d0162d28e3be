/*
 * Draws one selectable time slot as a row with its time text, a busy label and a selector image,
 * inflated from a layout into this FrameLayout. setEnable switches the text colour and selector
 * image between an active look and a dimmed look, and records the state in the enabled field.
 * Clicks on the whole row go to a SwitchClickListener built from this view and the code 2. A
 * Listener set through setListener receives a start time and an end time through onSelect.
 */
package com.galviza.jalrevo.raldarel.ui.atm.view;

import app.clicks.SwitchClickListener;
import app.resources.DrawableRes2;
import app.resources2.LayoutRes;
import p2pres.ViewResIds;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TimeItemView extends FrameLayout {
    public final TextView timeText;
    public final View busyLabel;
    public final ImageView selectorImage;
    /**
     * Tracked separately from View.isEnabled(): setEnable never calls setEnabled, so the row still
     * receives clicks when this field is false.
     */
    public boolean enabled=true;
    public long startTime;
    public long endTime;
    public Listener listener;

    /**
     * Parsed once when the class loads and shared by every instance.
     */
    public final static int ENABLED_TEXT_COLOR = Color.parseColor("#202046");
    public final static int DISABLED_TEXT_COLOR = Color.parseColor("#C0C3C8");


    public TimeItemView(@NonNull Context context) {
        // The shorter constructors pass null attrs and style 0 down to the three-argument one, so
        // inflation and view lookup happen in one place.
        this(context,null);
    }
    public void setEnable(boolean enable){
        this.enabled=enable;
        if (enabled){
            timeText.setTextColor(ENABLED_TEXT_COLOR);
            selectorImage.setImageResource(DrawableRes2.p2p_unselect_img);
        }else {
            timeText.setTextColor(DISABLED_TEXT_COLOR);
            selectorImage.setImageResource(DrawableRes2.p2p_unselect_light_img);
        }

    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public TimeItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public TimeItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Passing this as the root attaches the layout's children to this view, which the
        // findViewById calls below rely on.
        View.inflate(context, LayoutRes.p2p_time_item_view_layout,this);
        timeText=findViewById(ViewResIds.p2p_time_quantum_tx);
        busyLabel=findViewById(ViewResIds.p2p_busy_label);
        selectorImage=findViewById(ViewResIds.p2p_selector);

        this.setOnClickListener(new SwitchClickListener(this, 2));
    }

    public interface Listener{
        void onSelect(long startTime,long endTime);
    }
}
