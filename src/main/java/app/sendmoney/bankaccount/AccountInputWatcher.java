/*
 * Reacts to edits of the account field in the add-account fragment. As the text changes,
 * onTextChanged hands the raw text to a grouping helper, choosing the group sizes by length. After
 * each edit, afterTextChanged toggles the next button, pushes the account to the add-account view
 * model and then looks the recipient up, resets the layout or loads the recipient list. Both
 * callbacks read the fragment's binding, adapter and view models at call time and null-check the
 * binding and the plain view model field. The kind given at construction picks the branch: only
 * kind 0 acts after a change, while onTextChanged does the same for every kind and only when
 * BaseApplication.isNG() is true.
 */
package app.sendmoney.bankaccount;

import android.text.Editable;
import android.text.TextWatcher;

import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.custom_view.input.CustomAutoCompleteTextView;
import com.galviza.jalrevo.custom_view.utils.CommonViewExtKt;
import com.galviza.jalrevo.send_money.databinding.SmFragmentAddJalrevoAccountBinding;
import com.galviza.jalrevo.send_money.ui.fragment.to_bank.TransferToBankHomeAddJalreVoAccountFragment;
import com.galviza.jalrevo.send_money.viewmodel.TransferAddBankAccountViewModel;

public final class AccountInputWatcher implements TextWatcher {
    /**
     * Picks the branch in both callbacks: 0 enables the after-change handling, and any other value
     * makes afterTextChanged return at once.
     */
    public final int kind;
    /**
     * Every branch reaches into this fragment, so the watcher acts on whatever binding, adapter
     * and view models the fragment holds when the callback fires.
     */
    public final TransferToBankHomeAddJalreVoAccountFragment fragment;

    public AccountInputWatcher(TransferToBankHomeAddJalreVoAccountFragment transferToBankHomeAddJalreVoAccountFragment, int kind) {
        this.kind = kind;
        this.fragment = transferToBankHomeAddJalreVoAccountFragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.kind) {
            case 0: {
                Object state = TransferToBankHomeAddJalreVoAccountFragment.Companion;
                TransferToBankHomeAddJalreVoAccountFragment fragment = this.fragment;
                // The button follows the raw editable, so any single character enables it, and a
                // null or empty editable disables it.
                SmFragmentAddJalrevoAccountBinding binding = fragment.binding;
                if (binding != null) {
                    binding.nextBtn.setEnabled(editable != null && editable.length() > 0);
                }
                // The account is read back from the fragment rather than from the editable. It is
                // stored on the view model on every edit, including when it becomes empty, before
                // any lookup below runs.
                String account = fragment.getInputAccount();
                fragment.getAddAccountViewModel().setAccountNumber(account);
                // There are three bands. A length of 10 or more clears the error and looks the
                // recipient up (queryRecipient(false), as the fragment's own watcher does). Exactly 0 only resets recipient info, and 1 to 9 also
                // resets it and may load recipients.
                if (account.length() >= 10) {
                    SmFragmentAddJalrevoAccountBinding binding1 = fragment.binding;
                    if (binding1 != null) {
                        binding1.accountInputView.setErrorMessage("");
                    }
                    fragment.queryRecipient(false);
                } else if (account.length() == 0) {
                    fragment.resetLayout();
                } else {
                    // For example, an account of 4 characters resets the layout. If the adapter's
                    // source list is still empty and the view model field is non-null, it also
                    // asks the view model for the bank account list. Once that list holds items,
                    // later short entries only reset the layout.
                    fragment.resetLayout();
                    // load the recipients once when there are none to suggest yet
                    if (fragment.getAdapter().sourceItems.isEmpty()) {
                        TransferAddBankAccountViewModel viewModel = fragment.viewModel;
                        if (viewModel != null) {
                            viewModel.queryBankAccountList();
                        }
                    }
                }
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Unlike afterTextChanged, kind 0 and every other kind run identical grouping here.
        // Nothing happens unless isNG() is true and the text is non-null and non-empty.
        TransferToBankHomeAddJalreVoAccountFragment fragment = this.fragment;
        switch (this.kind) {
            case 0:
                // Length chooses the group list. A text of 13 or more characters passes 3, 4, 4,
                // and one of 1 to 12 characters passes 3, 3, 4. The start and before values of
                // this change go along with the text, and the last argument is false in every
                // call.
                if (BaseApplication.isNG() && charSequence != null && charSequence.length() > 0) {
                    if (charSequence.length() > 12) {
                        Object state = TransferToBankHomeAddJalreVoAccountFragment.Companion;
                        // With no binding or no account field the helper is not called and the
                        // text stays as typed.
                        SmFragmentAddJalrevoAccountBinding binding = fragment.binding;
                        if (binding != null) {
                            CustomAutoCompleteTextView accountEt = binding.accountEt;
                            if (accountEt != null) {
                                CommonViewExtKt.dealInputAccountWithSpace(accountEt, charSequence, start, before,
                                        new java.util.ArrayList<>(java.util.Arrays.asList(3, 4, 4)), false);
                            }
                        }
                    } else {
                        Object state = TransferToBankHomeAddJalreVoAccountFragment.Companion;
                        SmFragmentAddJalrevoAccountBinding binding = fragment.binding;
                        if (binding != null) {
                            CustomAutoCompleteTextView accountEt = binding.accountEt;
                            if (accountEt != null) {
                                CommonViewExtKt.dealInputAccountWithSpace(accountEt, charSequence, start, before,
                                        new java.util.ArrayList<>(java.util.Arrays.asList(3, 3, 4)), false);
                            }
                        }
                    }
                }
                return;
            default:
                // Same steps as kind 0: the same length test and the same two group lists.
                if (BaseApplication.isNG() && charSequence != null && charSequence.length() > 0) {
                    if (charSequence.length() > 12) {
                        Object state = TransferToBankHomeAddJalreVoAccountFragment.Companion;
                        SmFragmentAddJalrevoAccountBinding binding = fragment.binding;
                        if (binding != null) {
                            CustomAutoCompleteTextView accountEt = binding.accountEt;
                            if (accountEt != null) {
                                CommonViewExtKt.dealInputAccountWithSpace(accountEt, charSequence, start, before,
                                        new java.util.ArrayList<>(java.util.Arrays.asList(3, 4, 4)), false);
                            }
                        }
                    } else {
                        Object state = TransferToBankHomeAddJalreVoAccountFragment.Companion;
                        SmFragmentAddJalrevoAccountBinding binding = fragment.binding;
                        if (binding != null) {
                            CustomAutoCompleteTextView accountEt = binding.accountEt;
                            if (accountEt != null) {
                                CommonViewExtKt.dealInputAccountWithSpace(accountEt, charSequence, start, before,
                                        new java.util.ArrayList<>(java.util.Arrays.asList(3, 3, 4)), false);
                            }
                        }
                    }
                }
                return;
        }
    }
}
