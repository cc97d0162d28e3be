/*
 * A placeholder panel with one image and two text lines, inflated from p2p_empty_view_layout.
 * Nothing is read from XML attributes; each setter forwards its value straight to one child view.
 */
package com.galviza.jalrevo.raldarel.ui.atm.view;

import app.resources2.LayoutRes;
import p2pres.ViewResIds;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 缺省页
 */
public class P2PEmptyView extends FrameLayout {

    public final ImageView imageView;
    public final TextView titleView;
    public final TextView subtitleView;

    public P2PEmptyView(@NonNull Context context) {
        this(context, null);
    }

    public P2PEmptyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public P2PEmptyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);


        // The layout has to be inflated before the lookups, and each final child field is assigned
        // exactly once here.
        inflate(context, LayoutRes.p2p_empty_view_layout, this);
        imageView = findViewById(ViewResIds.p2p_img);
        titleView = findViewById(ViewResIds.p2p_txt1);
        subtitleView = findViewById(ViewResIds.p2p_txt2);
    }

    /**
     * imgRes is a drawable resource id, which is passed straight to setImageResource.
     */
    public void setImg(int imgRes) {
        imageView.setImageResource(imgRes);
    }

    /**
     * setTx1 fills titleView and setTx2 fills subtitleView.
     */
    public void setTx1(String tx1) {
        titleView.setText(tx1);
    }

    public void setTx2(String tx2) {
        subtitleView.setText(tx2);
    }
}
