/*
 * Observer for a system-config query that hides the loader and opens a preferred-language dialog
 * built from the first config entry's values, with a contact listener tied to the same activity. A
 * null, unsuccessful or empty response instead shows its message as a toast when the message is
 * non-empty. Request failures toast the error the same way.
 */
package app.vellelix

import android.text.TextUtils
import com.galviza.jalrevo.core.base.BaseObserver
import com.galviza.jalrevo.credit.bean.rsp.QuerySysConfigResp
import com.galviza.jalrevo.credit.ui.activity.vellelix.CLRepaymentResultActivity
import com.galviza.jalrevo.credit.ui.dialog.PreferredLanguageDialog
import app.view.showContextToast
import io.reactivex.disposables.Disposable

class RepaymentConfigCallback(
    val activity: CLRepaymentResultActivity,
) : BaseObserver<Any?>() {

    override fun onSubscribe(d: Disposable) {
        activity.addSubscription(d)
    }

    override fun onSuccess(t: Any?) {
        val resp = t as QuerySysConfigResp?
        activity.showLoadingDialog(false)
        if (resp != null && resp.isSuccess) {
            val data = resp.data
            if (data != null && data.isNotEmpty()) {
                val config = data[0]
                val dialog = config?.values?.let {
                    PreferredLanguageDialog(activity, it, RepaymentResultContactListener(activity))
                }
                dialog?.show()
                // Returns even when no dialog was built because the first entry or its values were
                // null, so no toast follows in that case.
                return
            }
        }
        if (!TextUtils.isEmpty(resp?.respMsg)) {
            showContextToast(activity, resp?.respMsg)
        }
    }

    override fun onFailure(errorMsg: String?) {
        activity.showLoadingDialog(false)
        if (!TextUtils.isEmpty(errorMsg)) {
            showContextToast(activity, errorMsg)
        }
    }
}
