/*
 * Handles clicks on the guardian resubmit screen, dispatching on the action code fixed at
 * construction. Code 1 sends a resubmit request built from the host activity's auth token and the
 * teen auth record's guardian member id. Code 0 and every other code call navigateToStepInfo on
 * the fragment.
 */
package account.guardian.ui;

import android.view.View;

import com.galviza.jalrevo.account.bean.rsp.TeenAuthRecord;
import com.galviza.jalrevo.account.ui.activity.AddGuardianActivity;
import com.galviza.jalrevo.account.ui.fragment.guardian.AddGuardianResubmitFragment;
import com.galviza.jalrevo.account.ui.viewmodel.AddGuardianViewModel;

import account.api.coroutine.ResubmitGuardianCall;

public final class AddGuardianResubmitRetryListener implements View.OnClickListener {
    // Selects which click target this listener serves.
    public final int action;
    public final AddGuardianResubmitFragment fragment;

    public AddGuardianResubmitRetryListener(AddGuardianResubmitFragment addGuardianResubmitFragment, int action) {
        this.action = action;
        this.fragment = addGuardianResubmitFragment;
    }

    @Override
    public final void onClick(View view) {
        AddGuardianResubmitFragment addGuardianResubmitFragment = this.fragment;
        switch (this.action) {
            case 0:
                addGuardianResubmitFragment.navigateToStepInfo();
                return;
            case 1:
                AddGuardianViewModel viewModel = addGuardianResubmitFragment.viewModel;
                // Without a view model, code 1 does nothing, not even navigation.
                if (viewModel != null) {
                    AddGuardianActivity addGuardianActivity = addGuardianResubmitFragment.getAddGuardianActivity();
                    // The token is null when getAddGuardianActivity returns null.
                    String authToken = addGuardianActivity != null ? addGuardianActivity.authToken : null;
                    TeenAuthRecord teenAuthRecord = addGuardianResubmitFragment.teenAuthRecord;
                    // A missing teen auth record gives a null member id; the request is still
                    // built with null in its place.
                    String guardianMemberId = teenAuthRecord != null ? teenAuthRecord.guardianMemberId : null;
                    // The result is handed over with getSubmitResult, the same holder the
                    // relationship screen's bind request uses.
                    com.facebook.imagepipeline.nativecode.AppToolkit.runRequest(viewModel, new ResubmitGuardianCall(authToken, guardianMemberId, null), viewModel.getSubmitResult(), 0L, false, false, 28);
                    return;
                }
                return;
            default:
                addGuardianResubmitFragment.navigateToStepInfo();
                return;
        }
    }
}
