/*
 * Runs one of five actions, chosen by kind, against a target whose type depends on that kind.
 * Kinds 1 and 2 fire a dialog's callback before dismissing it. Kinds 0 and 3 hand off to another
 * page, and every other kind calls borrowNow on the result activity.
 */
package app.credit.vellelix;

import app.util.AppCommonUtils;
import app.drawee.AppUtils2;

import android.os.Bundle;

import com.galviza.jalrevo.credit.ui.activity.vellelix.CLOpenResultActivity;
import com.galviza.jalrevo.credit.ui.dialog.CLFillYourInformationDialogFragment;
import com.galviza.jalrevo.credit.ui.dialog.CreditApplicationDialogFragment;
import com.galviza.jalrevo.credit.ui.dialog.DownloadCashPageDialogFactory;
import com.galviza.jalrevo.credit.ui.dialog.DownloadCashPageDialogFragment;
import com.galviza.jalrevo.credit.ui.fragment.vellelix.CLInstallmentUpGradeSuccFragment;

import io.reactivex.functions.Action;

// Action callbacks of several cash loan screens and dialogs, chosen by kind.
public final class SuccActionRunner implements Action {

    public final int kind;
    /**
     * Each case in run casts this to its own type, so a target of the wrong type for the kind
     * throws ClassCastException.
     */
    public final Object target;

    public SuccActionRunner(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                // stop the pending subscription and open the loan borrow home page
                CLInstallmentUpGradeSuccFragment.Companion companion = CLInstallmentUpGradeSuccFragment.Companion;
                CLInstallmentUpGradeSuccFragment fragment = (CLInstallmentUpGradeSuccFragment) target;
                // Disposed only when present; the field is not cleared here, so it still points at
                // the disposed subscription afterwards.
                if (fragment.disposable != null) {
                    fragment.disposable.dispose();
                }
                Bundle bundle = new Bundle();
                bundle.putInt("accountType", 9);
                AppUtils2.goToRnPage(bundle, "LoanBorrowHome");
                break;
            }
            case 1: {
                // run the dialog's confirm callback, then close it
                CLFillYourInformationDialogFragment dialog = (CLFillYourInformationDialogFragment) target;
                // If the callback throws, dismiss is never reached and the dialog stays open.
                dialog.supplier.invoke();
                dialog.dismiss();
                break;
            }
            case 2: {
                // run the dialog's confirm callback, then close it
                CreditApplicationDialogFragment dialog = (CreditApplicationDialogFragment) target;
                dialog.onConfirm.invoke();
                dialog.dismiss();
                break;
            }
            case 3:
                // close the dialog and open the download guide page
                DownloadCashPageDialogFragment.Companion companion = DownloadCashPageDialogFragment.Companion;
                ((DownloadCashPageDialogFragment) target).dismiss();
                // Opened after dismiss has been called, so the dialog is already closing when the
                // page opens.
                AppCommonUtils.openUrl("https://h5.vellelix.example/cash/download-guide");
                break;
            // Any kind other than 0 to 3 lands here.
            default:
                CLOpenResultActivity activity = (CLOpenResultActivity) target;
                activity.borrowNow();
                break;
        }
    }
}
