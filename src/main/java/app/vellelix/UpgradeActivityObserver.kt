/*
 * Observes the two requests of the upgrade screen. Mode 0 checks the open-cash-product state: if
 * installment cash is already open it navigates to the finance tab of the home route; otherwise,
 * and also on an unsuccessful response or a failure, it calls
 * `CLUpgradeActivity.queryUpgradeInfo`. Any other mode takes a main-data response, stores it on
 * the activity and swaps an open fragment into the upgrade container.
 */
package app.vellelix

import app.resources7.ViewIds
import com.horcrux.svg.ScreenHelpers
import com.galviza.jalrevo.core.base.BaseObserver
import com.galviza.jalrevo.credit.bean.rsp.CLMainResp
import com.galviza.jalrevo.credit.bean.rsp.OpenCashProductResp
import com.galviza.jalrevo.credit.ui.activity.vellelix.CLUpgradeActivity
import com.galviza.jalrevo.credit.ui.fragment.CLOpenFragment
import com.galviza.jalrevo.util.ToastUtils
import io.reactivex.disposables.Disposable

class UpgradeActivityObserver(val activity: CLUpgradeActivity, val mode: Int) : BaseObserver<Any?>() {

    override fun onSubscribe(d: Disposable) {
        when (mode) {
            0 -> activity.addSubscription(d)
            else -> activity.addSubscription(d)
        }
    }

    override fun onSuccess(t: Any?) {

        when (mode) {
            0 -> {
                // This is a nullable cast, so a null result is treated like an unsuccessful
                // response and leads to the upgrade-info query.
                var response = t as OpenCashProductResp?
                if (response?.isSuccess == true && response.data != null) {
                    // Only an explicit `true` navigates away, and null or false both fall back to
                    // the upgrade-info query.
                    if (response.data?.openInstallmentCash == true) {
                        ScreenHelpers.navigateWithString("/main/home", "tab", "finance")
                    } else {
                        CLUpgradeActivity.queryUpgradeInfo(activity)
                    }
                } else {
                    CLUpgradeActivity.queryUpgradeInfo(activity)
                }
            }
            else -> {
                var response = t as CLMainResp?
                activity.showLoadingDialog(false)
                if (response?.isSuccess == true && response.data != null) {
                    activity.mainData = response.data
                    // The fragment gets `mainData` before the transaction, so the data is already
                    // set when the fragment is attached.
                    val fragment = CLOpenFragment()
                    fragment.mainData = activity.mainData
                    // `commitAllowingStateLoss` lets a late response commit even after the
                    // activity has saved its state, at the cost of the change not being in that
                    // saved state.
                    activity.supportFragmentManager.beginTransaction()
                        .replace(ViewIds.cl_upgrade_root_fl, fragment).commitAllowingStateLoss()
                } else {
                    ToastUtils.showShort(response?.respMsg)
                }
            }
        }
    }

    /**
     * In mode 0 a failure still moves on to the upgrade-info query after the toast, so the screen
     * goes ahead without the product check.
     */
    override fun onFailure(msg: String?) {
        when (mode) {
            0 -> {
                ToastUtils.showShort(msg)
                CLUpgradeActivity.queryUpgradeInfo(activity)
            }
            else -> {
                activity.showLoadingDialog(false)
                ToastUtils.showShort(msg)
            }
        }
    }

}
