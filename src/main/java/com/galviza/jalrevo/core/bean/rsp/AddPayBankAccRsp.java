/*
 * Response whose data status tells the caller whether OTP verification must come before the rename
 * call, and which supplies the reference and token that call needs.
 */
package com.galviza.jalrevo.core.bean.rsp;

import com.galviza.jalrevo.core.bean.CommonResult;

public class AddPayBankAccRsp extends CommonResult {
    public DataBean data;
    public static class DataBean{
        /**
         * 参考号
         */
        public String reference;
        /**
         * 改名凭证
         */
        public String changeNameToken;
        /**
         * 0:需进行OTP校验，成功后调用addGTBBankAcc改名，1：直接调用addGTBBankAcc改名
         */
        public int status;
        /**
         * OTP校验类型
         */
        public String verifyMethod;
    }
}
