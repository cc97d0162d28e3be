/*
 * Takes the system config reply requested by BorrowResultObserver and, when it holds entries,
 * opens a PreferredLanguageDialog built from the first entry's values with a
 * BorrowResultContactListener; otherwise it toasts the server or error message.
 */
package app.vellelix

import android.text.TextUtils
import com.galviza.jalrevo.core.base.BaseObserver
import com.galviza.jalrevo.credit.bean.rsp.QuerySysConfigResp
import com.galviza.jalrevo.credit.ui.activity.vellelix.CLBorrowResultActivity
import com.galviza.jalrevo.credit.ui.dialog.PreferredLanguageDialog
import app.view.showContextToast
import io.reactivex.disposables.Disposable

class LanguageConfigObserver(val activity: CLBorrowResultActivity) : BaseObserver<Any?>() {
    override fun onSuccess(response: Any?) {
        val resp = response as QuerySysConfigResp?
        activity.showLoadingDialog(false)
        if (resp != null && resp.isSuccess) {
            if (resp.data != null && resp.data.isNotEmpty()) {
                // Only the first entry is used; if its values are null no dialog is shown, yet the
                // method still returns without a toast.
                val saveConfig = resp.data[0]
                var preLangaugeView: PreferredLanguageDialog? = null
                if (saveConfig?.values != null) {
                    preLangaugeView = PreferredLanguageDialog(activity, saveConfig.values,
                            BorrowResultContactListener(activity))
                }
                preLangaugeView?.show()
                return
            }
        }
        // Reached on null, unsuccessful or empty replies; an empty message shows nothing.
        if (!TextUtils.isEmpty(resp?.respMsg)){
            showContextToast(activity, resp?.respMsg)
        }
    }

    override fun onFailure(message: String?) {
        activity.showLoadingDialog(false)
        if (!TextUtils.isEmpty(message)){
            showContextToast(activity, message)
        }
    }

    override fun onSubscribe(d: Disposable) {
        activity.addSubscription(d)
    }
}
