package paypresenter

import app.payment.SelectPaymentPresenter

/**
 * The presenter of a pay page whose order exists already: the cashier's payment requests, plus the
 * payment method list of one trans type.
 */
class PreviewPayPresenter : SelectPaymentPresenter() {

    /** Loads the payment methods offered for transType; the answer goes to the view's showPaymentMethod. */
    fun queryPaymentMethods(transType: String?) {
        requestPaymentMethods(0, transType, null, null)
    }
}
