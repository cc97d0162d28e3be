/*
 * Handles the two taps of the step that looks up a BVN by bank account. One tap opens bank
 * selection for a result; the other checks the form and starts the lookup. Both read the
 * fragment's binding and quietly skip any view work when it is null. The lookup also needs the
 * bankInfo the fragment holds, which must be set before the query runs. Errors are written as
 * error-coloured bottom text on the field at fault, one field at a time.
 */
package identityverification;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.galviza.jalrevo.account.databinding.AcFragmentIdentityVerificationStepGetBvnBinding;
import com.galviza.jalrevo.account.ui.fragment.identify.IdentityVerificationGetBvnFragment;
import com.galviza.jalrevo.account.ui.viewmodel.IdentityVerificationViewModel;
import com.galviza.jalrevo.core.base.BaseActivity;
import com.galviza.jalrevo.core.bean.BankInfo;
import com.blankj.utilcode.util.KeyboardUtils;

import account.api.coroutine.BvnByBankAccountQuery;
import activityresult.ActivityLauncher;
import com.galviza.jalrevo.core.callback.Argument2Callback;
import app.auth.ui.ActionDispatcher;
import app.theme.ColorRes2;
import app.util.IntentFactory;
import app.view.ViewExtensionsKt;

/**
 * Type 0 opens the bank selection; any other type checks the input and queries by bank account.
 */
public final class GetBvnClickListener implements View.OnClickListener {
    public final int type;
    public final IdentityVerificationGetBvnFragment fragment;

    public GetBvnClickListener(IdentityVerificationGetBvnFragment identityVerificationGetBvnFragment, int type) {
        this.type = type;
        this.fragment = identityVerificationGetBvnFragment;
    }

    @Override
    public final void onClick(View view) {
        ActivityLauncher activityLauncher = null;
        switch(this.type) {
            case 0:
                IdentityVerificationGetBvnFragment identityVerificationGetBvnFragment = this.fragment;
                AcFragmentIdentityVerificationStepGetBvnBinding acFragmentIdentityVerificationStepGetBvnBinding = identityVerificationGetBvnFragment.binding;
                // While the bank field is disabled, the tap does nothing: no keyboard change and no
                // screen opened.
                if (acFragmentIdentityVerificationStepGetBvnBinding != null && !acFragmentIdentityVerificationStepGetBvnBinding.inputBankName.isEnabled()) {
                    return;
                }
                // The keyboard is hidden before the selection screen is opened, so it is not left
                // open over it.
                KeyboardUtils.hideSoftInput(identityVerificationGetBvnFragment.getActivity());
                Intent intent = IntentFactory.createIntent(identityVerificationGetBvnFragment.getContext(), "/sm/select_bank_activity");
                // If no intent could be built for the route, the tap ends here with nothing
                // launched.
                if (intent == null) {
                    return;
                }
                intent.putExtra("bank_list_type", 2);
                if (identityVerificationGetBvnFragment.getActivity() instanceof BaseActivity) {
                    activityLauncher = ((BaseActivity) identityVerificationGetBvnFragment.getActivity()).getStartActivityLauncher();
                }
                // The launcher is taken from the hosting BaseActivity. The result comes back to
                // the fragment through an ActionDispatcher built with code 9.
                activityLauncher.launch(intent, (Argument2Callback) new ActionDispatcher(identityVerificationGetBvnFragment, 9));
                return;
            default:
                IdentityVerificationGetBvnFragment identityVerificationGetBvnFragment2 = this.fragment;
                AcFragmentIdentityVerificationStepGetBvnBinding binding = identityVerificationGetBvnFragment2.binding;
                String bankCard = binding != null ? binding.inputAccountNo.getEditContent() : null;
                // The account check comes first. An empty or null text, or one shorter than 10
                // characters, fails: '123456789' (9) is rejected, '0123456789' (10) passes, and
                // longer text is not rejected here.
                if (TextUtils.isEmpty(bankCard) || (bankCard != null ? bankCard.length() : 0) < 10) {
                    AcFragmentIdentityVerificationStepGetBvnBinding binding2 = identityVerificationGetBvnFragment2.binding;
                    if (binding2 != null) {
                        binding2.inputAccountNo.setBottomText(ViewExtensionsKt.styledText("Please enter 10 digits account number", identityVerificationGetBvnFragment2.getContext(), null, ColorRes2.ppColorError, null, null, null, null, null, null));
                    }
                } else if (identityVerificationGetBvnFragment2.bankInfo == null) {
                    // This is reached only with an account number that passed, so a missing bank
                    // is reported only after the account error is gone.
                    AcFragmentIdentityVerificationStepGetBvnBinding binding3 = identityVerificationGetBvnFragment2.binding;
                    if (binding3 != null) {
                        binding3.inputBankName.setBottomText(ViewExtensionsKt.styledText("Please select bank", identityVerificationGetBvnFragment2.getContext(), null, ColorRes2.ppColorError, null, null, null, null, null, null));
                    }
                } else {
                    // Loading is switched on before the request is handed to the view model.
                    identityVerificationGetBvnFragment2.setLoading(true);
                    IdentityVerificationViewModel viewModel = identityVerificationGetBvnFragment2.viewModel;
                    if (viewModel != null) {
                        BankInfo bankInfo = identityVerificationGetBvnFragment2.bankInfo;
                        // The query carries the selected bank and the entered account number. It
                        // runs through AppToolkit.runRequest with the view model's
                        // documentTypeList passed alongside, and the remaining arguments are fixed
                        // values.
                        com.facebook.imagepipeline.nativecode.AppToolkit.runRequest(viewModel, new BvnByBankAccountQuery(bankInfo, bankCard, null), viewModel.documentTypeList, 0L, false, false, 28);
                    }
                }
                return;
        }
    }
}
