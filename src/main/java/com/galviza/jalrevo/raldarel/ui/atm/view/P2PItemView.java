/*
 * A display row with a name, a value, an optional tips icon, a right-hand icon and a refund label.
 * setCopy, setTips and setAction each make an icon visible and wrap the given Runnable in a
 * RunnableClickListener. setCopy and setAction share rightIcon, so the later call decides which
 * image is shown. setCopy puts its click on the icon, while setAction puts its click on the whole
 * row.
 */
package com.galviza.jalrevo.raldarel.ui.atm.view;

import app.resources2.LayoutRes;
import p2pres.ViewResIds;

import app.reservation.RunnableClickListener;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import app.theme.ColorRes2;
import app.util4.AppUtils2;

import com.galviza.jalrevo.custom_view.DrawableIds;

import icons.jalrevo.IconResources;

/**
 * 基础显示样式
 */
public class P2PItemView extends FrameLayout {
    public final TextView nameText;
    public final TextView valueText;
    public final ImageView rightIcon;
    public final ImageView tipsIcon;
    public final CardView refundLabel;

    public P2PItemView(@NonNull Context context) {
        this(context, null);
    }

    public P2PItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public P2PItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflate(context, LayoutRes.p2p_item_layout, this);

        nameText = findViewById(ViewResIds.p2p_name);
        valueText = findViewById(ViewResIds.p2p_value);
        tipsIcon = findViewById(ViewResIds.p2p_tips_img);
        rightIcon = findViewById(ViewResIds.p2p_right_img);
        refundLabel = findViewById(ViewResIds.p2p_refund_label);
    }

    public void setName(String name) {
        nameText.setText(name);
    }

    public void setValue(String value) {
        valueText.setText(value);
    }

    public void setCopy(Runnable run) {
        // The copy image is set on every call, so it replaces an arrow set earlier by setAction.
        rightIcon.setImageResource(DrawableIds.cv_copy_1);
        rightIcon.setVisibility(VISIBLE);
        // The listener sits on the icon only, so tapping elsewhere in the row does not run the
        // copy action.
        rightIcon.setOnClickListener(new RunnableClickListener(run, 2));
    }

    public void setTips(Runnable run) {
        // No image is set here, so the icon keeps whatever the layout supplies.
        tipsIcon.setVisibility(VISIBLE);
        tipsIcon.setOnClickListener(new RunnableClickListener(run, 4));

    }

    public void setAction(Runnable run) {
        // The arrow drawable is built in code, tinted with ppColorTextPrimary, and sized with the
        // 24.0F argument.
        rightIcon.setImageDrawable(AppUtils2.createIconDrawable(getContext(), IconResources.pay_ArrowCenterRight,
                null, ContextCompat.getColor(getContext(), ColorRes2.ppColorTextPrimary), 24.0F));
        rightIcon.setVisibility(VISIBLE);


        // The listener goes on the whole row. If setCopy was called earlier, taps on the icon
        // still reach the copy listener on the icon, and taps on the rest of the row run this
        // action.
        setOnClickListener(new RunnableClickListener(run, 3));
    }

}
