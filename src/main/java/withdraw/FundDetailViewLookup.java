/*
 * Supplies views of FundDetailFragment on demand. Each instance is bound to one mode, and every
 * invoke call searches the fragment's current rootView by id and returns that view cast to its
 * widget type, with nothing cached between calls.
 */
package withdraw;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.galviza.jalrevo.cash_in.ui.fragment.FundDetailFragment;
import com.galviza.jalrevo.cash_in.ui.view.ModelUssdInfo;
import com.galviza.jalrevo.core.ui.widget.FixedSavingsLayout;
import com.galviza.jalrevo.custom_view.model.OrderResultCustomerServiceModel;
import com.galviza.jalrevo.custom_view.model.OrderResultHeaderModel;
import com.galviza.jalrevo.custom_view.model.OrderResultViewReceiptModel;

import app.resources4.ViewIdRes;

import kotlin.jvm.functions.Function0;

/**
 * Kotlin Function0, so the caller obtains the view by calling invoke with no arguments.
 */
public final class FundDetailViewLookup implements Function0 {

    public final FundDetailFragment fragment;
    /**
     * Chooses the view: 0 the receipt button, 1 the share receipt frame, 2 the customer service
     * model, 3 the fixed savings layout, 4 the middle container, 5 the ModelUssdInfo view, 6 the
     * top container, and anything else the header.
     */
    public final int mode;

    public FundDetailViewLookup(FundDetailFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {

        // Returns null until the root view is set, and whatever findViewById gives if the id is
        // absent. The cast throws ClassCastException if the id names a view of another type. Mode
        // numbers must match the callers.
        switch (mode) {
            case 0: {
                FundDetailFragment detailFragment = this.fragment;
                FundDetailFragment.Companion companion = FundDetailFragment.Companion;
                // rootView is read on each call rather than captured, so a lookup built early
                // works once the fragment sets it.
                View rootView = detailFragment.rootView;
                return rootView != null ? (OrderResultViewReceiptModel) rootView.findViewById(ViewIdRes.btn_view_receipt) : null;
            }
            case 1: {
                FundDetailFragment detailFragment = this.fragment;
                FundDetailFragment.Companion companion = FundDetailFragment.Companion;
                View rootView = detailFragment.rootView;
                // cffd_share_receipt is the id that FundDetailShareClickListener checks before
                // building a share, so both must keep using the same id.
                return rootView != null ? (FrameLayout) rootView.findViewById(ViewIdRes.cffd_share_receipt) : null;
            }
            case 2: {
                FundDetailFragment detailFragment = this.fragment;
                FundDetailFragment.Companion companion = FundDetailFragment.Companion;
                View rootView = detailFragment.rootView;
                return rootView != null ? (OrderResultCustomerServiceModel) rootView.findViewById(ViewIdRes.model_order_result_customer_service) : null;
            }
            case 3: {
                FundDetailFragment detailFragment = this.fragment;
                FundDetailFragment.Companion companion = FundDetailFragment.Companion;
                View rootView = detailFragment.rootView;
                return rootView != null ? (FixedSavingsLayout) rootView.findViewById(ViewIdRes.layout_fixed_savings) : null;
            }
            case 4: {
                FundDetailFragment detailFragment = this.fragment;
                FundDetailFragment.Companion companion = FundDetailFragment.Companion;
                View rootView = detailFragment.rootView;
                return rootView != null ? (LinearLayout) rootView.findViewById(ViewIdRes.ll_container_middle) : null;
            }
            case 5: {
                FundDetailFragment detailFragment = this.fragment;
                FundDetailFragment.Companion companion = FundDetailFragment.Companion;
                View rootView = detailFragment.rootView;
                return rootView != null ? (ModelUssdInfo) rootView.findViewById(ViewIdRes.cfrd_ussd_info) : null;
            }
            case 6: {
                FundDetailFragment detailFragment = this.fragment;
                FundDetailFragment.Companion companion = FundDetailFragment.Companion;
                View rootView = detailFragment.rootView;
                return rootView != null ? (LinearLayout) rootView.findViewById(ViewIdRes.ll_container_top) : null;
            }
            // Mode 7 and every other unmatched value, negatives included, return the header model,
            // so a wrong mode yields the header instead of an error.
            default: {
                FundDetailFragment detailFragment = this.fragment;
                FundDetailFragment.Companion companion = FundDetailFragment.Companion;
                View rootView = detailFragment.rootView;
                // orlm_header is also the id BindBankCardViewLookup reads for its header, but in
                // that fragment's own root view.
                return rootView != null ? (OrderResultHeaderModel) rootView.findViewById(ViewIdRes.orlm_header) : null;
            }
        }
    }
}
