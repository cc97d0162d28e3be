package uiutil

import android.app.Activity
import android.text.TextUtils
import com.galviza.jalrevo.core.bean.PaymentMethod
import app.dialog3.Builder
import app.resources9.ResourceIds

/**
 * Helpers of the face-to-face pay page: the default payment method of a list and the dialog for
 * an error code of the pay result.
 */
object ActivityUtils2 {

    /**
     * The method the server flags as default, else the first enabled one; null when the list is
     * empty or none can be used.
     */
    @JvmStatic
    fun getDefaultPaymentMethod(methods: List<PaymentMethod>?): PaymentMethod? {
        if (methods.isNullOrEmpty()) {
            return null
        }
        return methods.firstOrNull { it.defaultMethodFlag } ?: methods.firstOrNull { it.enable }
    }

    /**
     * Shows the error message of a pay result code (the code itself when there is no message).
     * With finishOnConfirm the page closes once the dialog is confirmed.
     */
    @JvmStatic
    fun showErrorCodeDialog(activity: Activity, code: String?, msg: String?, finishOnConfirm: Boolean) {
        if (activity.isFinishing || activity.isDestroyed) {
            return
        }
        val builder = Builder(activity)
        builder.setTitle(ResourceIds.core_title_error_info)
        builder.message = if (TextUtils.isEmpty(msg)) code else msg
        builder.setPositiveButton(ResourceIds.core_confirm) {
            if (finishOnConfirm) {
                activity.finish()
            }
        }
        builder.show()
    }
}
