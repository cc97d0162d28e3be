/*
 * Row clicks in the wealth more dialog. Type 0 opens the FinanceReport page with no arguments, and
 * any other type opens the interest-setting path. Each branch records its tracking event first and
 * dismisses the dialog last.
 */
package app.valrebex.dialog;

import app.util.AppCommonUtils;
import app.util.StatisticsUtil;
import app.drawee.AppUtils2;

import android.view.View;

import com.galviza.jalrevo.valrebex.ui.dialog.WealthMoreDialogFragment;

public final class WealthMoreClickListener implements View.OnClickListener {

    public final int type;

    public final WealthMoreDialogFragment fragment;

    public WealthMoreClickListener(WealthMoreDialogFragment wealthMoreDialogFragment, int type) {
        this.type = type;
        this.fragment = wealthMoreDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                StatisticsUtil.getInstance().trackClick("FinanceTab_EarningsReport_Click");
                AppUtils2.goToRnPage(null, "FinanceReport");
                fragment.dismissAllowingStateLoss();
                break;
            default:
                StatisticsUtil.getInstance().trackClick("FinanceTab_InterestSet_Click");
                // The same path that type 2 of MoreFunctionClickListener opens.
                AppCommonUtils.openUrl("/cashbox/interest-setting");
                fragment.dismissAllowingStateLoss();
                break;
        }
    }
}
