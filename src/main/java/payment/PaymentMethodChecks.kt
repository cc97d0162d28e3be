package payment

import app.util.CommonUtils
import com.galviza.jalrevo.core.bean.PaymentMethod
import com.galviza.jalrevo.core.bean.cashier.CashierPaymentMethodBean

/** Same kind of account and the same account, card or bank account number (see CommonUtils). */
fun CashierPaymentMethodBean.isSamePaymentMethod(other: CashierPaymentMethodBean?): Boolean =
    CommonUtils.isSamePaymentMethod(this, other)

/**
 * Whether the method's available balance covers [amount]. Only the balance-backed account types
 * (1, 20, 22, 26, 27, 28, the set the payment preview checks) are compared; every other type
 * counts as sufficient.
 */
fun CashierPaymentMethodBean.isBalanceSufficient(amount: Long): Boolean =
    when (senderAccountType) {
        1, 20, 22, 26, 27, 28 -> availableBalance >= amount
        else -> true
    }

/**
 * The verification screens take a [PaymentMethod]; the cashier keeps [CashierPaymentMethodBean]s.
 * The fields both beans have are copied; the rest keep PaymentMethod's defaults.
 */
fun CashierPaymentMethodBean.toPaymentMethod(): PaymentMethod = PaymentMethod(
    payType = payType,
    senderAccountType = senderAccountType,
    accountId = accountId,
    bankCode = bankCode,
    bankName = bankName,
    bankUrl = bankUrl,
    bankAccountNo = bankAccountNo,
    cardNo = cardNo,
    countryCode = countryCode,
    availableBalance = availableBalance,
    payMentMethodsDiscount = paymentMethodsDiscount,
    enable = enable,
    expiryFlag = expiryFlag,
    defaultPayFlag = defaultPayFlag,
    reUseable = reUseable,
    tips = tips,
    acTips = acTips,
    okcardTips = okcardTips,
    expiryMonth = expiryMonth,
    expiryYear = expiryYear,
    cvv = cvv,
    cardPin = cardPin,
)
