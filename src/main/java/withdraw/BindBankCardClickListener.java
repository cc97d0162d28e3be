/*
 * Click handler for BindBankCardDetailFragment, with the mode choosing the action: mode 0 finishes
 * the hosting activity, and any other mode opens the /cash_in_out/trans_receipt route through
 * ARouter with the loaded detail's transType and orderId.
 */
package withdraw;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.jalrevo.cash_in.bean.response.BindBankCardDetail;
import com.galviza.jalrevo.cash_in.ui.fragment.BindBankCardDetailFragment;

public final class BindBankCardClickListener implements View.OnClickListener {
    public final BindBankCardDetailFragment fragment;
    public final int mode;

    public BindBankCardClickListener(BindBankCardDetailFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        BindBankCardDetailFragment detailFragment = this.fragment;
        switch (mode) {
            case 0: {
                BindBankCardDetailFragment.Companion companion = BindBankCardDetailFragment.Companion;
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached when the click arrives.
                detailFragment.requireActivity().finish();
                break;
            }
            default: {
                BindBankCardDetail detail = detailFragment.bindBankCardDetail;
                // Before the detail has loaded, clicks in this mode do nothing.
                if (detail != null) {
                    ARouter.getInstance().build("/cash_in_out/trans_receipt").withString("transType", detail.transType).withString("orderId", detail.orderId).navigation();
                }
                break;
            }
        }

    }
}
