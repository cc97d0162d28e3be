package presenters

import app.payment.SelectPaymentPresenter

/**
 * The QR card order preview's presenter: the cashier preview calls (methods, default method,
 * coupons, limits, pay) of [SelectPaymentPresenter].
 */
class QRCardPreviewPresenter : SelectPaymentPresenter()
