/*
 * Handles another set of clicks on the guardian resubmit screen, dispatching on the action code
 * fixed at construction. Code 0 starts a teen status query with the host activity's auth token and
 * hands it over with the view model's guardian detail live data. Every other code calls
 * navigateToStepInfo.
 */
package account.guardian.ui;

import android.view.View;

import com.galviza.jalrevo.account.ui.activity.AddGuardianActivity;
import com.galviza.jalrevo.account.ui.fragment.guardian.AddGuardianResubmitFragment;
import com.galviza.jalrevo.account.ui.viewmodel.AddGuardianViewModel;

import account.api.coroutine.QueryTeenStatusCall;

public final class AddGuardianResubmitSubmitListener implements View.OnClickListener {
    // Selects which click target this listener serves.
    public final int action;
    public final AddGuardianResubmitFragment fragment;

    public AddGuardianResubmitSubmitListener(AddGuardianResubmitFragment addGuardianResubmitFragment, int action) {
        this.action = action;
        this.fragment = addGuardianResubmitFragment;
    }

    @Override
    public final void onClick(View view) {
        AddGuardianResubmitFragment addGuardianResubmitFragment = this.fragment;
        switch (this.action) {
            case 0:
                AddGuardianViewModel viewModel = addGuardianResubmitFragment.viewModel;
                // A null view model makes code 0 do nothing.
                if (viewModel != null) {
                    AddGuardianActivity addGuardianActivity = addGuardianResubmitFragment.getAddGuardianActivity();
                    // A missing host activity leaves the token null, and the query is still
                    // started.
                    String authToken = addGuardianActivity != null ? addGuardianActivity.authToken : null;
                    // The target holder is getGuardianDetail, not getSubmitResult, so this query
                    // feeds a different live data than the retry listener's resubmit.
                    com.facebook.imagepipeline.nativecode.AppToolkit.runRequest(viewModel, new QueryTeenStatusCall(authToken, null), viewModel.getGuardianDetail(), 0L, false, false, 28);
                    return;
                }
                return;
            case 1:
                addGuardianResubmitFragment.navigateToStepInfo();
                return;
            default:
                addGuardianResubmitFragment.navigateToStepInfo();
                return;
        }
    }
}
