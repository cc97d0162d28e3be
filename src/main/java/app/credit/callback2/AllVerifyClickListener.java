/*
 * Handles clicks on the all-verify screen and picks one action from the index given at
 * construction. Index 0 goes back, 1 shows a retain dialog, 3 and 2 open two routed screens, and
 * any other index opens an upgrade route. Every branch then records a click under the same event
 * name, with its own element tag and the product from the activity's apply data.
 */
package app.credit.callback2;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.jalrevo.credit.bean.req.OcApplyData;
import com.galviza.jalrevo.credit.ui.activity.okcard.OcALLVerifyActivity;
import com.galviza.jalrevo.credit.ui.activity.okcard.OcApplyBaseActivity;

import app.util.StatisticsUtil;

public final class AllVerifyClickListener implements View.OnClickListener {
    public final int index;
    public final OcALLVerifyActivity activity;

    public AllVerifyClickListener(OcALLVerifyActivity ocALLVerifyActivity, int index) {
        this.index = index;
        this.activity = ocALLVerifyActivity;
    }

    @Override
    public final void onClick(View view) {
        // Widened to the base activity type, through which the listener reaches canRefresh,
        // applyData and showRetainDialog.
        OcApplyBaseActivity ocApplyBaseActivity = this.activity;
        switch (this.index) {
            // Any index not matched by 3, 2, 1 or 0, for example 7 or -1, opens the upgrade route.
            // This is the only branch that passes the activity as the navigation context.
            default: {
                // Set before each routed navigation; the dialog and back branches leave it
                // unchanged.
                ocApplyBaseActivity.canRefresh = true;
                ARouter.getInstance().build("/account/upgrade").navigation(ocApplyBaseActivity);
                StatisticsUtil statisticsUtil = StatisticsUtil.getInstance();
                OcApplyData ocApplyData = ocApplyBaseActivity.applyData;
                // A missing applyData sends a null product instead of failing, and each branch
                // repeats the same guard.
                statisticsUtil.trackClickElement("OcALLVerifyActivity_element_click", "oc_bvn_tv", ocApplyData != null ? ocApplyData.getProduct() : null);
                return;
            }
            case 3: {
                ocApplyBaseActivity.canRefresh = true;
                ARouter.getInstance().build("/coreImpl/bind_new_bank_account").navigation();
                StatisticsUtil statisticsUtil = StatisticsUtil.getInstance();
                OcApplyData ocApplyData = ocApplyBaseActivity.applyData;
                statisticsUtil.trackClickElement("OcALLVerifyActivity_element_click", "oc_bank_account_tv", ocApplyData != null ? ocApplyData.getProduct() : null);
                return;
            }
            case 2: {
                ocApplyBaseActivity.canRefresh = true;
                ARouter.getInstance().build("/coreImpl/use_new_card").navigation();
                StatisticsUtil statisticsUtil = StatisticsUtil.getInstance();
                OcApplyData ocApplyData = ocApplyBaseActivity.applyData;
                statisticsUtil.trackClickElement("OcALLVerifyActivity_element_click", "oc_bank_card_tv", ocApplyData != null ? ocApplyData.getProduct() : null);
                return;
            }
            case 1: {
                // Stays on the screen and shows the retain dialog instead of closing directly.
                ocApplyBaseActivity.showRetainDialog();
                StatisticsUtil statisticsUtil = StatisticsUtil.getInstance();
                OcApplyData ocApplyData = ocApplyBaseActivity.applyData;
                statisticsUtil.trackClickElement("OcALLVerifyActivity_element_click", "router_close_img", ocApplyData != null ? ocApplyData.getProduct() : null);
                return;
            }
            // Index 0 matches no block, so it breaks out of the switch and reaches the back-press
            // code below. Every other branch returns, so only index 0 gets there.
            case 0: 
        }
        ocApplyBaseActivity.onBackPressed();
        StatisticsUtil statisticsUtil = StatisticsUtil.getInstance();
        OcApplyData ocApplyData = ocApplyBaseActivity.applyData;
        statisticsUtil.trackClickElement("OcALLVerifyActivity_element_click", "router_back_img", ocApplyData != null ? ocApplyData.getProduct() : null);
    }
}
