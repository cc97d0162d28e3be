/*
 * Response extending CommonResult whose data adds status and statusDesc strings to the fields
 * inherited from TransferData.
 */
package com.galviza.jalrevo.send_money.bean;

import com.galviza.jalrevo.core.bean.CommonResult;

public class ApplyVoucherResp extends CommonResult {


    public Data data;

    public static class Data extends TransferData {
        public String status;
        public String statusDesc;
    }
}
