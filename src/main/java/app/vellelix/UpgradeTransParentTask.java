/*
 * Background work for UpgradeInstallmentTransParentActivity, chosen by the type code fixed at
 * construction. Code 0 closes the activity, subject to the dialog condition below. Any other code
 * logs the current applyId and asks the credit API for the status of that application. The request
 * runs on the io scheduler and delivers its result on the main thread to an
 * UpgradeInstallmentCallback bound to the activity.
 */
package app.vellelix;

import android.app.Dialog;

import com.galviza.jalrevo.credit.bean.resp.CLOpenAccountData;
import com.galviza.jalrevo.credit.network.IApiCreditService;
import com.galviza.jalrevo.credit.ui.activity.vellelix.UpgradeInstallmentTransParentActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import app.cache.CreditRepository;
import logging.Logger2;

public final class UpgradeTransParentTask implements Runnable {
    public final UpgradeInstallmentTransParentActivity activity;
    public final int type;

    public UpgradeTransParentTask(UpgradeInstallmentTransParentActivity upgradeInstallmentTransParentActivity, int type) {
        this.type = type;
        this.activity = upgradeInstallmentTransParentActivity;
    }

    @Override
    public final void run() {
        UpgradeInstallmentTransParentActivity upgradeInstallmentTransParentActivity = this.activity;
        switch (this.type) {
            case 0:
                // Finish only when none of the dialogs is still showing
                Dialog upgradeDialog = upgradeInstallmentTransParentActivity.upgradeDialog;
                // A dialog that was never created counts as not showing. If any one is visible,
                // this run returns and the activity stays open.
                if (upgradeDialog == null || !upgradeDialog.isShowing()) {
                    Dialog loadingDialog = upgradeInstallmentTransParentActivity.loadingDialog;
                    if (loadingDialog == null || !loadingDialog.isShowing()) {
                        Dialog failedDialog = upgradeInstallmentTransParentActivity.failedDialog;
                        if (failedDialog == null || !failedDialog.isShowing()) {
                            Dialog successDialog = upgradeInstallmentTransParentActivity.successDialog;
                            if (successDialog == null || !successDialog.isShowing()) {
                                upgradeInstallmentTransParentActivity.finish();
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                String tag = upgradeInstallmentTransParentActivity.TAG;
                StringBuilder sb = new StringBuilder();
                sb.append("getData: UpgradeInstallmentTransParentActivity mApplyResult?.applyId:");
                CLOpenAccountData cLOpenAccountData = upgradeInstallmentTransParentActivity.accountData;
                // With no accountData, the logged text ends in the word null after the colon.
                sb.append(cLOpenAccountData != null ? cLOpenAccountData.getApplyId() : null);
                Logger2.log(tag, 3, sb.toString());
                IApiCreditService apiService = CreditRepository.ApiInstanceHolder.getInstance().apiService;
                CLOpenAccountData applyData = upgradeInstallmentTransParentActivity.accountData;
                String applyId;
                // With no accountData or applyId, the query is still sent, using an empty string.
                if (applyData == null || (applyId = applyData.getApplyId()) == null) {
                    applyId = "";
                }
                // subscribeOn moves the network call off the main thread and observeOn brings
                // delivery back to it, so the callback runs on the UI thread where it may touch
                // the activity's views.
                apiService.queryVelleLixStatus(applyId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new UpgradeInstallmentCallback(upgradeInstallmentTransParentActivity, 0));
                return;
        }
    }
}
