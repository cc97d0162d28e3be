/*
 * Holds a transaction limit together with the face-recognition token and payment PIN sent with it.
 */
package com.galviza.jalrevo.account.bean.req;

public class ApplyT3QuotaReq {

    //交易限额
    public long transactionLimit;
    //人脸识别token
    public String faceToken;
    //支付密码
    public String pin;

}
