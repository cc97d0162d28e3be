/*
 * Recharge history response: a list of entries, each with a date and an amount stored as strings.
 */
package com.galviza.mtn.sdk.http.resp;

import java.util.List;

/**
 * 充值记录
 */
public class RechargeRecordResp extends CommonResult {

    public List<DataBean> data;

    public static final class DataBean{
        public String rechargeDate;
        public String rechargeAmount;


    }
}
