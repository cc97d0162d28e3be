/*
 * Function0 that reselects a biller on the betting home activity and then applies a stored amount.
 * It looks up the id of the currently selected biller among all billers of the activity's biller
 * list response and the list passed in. On a match, it applies that biller together with a
 * BettingHomeDelayTask that applies the amount. Without a match, it applies the amount directly
 * only when a biller is selected and the passed list is null or empty.
 */
package app.betting.callbacks;

import com.galviza.jalrevo.betting.bean.BettingBillerListItemBean;
import com.galviza.jalrevo.betting.bean.BettingBillerListRsp;
import com.galviza.jalrevo.betting.ui.activity.BettingHomeActivity;
import com.galviza.jalrevo.teller.bean.BillerListItemBean;

import util.CommonUtils;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BillerSelectTask implements Function0 {

    public final BettingHomeActivity activity;
    public final List billerList;
    public final long amount;

    public BillerSelectTask(BettingHomeActivity bettingHomeActivity, List list, long amount) {
        this.activity = bettingHomeActivity;
        this.billerList = list;
        this.amount = amount;
    }

    @Override
    public final Object invoke() {
        List<BettingBillerListItemBean> allBillers;
        BettingHomeActivity bettingHomeActivity = this.activity;
        // With no biller list response loaded, null is passed as the full list to the lookup.
        BettingBillerListRsp bettingBillerListRsp = bettingHomeActivity.billerListRsp;
        if (bettingBillerListRsp != null) {
            allBillers = bettingBillerListRsp.getAllBillers();
        } else {
            allBillers = null;
        }
        BillerListItemBean selectBiller = bettingHomeActivity.getSelectBiller();
        // No selected biller gives a null id for the lookup.
        String billerId = selectBiller != null ? selectBiller.getBillerId() : null;
        BettingBillerListItemBean bettingBillerListItemBean = (BettingBillerListItemBean) CommonUtils.findBillerById((List) allBillers, this.billerList, billerId);
        if (bettingBillerListItemBean != null) {
            bettingHomeActivity.applyBiller(bettingBillerListItemBean, true, (Function0) new BettingHomeDelayTask(bettingHomeActivity, this.amount, 0));
        } else if (bettingHomeActivity.getSelectBiller() != null) {
            List list = this.billerList;
            // When no match was found but the passed list has entries, the amount is not applied.
            if (list == null || list.isEmpty()) {
                bettingHomeActivity.applyAmount(this.amount);
            }
        }
        return Unit.INSTANCE;
    }
}
