/*
 * Reports a loan popup as soon as its dialog appears on screen. The integer type chosen at
 * construction selects a popup key string, which is passed to HomeDialogHandler.uploadLoanPopup.
 * Any type outside 0 to 17 instead treats the target as an UpgradeInstallmentTransParentActivity.
 * In that case the popup is uploaded straight through the repository's API service, and the result
 * goes to an UpgradeInstallmentCallback. The type and the target must match, because each branch
 * casts the target to the class it needs.
 */
package app.credit.home;

import android.content.DialogInterface;

import com.galviza.jalrevo.credit.bean.req.UpLoadLoanDialogPopUps;
import com.galviza.jalrevo.credit.ui.activity.vellelix.UpgradeInstallmentTransParentActivity;

import app.vellelix.UpgradeInstallmentCallback;
import app.cache.CreditRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    /**
     * Selects the popup key. Several codes share one key: 1, 16 and 17 give cashOpen; 5, 11 and 14
     * give installmentLoanOpen; 12 and 13 give quotaChange.
     */
    public final int type;
    /**
     * Held as Object so one listener class can serve two owners. For codes 0 to 17 it must be a
     * HomeDialogHandler, otherwise the cast throws ClassCastException when the dialog shows.
     */
    public final Object target;

    public DialogShowListener(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        // Runs on each show event. If the same dialog instance is shown twice, the key is uploaded
        // twice.
        switch (this.type) {
            case 0:
                ((HomeDialogHandler) this.target).uploadLoanPopup("prejyMigrateRaiseAmount");
                return;
            case 1:
                ((HomeDialogHandler) this.target).uploadLoanPopup("cashOpen");
                return;
            case 2:
                ((HomeDialogHandler) this.target).uploadLoanPopup("borrowCycleChange");
                return;
            case 3:
                ((HomeDialogHandler) this.target).uploadLoanPopup("unloanInactiveUserSendCoupon");
                return;
            case 4:
                ((HomeDialogHandler) this.target).uploadLoanPopup("migrateAppSendCoupon");
                return;
            case 5:
                ((HomeDialogHandler) this.target).uploadLoanPopup("installmentLoanOpen");
                return;
            case 6:
                ((HomeDialogHandler) this.target).uploadLoanPopup("prejyMigrateLoanTermExtension");
                return;
            case 7:
                ((HomeDialogHandler) this.target).uploadLoanPopup("flexiUnFrozen");
                return;
            case 8:
                ((HomeDialogHandler) this.target).uploadLoanPopup("flexiOpen");
                return;
            case 9:
                ((HomeDialogHandler) this.target).uploadLoanPopup("calcReturnSendCoupon");
                return;
            case 10:
                ((HomeDialogHandler) this.target).uploadLoanPopup("prejyMigrateBorrowCoupon");
                return;
            case 11:
                ((HomeDialogHandler) this.target).uploadLoanPopup("installmentLoanOpen");
                return;
            case 12:
                ((HomeDialogHandler) this.target).uploadLoanPopup("quotaChange");
                return;
            case 13:
                ((HomeDialogHandler) this.target).uploadLoanPopup("quotaChange");
                return;
            case 14:
                ((HomeDialogHandler) this.target).uploadLoanPopup("installmentLoanOpen");
                return;
            case 15:
                ((HomeDialogHandler) this.target).uploadLoanPopup("cashUnFrozen");
                return;
            case 16:
                ((HomeDialogHandler) this.target).uploadLoanPopup("cashOpen");
                return;
            case 17:
                ((HomeDialogHandler) this.target).uploadLoanPopup("cashOpen");
                return;
            default:
                // The default branch does not go through HomeDialogHandler, so it can serve the
                // transparent upgrade activity directly.
                UpgradeInstallmentTransParentActivity upgradeInstallmentTransParentActivity = (UpgradeInstallmentTransParentActivity) this.target;
                // The request is subscribed on the io scheduler so the network call stays off the
                // UI thread, and it is observed on the main thread so the callback can touch the
                // activity. The fixed key installmentLoanOpen is sent regardless of the type
                // value.
                CreditRepository.ApiInstanceHolder.getInstance().service.uploadLoanDialogPopUps(new UpLoadLoanDialogPopUps("installmentLoanOpen")).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new UpgradeInstallmentCallback(upgradeInstallmentTransParentActivity, 2));
                return;
        }
    }
}
