/*
 * Row clicks in the cash-box more-function dialog. Type 0 opens the state selection screen for a
 * result, type 1 customer service, type 2 the interest-setting path, and any other type the FAQ
 * page. Types 0, 1 and the default first record a tracking event, while type 2 records none. Every
 * branch dismisses the dialog after starting its page.
 */
package app.valrebex.dialog;

import app.util.AppCommonUtils;
import app.util.IntentFactory;
import app.util.StatisticsUtil;
import app.drawee.AppUtils2;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.jalrevo.core.config.AppConfig;
import com.galviza.jalrevo.valrebex.ui.dialog.MoreFunctionDialogFragment;

public final class MoreFunctionClickListener implements View.OnClickListener {

    public final int type;

    public final MoreFunctionDialogFragment fragment;

    public MoreFunctionClickListener(MoreFunctionDialogFragment moreFunctionDialogFragment, int type) {
        this.type = type;
        this.fragment = moreFunctionDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                StatisticsUtil.getInstance().trackClick("JalreVo_CashBoxOld_My_State_Click");
                Postcard postcard = ARouter.getInstance().build("/manage_money/cash_box_select_state_activity");
                Bundle arguments = fragment.getArguments();
                // Forwards the state_info parcelable from this dialog's arguments, or null when
                // there are no arguments.
                Postcard statePostcard = postcard.withParcelable("state_info",
                        arguments != null ? arguments.getParcelable("state_info") : null);
                Fragment parentFragment = fragment.getParentFragment();
                // Started from the parent fragment with request code 120, so onActivityResult
                // reaches that fragment rather than this dialog that is closing. With no parent
                // fragment nothing opens, but the dialog still closes.
                if (parentFragment != null) {
                    parentFragment.startActivityForResult(IntentFactory.createIntent(fragment.getContext(), statePostcard), 120);
                }
                fragment.dismissAllowingStateLoss();
                break;
            }
            case 1:
                StatisticsUtil.getInstance().trackClick("JalreVo_CashBoxOld_Customer_Service_Click");
                AppCommonUtils.openUrl(AppConfig.getCustomerServiceUrl("cashbox"));
                fragment.dismissAllowingStateLoss();
                break;
            case 2:
                // No tracking event here, unlike the other rows.
                AppCommonUtils.openUrl("/cashbox/interest-setting");
                fragment.dismissAllowingStateLoss();
                break;
            default:
                StatisticsUtil.getInstance().trackClick("JalreVo_CashBoxOld_FAQ_Click");
                // Takes a full URL from AppConfig.getH5Url, not a bare path like the other rows.
                AppUtils2.INSTANCE.openWebView(AppConfig.getH5Url("/h5/faq/faqList?id=4"));
                fragment.dismissAllowingStateLoss();
                break;
        }
    }
}
