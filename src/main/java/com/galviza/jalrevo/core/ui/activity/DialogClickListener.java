/*
 * Routes clicks for many dialogs, popups and widgets through one listener. The type fixed at
 * construction picks the branch, and each branch casts the stored target to its own class, so a
 * type paired with the wrong target throws ClassCastException when clicked. Most branches just
 * close the target; others open a named page through AppUtils2.goToRnPage with a Bundle, navigate
 * by route path, or pass the click to a handler on the target. Branches that serve several buttons
 * compare the clicked view's id, and an id they do not match does nothing.
 */
package com.galviza.jalrevo.core.ui.activity;

import app.util.AppCommonUtils;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.drawee.AppUtils2;

import com.galviza.jalrevo.core.ui.fragment.AddBankCardFragmentV2;
import com.galviza.jalrevo.credit.bean.CLPromoteData;
import com.galviza.jalrevo.credit.ui.dialog.AgentAutoRepaymentDialog;
import com.galviza.jalrevo.credit.ui.dialog.AvailableCouponListDialogFragment;
import com.galviza.jalrevo.credit.ui.dialog.CLBorrowInstallmentAccountDialog;
import com.galviza.jalrevo.credit.ui.dialog.CLFirstBorrowDialog;
import com.galviza.jalrevo.credit.ui.dialog.CLHomeLoanCommonDialogFragment;
import com.galviza.jalrevo.credit.ui.dialog.CLIncreaseAmountDialogFragment;
import com.galviza.jalrevo.credit.ui.dialog.CLReceiveAccountDialog;
import com.galviza.jalrevo.credit.ui.dialog.CLTemporaryAmountDialog;
import com.galviza.jalrevo.credit.ui.dialog.CLUpgradeInstallmentAccountDialog;
import com.galviza.jalrevo.credit.ui.dialog.CalcReturnSendCouponDialog;
import com.galviza.jalrevo.credit.ui.dialog.CreditApplicationDialogFragment;
import com.galviza.jalrevo.credit.ui.dialog.DownloadCashPageDialogFragment;
import com.galviza.jalrevo.credit.ui.dialog.OcFeedbackSubmitResultDialog;
import com.galviza.jalrevo.credit.ui.dialog.OcInviteDiscoverDialog;
import com.galviza.jalrevo.credit.ui.dialog.OcREUnFreezeDialog;
import com.galviza.jalrevo.credit.ui.dialog.OcRepaymentPlanDialog;
import com.galviza.jalrevo.credit.ui.dialog.OpenFlexiRetainDialog;
import com.galviza.jalrevo.credit.ui.dialog.QuotaDescPopup;
import com.galviza.jalrevo.credit.ui.dialog.RepayRemindDialog;
import com.galviza.jalrevo.credit.ui.dialog.UnFrozenCashDialog;
import com.galviza.jalrevo.credit.ui.dialog.UnFrozenFlexiDialog;
import com.galviza.jalrevo.custom_view.DrawableIds;
import com.galviza.jalrevo.custom_view.PinEntryView;
import com.galviza.jalrevo.custom_view.dialog.CommonTipsDialogFragment;
import com.galviza.jalrevo.custom_view.dialog.PickStateDialogFragment;
import com.galviza.jalrevo.custom_view.dialog.TipsDialog;
import com.galviza.jalrevo.custom_view.input.ModelNumberInputLayout;

public final class DialogClickListener implements View.OnClickListener {
    // Selects which click action runs for the target object
    public final int type;
    public final Object target;

    /**
     * The target is stored untyped; its runtime class must be the one that the branch for this
     * type casts to.
     */
    public DialogClickListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object obj = this.target;
        switch (this.type) {
            // Finishes PPRNDynamicModuleInstallActivity directly, with no result set.
            case 0:
                ((PPRNDynamicModuleInstallActivity) obj).finish();
                return;
            case 1:
                // The CVV help dialog's OK only closes it.
                ((AddBankCardFragmentV2.CheckCvvDialog) obj).dismiss();
                return;
            case 2:
            {
                // Agree tells the listener before closing; close only closes.
                AgentAutoRepaymentDialog dialog = (AgentAutoRepaymentDialog) obj;
                if (view.getId() == com.galviza.jalrevo.credit.R.id.tv_agree) {
                    // A missing listener is skipped, so the dialog still closes.
                    if (dialog.getListener() != null) {
                        dialog.getListener().onConfirm();
                    }
                    dialog.dismiss();
                } else if (view.getId() == com.galviza.jalrevo.credit.R.id.ii_close) {
                    dialog.dismiss();
                }
                return;
            }
            // The view id is not checked; any click on this listener closes the coupon list.
            case 3:
                ((AvailableCouponListDialogFragment) obj).dismiss();
                return;
            case 4:
            {
                // Apply closes the dialog, then opens the borrow page for the dialog's account type.
                CLBorrowInstallmentAccountDialog dialog = (CLBorrowInstallmentAccountDialog) obj;
                if (view.getId() == app.res.ids2.IdResources.close) {
                    dialog.dismiss();
                } else if (view.getId() == app.res.ids2.IdResources.apply) {
                    dialog.dismiss();
                    Bundle bundle = new Bundle();
                    // The account type comes from the dialog itself, unlike case 7, which always
                    // passes 9.
                    bundle.putInt("accountType", dialog.getMAccountType());
                    AppUtils2.goToRnPage(bundle, "LoanBorrowHome");
                }
                return;
            }
            case 5:
                // The dialog's close view only dismisses it.
                ((CLFirstBorrowDialog) obj).dismiss();
                return;
            // Only closes the dialog; nothing is opened.
            case 6:
                ((CLHomeLoanCommonDialogFragment) obj).dismiss();
                return;
            case 7: {
                Bundle bundle = new Bundle();
                // Here the page is opened before the dialog is dismissed, the reverse of case 4,
                // and the account type is fixed at 9.
                bundle.putInt("accountType", 9);
                AppUtils2.goToRnPage(bundle, "LoanBorrowHome");
                ((CLIncreaseAmountDialogFragment) obj).dismiss();
                return;
            }
            case 8: {
                // In this branch the target is promotion data, not a dialog; a null target makes
                // the click do nothing.
                CLPromoteData data = (CLPromoteData) obj;
                if (data != null) {
                    Bundle bundle = new Bundle();
                    Long loanAmount = data.loanAmount;
                    // Absent numbers become 0 and a null or empty unit becomes an empty string, so
                    // all four keys are always set; for example loanAmount null, term 6.9 and
                    // termSpan null give amount 0, term 6 and termSpan 0, since intValue
                    // truncates.
                    bundle.putLong("amount", loanAmount != null ? loanAmount.longValue() : 0L);
                    Number term = data.term;
                    bundle.putInt("term", term != null ? term.intValue() : 0);
                    Number termSpan = data.termSpan;
                    bundle.putInt("termSpan", termSpan != null ? termSpan.intValue() : 0);
                    String termSpanUnit = TextUtils.isEmpty(data.termSpanUnit) ? "" : data.termSpanUnit;
                    bundle.putString("termSpanUnit", termSpanUnit);
                    AppUtils2.goToRnPage(bundle, "AboutInstallmentLoan");
                }
                return;
            }
            case 9:
                // The dialog's close icon only dismisses it.
                ((CLReceiveAccountDialog) obj).dismiss();
                return;
            case 10:
                // The close icon and confirm both only dismiss the dialog.
                ((CLTemporaryAmountDialog) obj).dismiss();
                return;
            case 11:
            {
                CLUpgradeInstallmentAccountDialog dialog = (CLUpgradeInstallmentAccountDialog) obj;
                // Clicks from views other than close, apply and learn more fall through and change
                // nothing.
                if (view.getId() == app.res.ids2.IdResources.close) {
                    dialog.dismiss();
                } else if (view.getId() == app.res.ids2.IdResources.apply) {
                    // Opens the upgrade page, closes the dialog and then its owner activity, if set.
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/credit_score/ol_upgrade_installment_activity").navigation();
                    dialog.dismiss();
                    if (dialog.getOwnerActivity() != null) {
                        dialog.getOwnerActivity().finish();
                    }
                } else if (view.getId() == app.res.ids2.IdResources.learn_more) {
                    // The dialog stays open; the page gets the fixed amount 500000.
                    Bundle bundle = new Bundle();
                    bundle.putLong("amount", 500000L);
                    AppUtils2.goToRnPage(bundle, "AboutInstallmentLoan");
                }
                return;
            }
            case 12:
                // The dialog's close icon only dismisses it.
                ((CalcReturnSendCouponDialog) obj).dismiss();
                return;
            // Closes the credit application dialog and does nothing else.
            case 13:
                ((CreditApplicationDialogFragment) obj).dismiss();
                return;
            case 14:
                ((DownloadCashPageDialogFragment) obj).dismiss();
                // The dialog is dismissed first, then a fixed download guide page is opened by
                // URL.
                AppCommonUtils.openUrl("https://h5.microlender.example/cash/download-guide");
                return;
            case 15:
                // Got it only dismisses the dialog.
                ((OcFeedbackSubmitResultDialog) obj).dismiss();
                return;
            case 16:
            {
                // Closes first; the listener always gets true.
                OcInviteDiscoverDialog dialog = (OcInviteDiscoverDialog) obj;
                dialog.dismiss();
                // The listener is used without a null check, so it has to be set on the dialog
                // before this click, or the call throws after the dialog has closed.
                dialog.getOcInviteDiscoverListener().confirm(true);
                return;
            }
            case 17:
                // The dialog's confirm action (its private onConfirmClick) only dismisses it.
                ((OcREUnFreezeDialog) obj).dismiss();
                return;
            case 18:
                // The plan dialog's confirm button only dismisses it.
                ((OcRepaymentPlanDialog) obj).dismiss();
                return;
            case 19:
            {
                // Exit runs the dialog's exit handling; continue and close only dismiss.
                OpenFlexiRetainDialog dialog = (OpenFlexiRetainDialog) obj;
                int id = view.getId();
                if (id == com.galviza.jalrevo.credit.R.id.exitTv) {
                    // No dismiss happens in this branch for exit; any closing is left to
                    // handleExit.
                    dialog.handleExit();
                } else if (id == com.galviza.jalrevo.credit.R.id.continueTv || id == com.galviza.jalrevo.credit.R.id.closeIv) {
                    dialog.dismiss();
                }
                return;
            }
            case 20:
            {
                RepayRemindDialog dialog = (RepayRemindDialog) obj;
                if (view.getId() == com.galviza.jalrevo.credit.R.id.tv_action) {
                    // The action button's work is left to the dialog's actionClick; this branch
                    // dismisses only for the close icon.
                    dialog.actionClick();
                } else if (view.getId() == com.galviza.jalrevo.credit.R.id.iiv_close) {
                    dialog.dismiss();
                }
                return;
            }
            // Any click closes the quota description popup.
            case 21:
                ((QuotaDescPopup) obj).dismiss();
                return;
            case 22:
            {
                UnFrozenCashDialog dialog = (UnFrozenCashDialog) obj;
                if (view.getId() == app.res.ids2.IdResources.close) {
                    dialog.dismiss();
                } else if (view.getId() == app.res.ids2.IdResources.btnTv) {
                    String loanProduct = dialog.getLoanProduct();
                    // Without a loan product the finance tab opens instead of the borrow flow.
                    if (TextUtils.isEmpty(loanProduct)) {
                        com.horcrux.svg.ScreenHelpers.navigateWithString("/main/home", "tab", "finance");
                    } else {
                        // The dialog's context is resolved to its Activity; when that is not a
                        // FragmentActivity no borrow flow starts, but the dialog is still
                        // dismissed.
                        android.app.Activity activity = com.blankj.utilcode.util.ActivityUtils.getActivityByContext(dialog.getContext());
                        if (activity instanceof androidx.fragment.app.FragmentActivity) {
                            // The credit service is obtained by its route path and cast to
                            // ILoanCreditService.
                            com.galviza.jalrevo.core.interfaces.ILoanCreditService creditService = (com.galviza.jalrevo.core.interfaces.ILoanCreditService) com.horcrux.svg.ScreenHelpers.navigateNonNull(
                                    "/credit_score/loan_credit_service",
                                    "null cannot be cast to non-null type com.galviza.jalrevo.core.interfaces.ILoanCreditService");
                            // Only the fragment manager and the loan product are passed; the three
                            // remaining arguments are null.
                            creditService.startBorrow(((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager(), loanProduct, null, null, null);
                        }
                    }
                    // Closed after either branch.
                    dialog.dismiss();
                }
                return;
            }
            case 23:
                // The click and its view go to the static handleClick of UnFrozenFlexiDialog,
                // which decides what the view does.
                UnFrozenFlexiDialog.handleClick((UnFrozenFlexiDialog) obj, view);
                return;
            case 24: {
                // Toggles whether the entered PIN is shown or masked
                PinEntryView pinEntryView = (PinEntryView) obj;
                // The flag flips first, so the listener, the icon and the digit refresh below all
                // see the new state.
                pinEntryView.hidden = !pinEntryView.hidden;
                boolean hidden = pinEntryView.hidden;
                PinEntryView.OnPinHideStateChangeListener listener = pinEntryView.hideStateChangeListener;
                if (listener != null) {
                    listener.onHideStateChanged(pinEntryView, hidden);
                }
                ImageView toggleView = pinEntryView.toggleView;
                if (toggleView != null) {
                    // Hidden shows the hide icon and visible shows the show icon; a missing toggle
                    // view is skipped.
                    toggleView.setImageResource(pinEntryView.hidden ? DrawableIds.cv_hide_psw
                            : DrawableIds.cv_show_psw);
                }
                TextView inputView = pinEntryView.editText;
                if (inputView != null) {
                    // The current input text is passed to updateDigits so the digits are refreshed
                    // under the new state; with no input view nothing is refreshed.
                    pinEntryView.updateDigits(inputView.getEditableText());
                }
                return;
            }
            // dismissAllowingStateLoss closes the fragment even after the host has saved its
            // state, where plain dismiss would throw IllegalStateException.
            case 25:
                ((CommonTipsDialogFragment) obj).dismissAllowingStateLoss();
                return;
            case 26: {
                AlertDialog dialog = (AlertDialog) obj;
                // A null or already hidden dialog is left as is, so repeated clicks do nothing.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                return;
            }
            // Same state-loss-tolerant close as case 25.
            case 27:
                ((PickStateDialogFragment) obj).dismissAllowingStateLoss();
                return;
            case 28:
                // The tips dialog's button only closes it.
                ((TipsDialog) obj).dismiss();
                return;
            default:
                // Types 29 and above, and any negative type, reach this default and hand the click
                // to ModelNumberInputLayout's static handleClick.
                ModelNumberInputLayout.handleClick((ModelNumberInputLayout) obj, view);
                return;
        }
    }
}
