/*
 * Response extending CommonResult whose data holds the fields of one parsed result: an amount plus
 * recipient identity, account and display strings. data is null until assigned.
 */
package com.galviza.jalrevo.send_money.bean;

import com.galviza.jalrevo.core.bean.CommonResult;

public class QrcodeParseResp extends CommonResult {


    public Data data;



    public static class Data{

        public long amount;
        public String phone;
        public String ppAccountNo;
        public String recipientAccountId;
        public String recipientAvatar;
        public String recipientFullName;
        public String recipientMemberId;
        public String recipientNickName;
        public String recipientRemark;
    }
}
