package com.galviza.jalrevo.core.bean;

/**
 * 余额账户信息，金额单位为分
 */
public class BalanceAccountInfo extends CommonResult {

    public DataBean data;

    public static class DataBean {
        public String accountId;
        public long availableBalance;
        // 冻结金额
        public long frozenBalance;
        public String frozenAmountTips;
        // frozenAmountTips 中可点击的部分
        public String frozenAmountHighlightTips;
        public String frozenAmountAndroidLink;
    }
}
