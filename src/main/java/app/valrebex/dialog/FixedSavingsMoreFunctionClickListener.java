/*
 * Row clicks in the fixed-savings more-function dialog. Type 0 opens the customer-service URL that
 * AppConfig builds for the fixedsavings key, and any other type opens the FAQ list with id 3. Both
 * open the page first and dismiss the dialog after.
 */
package app.valrebex.dialog;

import app.util.AppCommonUtils;

import android.view.View;

import com.galviza.jalrevo.core.config.AppConfig;
import com.galviza.jalrevo.valrebex.ui.dialog.FixedSavingsMoreFunctionDialogFragment;

public final class FixedSavingsMoreFunctionClickListener implements View.OnClickListener {

    public final int type;

    public final FixedSavingsMoreFunctionDialogFragment fragment;

    public FixedSavingsMoreFunctionClickListener(FixedSavingsMoreFunctionDialogFragment fixedSavingsMoreFunctionDialogFragment, int type) {
        this.type = type;
        this.fragment = fixedSavingsMoreFunctionDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                AppCommonUtils.openUrl(AppConfig.getCustomerServiceUrl("fixedsavings"));
                fragment.dismissAllowingStateLoss();
                break;
            default:
                // A bare path goes to openUrl here, whereas case 0 passes a URL built by
                // AppConfig.
                AppCommonUtils.openUrl("/h5/faq/faqList?id=3");
                fragment.dismissAllowingStateLoss();
                break;
        }
    }
}
