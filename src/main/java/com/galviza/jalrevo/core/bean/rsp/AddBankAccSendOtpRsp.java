package com.galviza.jalrevo.core.bean.rsp;

import com.galviza.jalrevo.core.bean.CommonResult;

/**
 * OTP sent for adding a bank account; the reference goes back with the code.
 */
public class AddBankAccSendOtpRsp extends CommonResult {

    public DataBean data;

    public static class DataBean {
        public String reference;
    }
}
