/*
 * Supplies views of BindBankCardDetailFragment on demand. Each instance is fixed to one mode, and
 * every invoke call looks that view up afresh by id in the fragment's rootView and returns it cast
 * to its widget type. No result is cached here, so repeated calls repeat the search.
 */
package withdraw;

import android.view.View;
import android.widget.LinearLayout;

import com.jalrevo.lib.ui.titlebar.PpTitleBar;
import com.galviza.jalrevo.cash_in.ui.fragment.BindBankCardDetailFragment;
import com.galviza.jalrevo.custom_view.model.OrderResultCustomerServiceModel;
import com.galviza.jalrevo.custom_view.model.OrderResultHeaderModel;
import com.galviza.jalrevo.custom_view.model.OrderResultViewReceiptModel;

import app.resources4.ViewIdRes;

import kotlin.jvm.functions.Function0;

/**
 * Implements Kotlin's no-argument Function0, so the caller gets the view by calling invoke.
 */
public final class BindBankCardViewLookup implements Function0 {
    public final BindBankCardDetailFragment fragment;
    /**
     * Chooses the view: 0 the receipt button model, 1 the customer service model, 2 the middle
     * container, 3 the fee detail container, 4 the header model, and anything else the title bar.
     */
    public final int mode;

    public BindBankCardViewLookup(BindBankCardDetailFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {

        // Returns null until the root view is set, and whatever findViewById gives if the id is
        // absent. The cast throws ClassCastException if the id belongs to a view of another type.
        // Callers' mode numbers must stay in step with these cases.
        switch (mode) {
            case 0: {
                BindBankCardDetailFragment detailFragment = this.fragment;
                BindBankCardDetailFragment.Companion companion = BindBankCardDetailFragment.Companion;
                // rootView is read on every call rather than captured, so a lookup created before
                // the view exists works once rootView is set.
                View rootView = detailFragment.rootView;
                // btn_view_receipt is the same id that FundDetailViewLookup mode 0 reads, but
                // searched in this fragment's own root.
                return rootView != null ? (OrderResultViewReceiptModel) rootView.findViewById(ViewIdRes.btn_view_receipt) : null;
            }
            case 1: {
                BindBankCardDetailFragment detailFragment = this.fragment;
                BindBankCardDetailFragment.Companion companion = BindBankCardDetailFragment.Companion;
                View rootView = detailFragment.rootView;
                return rootView != null ? (OrderResultCustomerServiceModel) rootView.findViewById(ViewIdRes.model_order_result_customer_service) : null;
            }
            case 2: {
                BindBankCardDetailFragment detailFragment = this.fragment;
                BindBankCardDetailFragment.Companion companion = BindBankCardDetailFragment.Companion;
                View rootView = detailFragment.rootView;
                return rootView != null ? (LinearLayout) rootView.findViewById(ViewIdRes.ll_container_middle) : null;
            }
            case 3: {
                BindBankCardDetailFragment detailFragment = this.fragment;
                BindBankCardDetailFragment.Companion companion = BindBankCardDetailFragment.Companion;
                View rootView = detailFragment.rootView;
                return rootView != null ? (LinearLayout) rootView.findViewById(ViewIdRes.ll_fee_detail) : null;
            }
            case 4: {
                BindBankCardDetailFragment detailFragment = this.fragment;
                BindBankCardDetailFragment.Companion companion = BindBankCardDetailFragment.Companion;
                View rootView = detailFragment.rootView;
                return rootView != null ? (OrderResultHeaderModel) rootView.findViewById(ViewIdRes.orlm_header) : null;
            }
            // Any mode not matched above, including negatives and values over 4, looks up the
            // title bar, so a wrong mode returns a PpTitleBar instead of failing.
            default: {
                BindBankCardDetailFragment detailFragment = this.fragment;
                BindBankCardDetailFragment.Companion companion = BindBankCardDetailFragment.Companion;
                View rootView = detailFragment.rootView;
                return rootView != null ? (PpTitleBar) rootView.findViewById(ViewIdRes.title_bar) : null;
            }
        }
    }
}
