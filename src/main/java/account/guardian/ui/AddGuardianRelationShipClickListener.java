/*
 * Handles every click on the guardian relationship screen, dispatching on an action code fixed at
 * construction. Codes 0, 1, 2 and 6 clear the mobile and relationship inputs, and code 6 also
 * posts a click event first. Code 3 flags processing and presses back. Code 4 hides the keyboard
 * and either opens the relation picker or fetches the relation list. Code 5 delegates submission
 * to the fragment. Every other code tracks a click and sends a bind-guardian request. The fetch
 * and the bind request are both handed to a helper together with the view model and one of its
 * live data holders.
 */
package account.guardian.ui;

import app.event.EventPoster;
import app.util.StatisticsUtil;
import app.util.CommonUtils;

import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;

import com.jalrevo.lib.ui.form.PpFormVertical;
import com.galviza.jalrevo.account.bean.req.BindGuardianReq;
import com.galviza.jalrevo.account.bean.rsp.GuardianRelationListBean;
import com.galviza.jalrevo.account.databinding.AcFragmentAddGuardianRelationshipBinding;
import com.galviza.jalrevo.account.ui.activity.AddGuardianActivity;
import com.galviza.jalrevo.account.ui.fragment.guardian.AddGuardianRelationShipFragment;
import com.galviza.jalrevo.account.ui.viewmodel.AddGuardianViewModel;
import com.galviza.jalrevo.core.base.SingleLiveData;
import com.galviza.jalrevo.core.util.statistic.ClickEvent;
import com.blankj.utilcode.util.KeyboardUtils;

import account.api.coroutine.BindGuardianCall;
import account.api.coroutine.QueryGuardianRelationListCall;

import kotlin.Unit;

public final class AddGuardianRelationShipClickListener implements View.OnClickListener {
    // Selects which click target this listener serves.
    public final int action;
    /**
     * Fragment that supplies the binding, relation list, selected position and view model the
     * branches read.
     */
    public final AddGuardianRelationShipFragment fragment;

    public AddGuardianRelationShipClickListener(AddGuardianRelationShipFragment addGuardianRelationShipFragment, int action) {
        this.action = action;
        this.fragment = addGuardianRelationShipFragment;
    }

    @Override
    public final void onClick(View view) {
        AddGuardianRelationShipFragment addGuardianRelationShipFragment = this.fragment;
        switch (this.action) {
            case 0: {
                AcFragmentAddGuardianRelationshipBinding binding = addGuardianRelationShipFragment.binding;
                PpFormVertical phoneForm;
                // Each form is cleared under its own null check. A missing mobile form therefore
                // does not stop the relationship form from being cleared.
                if (binding != null && (phoneForm = binding.inputMobile) != null) {
                    phoneForm.setEditContent("");
                }
                AcFragmentAddGuardianRelationshipBinding binding2 = addGuardianRelationShipFragment.binding;
                PpFormVertical detailForm;
                // Both paths end the click. The early return only skips clearing when the binding
                // or the relationship form is gone.
                if (binding2 == null || (detailForm = binding2.inputRelationship) == null) {
                    return;
                }
                detailForm.setEditContent("");
                return;
            }
            case 1: {
                // Same clearing as code 0: the mobile form first, then the relationship form, each
                // checked for null.
                AcFragmentAddGuardianRelationshipBinding binding = addGuardianRelationShipFragment.binding;
                PpFormVertical phoneForm;
                if (binding != null && (phoneForm = binding.inputMobile) != null) {
                    phoneForm.setEditContent("");
                }
                AcFragmentAddGuardianRelationshipBinding binding2 = addGuardianRelationShipFragment.binding;
                PpFormVertical detailForm;
                if (binding2 == null || (detailForm = binding2.inputRelationship) == null) {
                    return;
                }
                detailForm.setEditContent("");
                return;
            }
            case 2: {
                // Same clearing again; codes 0, 1 and 2 behave identically.
                AcFragmentAddGuardianRelationshipBinding binding = addGuardianRelationShipFragment.binding;
                PpFormVertical phoneForm;
                if (binding != null && (phoneForm = binding.inputMobile) != null) {
                    phoneForm.setEditContent("");
                }
                AcFragmentAddGuardianRelationshipBinding binding2 = addGuardianRelationShipFragment.binding;
                PpFormVertical detailForm;
                if (binding2 == null || (detailForm = binding2.inputRelationship) == null) {
                    return;
                }
                detailForm.setEditContent("");
                return;
            }
            case 3: {
                // Processing is set before the back press; a null activity leaves only the flag
                // changed.
                addGuardianRelationShipFragment.setProcessing(true);
                ComponentActivity activity = addGuardianRelationShipFragment.getActivity();
                if (activity != null) {
                    OnBackPressedDispatcher onBackPressedDispatcher = activity.getOnBackPressedDispatcher();
                    if (onBackPressedDispatcher != null) {
                        onBackPressedDispatcher.onBackPressed();
                    }
                }
                return;
            }
            case 4: {
                // The keyboard is hidden on every path of this branch, even when the view model
                // turns out to be null.
                KeyboardUtils.hideSoftInput(addGuardianRelationShipFragment.getActivity());
                // With a non-empty list the picker opens at once. With an empty list a fetch
                // starts instead, and this click does not open the picker.
                if (!addGuardianRelationShipFragment.getRelationList().isEmpty()) {
                    addGuardianRelationShipFragment.showRelationPicker();
                } else {
                    AddGuardianViewModel viewModel = addGuardianRelationShipFragment.viewModel;
                    if (viewModel != null) {
                        QueryGuardianRelationListCall call = new QueryGuardianRelationListCall(1, null);
                        Boolean loading = Boolean.TRUE;
                        SingleLiveData relationListData = viewModel.getGuardianList();
                        // The loading flag is set on the relation list live data before the
                        // request is started.
                        relationListData.setShowLoading(loading);
                        Unit unit = Unit.INSTANCE;
                        com.facebook.imagepipeline.nativecode.AppToolkit.runLoadingRequest(viewModel, call, relationListData, 0L);
                    }
                }
                return;
            }
            case 5:
                // Submission is fully delegated, with a null argument.
                addGuardianRelationShipFragment.submitGuardian(null);
                return;
            case 6: {
                // The event is posted before the inputs are cleared, so it is recorded even when
                // the binding is gone.
                EventPoster.postClickEvent("Popup_Guardian_PP_Account_Click", "content", "Change Guardian", StatisticsUtil.getInstance());
                AcFragmentAddGuardianRelationshipBinding binding = addGuardianRelationShipFragment.binding;
                PpFormVertical phoneForm;
                if (binding != null && (phoneForm = binding.inputMobile) != null) {
                    phoneForm.setEditContent("");
                }
                AcFragmentAddGuardianRelationshipBinding binding2 = addGuardianRelationShipFragment.binding;
                PpFormVertical detailForm;
                if (binding2 == null || (detailForm = binding2.inputRelationship) == null) {
                    return;
                }
                detailForm.setEditContent("");
                return;
            }
            default: {
                // Tracked before the request is built, so the event is recorded even if the view
                // model is null and nothing is sent.
                StatisticsUtil.getInstance().trackClickEvent(new ClickEvent("Popup_Guardian_PP_Account_Click").add("content", "Register Now"));
                BindGuardianReq bindGuardianReq = new BindGuardianReq();
                AcFragmentAddGuardianRelationshipBinding binding = addGuardianRelationShipFragment.binding;
                // The phone is read from the inputMobile form and passed through
                // CommonUtils.getFullMobileNumber. A null binding hands null to getEditText.
                bindGuardianReq.guardianPhone = CommonUtils.getFullMobileNumber(AddGuardianRelationShipFragment.getEditText(binding != null ? binding.inputMobile : null));
                // Precondition: selectedPosition must be a valid index into a non-empty relation
                // list, or get throws before any request is sent.
                bindGuardianReq.relationType = addGuardianRelationShipFragment.getRelationList().get(addGuardianRelationShipFragment.selectedPosition).relationType;
                AddGuardianActivity addGuardianActivity = addGuardianRelationShipFragment.getAddGuardianActivity();
                // The token is null when getAddGuardianActivity returns null, and the request is
                // still sent.
                bindGuardianReq.authToken = addGuardianActivity != null ? addGuardianActivity.authToken : null;
                AddGuardianViewModel viewModel = addGuardianRelationShipFragment.viewModel;
                if (viewModel != null) {
                    // With no view model nothing is sent. Otherwise the bind result is handed over
                    // with getSubmitResult.
                    com.facebook.imagepipeline.nativecode.AppToolkit.runRequest(viewModel, new BindGuardianCall(bindGuardianReq, null), viewModel.getSubmitResult(), 0L, false, false, 28);
                }
                return;
            }
        }
    }
}
