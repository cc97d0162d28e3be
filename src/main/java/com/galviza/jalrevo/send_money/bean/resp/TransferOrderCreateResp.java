package com.galviza.jalrevo.send_money.bean.resp;

import com.galviza.jalrevo.core.bean.CommonResult;

import java.io.Serializable;

/**
 * Answer of a transfer or request-money order creation; data travels on to the confirm and result
 * screens through an Intent, so it is Serializable.
 */
public class TransferOrderCreateResp extends CommonResult {

    public Data data;

    public static class Data implements Serializable {
        public String orderNo;
        /** 单位: 分 */
        public Long amount;
        public int businessType;
        public int payeeAccountType;
        public String accountNo;
        public String recipientFullName;
        public String recipientPhone;
        public String remark;
        public String calculationExtInfo;
        public Long createTime;
        public TransferCashierExtend cashierExtendFiled;
    }
}
