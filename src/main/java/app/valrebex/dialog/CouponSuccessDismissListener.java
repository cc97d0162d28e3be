/*
 * Runs when the coupon-success dialog is dismissed. If its host is the cash box main screen, it
 * stores a flag, routes to a fresh copy of that screen and finishes the old one; other hosts are
 * ignored.
 */
package app.valrebex.dialog;

import androidx.fragment.app.FragmentActivity;

import com.galviza.jalrevo.custom_view.dialog.BaseDialogFragment;
import com.galviza.jalrevo.valrebex.ui.activity.CashBoxMainActivity;
import com.galviza.jalrevo.valrebex.ui.dialog.CashCouponSuccessDialogFragment;

import router.RouterUtils;
import app.common.prefs.AppUtils2;

public final class CouponSuccessDismissListener implements BaseDialogFragment.OnDialogDismissListener {
    public final CashCouponSuccessDialogFragment fragment;

    public CouponSuccessDismissListener(CashCouponSuccessDialogFragment cashCouponSuccessDialogFragment) {
        this.fragment = cashCouponSuccessDialogFragment;
    }

    @Override
    public final void onDismiss() {
        FragmentActivity activity = this.fragment.getActivity();
        // Restart the cash box main screen with the newcomer tip enabled
        if (activity instanceof CashBoxMainActivity) {
            // The flag is written before navigation starts, so it is already stored when the new
            // screen opens.
            AppUtils2.putBoolean("SHOW_NEWER_TIP", true);
            RouterUtils.navigate("/manage_money/cash_box_main_activity");
            // Finishing after navigating removes the old instance, so the new copy is not left
            // stacked on top of it.
            activity.finish();
        }
    }
}
