/*
 * Handles clicks on the auto-renew popup, and each instance's type picks the branch. Types 0 and 1
 * each record their own tracking event, dismiss the fragment, and route to the plan detail screen.
 * They pass the popup bean's order id as orderNo and the fixed trans type r1. Type 1 differs only
 * in also setting the boolean extra source to true. Any other type only dismisses.
 */
package app.valrebex.dialog;

import app.util.StatisticsUtil;

import android.view.View;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.jalrevo.valrebex.bean.WelvaRoPlanRenewPopBean;
import com.galviza.jalrevo.valrebex.ui.dialog.AutoFixedSaveDialogFragment;

public final class AutoFixedSaveClickListener implements View.OnClickListener {

    /**
     * Set once in the constructor; 0 and 1 open the plan detail screen, and every other value just
     * closes the dialog.
     */
    public final int type;

    public final AutoFixedSaveDialogFragment fragment;

    public AutoFixedSaveClickListener(AutoFixedSaveDialogFragment autoFixedSaveDialogFragment, int type) {
        this.type = type;
        this.fragment = autoFixedSaveDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                StatisticsUtil.getInstance().trackClick("AutoRenewPopup_Others_Click");
                fragment.dismiss();
                Postcard postcard = ARouter.getInstance().build("/manage_money/plan_detail_activity");
                // The bean may be null. The orderNo extra is then null, and navigation still goes
                // ahead.
                WelvaRoPlanRenewPopBean bean = fragment.getRenewPopBean();
                postcard.withString("orderNo", bean != null ? bean.getOrderId() : null).withString("transType", "r1")
                        .navigation();
                break;
            }
            case 1: {
                StatisticsUtil.getInstance().trackClick("AutoRenewPopup_Activate_Click");
                fragment.dismiss();
                Postcard postcard = ARouter.getInstance().build("/manage_money/plan_detail_activity");
                WelvaRoPlanRenewPopBean bean = fragment.getRenewPopBean();
                // The source flag is the only difference from case 0, so the plan detail screen
                // can tell which button led there.
                postcard.withString("orderNo", bean != null ? bean.getOrderId() : null).withString("transType", "r1")
                        .withBoolean("source", true).navigation();
                break;
            }
            default:
                fragment.dismiss();
                break;
        }
    }
}
