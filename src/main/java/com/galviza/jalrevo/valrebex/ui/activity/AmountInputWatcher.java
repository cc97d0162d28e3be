/*
 * Updates a screen's widgets as the user edits an input field. The screen is the stored target,
 * cast to the type that mode selects. The work happens in onTextChanged, which reads the new text
 * on each edit and changes button enablement, visibility and text styling. On the deposit and
 * withdraw screens it also passes the parsed amount to the screen's view model through loadDetail.
 * Target and mode are fixed at construction, so a target that does not match its mode throws a
 * ClassCastException on the first edit.
 */
package com.galviza.jalrevo.valrebex.ui.activity;

import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.galviza.jalrevo.custom_view.AmountEditText;
import com.galviza.jalrevo.custom_view.RoundedTextView;
import com.galviza.jalrevo.custom_view.SimpleTextWatcher;
import com.galviza.jalrevo.main.export.bean.rsp.GetUserAssetsAmountResp;
import com.galviza.jalrevo.valrebex.ui.fragment.CashBoxDepositFragment;
import com.galviza.jalrevo.valrebex.ui.fragment.CashBoxWithdrawFragment;
import com.galviza.jalrevo.valrebex.ui.view.CashBoxEstimatedInterestView;
import com.galviza.jalrevo.valrebex.ui.viewmodel.CashBoxViewModel;

import kotlin.Lazy;

// Shared text watcher; mode selects the screen: 0 state selection, 1 deposit, 2 withdraw, else interest view.
public final class AmountInputWatcher implements SimpleTextWatcher {
    /**
     * Picks the branch of onTextChanged and so the type that target is cast to. Any value other
     * than 0, 1 or 2 falls to the default branch and is handled as the interest view.
     */
    public final int mode;
    /**
     * Typed as Object so that one watcher class can serve every mode. It is cast afresh on each
     * text change, so the watcher holds the screen for as long as the watcher itself is attached.
     */
    public final Object target;

    public AmountInputWatcher(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    private void updateFromEditableBalance(Editable editable) {}

    private void updateFromEditableAmount(Editable editable) {}

    private void updateFromEditableFee(Editable editable) {}

    private void updateFromEditable(Editable editable) {}

    private void prepareTextChangeBalance(CharSequence charSequence, int start, int before, int count) {}

    private void prepareTextChangeFee(CharSequence charSequence, int start, int before, int count) {}

    private void prepareTextChange(CharSequence charSequence, int start, int before, int count) {}

    private void prepareTextChangeAmount(CharSequence charSequence, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable editable) {
        int condition = this.mode;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {
        int condition = this.mode;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Hidden-state constant used in several of the visibility expressions below.
        int gone = View.GONE;
        // True value for the deposit confirm button when both of its conditions hold.
        boolean enabled = true;
        // Null fallback for the default branch when charSequence is null.
        String noText = null;
        Object target = this.target;
        switch (mode) {
            // State selection: the tax tip view is enabled exactly while the field holds at least
            // one character. TextUtils.isEmpty treats null and zero-length text alike, so either
            // one disables the view.
            case 0:
                {
                    ((SelectStateActivity) target).getTaxTipView().setEnabled(!TextUtils.isEmpty(charSequence));
                    return;
                }
            case 1:
                {
                    CashBoxDepositFragment cashBoxDepositFragment = (CashBoxDepositFragment) target;
                    // The agreement text is set up again on every edit, before any widget below is
                    // updated.
                    cashBoxDepositFragment.setupAgreementText();
                    View textView = (TextView) cashBoxDepositFragment.getSummaryView();
                    // TextUtils.isEmpty(null) is true, so this always resolves to GONE. Together
                    // with the next block, the summary view is hidden and emptied on each
                    // keystroke.
                    if (textView != null) {
                        textView.setVisibility(!TextUtils.isEmpty(null) ? View.VISIBLE : View.GONE);
                    }
                    TextView textView2 = (TextView) cashBoxDepositFragment.getSummaryView();
                    if (textView2 != null) {
                        textView2.setText(null);
                    }
                    // Confirm is enabled only when the agreement box is checked and the input is
                    // non-empty. If the check box or the button is absent, the button is left as
                    // it was.
                    CompoundButton checkBox = cashBoxDepositFragment.getAgreeCheckBox();
                    if (checkBox != null) {
                        View roundedTextView = cashBoxDepositFragment.getConfirmButton();
                        if (roundedTextView != null) {
                            roundedTextView.setEnabled(!checkBox.isChecked() || TextUtils.isEmpty(charSequence) ? false : enabled);
                        }
                    }
                    // Both the detail load and the interest tip need the parsed amount, so none of
                    // this runs while the amount field is missing.
                    AmountEditText amountEditText = cashBoxDepositFragment.getAmountInput();
                    if (amountEditText != null) {
                        CashBoxViewModel cashBoxViewModel = cashBoxDepositFragment.viewModel;
                        if (cashBoxViewModel != null) {
                            // The view model gets the amount as a long from getLong, once per text
                            // change.
                            cashBoxViewModel.loadDetail(amountEditText.getLong());
                        }
                        CashBoxEstimatedInterestView cashBoxEstimatedInterestView = cashBoxDepositFragment.getInterestView();
                        if (cashBoxEstimatedInterestView != null) {
                            long cashBoxBalance = amountEditText.getLong();
                            GetUserAssetsAmountResp.Balance balanceInfo = cashBoxEstimatedInterestView.balance;
                            // Without balance data the available balance counts as 0, so any
                            // positive amount shows the tip.
                            long balance = balanceInfo != null ? balanceInfo.availableBalance : 0L;
                            View interestTip = cashBoxEstimatedInterestView.interestTip;
                            if (interestTip != null) {
                                // For example, an amount of 500 against an availableBalance of 300
                                // shows the tip, while 300 against 300 hides it, because the test
                                // is strictly greater.
                                interestTip.setVisibility(cashBoxBalance > balance ? View.VISIBLE : gone);
                            }
                        }
                    }
                    return;
                }
            case 2:
                {
                    CashBoxWithdrawFragment cashBoxWithdrawFragment = (CashBoxWithdrawFragment) target;
                    View roundedTextView2 = cashBoxWithdrawFragment.getConfirmButton();
                    if (roundedTextView2 != null) {
                        // Unlike deposit, confirm depends only on the input being non-empty, with
                        // no agreement check.
                        roundedTextView2.setEnabled(!TextUtils.isEmpty(charSequence));
                    }
                    View textView5 = cashBoxWithdrawFragment.getErrorTextView();
                    if (textView5 != null) {
                        // As on the deposit screen, the error text is always set to GONE here and
                        // then cleared below.
                        textView5.setVisibility(!TextUtils.isEmpty(null) ? View.VISIBLE : gone);
                    }
                    TextView textView6 = cashBoxWithdrawFragment.getErrorTextView();
                    if (textView6 != null) {
                        textView6.setText(null);
                    }
                    AmountEditText amountEditText2 = cashBoxWithdrawFragment.getAmountEditText();
                    if (amountEditText2 != null) {
                        CashBoxViewModel cashBoxViewModel2 = cashBoxWithdrawFragment.viewModel;
                        if (cashBoxViewModel2 != null) {
                            // Withdraw reloads details from the parsed amount but makes no balance
                            // comparison in this watcher.
                            cashBoxViewModel2.loadDetail(amountEditText2.getLong());
                        }
                    }
                    return;
                }
            default:
                {
                    // The interest view changes only the amount text's look, with no data load.
                    CashBoxEstimatedInterestView cbv = (CashBoxEstimatedInterestView) target;
                    TextView textView3 = cbv.amountText;
                    if (textView3 != null) {
                        // Empty input gets plain sans-serif, and any typed character switches to
                        // sans-serif-medium.
                        textView3.setTypeface(TextUtils.isEmpty(charSequence != null ? charSequence.toString() : null)
                                ? Typeface.create("sans-serif", Typeface.NORMAL) : Typeface.create("sans-serif-medium", Typeface.NORMAL));
                    }
                    TextView textView4 = cbv.amountText;
                    if (textView4 != null) {
                        // The size follows the same test: 16sp while empty and 32sp once text is
                        // present, so the entered amount shows larger than the empty state.
                        textView4.setTextSize(TextUtils.isEmpty(charSequence != null ? charSequence.toString() : noText) ? 16.0F : 32.0F);
                    }
                    return;
                }
        }
    }
}
