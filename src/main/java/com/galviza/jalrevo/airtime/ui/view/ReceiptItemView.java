/*
 * Shows one title-and-content row of a receipt: every constructor inflates a fixed layout into
 * this FrameLayout and keeps its two text views, which setTitle and setContent fill.
 */
package com.galviza.jalrevo.airtime.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import airtimeres.AirtimeIds;
import airtimeres.AirtimeLayouts;

public class ReceiptItemView extends FrameLayout {
    public TextView titleView;
    public TextView contentView;

    public ReceiptItemView(@NonNull Context context) {
        this(context, null);
    }

    public ReceiptItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors end here, so the two views are bound before any setter can run.
     */
    public ReceiptItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflate(getContext(), AirtimeLayouts.qt_airtime_receipt_item_layout, this);

        titleView = findViewById(AirtimeIds.airtime_title);
        contentView = findViewById(AirtimeIds.airtime_content);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setContent(String content) {
        contentView.setText(content);
    }
}
