package com.galviza.jalrevo.core.callback;

/**
 * The host of the payment verification fragments: verifies the entered code and follows the result.
 */
public interface PayVerificationCallback {

    void showAlertDialog(CharSequence message);

    void gotoAddCardWebPage(String url);

    void gotoCheckVoucherCode();

    void payLoading();

    void verifyPayMethod(String verifyCode, int verifyMethod);

    void verifyPayMethodWithReference(String verifyCode, int verifyMethod, String otpReference);

    void queryDefinitePayResult(String orderToken, String channelTransactionId);

    void queryPayResult(String orderToken, String channelTransactionId);
}
