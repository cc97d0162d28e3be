/*
 * Holds pre-credit data for a card product, including whitelist flags, application status and due
 * date, plus one rule for whether to offer it in the payment method dialog.
 */
package com.galviza.jalrevo.core.bean.rsp;

import java.util.List;

public class OkCardPreCreditInfoRsp {
    public boolean okCardPreCreditFlag;
    public String okCardPreCreditDesc;
    public List<String> okCardPreCreditTags;
    public long okCardPreCreditAmount;
    public long okCardPreCreditDiscountAmount;
    public String okcardTips;

    /**是否在OK CARD 白名单(账号级别)*/
    public boolean targetWhiteFlag;
    /**是否在OK CARD 白名单(流量级别)*/
    public int okCardWhiteType;

    /**okcard 申请状态*/
    public int applyStatus;
    //预授信额度多久到期
    public String dueDate;

    /**
     * Returns false whenever the pre-credit flag is set; otherwise true only if applyStatus is -1
     * or 2 and the account is whitelisted. For example, flag false, applyStatus 2, targetWhiteFlag
     * true gives true, while applyStatus 1 gives false.
     */
    public boolean canShowAtPaymentMethodDialog(){
        if (okCardPreCreditFlag){
            return false;
        }
        //targetWhiteFlag 是否在白名单
        //okCardPreCreditFlag okCard用户
        return (applyStatus == -1 || applyStatus == 2 ) && targetWhiteFlag;
    }

}
