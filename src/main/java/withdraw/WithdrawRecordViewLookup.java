/*
 * Supplies views of WithdrawRecordDetailFragment on demand. Each instance is bound to one mode,
 * and every invoke call searches the fragment's rootView by id afresh and returns the view cast to
 * its type.
 */
package withdraw;

import android.view.View;
import android.widget.LinearLayout;

import com.galviza.jalrevo.cash_in.ui.fragment.WithdrawRecordDetailFragment;
import com.galviza.jalrevo.custom_view.model.OrderResultCustomerServiceModel;
import com.galviza.jalrevo.custom_view.model.OrderResultHeaderModel;

import app.resources4.ViewIdRes;

import kotlin.jvm.functions.Function0;

public final class WithdrawRecordViewLookup implements Function0 {
    public final WithdrawRecordDetailFragment fragment;
    /**
     * 0 gives the customer service model, 1 the head item container, and anything else the header
     * model.
     */
    public final int mode;

    public WithdrawRecordViewLookup(WithdrawRecordDetailFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {

        // Null until the root view is set. If the id belongs to another view type, the cast throws
        // ClassCastException. Mode numbers must match the callers.
        switch (mode) {
            case 0: {
                WithdrawRecordDetailFragment recordFragment = this.fragment;
                WithdrawRecordDetailFragment.Companion companion = WithdrawRecordDetailFragment.Companion;
                View rootView = recordFragment.rootView;
                // m_customer_service differs from the model_order_result_customer_service id that
                // the other detail lookups use for the same model type.
                return rootView != null ? (OrderResultCustomerServiceModel) rootView.findViewById(ViewIdRes.m_customer_service) : null;
            }
            case 1: {
                WithdrawRecordDetailFragment recordFragment = this.fragment;
                WithdrawRecordDetailFragment.Companion companion = WithdrawRecordDetailFragment.Companion;
                View rootView = recordFragment.rootView;
                return rootView != null ? (LinearLayout) rootView.findViewById(ViewIdRes.ll_head_item) : null;
            }
            // Every unmatched mode, negatives included, returns the header model found by
            // orhm_head.
            default: {
                WithdrawRecordDetailFragment recordFragment = this.fragment;
                WithdrawRecordDetailFragment.Companion companion = WithdrawRecordDetailFragment.Companion;
                View rootView = recordFragment.rootView;
                return rootView != null ? (OrderResultHeaderModel) rootView.findViewById(ViewIdRes.orhm_head) : null;
            }
        }
    }
}
