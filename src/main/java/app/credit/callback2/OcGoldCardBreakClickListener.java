/*
 * Handles the two buttons on the gold-card break screen. Index 0 closes the screen. Any other
 * index reads the activity's level data to pick a next screen through ARouter, then finishes the
 * activity.
 */
package app.credit.callback2;

import android.view.View;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.jalrevo.credit.bean.resp.OcGoldCardLevelData;
import com.galviza.jalrevo.credit.ui.activity.okcard.OcGoldCardUpgradeBreakActivity;

public final class OcGoldCardBreakClickListener implements View.OnClickListener {
    public final int index;
    public final OcGoldCardUpgradeBreakActivity activity;

    public OcGoldCardBreakClickListener(OcGoldCardUpgradeBreakActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.index) {
            case 0:
                this.activity.finish();
                break;
            default:
                OcGoldCardLevelData ocGoldCardLevelData = this.activity.getLevelData();
                if (ocGoldCardLevelData != null) {
                    Integer accountStatus = ocGoldCardLevelData.getAccountStatus();
                    // An account status of 5 takes priority: the protocol page opens even if an
                    // amount is outstanding.
                    if (accountStatus != null && accountStatus.intValue() == 5) {
                        ARouter.getInstance().build("/credit_score/oc_protocol_activity").navigation();
                        this.activity.finish();
                        break;
                    }
                }
                OcGoldCardLevelData ocGoldCardLevelData2 = this.activity.getLevelData();
                // A null level data object or a null amount counts as zero outstanding.
                long j = 0;
                if (ocGoldCardLevelData2 != null) {
                    Long outstandingAmount = ocGoldCardLevelData2.getOutstandingAmount();
                    if (outstandingAmount != null) {
                        j = outstandingAmount;
                    }
                    // For example, status 3 with an outstanding amount of 1200 opens the all-bills
                    // list. Status 3 with an amount of 0, a null amount or null level data matches
                    // no route, and the activity stays open.
                    if (j > 0) {
                        Postcard postcard = ARouter.getInstance().build("/credit_score/oc_all_bill_activity");
                        OcGoldCardLevelData ocGoldCardLevelData3 = this.activity.getLevelData();
                        // The card number is read again from the level data, and null is passed if
                        // that data is gone. The list type extra selects the full bill list.
                        postcard.withString("oc_card_no", ocGoldCardLevelData3 != null ? ocGoldCardLevelData3.getCardNo() : null).withString("oc_bill_list_type", "oc_all_bill").navigation();
                        this.activity.finish();
                        break;
                    }
                }
                break;
        }
    }
}
