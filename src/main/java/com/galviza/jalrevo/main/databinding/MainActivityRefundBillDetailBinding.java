package com.galviza.jalrevo.main.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.galviza.jalrevo.custom_view.model.OrderResultHeaderModel;

/**
 * Binding for the refund bill detail screen; getRoot returns rootView, the outer LinearLayout that
 * holds container and header.
 */
public final class MainActivityRefundBillDetailBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final LinearLayout container;

    public final OrderResultHeaderModel header;

    public MainActivityRefundBillDetailBinding(LinearLayout rootView, LinearLayout container, OrderResultHeaderModel header) {
        this.rootView = rootView;
        this.container = container;
        this.header = header;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
