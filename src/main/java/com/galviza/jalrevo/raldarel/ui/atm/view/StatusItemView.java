/*
 * Shows a main and a secondary text line. getLocationY combines the main text's font metrics with
 * this view's Y position in its parent into one vertical coordinate.
 */
package com.galviza.jalrevo.raldarel.ui.atm.view;

import app.resources2.LayoutRes;
import p2pres.ViewResIds;

import spans.EventPoster;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class StatusItemView extends FrameLayout {
    public final TextView mainText;
    public final TextView subText;

    public StatusItemView(@NonNull Context context) {
        this(context, null);
    }

    public StatusItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StatusItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflate(context, LayoutRes.p2p_statua_item_view_layout,this);

        mainText = findViewById(ViewResIds.p2p_main);
        subText = findViewById(ViewResIds.p2p_sub);
    }

    /**
     * getY includes translationY. Since top is at or above ascent, ascent - top is the gap between
     * them, added to y. Example: y=100, top=-30, ascent=-28 gives offset 102, which is passed to
     * EventPoster.centerOffset together with descent, ascent and 2.0F.
     */
    public float getLocationY() {
        Paint.FontMetrics fontMetrics = mainText.getPaint().getFontMetrics();
        float y = getY();
        float ascent = fontMetrics.ascent;    // 负值
        float offset = ascent - fontMetrics.top + y;
        // vertical position of the main text's center relative to the parent
        return EventPoster.centerOffset(fontMetrics.descent, ascent, 2.0F, offset);
    }
}
