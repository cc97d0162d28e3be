/*
 * Handles the fraud-alert buttons by mode, and every branch ignores rapid repeat clicks. Mode 0
 * sends the safety-assessment confirmation through the view model's runRequest, using the
 * fragment's token or an empty string when the token is null. The outcome goes to
 * safetyAssessmentResult, and nothing is sent when the view model is null. Any other mode
 * dismisses the alert.
 */
package app.ui.verify

import android.view.View
import app.cashier.payment.ConfirmSafetyAssessmentFn
import app.util.CommonUtils
import com.facebook.imagepipeline.nativecode.runRequest
import com.galviza.jalrevo.core.ui.fragment.verify.CheckFraudAlertFragment
import com.galviza.jalrevo.core.ui.mvvm.PayVerifyViewModel

class FraudAlertClickListener(
    val fragment: CheckFraudAlertFragment,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (mode == 0) {
            if (CommonUtils.isRapidClick()) return
            val viewModel = fragment.viewModel as PayVerifyViewModel?
            if (viewModel != null) {
                val token = fragment.token ?: ""
                viewModel.runRequest({ ConfirmSafetyAssessmentFn(token).invoke() }, viewModel.safetyAssessmentResult)
            }
        } else if (mode == 1) {
            if (CommonUtils.isRapidClick()) return
            fragment.dismissFraudAlert()
        } else {
            if (CommonUtils.isRapidClick()) return
            fragment.dismissFraudAlert()
        }
    }
}
