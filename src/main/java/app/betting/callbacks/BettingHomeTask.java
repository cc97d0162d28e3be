/*
 * Function0 callback whose action code picks what to do on the betting home activity. Actions 0
 * and 1 restore the history biller from the activity's billerId and customerId. Action 2 asks the
 * view model for the home info and, when quick-bet data is present, also requests the quick-bet
 * home data. Any other code refreshes the page. Action 2 passes a new action-1 instance of this
 * class to queryBettingHomeInfo as that query's callback.
 */
package app.betting.callbacks;

import app.callback.ActionCallback;
import app.betting.requests.QuickBetHomeQuery;

import com.galviza.jalrevo.betting.ui.activity.BettingHomeActivity;
import com.galviza.jalrevo.betting.viewmodel.BettingDepositViewModel;
import com.galviza.jalrevo.core.base.SingleLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BettingHomeTask implements Function0<Unit> {

    public final int action;
    public final BettingHomeActivity activity;

    public BettingHomeTask(BettingHomeActivity bettingHomeActivity, int action) {
        this.action = action;
        this.activity = bettingHomeActivity;
    }

    @Override
    public final Unit invoke() {
        BettingHomeActivity bettingHomeActivity = this.activity;
        switch (this.action) {
            case 0: {
                String billerId = bettingHomeActivity.billerId;
                // A null or empty billerId means there is no history biller to restore, so nothing
                // is called.
                if (billerId != null && billerId.length() != 0) {
                    bettingHomeActivity.restoreHistoryBiller(bettingHomeActivity.billerId, bettingHomeActivity.customerId);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                String billerId = bettingHomeActivity.billerId;
                if (billerId != null && billerId.length() != 0) {
                    bettingHomeActivity.restoreHistoryBiller(bettingHomeActivity.billerId, bettingHomeActivity.customerId);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                BettingDepositViewModel viewModel = bettingHomeActivity.getViewModel();
                if (viewModel != null) {
                    // A null view model skips the home info query but still lets the quick-bet
                    // check below run.
                    viewModel.queryBettingHomeInfo(new BettingHomeTask(bettingHomeActivity, 1));
                }
                // The quick-bet request is sent only when the activity already holds quick-bet
                // data.
                if (bettingHomeActivity.quickBetData != null) {
                    BettingDepositViewModel viewModel2 = bettingHomeActivity.getViewModel();
                    if (viewModel2 != null) {
                        ActionCallback actionCallback = new ActionCallback(bettingHomeActivity, 8);
                        QuickBetHomeQuery query = new QuickBetHomeQuery(1, null);
                        SingleLiveData liveData = viewModel2.quickBetHomeData;
                        // The ActionCallback with code 8 is stored as the live data's pending
                        // value before runLoadingRequest is called with that same live data, so it
                        // is in place by the time the request starts.
                        liveData.pendingValue = actionCallback;
                        Unit unit = Unit.INSTANCE;
                        com.facebook.imagepipeline.nativecode.AppToolkit.runLoadingRequest(viewModel2, query, liveData, 0L);
                    }
                }
                return Unit.INSTANCE;
            }
            default:
                // Static call that takes the activity as its argument.
                BettingHomeActivity.refreshPage(bettingHomeActivity);
                return Unit.INSTANCE;
        }
    }
}
