/*
 * Handles the claim action of the upgrade-installment dialog for
 * UpgradeInstallmentTransParentActivity. It shows a loading dialog, counts the installed packages,
 * and builds an open-account request from the activity's apply data. It then sends that request
 * through the credit service. The call runs on the IO scheduler, and its result reaches
 * UpgradeInstallmentCallback in mode 1 on the main thread. That callback either starts the
 * activity's timeout or dismisses the loading dialog, which fires the dismiss listener attached
 * here.
 */
package app.vellelix

import android.content.pm.PackageInfo
import app.cache.CreditRepository.ApiInstanceHolder
import com.galviza.jalrevo.credit.bean.req.CLOpenAccountReq
import com.galviza.jalrevo.credit.ui.activity.vellelix.UpgradeInstallmentTransParentActivity
import com.galviza.jalrevo.credit.ui.dialog.CLCashLoadingDialog
import com.galviza.jalrevo.credit.ui.dialog.ClamUpgradeInstallmentDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class InstallmentClaimListener(val activity: UpgradeInstallmentTransParentActivity) : ClamUpgradeInstallmentDialog.OnUpgradeInstallmentListener {
    override fun onClaim() {
        activity.loadingDialog = CLCashLoadingDialog(activity, "The installment amount is being calculated...")
        activity.loadingDialog?.show()

        // The dismiss listener is attached to the dialog stored on the activity, so the callback's
        // later dismiss call fires it.
        activity.loadingDialog?.setOnDismissListener(UpgradeTransParentDismissListener(activity, 3))
        var appList: List<PackageInfo?>? = null
        var appsNum = 0
        // Any exception from the package manager is swallowed. A null or empty list also leaves
        // appsNum at 0, so the request is still sent.
        try {
            appList = activity.packageManager?.getInstalledPackages(0)
            if (appList != null && appList.isNotEmpty()) {
                appsNum = appList.size
            }
        } catch (e: Exception) {
        }
        val repository = ApiInstanceHolder.getInstance().creditService
        // plIsActive and plIsInstall default to true when applyData is null. The last argument
        // carries businessType only when it equals "INSTALLMENT_LOAN"; any other value, null
        // included, is sent as null.
        val req = CLOpenAccountReq(
                "RETURN_APPLY",
                activity.applyData?.applyId,
                activity.applyData?.deviceTag,
                appsNum,
                activity.applyData?.plIsActive ?: true,
                activity.applyData?.plIsInstall ?: true,
                activity.applyData?.routerTag,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                if ("INSTALLMENT_LOAN" == activity.businessType) activity.businessType else null)
        // Subscribing makes the callback hand its Disposable to the activity through
        // addSubscription.
        repository.openVelleLix(req).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(UpgradeInstallmentCallback(activity, 1))
    }
}
