/*
 * Holds typed references to the views of the refund bill detail layout. inflate builds the view
 * tree and hands its root to bind, which looks up each required child by ID and builds the
 * binding, or throws if any child is absent. getRoot returns the LinearLayout root that callers
 * attach to a window or parent.
 */
package com.galviza.jalrevo.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.jalrevo.custom_view.model.OrderResultHeaderModel;
import com.galviza.jalrevo.main.R;

public final class MainActivityRefundBillDetailBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final LinearLayout container;

    /**
     * header and modelResultHeader share the OrderResultHeaderModel type but are separate views
     * resolved from different IDs, so swapping constructor arguments would still compile.
     */
    public final OrderResultHeaderModel header;

    public final LinearLayout layoutResultInfoList;

    public final OrderResultHeaderModel modelResultHeader;

    public MainActivityRefundBillDetailBinding(LinearLayout rootView, LinearLayout container, OrderResultHeaderModel header, LinearLayout layoutResultInfoList, OrderResultHeaderModel modelResultHeader) {
        this.rootView = rootView;
        this.container = container;
        this.header = header;
        this.layoutResultInfoList = layoutResultInfoList;
        this.modelResultHeader = modelResultHeader;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    public static MainActivityRefundBillDetailBinding inflate(LayoutInflater inflater) {
        // A null parent means no LayoutParams are generated for the root, so its layout width and
        // height attributes are not applied.
        return inflate(inflater, null, false);
    }

    public static MainActivityRefundBillDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attach false still lets the parent produce LayoutParams,
        // and inflate returns the layout root rather than parent. If attachToParent is true,
        // parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.main_activity_refund_bill_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MainActivityRefundBillDetailBinding bind(View rootView) {
        int id;
        // Each id is stored before its lookup so that, on break, id names the first missing view.
        // If header and modelResultHeader are both absent, the message names header only. Lookups
        // search rootView's children, not rootView itself.
        missingId: {
            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.header;
            OrderResultHeaderModel header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.layoutResultInfoList;
            LinearLayout layoutResultInfoList = ViewBindings.findChildViewById(rootView, id);
            if (layoutResultInfoList == null) {
                break missingId;
            }

            id = R.id.modelResultHeader;
            OrderResultHeaderModel modelResultHeader = ViewBindings.findChildViewById(rootView, id);
            if (modelResultHeader == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the supplied root is not a LinearLayout.
            return new MainActivityRefundBillDetailBinding((LinearLayout) rootView, container, header, layoutResultInfoList, modelResultHeader);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
