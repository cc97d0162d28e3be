/*
 * Handles clicks on the order result screen: each click routes through ARouter and then closes the
 * result activity. Kinds 0 and 1 both open the cash box main page, and every other kind opens the
 * deposit/withdraw page. Calling finish after navigation takes the result screen off the back
 * stack, so pressing back from the next page does not return to it.
 */
package com.galviza.jalrevo.valrebex.ui.activity;

import android.app.Activity;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

public final class OrderResultClickListener implements View.OnClickListener {
    public final int kind;
    public final CashBoxOrderResultActivity activity;

    public OrderResultClickListener(CashBoxOrderResultActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Activity activity = this.activity;
        // Kinds 0 and 1 behave the same, so views given either kind lead to the same page.
        switch (kind) {
            case 0:
                {
                    ARouter.getInstance().build("/manage_money/cash_box_main_activity").navigation();
                    activity.finish();
                    return;
                }
            case 1:
                {
                    ARouter.getInstance().build("/manage_money/cash_box_main_activity").navigation();
                    activity.finish();
                    return;
                }
            default:
                {
                    ARouter.getInstance().build("/manage_money/cash_box_deposit_withdraw_activity").navigation();
                    activity.finish();
                    return;
                }
        }
    }
}
