/*
 * Takes a string, treats it as an account number and starts an unfreeze request through
 * UnfreezeViewModel for one of two products, picked by index. Before launching, it sets the view
 * model's unfreezeInput to the shared LoadingState so observers can show progress. It then starts
 * an UnfreezeCollectCall in the view model's coroutine scope, which ties the request to that view
 * model's lifetime.
 */
package app.credit.callback;

import androidx.lifecycle.ViewModelKt;

import app.api.calls.UnfreezeCollectCall;

import com.galviza.jalrevo.core.base.BaseMvvmActivity;
import com.galviza.jalrevo.core.base.LoadingState;
import com.galviza.jalrevo.credit.ui.activity.HowToUnfreezeActivity;
import com.galviza.jalrevo.credit.ui.viewmodel.UnfreezeViewModel;

import coroutines.CoroutineLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HowToUnfreezeCallback implements Function1<String, Unit> {
    /**
     * Only 0 selects the OK_CARD request; every other value, negatives included, goes to the
     * CASH_LOAN branch.
     */
    public final int index;
    public final HowToUnfreezeActivity activity;

    public HowToUnfreezeCallback(HowToUnfreezeActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Unit invoke(String value) {
        LoadingState loadingState = LoadingState.INSTANCE;
        BaseMvvmActivity activity = this.activity;
        switch (index) {
            case 0: {
                String accountNo = value;
                UnfreezeViewModel model = (UnfreezeViewModel) activity.getViewModel();
                // Set before the launch, so the loading state is in place before the request
                // starts.
                model.unfreezeInput.setValue(loadingState);
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(model), null, null,
                        new UnfreezeCollectCall("OK_CARD", accountNo, "g7", model, null), 3);
                return Unit.INSTANCE;
            }
            default: {
                String accountNo = value;
                UnfreezeViewModel model = (UnfreezeViewModel) activity.getViewModel();
                model.unfreezeInput.setValue(loadingState);
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(model), null, null,
                        new UnfreezeCollectCall("CASH_LOAN", accountNo, "j7", model, null), 3);
                return Unit.INSTANCE;
            }
        }
    }
}
