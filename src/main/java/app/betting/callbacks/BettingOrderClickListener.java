/*
 * Click listener that submits a betting order request through the activity's
 * BettingDepositViewModel, with the action code deciding how the request is adjusted first. Action
 * 0 clears the phone verification flag. Any other code rounds the business amount down to a
 * multiple of 100. A null request sends nothing, and a null view model sends nothing after the
 * request has been adjusted.
 */
package app.betting.callbacks;

import android.view.View;

import com.galviza.jalrevo.betting.ui.activity.BettingHomeActivity;
import com.galviza.jalrevo.betting.viewmodel.BettingDepositViewModel;
import com.galviza.jalrevo.core.base.BaseMvvmActivity;
import com.galviza.jalrevo.teller.bean.CreateBettingOrderReq;

import kotlin.reflect.KProperty;

public final class BettingOrderClickListener implements View.OnClickListener {

    public final int action;
    public final CreateBettingOrderReq request;
    public final BettingHomeActivity activity;

    public BettingOrderClickListener(CreateBettingOrderReq createBettingOrderReq, BettingHomeActivity bettingHomeActivity, int action) {
        this.action = action;
        this.request = createBettingOrderReq;
        this.activity = bettingHomeActivity;
    }

    @Override
    public final void onClick(View view) {
        BaseMvvmActivity baseMvvmActivity = this.activity;
        CreateBettingOrderReq createBettingOrderReq = this.request;
        switch (this.action) {
            case 0:
                if (createBettingOrderReq != null) {
                    // This flag is changed on the shared request object itself, so it stays false
                    // even if the view model turns out to be null.
                    createBettingOrderReq.setVerifyPhone(false);
                    BettingDepositViewModel viewModel = (BettingDepositViewModel) baseMvvmActivity.getViewModel();
                    if (viewModel != null) {
                        viewModel.createBettingOrder(createBettingOrderReq);
                    }
                    return;
                }
                return;
            default:
                if (createBettingOrderReq != null) {
                    Long businessAmount = createBettingOrderReq.getBusinessAmount();
                    // A missing business amount counts as 0.
                    long amount = 0;
                    if (businessAmount != null) {
                        amount = businessAmount.longValue();
                    }
                    // Integer division truncates toward zero: 12345 becomes 12300, 99 becomes 0,
                    // and -150 becomes -100.
                    createBettingOrderReq.setBusinessAmount((amount / 100) * 100);
                    BettingDepositViewModel viewModel2 = (BettingDepositViewModel) baseMvvmActivity.getViewModel();
                    if (viewModel2 != null) {
                        viewModel2.createBettingOrder(createBettingOrderReq);
                    }
                    return;
                }
                return;
        }
    }
}
