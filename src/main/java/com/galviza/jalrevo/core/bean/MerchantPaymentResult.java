package com.galviza.jalrevo.core.bean;

/**
 * 第三方商户支付结果。payStatus 1 为成功、3 为处理中；extVerifyMethod 为 1 时需用户另行验证。
 */
public class MerchantPaymentResult {

    private int payStatus;
    private int extVerifyMethod;
    private String payerWalletChannel;

    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public int getExtVerifyMethod() {
        return extVerifyMethod;
    }

    public void setExtVerifyMethod(int extVerifyMethod) {
        this.extVerifyMethod = extVerifyMethod;
    }

    public String getPayerWalletChannel() {
        return payerWalletChannel;
    }

    public void setPayerWalletChannel(String payerWalletChannel) {
        this.payerWalletChannel = payerWalletChannel;
    }
}
